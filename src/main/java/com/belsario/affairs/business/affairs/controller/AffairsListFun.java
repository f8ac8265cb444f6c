/*
 * Loads the to-do affair list page by page and lets the user open one. initList creates the item
 * list and adapter on first use and requests the current page. Each reply to onTodoList appends
 * its items to both, records whether more remain and advances pageIndex. The requesting and
 * needsReload flags decide whether loadMore and reloadIfNeeded start another request, and
 * openDetail passes the chosen affair to the detail page.
 */
package com.belsario.affairs.business.affairs.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairPage;
import com.belsario.affairs.business.affairs.conn.TodoTaskListCallback;
import com.belsario.affairs.business.affairs.conn.request.TodoTaskListConn;
import com.belsario.affairs.business.affairs.view.AffairsDetailPage;
import com.belsario.business.mh.affair.view.adapter.AffairListAdapter;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AffairsListFun extends AppBaseActivity implements TodoTaskListCallback {
    /**
     * pageIndex is the next page to request, starting at 1. savedPageIndex keeps the value
     * nextPage last set so that restorePage can return to it.
     */
    private int pageIndex = 1;
    private int savedPageIndex = 0;
    private int pageSize = 10;
    private List items = null;
    /**
     * loading records whether the reported total exceeds the items held. hasMore, when true, makes
     * the next reply replace the list instead of extending it.
     */
    private boolean loading = false;
    private boolean hasMore = false;
    private int totalCount = 0;

    /**
     * requesting marks a request in flight. needsReload is set after an empty, failed or no-data
     * reply and cleared after a reply with data.
     */
    private boolean requesting = false;
    private boolean needsReload = false;

    public AffairsListFun() {
        registerActivity(this);
    }

    public abstract void showListView();

    public abstract void showEmptyView();

    public abstract void showNoMoreView();

    public abstract void showLoadingView();

    public abstract void hideLoadingView();

    //打开详细信息页面
    public void openDetail(int paramInt) {
        // Reads from items, so paramInt must be a position in the held list. The keys match those
        // AffairDetailFun.initBundle reads.
        String title = ((AffairDetail) this.items.get(paramInt)).getTitle();
        String id = ((AffairDetail) this.items.get(paramInt)).getId();
        String tableName = ((AffairDetail) this.items.get(paramInt)).getTableName();
        HashMap localHashMap = new HashMap();
        localHashMap.put("AffairsTitle", title);
        localHashMap.put("AffairsID", id);
        localHashMap.put("AffairsTableName", tableName);

        openPage(AffairsDetailPage.class, localHashMap, false);
    }

    /**
     * 接收到todolist的回调
     * 开始解析操作
     */
    @Override
    public void onTodoList(AffairPage paramAffairsListResult) {
        if (paramAffairsListResult == null) {
            showEmptyView();
            this.requesting = false;
            this.needsReload = true;
        }


        else if ((paramAffairsListResult.getPageCount() == 0) || (paramAffairsListResult.getTotalCount() == 0)) {
            showNoMoreView();
            this.requesting = false;
            this.needsReload = true;
        } else {

            hideLoadingView();

            this.requesting = false;


            List localList = paramAffairsListResult.getItems();
            if (localList != null) {
                // With hasMore set, the adapter and items are emptied first so this reply replaces
                // the list; the flag is then reset for later pages.
                if (isHasMore()) {
                    getAdapter().clearItems();
                    clearItems();
                    setHasMore(false);
                }

                if (adapter != null) {
                    appendItems(localList);
                    // Example: with a total of 25 and 10 per page, the items held go 10, 20, 25.
                    // loading stays true after the first two replies and turns false after the
                    // third.
                    if (getItems().size() < paramAffairsListResult.getTotalCount()) {
                        setLoading(true);
                        Logger.log("zhc", "显示“显示更多”按钮~~~~~~~~~");
                    } else {
                        setLoading(false);
                        Logger.log("zhc", "不显示“显示更多”按钮~~~~~~~~~~");
                    }
                    this.adapter.addItems(localList);
                    showListView();
                    // The page index advances only after a reply with items, so a failed request
                    // is retried with the same page.
                    nextPage();
                }
            }

            this.needsReload = false;
        }
    }

    /**
     * @param paramList 新的数据列表
     * @Description: 将新的数据列表追加到已有数据列表之后
     */
    public void appendItems(List paramList) {
        // Does nothing once onDestroy has cleared items; each element is cast to AffairDetail.
        if ((paramList == null) || (items == null)) {
            return;
        }
        int i = paramList.size();
        for (int j = 0; j < i; j++) {
            items.add((AffairDetail) paramList.get(j));
        }
    }


    @Override
    public void onError(String paramString) {
        Logger.log("getAffairsListErr111111", "msg = " + paramString);

        this.requesting = false;
        this.needsReload = true;


        showToast(this, paramString);
        showEmptyView();
    }


    public void setLoading(boolean paramBoolean) {
        this.loading = paramBoolean;
    }


    public void setTotalCount(int paramInt) {
        this.totalCount = paramInt;
    }

    public void setHasMore(boolean paramBoolean) {
        this.hasMore = paramBoolean;
    }

    public void back() {
        backView();
    }


    public void initList() {

        // An existing list and adapter are kept, so calling initList again only requests the
        // current page.
        if (this.items == null) this.items = new ArrayList();
        if (this.adapter == null) this.adapter = new AffairListAdapter(this);


        requestList();
    }

    //请求待办事务列表
    public void requestList() {
        // Sends the current pageIndex and the page size of 10 with the stored token, with this
        // activity as the callback.
        new TodoTaskListConn(this, getPageIndex(), this.pageSize, this,
                ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                AppConfig.getToken(getApplicationContext()));
    }


    public void loadMore() {
        // Nothing happens while a request is in flight. Otherwise a request is sent only when
        // needsReload is set, with the loading view shown first.
        if (!this.requesting) {
            this.requesting = true;
            if (this.needsReload == true) {

                showLoadingView();

                this.needsReload = false;
                requestList();
            }
        }
    }

    public void reloadIfNeeded() {
        // Unlike loadMore, this neither checks nor sets requesting.
        if (this.needsReload == true) {
            this.needsReload = false;
            requestList();
        }
    }


    public int getPageIndex() {
        return this.pageIndex;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After this, appendItems returns early and onTodoList skips appending, because both see
        // null.
        adapter = null;
        items = null;
    }

    public void nextPage() {
        pageIndex = (1 + pageIndex);
        savedPageIndex = pageIndex;
    }


    /**
     * Returns to the page index last set by nextPage; resetPage leaves savedPageIndex untouched.
     */
    public void restorePage() {
        pageIndex = savedPageIndex;
    }

    public void resetPage() {
        pageIndex = 1;
    }


    public List getItems() {
        return items;
    }

    public void clearItems() {

        if (items != null)
            items.clear();
    }

    public void refreshAdapter() {
        if (adapter != null)
            adapter.clearItems();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public AffairListAdapter getAdapter() {
        return adapter;
    }

    public void notifyDataChanged() {
        this.adapter.notifyDataSetChanged();
    }


    public boolean isNeedsReload() {
        return needsReload;
    }


    private AffairListAdapter adapter = null;

}
