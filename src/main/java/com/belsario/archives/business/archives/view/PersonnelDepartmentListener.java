/*
 * Handles a tap in the department list: when the sliding menu is open, it switches
 * PersonnelListPage to the tapped department and restarts the personnel search from the first page
 * with no keyword. It writes straight into the page's fields, so the page must expose its sliding
 * menu, department and person lists, and its search state.
 */
package com.belsario.archives.business.archives.view;

import android.view.View;

import com.belsario.archives.business.archives.model.ArchivesDp;
import com.belsario.archives.business.archives.view.adapter.DepartmentClickListener;
import com.belsario.core.util.Logger;

class PersonnelDepartmentListener implements DepartmentClickListener {
    final PersonnelListPage page;

    PersonnelDepartmentListener(PersonnelListPage page) {
        this.page = page;
    }

    public void onItemClick(View view, int position) {
        // Taps made while the menu is closed are ignored.
        if (page.slidingMenu.isMenuShowing()) {
            // The keyword is cleared before the search below so that the new department is listed
            // unfiltered.
            page.keyword = "";
            page.departmentAdapter.setSelectedPosition(position);
            page.slidingMenu.showContent();
            page.persons.clear();
            page.departmentName = ((ArchivesDp) page.departments.get(position)).getName();
            page.personelButton.setText(page.departmentName);
            // The id is stored before searchFirstPage so that the request uses the new department.
            page.departmentId = ((ArchivesDp) page.departments.get(position)).getId();
            Logger.log(page.logTag, "\u83b7\u53d6\u7b2c\u4e00\u9875*********\u90e8\u95e8\u9009\u62e9********");
            page.searchFirstPage(page.departmentId, page.keyword);
            page.searchMode = 2;
            page.searchEdit.setText(null);
            page.searchParent.requestFocus();
        }
    }
}
