/*
 * Lists scores grouped under titles, with a search box that filters the list and offers
 * auto-complete suggestions. listContainer holds a run of title headers, each followed by a group
 * layout. showTitle and showToast each add a new pair and point groupLayout at its group, and
 * addHeader and addCourseRow (reached through addItem) append rows to that current group. Search
 * text goes through afterTextChanged or the search icon to doSearch and on to filterItems.
 * hideProgress loads the cached names into the auto-complete adapter, and SuggestionClickListener
 * handles the picks. Tapping a course row opens its detail using the id kept in the row's tag.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.scoreinquiry.R;
import com.belsario.scoreinquiry.business.scoreinquiry.controller.ScoreinquiryListFun;
import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreItem;

import java.util.List;

/**
 * 成绩查询列表页
 * 
 */
public class ScoreinquiryListPage extends ScoreinquiryListFun implements
		TextWatcher, OnClickListener {

	private final String tag = "ScoreinquiryListPage";
	
	private ImageButton backButton = null; // 后退按钮
	private LinearLayout listContainer = null; // 列表容器
	private LinearLayout contentLayout = null; // 包含所有的内容的layout

	private ImageButton searchButton = null; // 搜索图标按钮
	/**
	 * Package-visible so that SuggestionClickListener can clear it after a suggestion is picked.
	 */
	AutoCompleteTextView searchInput = null; // 搜索关键字输入框
	private ImageButton clearButton = null; // 清除按钮

	private LinearLayout loadingLayout = null;
	private ImageView loadingIcon = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;

	/**
	 * The current group that new rows go into; it stays null until showTitle or showToast creates
	 * one, and rows added before that are dropped.
	 */
	private LinearLayout groupLayout = null; // 分组布局
	private Handler handler = null;
	private int selectedIndex  = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_scoreinquiry_list);

		// initViews finds every view and then starts loading the scores, so callbacks find the
		// views already set.
		initViews();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after each edit: non-empty text shows the clear button. Emptied text, whether from
		// deleting or from the clear button, hides the keyboard and searches again with an empty
		// keyword.
		if (searchInput != null) {
			String str = searchInput.getText().toString(); // 当前搜索关键字
			if (str != null && !"".equals(str)) { // 搜索关键字不为空
				clearButton.setVisibility(View.VISIBLE);
			} else { // 搜索关键字为空
				hideKeyboard();
				
				doSearch();
				clearButton.setVisibility(View.GONE);
			}
			
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_common_back) {// 返回上一页
			back();
		} else if (v.getId() == R.id.ib_search_contact) { // 搜索图标
			hideKeyboard(); // 隐藏键盘
			doSearch(); // 执行搜索
		} else if (v.getId() == R.id.ll_page_inner_loading) { // 加载出错或超时的下的重试
			// The icon is hidden only after showEmpty has replaced it, so a tap retries only in
			// that state.
			if(!loadingIcon.isShown()) {
				retryLoad();
			}
		} else if(v.getId() == R.id.ib_search_delete) { // 清除按钮
			// Clearing the text fires afterTextChanged, which reruns the search with an empty
			// keyword and hides this button.
			searchInput.setText("");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Calls back() and still passes the key on to the superclass.
			back();
		}
		return super.onKeyDown(keyCode, event);
	};
	
	@Override
	protected void onPause() {
		super.onPause();
		com.e.a.b.b(tag);
		com.e.a.b.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.e.a.b.a(tag);
		com.e.a.b.b(this);
	}

	@Override
	public void addHeader(int year, boolean isLast) {
		// Does nothing until showTitle or showToast has created a group.
		if(groupLayout != null) {
			View layout = LayoutInflater.from(this)
					.inflate(R.layout.item_gradescoreinquiry_list, null);
			TextView gradeScoreNameView = (TextView) layout
					.findViewById(R.id.tv_gradeScoreName);
			gradeScoreNameView.setText(getAllItemName(year));
			
			TextView gradeScoreXNView = (TextView) layout
					.findViewById(R.id.tv_gradeScoreInquiryXN);
			gradeScoreXNView.setText(getAllItemYear(year));
			
			TextView gradeScoreView = (TextView) layout
					.findViewById(R.id.tv_gradeScore);
			gradeScoreView.setText(getAllItemTitle(year));
			// For a header, being last hides the line icon, the opposite of addCourseRow, where
			// only the last row keeps it visible.
			if(isLast == true) {
				View imageView = layout.findViewById(R.id.iv_line_icon);
				imageView.setVisibility(View.INVISIBLE);
			}
			groupLayout.addView(layout);
		}
	}
	
	@Override
	public void addItem(ScoreItem item, boolean isLast) {
		// Rows are built by position, so an item whose index is negative adds nothing.
		int position = indexOfItem(item);
		if (position >= 0) {
			addCourseRow(position, isLast);
		}
	}

	@Override
	public void hideLoading() {
		contentLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}

	public void addCourseRow(int position, boolean isLast) {
		if (groupLayout != null) {
			LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.item_scoreinquiry_list, null);

			TextView courseNameView = (TextView) layout
					.findViewById(R.id.tv_courseName);
			courseNameView.setText(getItemName(position));

			TextView scoreView = (TextView) layout
					.findViewById(R.id.tv_scoreinquiry);
			scoreView.setText(getItemTitle(position));

			TextView creditHourView = (TextView) layout
					.findViewById(R.id.tv_creditHour);
			creditHourView.setText(getItemCredit(position));
			
			// Only the row flagged as last keeps its line icon visible.
			if(!isLast) {
				View imageView = layout.findViewById(R.id.iv_line_icon);
				imageView.setVisibility(View.INVISIBLE);
			}
			
			String id = getItemId(position);
			// An empty id is replaced by the position plus an asterisk (e.g. position 3 becomes
			// "3*") and stored back with setItemId, so the tag and the item agree.
			if("".equals(id)) {
				id = position+"*";
				layout.setTag(id);
				setItemId(position, id);
			} else {
				layout.setTag(id);
			}
			// Each row's tag carries its id, and a tap passes that id to openDetail.
			layout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					String lastUserName = (String) v.getTag();
					openDetail(lastUserName);
				}
			});

			groupLayout.addView(layout);
		}
	}

	@Override
	public void showEmpty() {
		// Changes the text only while the loading area is visible; hiding the icon lets a tap
		// retry through onClick.
		if(loadingLayout.isShown()) {
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(
					R.string.str_tv_get_data_err_text));
		}
	}
	
	@Override
	public void showLoading() {
		// Hides the list and restores the icon and loading text that showEmpty may have replaced.
		if(loadingLayout != null) {
			contentLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(getResources()
					.getString(R.string.str_tv_loading_text));
		}
	}
	
	@Override
	public void showTitle(String title) {
		// Before starting a new group, hides the line icon of the final row in the previous group;
		// e.g. once groups A and B exist, the last child is B's group layout, and its final row
		// loses its line.
		int count = listContainer.getChildCount();
		if(count > 0) {
			LinearLayout childView = (LinearLayout) listContainer.getChildAt(count - 1);
			int childCount = childView.getChildCount();
			if(childCount > 0) {
				View imageView = childView.getChildAt(childCount - 1).findViewById(R.id.iv_line_icon);
				imageView.setVisibility(View.INVISIBLE);
			}
		}
		
		LinearLayout headLayout = new LinearLayout(this);
		headLayout.setBackgroundResource(R.drawable.tab_res_02);
		headLayout.setGravity(1);
		
		LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Margins are raw pixels: 10 on the left, top and right, and 5 below the header.
		headParams.setMargins(10, 10, 10, 5);
		
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.setMargins(0, 5, 0, 0);
		TextView titleView = new TextView(this);
		headLayout.setLayoutParams(headParams);
		titleView.setLayoutParams(titleParams);
		titleView.setTextColor(getResources().getColor(R.color.color_white));
		titleView.setTextSize(16);
		titleView.setText(title);
	
		headLayout.addView(titleView);
		listContainer.addView(headLayout);
		
		// The new group becomes groupLayout, so later addHeader and addCourseRow calls fill it.
		groupLayout = new LinearLayout(this);
		groupLayout.setBackgroundResource(R.drawable.more_tab);
		LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		groupParams.setMargins(10, 0, 10, 10);
		groupLayout.setOrientation(LinearLayout.VERTICAL);
		groupLayout.setLayoutParams(groupParams);
		
		listContainer.addView(groupLayout);
	}
	
	@Override
	public void showToast(String message) {
		// Shows the message as a header followed by an empty group, so later rows still have a
		// target; unlike showTitle, it leaves the previous group's last line as it was.
		if(listContainer != null) {
			LinearLayout headLayout = new LinearLayout(this);
			headLayout.setBackgroundResource(R.drawable.tab_res_02);
			headLayout.setGravity(1);
			
			LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			headParams.setMargins(10, 10, 10, 5);
			
			TextView titleView = new TextView(this);
			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			titleParams.setMargins(0, 5, 0, 0);
			titleView.setLayoutParams(titleParams);
			titleView.setTextColor(getResources().getColor(R.color.color_white));
			titleView.setTextSize(16);
			titleView.setText(message);
		
			headLayout.setLayoutParams(headParams);
			headLayout.addView(titleView);
			listContainer.addView(headLayout);
			
			groupLayout = new LinearLayout(this);
			groupLayout.setBackgroundResource(R.drawable.more_tab);
			LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			groupParams.setMargins(10, 0, 10, 10);
			groupLayout.setOrientation(LinearLayout.VERTICAL);
			groupLayout.setLayoutParams(groupParams);
			
			listContainer.addView(groupLayout);
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Restarts the loading frames when focus returns while loading is visible; a running
		// animation is stopped first so that start begins it again.
		if(hasFocus && loadingLayout.isShown()){
			if(loadingAnimation.isRunning()){
				loadingAnimation.stop();
				loadingAnimation.start();
			}else{
				loadingAnimation.start();
			}
		}
	}
	
	
	/**
	 * 初始化页面
	 */
	private void initViews() {
		// 后退按钮
		backButton = (ImageButton) findViewById(R.id.btn_common_back);
		backButton.setOnClickListener(this);

		TextView titleView = (TextView) findViewById(R.id.tv_common_back_title);
		titleView.setText(getString(R.string.str_tv_scoreinquiry_title));
		listContainer = (LinearLayout) findViewById(R.id.ll_scoreinquiry_list);

		// 搜索图标
		searchButton = (ImageButton) findViewById(R.id.ib_search_contact);
		searchButton.setId(R.id.ib_search_contact);
		searchButton.setOnClickListener(this);

		// 搜索关键字输入框
		searchInput = (AutoCompleteTextView) findViewById(R.id.zctv_addcontact_search);
		searchInput.setHint(getResources().getString(R.string.str_tv_scoreinquiry_search_hint));
		searchInput.addTextChangedListener(this);
		
		// 清除按钮
		clearButton = (ImageButton) findViewById(R.id.ib_search_delete);
		clearButton.setOnClickListener(this);
		
		contentLayout = (LinearLayout) findViewById(R.id.ll_scoreinquiry);

		// 加载中...
		loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setId(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingIcon = (ImageView) loadingLayout
				.findViewById(R.id.iv_page_inner_loading);
		// measure(0, 0) uses an unspecified spec, so the icon reports its natural height, which
		// the loading text then copies.
		loadingIcon.measure(0, 0);
		int pageHeight = loadingIcon.getMeasuredHeight();

		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(pageHeight);

		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();

		loadGradeScores();
	}

	/**
	 * 执行搜索并显示结果
	 */
	private void doSearch() {
		String keyword = searchInput.getText().toString();
		if (null == keyword) {
			keyword = "";
		}
		// Shows the loading area, then hands the keyword, which may be empty, to filterItems.
		showLoading();
		filterItems(keyword);
	}
	
	@Override
	public void hideProgress() {
		// The empty array makes toArray allocate one sized to the list; e.g. three cached names
		// give a three-element array.
		String[] names = new String[]{};
		List<String> cachedNames = getCachedNames();
		names = cachedNames.toArray(names);
		// Create a new ArrayAdapter and add data to search auto complete object.
		ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_dropdown_item_1line,
				names);
		searchInput.setAdapter(stringArrayAdapter);
		// A picked suggestion is matched against item titles by SuggestionClickListener to open
		// that item's detail.
		searchInput.setOnItemClickListener(new SuggestionClickListener(this));
		
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard() {
		View view = getCurrentFocus();
		IBinder token = null;
		// Without a focused view there is no window token, and without the input method manager
		// nothing can be hidden; either way the call does nothing.
		if (view != null) {
			token = view.getWindowToken();
		}
		if (imm != null && token != null) {
			imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	public void refreshList() {
		// Clears the current group and then every header and group; groupLayout still refers to
		// the removed group until showTitle or showToast sets a new one.
		if(null != groupLayout) {
			groupLayout.removeAllViews();
		}
		if(null != listContainer) {
			listContainer.removeAllViews();
		}
	}
	
}
