/*
 * Paged list that loads page 0 behind a full-area loading view and later pages behind a footer,
 * with pull-to-refresh. The host supplies the adapter and a PageLoadCallback. Each request passes
 * a page number to loadPage, and the host answers with finishLoading(success, lastPage), which
 * either shows the data or reports the failure and steps pageIndex back. pageIndex is advanced
 * before each request and loadedPageIndex records the last page that succeeded, so a failed
 * refresh can resume after the pages already shown. PageRefreshListener and PageMoreListener relay
 * the list's events here; taps on either loading view go to PageLoadRetryClickListener.
 */
package com.belsario.af;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belsario.core.R;
import com.belsario.core.view.MyListView;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.core.view.OnMoreListener;
import com.belsario.core.view.OnRefreshListener;

/***
 * PageLoadListView, 分页加载列表
 */
@SuppressWarnings("all")
public class PageLoadListView extends LinearLayout{
	/******************************************************
	 * private fields
	 ******************************************************/
	@SuppressWarnings("unused")
	private Context context = null; //上下文
	PageInnerLoadingView loadingView = null; //列表初始内容加载视图
	PageInnerLoadingView footerLoadingView = null; //页脚加载提示
	private MyListView listView = null; //列表视图
	/**
	 * Must be set through setListViewAdapter before startLoading; the host fills it during
	 * loadPage and this class only notifies and attaches it.
	 */
	BaseAdapter adapter = null; //适配器，集合类型应一致
	/**
	 * Set false by a refresh and back to true when page 0 finishes, so load-more cannot request
	 * pages while a refresh is pending.
	 */
	boolean canLoadMore = true; //标识是否可以加载更多
	/**
	 * Set true by a successful last page and reset by startLoading and by a refresh.
	 */
	boolean lastPageReached = false; //标识是否已到达最后一页
	private String footerText = "点击加载更多";
	private String errorText = "加载失败，点击重新加载";
	
	/**
	 * Example: startLoading sets 0, a load-more raises it to 1 before requesting, and a failure of
	 * page 1 brings it back to 0.
	 */
	int pageIndex = -1; //页码，-1表示无效，应在每次加载内容之前+1
	private int loadedPageIndex = -1; //最近一次成功加载的页码
	
	PageLoadCallback callback = null;
	
	//回调
	private OnRefreshListener refreshListener = new PageRefreshListener(this);
	private OnMoreListener moreListener = new PageMoreListener(this);
	private OnClickListener retryClickListener = new PageLoadRetryClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new PageItemClickListener(this);
	
	/******************************************************
	 * public constructure
	 ******************************************************/ 
	public PageLoadListView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public PageLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	public PageLoadListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	/******************************************************
	 * private methods
	 ******************************************************/ 
	//初始化视图
	private void initViews(){
		//将布局内容填充到当前类实例中
		View _v = LayoutInflater.from(context).inflate(R.layout.af_pageload_listview, this);
		
		loadingView = (PageInnerLoadingView)_v.findViewById(R.id.af_pageloading);
		loadingView.setOnClickListener(retryClickListener);
		
		listView = (MyListView)_v.findViewById(R.id.af_refreshablelist);
		listView.setOnRefreshListener(refreshListener);
		listView.setOnMoreListener(moreListener);
		listView.setOnItemClickListener(itemClickListener);
		
		footerLoadingView = createFooterView();
		footerLoadingView.setOnClickListener(retryClickListener);
	}
	
	/*
	 * 隐藏加载视图并显示列表
	 */
	private void showList(){
		//加载文本提示
		loadingView.stopLoading();
		if(loadingView.getVisibility() != View.GONE){
			loadingView.setVisibility(View.GONE);
		}
		
		//如果尚未显示列表
		if(listView.getVisibility() != View.VISIBLE){
			listView.setVisibility(View.VISIBLE);
		}
	}
	
	/*
	 * 创建页脚加载视图
	 */
	private PageInnerLoadingView createFooterView(){
		PageInnerLoadingView footerView = new PageInnerLoadingView(context);
		footerView.setId((int)System.currentTimeMillis());
		footerView.setPadding(0, 31, 0, 31);
		footerView.setGravity(Gravity.CENTER);
		return footerView;
	}
	
	/*
	 * 显示footer提示信息
	 */
	private void showFooter(String text, boolean slient){
		// Acts only while the footer is attached, so once the last page has removed it no footer
		// text is shown.
		if(listView.getFooterViewsCount() > 0){
			if(footerLoadingView.getVisibility() != View.VISIBLE){
				footerLoadingView.setVisibility(View.VISIBLE);
			}
			footerLoadingView.showStatus(text, false, slient);
		}
	}
	
	/*
	 * 添加Footer
	 */
	private void addFooter(){
		// Guarded so repeated page-0 loads never attach the footer twice.
		if(listView.getFooterViewsCount() <= 0){
			listView.addFooterView(footerLoadingView);
		}
	}
	
	/*
	 * 移除Footer
	 */
	private void removeFooter(){
		footerLoadingView.stopLoading();
		listView.removeFooterView(footerLoadingView);
	}
	
	/*
	 * 通过回调请求下一页内容
	 */
	final void requestPage(){
		// Increments before the call so the host receives the new page number; onLoadFailed undoes
		// the step on failure.
		pageIndex++;
		callback.loadPage(this, adapter, pageIndex);
	}
	
	/***************************************************
	 * public methods
	 ***************************************************/
	/*
	 * 触发请求读取缺省的第0页内容
	 * 一次加载数据的典型流程是：初始页内容显示循环动画->数据获取->数据显示或错误提示->再次加载
	 */
	public void startLoading(){
		if(adapter == null){
			Log.e("== PageLoadListView.java ==", "startLoading(). listview adapter can not be null.");
			return;
		}
		
		//仅在列表尚无内容时加载
		if(adapter.getCount() <= 0){
			boolean c1 = loadingView.getVisibility()==View.VISIBLE;
			boolean c2 = loadingView.isLoading();
			
			// Skips the request when the loading view is already visible and spinning, so repeated
			// calls do not start a duplicate load.
			if(!c1 || !c2){
				pageIndex = 0;
				lastPageReached = false;
				showLoadingText("", true);
				callback.loadPage(this, adapter, pageIndex);
			}
		}
	}
	
	/*
	 * 显示Toast提示
	 */
	private void showToast(String text){
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
	
	/*
	 * 显示加载控件内容
	 * @param text 加载文本
	 * @param slient 是否静默加载
	 */
	private void showLoadingText(String text, boolean slient){
		if(loadingView.getVisibility() != View.VISIBLE){
			loadingView.setVisibility(View.VISIBLE);
		}
			
		loadingView.showStatus(text, false, slient);
		
		//如果尚未显示加载动画
		if(listView.getVisibility() != View.GONE){
			listView.setVisibility(View.GONE);
		}
	}
	
	final void onLoadMore(){
		//如果没有footer或footer正在加载，取消加载
		if(listView.getFooterViewsCount() <= 0 || footerLoadingView.isLoading()){
			return;
		}
		footerLoadingView.showStatus("", false, true);
		
		//仅在允许加载更多时请求下一页
		if(canLoadMore){
			requestPage();
		}
	}
	
	/*
	 * 数据加载完毕后添加内容
	 */
	@SuppressWarnings("unchecked")
	private void onDataLoaded(boolean lastPage){
		loadedPageIndex = pageIndex;
		// Page 0 means a first load or a refresh. Adding the footer before setAdapter matters
		// because older Android versions do not accept footers added after an adapter is set.
		if(pageIndex == 0){
			addFooter();
			listView.setAdapter(adapter);
			showList();
		}
		adapter.notifyDataSetChanged();
		
		//如果已是最后一页，则移除footer
		if(lastPage){
			// On the last page the footer is removed, which stops further load-more calls since
			// onLoadMore needs a footer.
			removeFooter();
		}else{
			showFooter(footerText, false);
		}
	}
	
	/*
	 * 内容加载有错误发生时提示用户
	 */
	private void onLoadFailed(boolean lastPage){
		// An empty list replaces the whole area with a retry message. A failed refresh over
		// existing rows only toasts. A failed later page shows the error in the footer.
		if(pageIndex == 0 && adapter.getCount() == 0){
			showLoadingText(errorText, false);
		}else if(pageIndex == 0){
			showToast(errorText);
			// Restores the last loaded page so loading more continues after the shown pages.
			pageIndex = loadedPageIndex + 1;
		}else{
			showFooter(errorText, false);
		}
		// Undoes requestPage's increment: a failed page 2 leaves pageIndex at 1, so the next
		// load-more retries page 2.
		pageIndex--;
	}
	
	/*
	 * 告诉PageLoadListView，数据加载结束了。
	 */
	@SuppressWarnings("unchecked")
	public void finishLoading(boolean success, boolean lastPage){
		//第0页加载结束时隐藏下拉刷新进度条
		if(pageIndex == 0){
			// Load-more is re-enabled after any page-0 result, success or failure.
			canLoadMore = true;
			listView.onRefreshComplete(); //隐藏刷新中提示
		}
		
		if(success && lastPage){
			lastPageReached = true;
		}
		if(success){
			onDataLoaded(lastPage);
		}else{
			onLoadFailed(lastPage);
		}
	}
	
	/*
	 * 获取当前页的页码
	 */
	public int getCurPageIndex(){
		return pageIndex;
	}
	
	/*
	 * 获取当前Page的加载状态
	 * @return 1为未加载，0为加载中
	 */
	public int getCurrentPageLoadingStatus(){
		boolean loading = loadingView.isLoading();
		boolean footerLoading = footerLoadingView.isLoading();
		
		// Returns 1 only when both the main and footer loading views are idle, and 0 if either is
		// spinning.
		return (!loading&&!footerLoading) ? 1:0;
	}
	
	/*
	 * 获取被添加到ListView的Adapter
	 */
	public BaseAdapter getListViewAdapter(){
		return adapter;
	}
	
	/***************************************************
	 * methods for fragment-PageLoadListView interface
	 ***************************************************/
	/*
	 * 设置回调
	 */
	public void setCallback(PageLoadCallback callback_){
		callback = callback_;
	}
	
	/*
	 * 设置ListView适配器
	 */
	public void setListViewAdapter(BaseAdapter adapter_){
		adapter = adapter_;
	}
}
