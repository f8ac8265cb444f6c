/*
 * Activity half of ExamarrangeFun. It binds the layout, turns the tab count and titles that
 * ExamarrangeFun reports into radio buttons, and implements the display hooks it overrides:
 * setAdapter, showLoading, hideLoading, showMessage and showEmpty. Choosing a tab checks its
 * button, passes the index to setCurrentTab, empties the list and calls refresh. A single loading
 * panel shows loading, error or empty text while the list is hidden. Tapping that panel calls
 * refresh again.
 */
package com.belsario.examarrange.business.examarrange.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsario.examarrange.R;
import com.belsario.examarrange.business.examarrange.controller.ExamarrangeFun;

/**
 * 考试安排页：学生一个页签（正考），其他角色三个页签（带课班级考试安排、监考安排、主巡考安排）
 */
public class ExamarrangeTypeListPage extends ExamarrangeFun implements OnClickListener {

	private Button backButton = null;
	private RadioGroup tabGroup = null;
	private ListView listView = null;
	/**
	 * Holds the loading, error and empty text in turn; its click listener reloads the current tab.
	 */
	private LinearLayout loadingLayout = null;
	private TextView loadingText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, or the call
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_examarrangelist);

		backButton = (Button) findViewById(R.id.b_examarrage_list_back);
		backButton.setOnClickListener(this);
		tabGroup = (RadioGroup) findViewById(R.id.rg_examarrage_list_examsignupType);
		listView = (ListView) findViewById(R.id.lv_examarrange_list);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_examarrage_list_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingText = (TextView) findViewById(R.id.tv_examarrange_page_inner_loading_text);

		// onTabsReady builds one button per tab and loads the first one
		initTabs();
	}

	@Override
	public void onTabsReady() {
		// Clears earlier buttons so a second call does not add the tabs twice.
		tabGroup.removeAllViews();
		for (int i = 0; i < getTabCount(); i++) {
			RadioButton tab = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_examarrange_type, tabGroup, false);
			// The id is index + 1 so that showTab's tabGroup.check(index + 1) selects this button;
			// the tag keeps the plain index for onClick.
			tab.setId(i + 1);
			tab.setText(getTabTitle(i));
			tab.setTag(Integer.valueOf(i));
			tab.setOnClickListener(this);
			tabGroup.addView(tab);
		}
		showTab(0);
	}

	/**
	 * 选中页签并加载（已加载过的页签直接显示缓存）
	 */
	private void showTab(int index) {
		tabGroup.check(index + 1);
		setCurrentTab(index);
		// Drops the previous tab's rows so they are not shown under the newly selected tab.
		listView.setAdapter(null);
		refresh();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b_examarrage_list_back) {
			back();
		} else if (v.getId() == R.id.ll_examarrage_list_inner_loading) {
			refresh();
		} else if (v.getTag() instanceof Integer) {
			showTab(((Integer) v.getTag()).intValue());
		}
	}

	@Override
	public void setAdapter(BaseAdapter adapter) {
		listView.setAdapter(adapter);
	}

	@Override
	public void showLoading() {
		listView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingText.setText(getString(R.string.str_tv_loading_text));
	}

	@Override
	public void hideLoading() {
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the message in the loading area, where a tap loads the tab again.
	 */
	@Override
	public void showMessage(String msgContent) {
		listView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		// A null message falls back to the generic data error text.
		loadingText.setText(msgContent == null ? getString(R.string.str_tv_get_data_err_text) : msgContent);
	}

	@Override
	public void showEmpty() {
		listView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingText.setText(getString(R.string.str_tv_no_data_text));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key goes through back(), like the on-screen button, and the event is
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
