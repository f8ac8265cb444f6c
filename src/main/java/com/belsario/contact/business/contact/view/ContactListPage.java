/*
 * Shows the contact list with a search box, a sticky section letter and two loading indicators: a
 * spinner with status text in the title bar and the shared in-page loading panel. initViews binds
 * the views and calls loadContacts. The overridden showProgress, showAdapter, showContent,
 * showEmpty and showError methods then switch between the list and the loading panel, and
 * stopLoadingAnimation stamps the title bar with the time loading finished. showAdapter keeps the
 * full adapter in adapter2; typing a query swaps in a filtered adapter through
 * ContactListSearchWatcher, and clearing it puts adapter2 back. While loaded is false, leaving
 * goes through a BackConfirmDialog whose buttons call back into this page.
 */
package com.belsario.contact.business.contact.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.contact.R;
import com.belsario.contact.business.contact.controller.ContactListFun;
import com.belsario.contact.business.contact.view.adapter.ContactAdapter;
import com.belsario.core.view.BackClickListener;
import com.belsario.core.view.BackConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * 联系人列表
 * {@link BackClickListener}在退出对话框中点击确认或取消后调用
 */
public class ContactListPage extends ContactListFun implements OnClickListener, 
						OnTouchListener ,OnScrollListener ,OnItemClickListener ,BackClickListener{
	
	// 日志
	private final String pageTag = "ContactListPage";
	
	// 搜索框
	private EditText searchEdit;
	/**
	 * Package-private so that ContactListSearchWatcher can show it on every text change.
	 */
	ImageButton searchDeleteButton;
	private ImageButton backButton; // 退出按钮
	
	/**
	 * Package-private so that the search watcher can swap the list's adapter.
	 */
	ListView listView;
	/**
	 * The full, unfiltered adapter from showAdapter, restored when the search box is emptied;
	 * filtered adapters are never stored here.
	 */
	ContactAdapter adapter2;
	
	private TextView titleText = null;
	private LinearLayout loadingLayout = null;
	private ImageView loadingIcon = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;
	private LinearLayout listLayout = null;
	private RelativeLayout titleBarLayout = null;
	// 刷新按钮
	private ImageView flashIcon = null;
	// 旋转图标
	private ImageView loadingSpinner = null;
	// 刷新文字
	private TextView loadingWordText = null;
	// 加载完成文字
	private TextView loadWordText = null;
	/**
	 * The title-bar spinner's animation, kept separate from loadingAnimation in the in-page panel.
	 */
	private AnimationDrawable spinnerAnimation = null;
	
	// 退出对话框
	private BackConfirmDialog backDialog = null;		
	
	/**
	 * Package-private so that the search watcher and CoverIndexHider can hide it.
	 */
	TextView coverIndexText;
	/**
	 * Shows the section letter of the first visible row; it is also hidden by the search watcher.
	 */
	TextView titleIndexText;
	private CoverIndexHider coverHider;
	private Handler handler2;
	
	/**
	 * Activities need a public no-argument constructor, because Android creates them through it.
	 */
	public ContactListPage(){}
	
	/**
	 * 初始化控件
	 */
	private void initViews(){
		
		flashIcon = (ImageView) findViewById(R.id.iv_flash);
		flashIcon.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_common_back_title);
		titleText.setText(getResources().getString(R.string.str_tv_contactlist_title));
		titleBarLayout = (RelativeLayout) findViewById(R.id.rl_contact_title_bar);
		titleBarLayout.setOnClickListener(this);
		listLayout = (LinearLayout) findViewById(R.id.ll_contact_list);
		searchEdit = (EditText) findViewById(R.id.et_contact_list_search);
		searchDeleteButton = (ImageButton) findViewById(R.id.ib_contact_list_search_delete);
		searchDeleteButton.setOnClickListener(this);
		
		backButton = (ImageButton) findViewById(R.id.btn_common_back);
		backButton.setOnClickListener(this);
		coverIndexText = (TextView)findViewById(R.id.tv_cover_index);
		// Both index texts start hidden and only appear once onScroll has an adapter with index
		// entries.
		coverIndexText.setVisibility(View.GONE);		
		titleIndexText = (TextView)findViewById(R.id.tv_titleindex);
		titleIndexText.setText("A");
		titleIndexText.setVisibility(View.GONE);		
		
		listView = (ListView)findViewById(R.id.lv_contact);
		listView.setDivider(null);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		// The touch listener only hides the keyboard; see onTouch.
		listView.setOnTouchListener(this);
			
		RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.rl_contact_title_bar);
		RelativeLayout searchBar = (RelativeLayout) findViewById(R.id.rl_contact_list_search);
		searchEdit.addTextChangedListener(new ContactListSearchWatcher(this));
		
		loadingLayout  = (LinearLayout)findViewById(R.id.ll_page_inner_loading);
		
		// 点击加载完毕后重新获取数据
		loadingLayout.setOnClickListener(this);
		loadingIcon = (ImageView) loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Measured before layout so the loading text can be given the icon's height.
		loadingIcon.measure(0, 0);
		int width = loadingIcon.getMeasuredHeight();
		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(width);
		// 启动对应的动画
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
		
		loadingSpinner = (ImageView) findViewById(R.id.iv_loading);
		spinnerAnimation = (AnimationDrawable) loadingSpinner.getBackground();		
		loadingWordText = (TextView) findViewById(R.id.tv_loadingword);
		loadWordText = (TextView) findViewById(R.id.tv_loadword);
		handler2 = new Handler();
		coverHider = new CoverIndexHider(this);

		// Runs last, so progress and result callbacks find every view already bound.
		loadContacts();
	}
	
	/**
	 * Package-private so that the search watcher can call it for any non-empty query.
	 */
	final void applyFilter() {
		titleIndexText.setVisibility(View.GONE);
	
		// The list's adapter is cleared and then set to the filtered one; adapter2 is left
		// untouched, so clearing the query can restore it.
		listView.setAdapter(null);
		ContactAdapter adapter = filter(searchEdit.getText().toString());
		listView.setAdapter(adapter);
	}
	
	private void hideKeyboard() {
		// imm comes from the parent class; when it is null, nothing happens.
		if (imm != null) {
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		}
	}
	
	/**
	 * 显示获取数据失败
	 */
	@Override
	public void showError() {
		// The title spinner stops and shows the finish time even on failure; the hidden icon lets
		// a tap on the panel call refresh.
		stopLoadingAnimation();
		if (loadingLayout != null) {
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}

	/**
	 * 显示列表
	 */
	@Override
	public void showAdapter(ContactAdapter adapter) {
		// onDestroy sets listView to null, so a result that arrives late is ignored.
		if (listView != null) {
			// Keeping this adapter lets the search watcher restore the full list.
			adapter2 = adapter;
			listView.setAdapter(adapter2);
			String[] title = new String[adapter2.getCount()];
			int i = 0;
			while (i < title.length) {
				title[i] = ((String) adapter2.getIndexList().get(i)).substring(0, 1);
				i++;
			}
			List<String> list = new ArrayList();
			
			int k = title.length;
			for (int j = 0; j < k; j++) {
				String t = title[j];
				list.add(t);
			}
			
			TreeSet ts = new TreeSet();
			ts.addAll(list);
		}
	}
	
	/**
	 * 没有联系人数据时显示
	 */
	@Override
	public void showEmpty() {
		// The loading panel stays up with the empty message and no icon, so tapping it calls
		// refresh.
		stopLoadingAnimation();
		listLayout.setVisibility(View.GONE);
		loadingIcon.setVisibility(View.GONE);
		loadingText.setText(getResources().getString(R.string.str_tv_no_contact_data_text));
	}
	
	/**
	 * 显示进度条
	 */
	@Override
	public void showProgress() {
		// Starts both indicators, the title spinner and the in-page panel animation.
		startLoadingAnimation();
		if (loadingLayout != null && listLayout != null) { 
			listLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
			loadingAnimation.start();
		}
	}

	/**
	 * 当具有内容时，进行显示
	 */
	@Override
	public void showContent() {
		// Stops both indicators and swaps the panel for the list.
		stopLoadingAnimation();
		if (listLayout != null && loadingLayout != null) {
			listLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

	/**
	 * 关闭退出对话框
	 */
	@Override
	public void showSearchResult() {
		// 取消对话框
		if (backDialog != null) {
			// Only dismisses a dialog that is showing, so repeated calls are harmless.
			if (backDialog.isShowing()) {
				backDialog.dismiss();
			}			
		}
	}

	@Override
	public void showAll() {
		// 标题索引
		titleIndexText.setVisibility(View.GONE);	
	}

	@Override
	public void onDialogConfirm() {
		// The isShowing check makes a confirmation act only once: cancelLoading runs before the
		// dialog closes and the page leaves.
		if (backDialog.isShowing()) {
			cancelLoading();
			backDialog.dismiss();
			back();
		}
	}

	@Override
	public void onDialogCancel() {
		if (backDialog.isShowing()) {
			backDialog.dismiss();
		}
	}

	public void startLoadingAnimation() {
		// 当旋转动画正在运行时
		if (spinnerAnimation != null && spinnerAnimation.isRunning()){
			spinnerAnimation.stop();
			spinnerAnimation.start();
		}else {
			spinnerAnimation.start();
		}
		// 显示加载中的图标和文字
		loadingSpinner.setVisibility(View.VISIBLE);
		loadingWordText.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the text's space, so the title bar does not shift
		// between states.
		loadWordText.setVisibility(View.INVISIBLE);
	}
	
	public void stopLoadingAnimation(){
		if(spinnerAnimation != null){
			spinnerAnimation.stop();
			// A 12-hour time with an AM/PM marker; Locale.ENGLISH keeps the marker as AM or PM
			// whatever the device language. A load finishing at 3:05 in the afternoon gives "03:05
			// PM" for the time part.
			SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yy hh:mm aa", Locale.ENGLISH);
			Date curDate = new Date(System.currentTimeMillis());
			String str = formatter.format(curDate);
			StringBuilder builder = new StringBuilder();
			// 加载完成文字后加上当前时间
			builder.append(getResources().getString(R.string.str_tv_email_loadword)).append(" ").append(str);
			// The text is the load-word string, a space, and then the formatted time.
			loadWordText.setText(builder.toString());
			// 加载条加载图隐藏，加载中文字隐藏	
			loadingSpinner.setVisibility(View.INVISIBLE);
			loadingWordText.setVisibility(View.INVISIBLE);
			// 使最终文字显示
			loadWordText.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		if(v.equals(backButton)){
			// While loading, back asks for confirmation through a dialog that is created once and
			// then reused; the listener is set again before each show.
			if (!loaded) {
				if (backDialog == null) {
					backDialog = new BackConfirmDialog(ContactListPage.this,
							R.style.MyDialog, getResources().getString(R.string.str_tv_contactList_Dialog));
				}
				backDialog.setBackClickListener(this);
				backDialog.show();
			} else {
				// 加载完成时点击返回键直接退出
				back();
			}
		}else if(v.equals(loadingLayout)){
			// 重新加载联系人数据
			if(!loadingIcon.isShown()){
				// Only reached from the error or empty state, when the icon is hidden.
				refresh();
			}
		}else if (v.getId() == R.id.ib_contact_list_search_delete) {
			// 搜索编辑框清空
			searchEdit.setText("");
		} else if (v.equals(flashIcon) && !loadingIcon.isShown()) {
			// 点击刷新后将搜索框中的内容清空
			searchEdit.setText("");
			// The search box is cleared first so the full adapter is back in place before
			// reloading.
			reload();
		}	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 调用父类的应用
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.page_contact_list);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		// These fields are set to null before super.onDestroy so that showAdapter's null check
		// ignores late results.
		adapter2 = null;
		listView = null;
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
			// Uses whichever adapter the list holds, filtered or full, so the position matches the
			// row that was tapped.
			openDetail(position, (ContactAdapter) listView.getAdapter());
	}
	
	/**
	 * 按下退出键进行询问是否退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Once loaded, back leaves at once and returns true. While loading, it shows the dialog
		// and returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			// 加载完成时直接退出
			if (loaded) {
				back();				
				return true;
			} else  {
				if (backDialog == null) {
					backDialog = new BackConfirmDialog(ContactListPage.this,
							R.style.MyDialog, getResources().getString(R.string.str_tv_contactList_Dialog));
				}
				backDialog.setBackClickListener(this);
				backDialog.show();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause(){
		super.onPause();
		// Mirrors onResume with the same two calls and their arguments swapped.
		com.e.a.b.b(pageTag);
		com.e.a.b.a(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		com.e.a.b.a(pageTag);
		com.e.a.b.b(this);
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Reads the adapter the list holds now, so a filtered list gives filtered index
			// entries.
			ContactAdapter adapter = (ContactAdapter) listView.getAdapter();
			if (adapter == null || adapter.getIndexList().size() == 0) {
				return;
			}
			
			titleIndexText.setVisibility(View.VISIBLE);
			// Starts with the raw index entry; below, it is replaced only when isLetter accepts
			// the entry.
			titleIndexText.setText((CharSequence) adapter.getIndexList().get(firstVisibleItem));
			String index = (String) adapter.getIndexList().get(firstVisibleItem);
		
			if (isLetter(index)) {
				coverIndexText.setText(index);
		
				// An entry equal to the string "null" is shown as "#". For example, an entry "C"
				// sets both the cover text and the title to "C".
				if ("null".equals(adapter.getIndexList().get(firstVisibleItem))) {
					titleIndexText.setText("#");
				} else {
					titleIndexText.setText(index);
				}
			}
			
			// 搜索框为空时显示标题索引
			if (searchEdit.getText().toString().equals("")) {
				titleIndexText.setVisibility(View.VISIBLE);
			}
	}

	/**
	 * Left empty; only onScroll updates the index.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Hides the keyboard on any touch of the list and returns false, so scrolling and item
		// clicks still work.
		hideKeyboard();
		return false;
	}

	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// When focus returns while the panel is showing, both the title spinner and the panel
		// animation restart.
		if(hasFocus && loadingLayout.isShown()){
			startLoadingAnimation();
			if(loadingAnimation.isRunning()){
				loadingAnimation.stop();
				loadingAnimation.start();
			}else{
				loadingAnimation.start();
			}
		}	
	}
}
