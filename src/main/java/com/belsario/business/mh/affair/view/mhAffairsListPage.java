/*
 * Shows a paged list of affairs in a MyListView with pull-to-refresh, a footer view for loading
 * the next page, and a full-page loading layout that covers the list until the first data arrives.
 * The inherited mhAffairsListFun supplies the paging flags (isLoading, isRefreshing, isLoadFailed)
 * and the request calls, and the show and hide overrides here turn its results into view changes.
 * Touch, scroll, click and refresh callbacks decide when the footer is attached, when its
 * animation runs and when requestAffairs is called. onCreate must run initViews before
 * bindListeners and loadFirstPage, since both use the views it looks up.
 */
package com.belsario.business.mh.affair.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.affair.controller.mhAffairsListFun;
import com.belsario.core.model.AppState;
import com.belsario.core.util.Logger;
import com.belsario.core.view.MyListView;
import com.belsario.core.view.OnMoreListener;
import com.belsario.core.view.OnRefreshListener;

public class mhAffairsListPage extends mhAffairsListFun implements View.OnClickListener, View.OnTouchListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnMoreListener, OnRefreshListener {
    private MyListView affairsList = null; // 主页面任务列表控件
    /**
     * Inflated once in initViews and reused: onTouch and showContent add and remove this same
     * instance as the list footer.
     */
    private View moreView = null; // 获取更多的view
    private AnimationDrawable moreLoadingAnimation = null; // 获取更多动画
    private LinearLayout innerLoadingLayout = null; // 任务主页面加载布局
    private ImageView innerLoadingImage = null; // 任务主页面加载图
    private AnimationDrawable innerLoadingAnimation = null; // 任务主页面加载动画
    private TextView innerLoadingText = null; // 任务主页面加载提示语
    private ImageView moreLoadingImage = null; // 更多项目加载图
    private TextView moreText = null; // 加载更多项目时的提示语,包括“更多”，“加载”等

    // 初始化控件
    private void initViews() {
        affairsList = (MyListView) findViewById(ViewIds.homepage_lv_affairsList);// 获取控件
        // A divider height of 0 and a cache color hint of 0 (transparent) keep the list from
        // drawing row dividers or an opaque background behind rows while scrolling.
        affairsList.setDividerHeight(0);
        affairsList.setCacheColorHint(0);
        affairsList.setOnItemClickListener(this); // 为主页面列表添加点击监听器
        // 页脚加载布局
        moreView = getLayoutInflater().inflate(LayoutIds.item_affairs_list_more, null);
        moreView.setBackgroundDrawable(null);
        moreLoadingImage = (ImageView) moreView.findViewById(ViewIds.iv_affairs_list_more_loading);
        moreText = (TextView) moreView.findViewById(ViewIds.tv_affairs_list_more_text);
        // The footer image's background must be an AnimationDrawable in the layout, or this cast
        // throws ClassCastException.
        moreLoadingAnimation = (AnimationDrawable) moreLoadingImage.getBackground();
        // 加载布局
        innerLoadingLayout = (LinearLayout) findViewById(ViewIds.homepage_ll_page_inner_loading);
        innerLoadingImage = (ImageView) innerLoadingLayout.findViewById(ViewIds.iv_page_inner_loading);
        // measure(0, 0) passes UNSPECIFIED specs, so the image reports its natural height before
        // layout. The text gets that height so both share one line height.
        innerLoadingImage.measure(0, 0);
        int imgHeight = innerLoadingImage.getMeasuredHeight();
        innerLoadingText = (TextView) findViewById(ViewIds.tv_page_inner_loading_text);
        innerLoadingText.setHeight(imgHeight);
        innerLoadingAnimation = (AnimationDrawable) innerLoadingImage.getBackground();
    }

    private void bindListeners() {
        // Must follow initViews, because every field used here is null before it.
        affairsList.setOnMoreListener(this);
        affairsList.setOnRefreshListener(this);
        affairsList.setOnTouchListener(this);
        innerLoadingLayout.setOnClickListener(this);
        moreView.setOnClickListener(this);
    }

    // 显示待办标题内容
    @Override
    public void showContent() {
        if (affairsList != null) {
            // The footer is kept while isLoading() is true so it can show progress for the next
            // page. Otherwise its animation is stopped and it is detached.
            if (!isLoading() && affairsList.getFooterViewsCount() != 0) {
                moreLoadingAnimation.stop();
                affairsList.removeFooterView(moreView);
            }
            // A zero count means no rows are shown yet, so the adapter is attached. After that, a
            // change notification is enough.
            if (affairsList.getCount() == 0) {
                affairsList.setAdapter(getAdapter());
            } else {
                notifyDataChanged();
            }
            // Runs on every result, so the pull-to-refresh header closes whether or not a refresh
            // was running.
            affairsList.onRefreshComplete();
        }
    }

    // 显示待办标题加载错误信息
    @Override
    public void showEmpty() {
        // While the full-page layout is still visible, this is the first load. Hiding the image
        // leaves only the error text, and that hidden image is what lets a tap on the layout retry
        // in onClick.
        if (innerLoadingLayout.isShown()) { // 第一次加载数据
            innerLoadingImage.setVisibility(View.GONE);
            innerLoadingText.setText(getResources().getString(StringRes.str_tv_get_data_err_text));
        } else if (affairsList != null) {
            // Not refreshing means a next-page load ended this way. The footer shows the error
            // only if it is attached.
            if (!isRefreshing()) { // 加载更多
                if (affairsList.getFooterViewsCount() != 0) {
                    moreLoadingAnimation.stop();
                    moreLoadingImage.setVisibility(View.INVISIBLE);
                    moreText.setText(getString(StringRes.str_tv_get_data_err_text));
                }
            } else { // 刷新
                // A refresh that ends here closes the header, clears the refreshing flag and calls
                // restorePage before putting the footer into its error state.
                affairsList.onRefreshComplete();
                setRefreshing(false);
                restorePage();
                moreLoadingAnimation.stop();
                moreLoadingImage.setVisibility(View.INVISIBLE);
                moreText.setText(getString(StringRes.str_tv_get_data_err_text));
            }
        }
    }

    // 显示待办标题无内容
    @Override
    public void showLoadError() {
        // affairsList is null after onDestroy, so a result arriving later changes nothing.
        if (affairsList == null) {
            return;
        }
        affairsList.setVisibility(View.GONE);
        innerLoadingLayout.setVisibility(View.VISIBLE);
        // With the image hidden, a tap on this layout triggers loadMore through onClick.
        innerLoadingImage.setVisibility(View.GONE);
        // 没有数据,显示没有数据提示信息
        innerLoadingText.setText(getResources().getString(StringRes.str_tv_no_affairs_data_text));
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // Uses the same guard as onScrollStateChanged: load only while isLoading() holds and the
        // last load has not failed. The isRunning check keeps the animation from restarting at its
        // first frame.
        if (isLoading() && !isLoadFailed()) {
            if (!moreLoadingAnimation.isRunning()) {
                moreLoadingAnimation.start();
            }
            requestAffairs();
            Logger.log("zhc", "加载更多~~~~~");
        }
    }

    // 刷新
    @Override
    public void onRefresh() {
        // A second pull during a refresh is ignored. The footer is reset to its loading text to
        // clear an error left by an earlier attempt. resetToFirstPage runs before requestAffairs
        // so the request asks for the first page.
        if (!isRefreshing()) {
            moreLoadingImage.setVisibility(View.VISIBLE);
            moreText.setText(getString(StringRes.msg_loadWord));
            setRefreshing(true);
            resetToFirstPage(); // 重置
            requestAffairs();
            Logger.log("zhc", "onRefresh()~~~~~~~~~");
        }
    }

    // 显示加载中
    @Override
    public void showLoading() {
        if (innerLoadingLayout != null) {
            innerLoadingImage.setVisibility(View.VISIBLE);
            innerLoadingText.setText(getResources().getString(StringRes.str_tv_loading_text));
            // An AnimationDrawable started before the window has focus may stay still, so
            // onWindowFocusChanged starts it again.
            innerLoadingAnimation.start();
        }
    }

    @Override
    public void hideLoadingView() {
        if ((affairsList != null) && (innerLoadingLayout != null)) {
            affairsList.setVisibility(View.VISIBLE);
            innerLoadingLayout.setVisibility(View.GONE);
            innerLoadingAnimation.stop();
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        // 返回事件绑定
        if (v.getId() == ViewIds.b_back) {
            back();
        }
        // 重新获取数据按钮事件绑定
        if (v.getId() == ViewIds.homepage_ll_page_inner_loading && !innerLoadingImage.isShown()) {
            Logger.log("zhc", "againGetAffairsList()~~~~~~~~~");
            loadMore();
        }
        // 获取更多
        if (v.getId() == ViewIds.rl_affairs_list_more) {
            // The footer is put back into its loading state before loadMore, so an earlier error
            // text is replaced.
            moreLoadingImage.setVisibility(View.VISIBLE);
            moreText.setText(getString(StringRes.msg_loadWord));
            loadMore();
        }
    }

    // 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if it is called
        // after.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.hompage_affairs_list);
        initViews();
        bindListeners();
        loadFirstPage(); // 第一次加载
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing this reference makes the null checks on affairsList in this class skip view
        // work once the page is destroyed.
        affairsList = null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long is) {
        // The position is shifted down by one before openDetail, so list position 1 opens item 0.
        openDetail(position - 1);
    }

    // 按键映射
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first so the reload runs once each time it is set. Items are cleared
        // and paging is reset to the first page before requestAffairs.
        if (AppState.getInstance().hasNewMessage) {
            AppState.getInstance().hasNewMessage = false;
            refreshAdapter();
            notifyDataChanged();
            // 重新加载第一页，已处理的事务不再显示
            clearItems();
            resetToFirstPage();
            requestAffairs();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Logger.log("", "onScroll() visibleItemCount=" + visibleItemCount);
        // 记录滚动的下标位置
        setSelectedPosition(firstVisibleItem);
    }

    // affairsList滚动状态监听器
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling stops with the last position visible. With 21 positions, a
        // last visible position of 20 equals 21 - 1, so a next-page load starts under the same
        // guard as onLoadMore.
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() == view.getCount() - 1)) {
            // 如果滚动到最后一行,自动加载数据
            if (isLoading() && !isLoadFailed()) {
                moreLoadingAnimation.start();
                requestAffairs();
                Logger.log("zhc", "加载更多~~~~~");
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false for other views. For the list, the event goes to its onTouchEvent here and
        // that result is returned, so when it is true Android does not pass the event to the
        // list's onTouchEvent a second time.
        boolean res = false;

        if (v.getId() == ViewIds.homepage_lv_affairsList) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // On each press during a refresh, the footer is detached when no further page is
                // pending.
                if (isRefreshing()) { // 刷新之间的加载更多
                    if (!isLoading() && affairsList.getFooterViewsCount() != 0) {
                        moreLoadingAnimation.stop();
                        affairsList.removeFooterView(moreView);
                    }
                } else { // 加载更多，或者加载更多失败后重新加载等
                    // Outside a refresh, the footer is re-added when more pages remain and none is
                    // attached. In every other case its animation is started.
                    if (isLoading() && affairsList.getFooterViewsCount() == 0) {
                        if (isLoading()) {
                            affairsList.addFooterView(moreView);
                        }
                    } else {
                        moreLoadingAnimation.start();
                    }
                }
            }
            if (affairsList != null) {
                res = affairsList.onTouchEvent(event);
            }
        }
        return res;
    }

    // 获得焦点时重新启动加载动画
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus returns and the full-page layout is visible, the animation is stopped and
        // started again so it runs from its first frame.
        if (hasFocus) {
            if (innerLoadingLayout.isShown()) {
                if (innerLoadingAnimation.isRunning()) {
                    innerLoadingAnimation.stop();
                    innerLoadingAnimation.start();
                } else {
                    innerLoadingAnimation.start();
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

}
