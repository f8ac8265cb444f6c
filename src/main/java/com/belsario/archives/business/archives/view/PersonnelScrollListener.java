/*
 * Pages the personnel list. When its last row comes into view, it asks PersonnelListPage for the
 * next page, using searchMode as the page number and loadFinished as a guard against overlapping
 * requests.
 */
package com.belsario.archives.business.archives.view;

import android.widget.AbsListView;

import com.belsario.core.util.Logger;

class PersonnelScrollListener implements android.widget.AbsListView.OnScrollListener {

    final PersonnelListPage page;

    PersonnelScrollListener(PersonnelListPage page) {
        this.page = page;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load the next page once the end of the list is visible
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            // The flag stays false until something sets it back, so repeated callbacks at the end
            // send only one request. An empty list also counts as the end, since 0 + 0 == 0.
            if (page.loadFinished) {
                page.loadFinished = false;
                Logger.log("\u83b7\u53d6\u4e0b\u4e00\u9875", (new StringBuilder()).append("\u83b7\u53d6\u4e0b\u4e00\u9875").append(page.searchMode).toString());
                String departmentId = page.departmentId;
                // The current value is the page requested and the field moves one ahead: mode 2
                // loads page 2 and leaves 3 for the next request.
                int searchMode = page.searchMode;
                page.searchMode = searchMode + 1;
                page.loadPage(departmentId, searchMode, page.keyword);
            }
        }
    }
}
