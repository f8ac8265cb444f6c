/*
 * Runs a keyword search when the search button is tapped. Non-empty box text clears the current
 * people, adds page.searchKeyword to the cached history if it is new, and requests the first
 * result page for the current department.
 */
package com.belsario.archives.business.archives.view;

import android.view.View;

class PersonnelSearchClickListener implements View.OnClickListener {
    final PersonnelListPage page;

    PersonnelSearchClickListener(PersonnelListPage page) {
        this.page = page;
    }

    public void onClick(View view) {
        // An empty box does nothing. The box text only gates the search; the keyword that is sent
        // comes from searchKeyword.
        String s = page.searchEdit.getText().toString();
        if (s != null && !"".equals(s)) {
            page.persons.clear();
            // A null keyword is stored as "" before it is recorded in history and searched.
            if (page.searchKeyword == null) {
                page.searchKeyword = "";
            }
            // remember new keywords in the search history
            if (!page.allHistory.contains(page.searchKeyword)) {
                page.allHistory.add(page.searchKeyword);
                page.cacheHelper.save("cachedata", page.allHistory);
            }
            page.keyword = page.searchKeyword;
            page.searchFirstPage(page.departmentId, page.keyword);
            // Page 1 was just requested, so the scroll listener asks for page 2 next.
            page.searchMode = 2;
        }
    }
}
