/*
 * Horizontally scrolling row of text items that switches between a loading/retry view and the
 * scroll view holding the items. setNaviItems copies the strings, inflates one view per entry
 * tagged with its index, reselects the remembered index and reveals the row; a null or empty list
 * shows a clickable retry message instead. A tap on an item goes through NaviItemClickListener to
 * handleItemClick, which highlights and centres it and reports the index to the callback. A tap on
 * the loading view calls retry unless a load is already running. items and itemViews are kept
 * parallel by index, so clearItems empties both along with the container.
 */
package com.belsario.af;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.R;
import com.belsario.core.view.PageInnerLoadingView;

import java.util.ArrayList;
import java.util.List;

/***
 * HorizontalNaviBar
 * 水平导航条，可横向滚动的选择导航
 */
public class HorizontalNaviBar extends LinearLayout{

	/******************************************************
	 * private fields
	 ******************************************************/
	@SuppressWarnings("unused")
	private Context context = null; //上下文
	/**
	 * Serves as both the spinner and the retry button; its click listener ignores taps while it is
	 * loading.
	 */
	private PageInnerLoadingView loadingView = null; //加载按钮
	private HorizontalScrollView scrollView = null; //水平滚动视图
	private LinearLayout naviLayout = null; //水平导航容器
	
	private HorizontalNaviBarCallback callback = null;
	
	/**
	 * Entry i here and view i in itemViews describe the same item, and the view's tag holds i as a
	 * string.
	 */
	private List items = new ArrayList(); //扁平化的纯文本分类项
	private List itemViews = new ArrayList(); //分类项视图
	/**
	 * clearItems does not reset this, so a reload reselects the same position, clamped by
	 * selectItem: with index 5 and a new list of 3 items, item 2 is selected.
	 */
	private int currentIndex = 0; //当前分类项索引
	
	/******************************************************
	 * public constructure
	 ******************************************************/
	public HorizontalNaviBar(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public HorizontalNaviBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	public HorizontalNaviBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	/******************************************************
	 * private methods
	 ******************************************************/
	//初始化视图
	private void initViews(){
		// Inflating with this as the parent attaches the layout, so _v is this bar and the lookups
		// search its new children.
		View _v = LayoutInflater.from(context).inflate(R.layout.af_horizontal_navibar, this);
		loadingView = (PageInnerLoadingView)_v.findViewById(R.id.af_horizontal_navibar_items_loading);
		loadingView.setOnClickListener(new LoadingRetryClickListener(this));
		
		scrollView = (HorizontalScrollView)_v.findViewById(R.id.af_hsv_navi);
		naviLayout = (LinearLayout)_v.findViewById(R.id.af_hsv_navi_ll);
	}
	
	/*
	 * 显示加载控件内容
	 * @param message 加载信息，静默模式该参数所表示的信息会被忽略
	 * @param slient 是否静默加载
	 */
	private void showLoadingMessage(String message, boolean slient){
		//加载控件
		if(loadingView.getVisibility() != View.VISIBLE){
			loadingView.setVisibility(View.VISIBLE);
		}
		loadingView.showStatus(message, false, slient);
		
		if(scrollView.getVisibility() != View.GONE){
			scrollView.setVisibility(View.GONE);
		}
	}
	
	/*
	 * 显示分类项列表
	 */
	private void showItems(){
		//加载条
		loadingView.stopLoading();
		if(loadingView.getVisibility() != View.GONE){
			loadingView.setVisibility(View.GONE);
		}
		
		//分类导航条
		if(scrollView.getVisibility() != View.VISIBLE){
			scrollView.setVisibility(View.VISIBLE);
		}
	}
	
	/*
	 * 平滑滚动选项视图，使目标选项居中显示
	 */
	@SuppressWarnings("unused")
	private void scrollToItem(int idx){
		if(scrollView != null){
			View _v = (View)itemViews.get(idx);
		
			int _wd = scrollView.getWidth();
			int _x = _v.getLeft();
			int _y = _v.getTop();
			int _w = _v.getWidth();
			
			//向左滚动偏移量，使得屏幕居中
			int margin = _w>=_wd ? 0 : (_wd-_w)/2;
			_x -= margin;
			
			scrollView.smoothScrollTo(_x, _y);
		}
	}
	
	/******************************************************
	 * methods for navi bar item dynamic creating
	 ******************************************************/
	//创建选项视图，并将其添加到水平导航容器中
	private void addItemViews(){
		for(int i=0;i<items.size();i++){
			String data = (String)items.get(i);
			// Inflated without a parent so it is not attached here; naviLayout.addView below
			// attaches it once it is set up.
			View itemView = LayoutInflater.from(context).inflate(R.layout.af_horizontal_navibar_item, null, false);
			// The tag is the only link from a clicked view back to its index;
			// NaviItemClickListener parses it with Integer.valueOf.
			itemView.setTag(String.valueOf(i));
			itemView.setOnClickListener(new NaviItemClickListener(this));
			((TextView)itemView.findViewById(R.id.af_tv_h_navibar_item)).setText(data);
			itemViews.add(itemView);
			naviLayout.addView(itemView);
		}
	}
	
	/*
	 * 设置选项视图的状态，将所有项目视图标为未选中，
	 * 而指定的项目标为被选中
	 */
	private void setItemSelectedEffect(int selectedIdx){
		// Every highlight is hidden first and then only the selected one is shown, so exactly one
		// item appears selected. selectedIdx must be a valid index, which selectItem guarantees by
		// clamping.
		for(int i=0;i<itemViews.size();i++){
			View itemView = (View)itemViews.get(i);
			ImageView bgView = (ImageView)itemView.findViewById(R.id.af_iv_h_hnavibar_bg);
			bgView.setVisibility(View.INVISIBLE);
		}
		
		View itemView = (View)itemViews.get(selectedIdx);
		ImageView bgView = (ImageView)itemView.findViewById(R.id.af_iv_h_hnavibar_bg);
		bgView.setVisibility(View.VISIBLE);
	}
	
	/*
	 * 清除已有分类项
	 */
	public void clearItems(){
		if(items == null || itemViews == null || naviLayout == null){
			return;
		}
		// currentIndex is deliberately left alone so the next setNaviItems can restore the
		// selection.
		items.clear();
		itemViews.clear();
		naviLayout.removeAllViews();
	}
	
	/******************************************************
	 * public methods
	 ******************************************************/
	/*
	 * 选择指定的选项，更新选项状态并滚动到目标位置
	 */
	public void selectItem(int idx){
		// With no items this does nothing and currentIndex keeps its old value.
		if(items == null || items.size() <= 0){
			return;
		}
		
		// Clamps into range: with 4 items, -3 becomes 0 and 9 becomes 3.
		idx = idx<0 ? 0 : idx;
		idx = idx>=items.size() ? items.size()-1 : idx;
		currentIndex = idx;
		setItemSelectedEffect(idx);
		scrollToItem(idx);
	}
	
	/*
	 * 更新分类项，更新之后会选中当前索引的选项并显示出导航列表
	 */
	public void setNaviItems(List items_){
		if(items_ != null && items_.size() > 0){
			// Clearing before addAll keeps items and itemViews in step; selectItem must follow
			// addItemViews because it reads the new views.
			clearItems();
			items.addAll(items_);
			
			addItemViews();
			selectItem(currentIndex);
			showItems();
		}else{
			// Existing items are not cleared here; they are only hidden while the retry message is
			// shown.
			showLoadingMessage("加载失败，点击重试", false);
		}
	}
	
	
	/*
	 * 重新加载内容
	 */
	public void retry(){
		// Shows the silent spinner first, then asks the host to reload. callback is not
		// null-checked, so setCallback must run before any retry or item tap.
		showLoadingMessage("", true);
		callback.onRetry(this);
	}
	
	/*
	 * 获取水平导航当前被选中的项目的内容
	 */
	public String getCurrentItem(){
		// Returns null when there are no items or currentIndex falls outside the list.
		return items!=null && items.size()>0 && currentIndex>=0 && currentIndex<items.size() ? (String)items.get(currentIndex):null;
	}
	
	/*
	 * 获取当前分类项的索引
	 */
	public int getCurrentItemIndex(){
		return currentIndex;
	}
	
	/*
	 * 重写设置背景色方法
	 */
	@Override
	public void setBackgroundColor(int backgroundColor){
		// Colours the two child views instead of calling super, so the bar's own background stays
		// unchanged.
		loadingView.setBackgroundColor(backgroundColor);
		scrollView.setBackgroundColor(backgroundColor);
	}
	
	/*************************************************************
	 * methods for fragment-HorizontalNavibar communication
	 *************************************************************/
	/*
	 * 设置回调
	 */
	public void setCallback(HorizontalNaviBarCallback callback_){
		callback = callback_;
	}
	
	/******************************************************
	 * class NaviItemClickListener
	 ******************************************************/
	//水平导航条选项被点击时的响应动作
	class NaviItemClickListener implements OnClickListener{
		private final HorizontalNaviBar naviBar;
		
		NaviItemClickListener(HorizontalNaviBar naviBar_){
			naviBar = naviBar_;
		}
		@Override
		public void onClick(View v) {
			// Recovers the index from the string tag set in addItemViews.
			naviBar.handleItemClick(v, Integer.valueOf((String)v.getTag()));
		}
	}
	
	/*
	 * 水平导航条选项被点击
	 * 处理其被点击事件，执行处理后同时触发回调
	 * @param sender 被点击的选项
	 * @param idx 被点击的选项索引
	 */
	private void handleItemClick(View sender, int idx){
		selectItem(idx);
		// Reports currentIndex, which holds the clamped index rather than the raw argument.
		callback.onItemSelected(this, currentIndex);
	}
	
	/******************************************************
	 * class LoadingRetryClickListener 点击重新刷新的回调函数
	 ******************************************************/	
	class LoadingRetryClickListener implements OnClickListener{
		private final HorizontalNaviBar naviBar;
		
		LoadingRetryClickListener(HorizontalNaviBar naviBar_){
			super();
			naviBar = naviBar_;
		}
		
		@Override
		public void onClick(View v) {			
			// While a load is running, repeated taps are dropped so onRetry is not triggered
			// twice.
			if(naviBar.loadingView.isLoading()){
				return;
			}
			
			naviBar.retry();
		}
	}
}
