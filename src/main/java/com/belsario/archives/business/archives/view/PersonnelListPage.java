/*
 * Activity that lists a department's people page by page, with a sliding department menu and a
 * search box that offers cached search history. onCreate requests the departments and builds the
 * views. showDepartments then takes the first department and requests its first page, and
 * showDataItems either appends rows or replaces them, depending on whether search mode is showing.
 * Focus on the search box switches between list mode and search mode. Helper listener classes read
 * and write this page's package fields, such as persons, keyword and searchHistory. Request
 * failures reach showEmpty, which empties the list and shows the toast text.
 */
package com.belsario.archives.business.archives.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.archives.business.archives.R;
import com.belsario.archives.business.archives.controller.PersonnelListFun;
import com.belsario.archives.business.archives.model.ArchivesDp;
import com.belsario.archives.business.archives.view.adapter.DepartmentAdapter;
import com.belsario.archives.business.archives.view.adapter.PersonnelAdapter;
import com.belsario.archives.business.archives.view.adapter.SearchAdapter;
import com.belsario.archives.business.archives.view.custom.DividerItemDecoration;
import com.belsario.archives.business.archives.view.custom.NoScrollListView;
import com.belsario.archives.business.archives.view.custom.SlidingMenu;
import com.belsario.core.model.CacheManager;
import com.belsario.core.util.Logger;

import java.util.ArrayList;

public class PersonnelListPage extends PersonnelListFun implements 
		View.OnFocusChangeListener,View.OnTouchListener{
	String logTag = "PersonnelListPage";
	private final String pageName = "PersonnelListPage";

	// 数据加载相关
	ArrayList<ArchivesDp> departments = new ArrayList<ArchivesDp>();
	/**
	 * Rows behind personAdapter; cleared before each new first-page search and grown by later
	 * pages.
	 */
	ArrayList persons = new ArrayList();
	ArrayList<String> matchedHistory = new ArrayList<String>();// 保存匹配的历史记录
	ArrayList<String> searchHistory = new ArrayList<String>();// 搜索历史
	/**
	 * Full history from the cache; searchHistory is the filtered copy of it that the history list
	 * shows.
	 */
	ArrayList<String> allHistory = new ArrayList<String>();
	/**
	 * Last text seen by SearchTextWatcher.
	 */
	String searchKeyword = null;
	// 控件相关变量
	/** 部门滑块的宽度 */
	private int itemWidth;
	/** 加载更多 */
	private View moreView;
	/** 小图标 */
	private ImageView moreIcon;
	/** 提示文字 */
	private TextView moreText;
	/** 进度条 */
	private AnimationDrawable loadingAnim;
	private RecyclerView departmentList;
	DepartmentAdapter departmentAdapter;
	ListView personList;
	private PersonnelAdapter personAdapter;
	private TextView toastText;
	private TextView titleText;
	// 搜索相关
	SearchAdapter searchAdapter;
	CacheManager cacheHelper;
	/** 清除历史记录 */
	private TextView clearHistoryText;
	/** 搜索历史记录 */
	private NoScrollListView historyList;
	/** 完整的部门列表 */
	SlidingMenu slidingMenu;
	/** 部门按钮 */
	Button personelButton;
	String departmentName;
	String departmentId;
	/**
	 * Set true whenever a page or an empty result arrives.
	 */
	boolean loadFinished;
	int searchMode = 2;// 是否是搜索
	String keyword = "";
	/** 搜索框是否为空 */
	boolean keywordEmpty = true;
	ScrollView searchScroll;
	EditText searchEdit; 
	private ImageView searchIcon;
	ImageButton searchDeleteButton;
	private TextView searchButton;
	RelativeLayout searchParent;
	/**
	 * Shows or hides the toast text that marks an empty result.
	 */
	void setLoadingVisible(Boolean visible) {
		if (visible) {
			toastText.setVisibility(View.VISIBLE);
		} else {
			toastText.setVisibility(View.GONE);
		}
	}

	/**
	 * Inflates the footer and takes its animation from the icon background. initViews calls this
	 * first because showDataItems and showAllLoaded query loadingAnim.
	 */
	private View createLoadMoreView() {
		moreView = getLayoutInflater().inflate(R.layout.per_list_more,
				null);
		moreIcon = (ImageView) moreView.findViewById(R.id.per_more_iv);
		moreText = (TextView) moreView.findViewById(R.id.per_more_tv);
		loadingAnim = (AnimationDrawable) moreIcon.getBackground();
		return moreView;
	}


	private void initViews() {
		// 底部加载提示
		createLoadMoreView();
		// 最近搜索 和清除搜索历史
		clearHistoryText = (TextView) findViewById(R.id.tv_delate);
		clearHistoryText.setOnClickListener(new ClearHistoryClickListener(this));
		searchScroll = (ScrollView) findViewById(R.id.search_sv);
		historyList = (NoScrollListView) findViewById(R.id.search_lv);
		cacheHelper = CacheManager.get(this);
		searchHistory.clear();
		// History is cached under cachedata as a list of strings. Both lists start as copies of
		// it, or empty when nothing is cached.
		if (((ArrayList<String>) cacheHelper.getAsObject("cachedata")) != null) {
			searchHistory.addAll(((ArrayList<String>) cacheHelper
					.getAsObject("cachedata")));// getting data from cache
			allHistory.addAll(searchHistory);
		}
		searchAdapter = new SearchAdapter(this, searchHistory);
		historyList.setAdapter(searchAdapter);
		historyList.setOnItemClickListener(new HistoryItemClickListener(this));
		// 抽屉菜单
		slidingMenu = (SlidingMenu) findViewById(R.id.id_menu);
		personelButton = (Button) findViewById(R.id.personel_btn);// 各部门名称
		toastText = (TextView) findViewById(R.id.toast_text);
		titleText = (TextView) findViewById(R.id.archives_title);
		titleText.setText("数字档案");
		// 搜索
		searchParent = (RelativeLayout) findViewById(R.id.rl_et_parent);// RelativeLayout父中布局
		searchParent.setOnTouchListener(this);

		searchIcon = (ImageView) findViewById(R.id.personel_search_ico);
		searchDeleteButton = (ImageButton) findViewById(R.id.personel_search_delete);
		searchEdit = (EditText) findViewById(R.id.et_personel_search);
		searchEdit.setOnFocusChangeListener(this);
		searchButton = (TextView) findViewById(R.id.search);
		searchButton.setOnClickListener(new PersonnelSearchClickListener(this));
		searchEdit.addTextChangedListener(textWatcher);

		// 展开的部门列表
		departmentList = (RecyclerView) findViewById(R.id.department_recyclerview);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		departmentList.setLayoutManager(layoutManager);

		// itemWidth must already be set by onCreate when this adapter is built.
		departmentAdapter = new DepartmentAdapter(
				getApplicationContext(), departments, itemWidth,
				new PersonnelDepartmentListener(this));
		departmentList.setAdapter(departmentAdapter);
		departmentAdapter.setSelectedPosition(0);

		DividerItemDecoration divider = new DividerItemDecoration(
				LinearLayoutManager.VERTICAL, 40, 90);
		divider.setLineHeight(1);
		divider.setLineColor(this.getResources().getColor(R.color.line_color));
		departmentList.addItemDecoration(divider);

		// ListView加载数据
		personList = (ListView) findViewById(R.id.personel_lv);
		// Row width is the full screen width from getScreenWidth3.
		personAdapter = new PersonnelAdapter(getApplicationContext(),
				persons, getScreenWidth3());
		personList.setAdapter(personAdapter);
		// 滚动到底部加载更多
		personList.setOnScrollListener(new PersonnelScrollListener(this));
		personList.setOnItemClickListener(new PersonnelItemClickListener(this));		
	}

	/** 已全部加载 */
	@Override
	public void showAllLoaded() {
		// Stops the footer animation. The toast appears only while the empty-result text is
		// hidden, so an empty list gets no extra toast.
		if(loadingAnim.isRunning()){
			loadingAnim.stop();
		}
		
		if (toastText.getVisibility() != View.VISIBLE) {
			Toast.makeText(this, "已加载全部",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showError(String errorMsg) {
		Logger.log(logTag, errorMsg);
	}

	@Override
	public void showDepartments(ArrayList<ArchivesDp> archivesDepartment) {
		System.out.println(System.currentTimeMillis()+"访问时间");
		// Appends the departments and starts on the first one with the current keyword, which is
		// empty at startup.
		departments.addAll(archivesDepartment);
		// 部门名称
		departmentName = departments.get(0).getName();
		personelButton.setText(departmentName);
		departmentId = departments.get(0).getId();
		searchFirstPage(departmentId, keyword);
		Logger.log(logTag,"获取第一页*********部门初始********");
		departmentAdapter.notifyDataSetChanged();
	}

	@Override
	public void showEmpty(String errorMsg) {
		Logger.log(logTag, errorMsg + "*********************");
		loadFinished = true;
		persons.clear();
		personAdapter.notifyDataSetChanged();
		// Reached through onError, which also resets paging and clears hasMore, so loadPage
		// fetches no further pages until a focus change sets hasMore again.
		setLoadingVisible(true);
	}

	@Override
	public void showDataItems(ArrayList personData) {
		searchScroll.setVisibility(View.GONE);
		personList.setVisibility(View.VISIBLE);
		// The search button is visible only in search mode, so search results replace the list
		// while normal paging appends to it.
		if (searchButton.getVisibility() == View.VISIBLE) {
			persons.clear();
			personAdapter.notifyDataSetChanged();
		}
		// 加载成功
		if(loadingAnim.isRunning()){
			loadingAnim.stop();
		}
		loadFinished = true;
		System.out.println(System.currentTimeMillis()+"callback时间");
		// Null or empty data shows the toast text and leaves the existing rows in place.
		if (personData == null || personData.size() == 0) {
			setLoadingVisible(true);
		} else {
			setLoadingVisible(false);
			persons.addAll(personData);
			personAdapter.notifyDataSetChanged();
		}
	}

	public void backview(View v) {
		keyword = "";
		searchEdit.setText("");
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (null != imm) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), 0);
		}
		// In search mode, going back clears the keyword and reloads the department's first page
		// instead of leaving the screen.
		if (searchFocused) {
			searchParent.requestFocus();
			persons.clear();
			searchFirstPage(departmentId, keyword);
		} else {
			backView();
		}
	}

	public void clear_et(View v) {
		searchEdit.setText("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_personel);
		// getItemWidth gives 27 percent of the screen width, e.g. 291 px on a 1080 px screen.
		itemWidth = getItemWidth();
		// 获取部门信息
		loadDepartments();
		// 初始化界面 初始化ListView
		initViews();
	}

	boolean searchFocused = false;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Any focus change re-enables paging that an error turned off.
		hasMore = true;
		// Gaining focus hides the person list and department controls and shows the search button
		// and history; losing focus reverses this.
		if (hasFocus) {
			searchFocused = true;
			searchIcon.setVisibility(View.GONE);
			searchEdit.setHint(null);
			personelButton.setVisibility(View.GONE);
			titleText.setText(departmentName + "--搜索");
			personList.setVisibility(View.GONE);
			searchButton.setVisibility(View.VISIBLE);
			searchScroll.setVisibility(View.VISIBLE);
			slidingMenu.setSlidingEnabled(false);
		} else {
			searchFocused = false;
			personelButton.setVisibility(View.VISIBLE);
			searchEdit.setHint(R.string.personel_et_hint);
			searchIcon.setVisibility(View.VISIBLE);
			personList.setVisibility(View.VISIBLE);

			titleText.setText("数字档案");

			searchButton.setVisibility(View.GONE);
			searchScroll.setVisibility(View.GONE);
			slidingMenu.setSlidingEnabled(true);
		}
	}

	
	/**
	 * Built during construction, so it exists when initViews registers it in onCreate.
	 */
	private TextWatcher textWatcher = new SearchTextWatcher(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keyword = "";
			searchEdit.setText("");
			// Returning true in search mode keeps back from reaching super.onKeyDown, so the
			// screen stays open and only search mode ends.
			if (searchFocused) {
				searchParent.requestFocus();
				persons.clear();
				personAdapter.notifyDataSetChanged();
				searchFirstPage(departmentId, keyword);
				return true;
			} else {
				backView();
			}
		}
		return super.onKeyDown(keyCode, event);

	}
	

	@Override
	public void onPause() {
		super.onPause();
		com.e.a.b.b(pageName);
		com.e.a.b.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.e.a.b.a(pageName);
		com.e.a.b.b(this);
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching the parent layout moves focus away from the search box; returning false lets
		// the touch continue.
		searchParent.requestFocus();
		return false;
	}
	
	public void toggleMenu(View v) {
		slidingMenu.toggle();// 侧滑界面随着按钮而变化
	}
}
