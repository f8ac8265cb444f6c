/*
 * Activity that lists a person's document categories and shows the selected category's documents
 * as stacked fragments. onCreate picks the person, requests the categories and builds the views.
 * showCategories then requests the first category's documents, and showDataItems adds one
 * CategoryInfoFragment per group. CategoryItemClickListener uses this page's package fields to
 * remove old fragments and request the tapped category. outText holds the selected category's name
 * and is visible only while documents are shown.
 */
package com.belsario.archives.business.archives.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belsario.archives.business.archives.R;
import com.belsario.archives.business.archives.controller.CategoryListFun;
import com.belsario.archives.business.archives.model.CategoryInfo;
import com.belsario.archives.business.archives.model.InfoItem;
import com.belsario.archives.business.archives.view.adapter.CategoryAdapter;
import com.belsario.archives.business.archives.view.custom.DividerItemDecoration;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.Logger;

import java.util.ArrayList;
import java.util.Stack;

public class CategoryListPage extends CategoryListFun {
	String logTag = "CategoryListPage";
	private final String pageName = "CategoryListPage";

	ArrayList<CategoryInfo> categories = new ArrayList<CategoryInfo>();
	ArrayList<ArrayList<InfoItem>> pendingItems = new ArrayList<ArrayList<InfoItem>>();
	String personId;
	private RecyclerView categoryList;
	CategoryAdapter categoryAdapter;
	private LinearLayoutManager layoutManager;
	private TextView toastText;
	TextView outText;
	private boolean useCurrentUser = false;
	private boolean scrollPending = false;
	private int selectedPosition = 0;
	FragmentTransaction transaction;
	FragmentManager fragmentManager = getFragmentManager();
    /**
     * Every fragment added by showDataItems is pushed here so that a later category tap can remove
     * it.
     */
    Stack<Fragment> fragmentStack = new Stack<Fragment>();
    /**
     * Brings the tapped row into view, choosing among three cases. Example: with rows 2 to 6
     * visible, tapping row 4 takes child 4-2=2 and scrolls by its top, lifting that row to the
     * list's top edge. A row at or above 2, or past 6, is reached by a smooth scroll to its
     * position instead.
     */
    void scrollToPosition(int position) {
		int first = layoutManager.findFirstVisibleItemPosition();
		int last = layoutManager.findLastVisibleItemPosition();

		if (position <= first) {
			categoryList.smoothScrollToPosition(position);
		} else if (position <= last) {
			View v = categoryList.getChildAt(position - first);
			int top = v.getTop();
			categoryList.smoothScrollBy(0, top);
		} else {
			categoryList.smoothScrollToPosition(position);
			scrollPending = true;
		}
	}
    

	private void initViews() {
		useCurrentUser = false;
		outText=(TextView)findViewById(R.id.out_tv);
		toastText = (TextView) findViewById(R.id.infodata_toast_text);

		categoryList = (RecyclerView) findViewById(R.id.category_recyclerview);
		layoutManager = new LinearLayoutManager(this);
		categoryList.setLayoutManager(layoutManager);

		categoryAdapter = new CategoryAdapter(this, categories,
				getScreenWidth2());
		categoryList.setAdapter(categoryAdapter);
		// The first category starts selected, matching showCategories, which requests the first
		// category's documents.
		categoryAdapter.setSelectedPosition(0);
		categoryAdapter.setClickListener(new CategoryItemClickListener(this));

		DividerItemDecoration divider = new DividerItemDecoration(
				LinearLayoutManager.VERTICAL, 0, 0);
		divider.setLineHeight(1);
		divider.setLineColor(this.getResources()
				.getColor(R.color.personel_line_color));
		categoryList.addItemDecoration(divider);
	}

	@Override
	public void showError(String errorMsg) {
		Logger.log(logTag, errorMsg);
		categoryAdapter.notifyDataSetChanged();
	}

	@Override
	public void showCategories(ArrayList<CategoryInfo> categoryInfos) {
		// Results are appended to the list the adapter already holds; the first entry then drives
		// the first document request.
		categories.addAll(categoryInfos);
		categoryAdapter.notifyDataSetChanged();
		
		CategoryInfo categoryInfo=categories.get(0);
		outText.setText(categoryInfo.getName());
		outText.setVisibility(View.INVISIBLE);
		requestCategories(categoryInfo.getId(), personId);
	}

	@Override
	public void showEmptyMessage(String errorMsg) {
		Logger.log(logTag, errorMsg);
		toastText.setVisibility(View.VISIBLE);
	}

	@Override
	public void showDataItems(ArrayList<ArrayList<InfoItem>> dataItems) {
		toastText.setVisibility(View.GONE);
		// An empty result shows the toast text; otherwise the selected category's name is
		// revealed.
		if (dataItems.size()==0) {
			toastText.setVisibility(View.VISIBLE);
		}else {
			outText.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < dataItems.size(); i++) {
			// Each group becomes its own fragment in its own transaction, so three groups yield
			// three fragments added to the same frame.
			CategoryInfoFragment categoryInfoFragment = new CategoryInfoFragment(
					this, dataItems.get(i));//数据显示
			fragmentStack.push(categoryInfoFragment);
			transaction = fragmentManager.beginTransaction();
			transaction.add(R.id.frame, categoryInfoFragment);
			transaction.commit();
		}
	}

	public void category_backview(View v) {
		backView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_information);
		try {
			// getExtras() returns null when the intent has no extras, and the resulting exception
			// falls back to the current user's account. Extras without the key leave personId
			// null.
			personId = getIntent().getExtras().getString("personId");
		} catch (Exception e) {
			useCurrentUser = true;
		}
		if (useCurrentUser) {
			personId = UserInfoData.getInstance().getAccount();
		}
		// Categories are requested before initViews builds the adapter; initViews also resets
		// useCurrentUser after its use above.
		loadCategories(personId);
		initViews();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			backView();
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
}
