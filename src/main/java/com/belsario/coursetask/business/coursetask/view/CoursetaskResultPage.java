/*
 * Results screen built on CoursetaskResultFun. onCreate starts searchCourses and writes the search
 * conditions as one space-separated line. The inherited class reports back through the overridden
 * show and hide hooks. showLoading hides the list behind the tip and hideLoading reverses that.
 * showError and showEmpty change only the tip text, and a click on the tip starts a new search.
 */
package com.belsario.coursetask.business.coursetask.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.controller.CoursetaskResultFun;
import com.belsario.coursetask.business.coursetask.view.adapter.CoursetaskResultAdapter;

/**
 * 课程任务书查询结果页：查询条件和课程名称、学分列表
 */
public class CoursetaskResultPage extends CoursetaskResultFun implements OnClickListener, OnItemClickListener {

	private ListView listView = null;
	private TextView tipText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_coursetask_result);

		((Button) findViewById(R.id.bt_coursetask_result_back)).setOnClickListener(this);
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.tv_coursetask_result_title)).setText(title == null ? "" : title);
		listView = (ListView) findViewById(R.id.lv_coursetask_result);
		listView.setOnItemClickListener(this);
		tipText = (TextView) findViewById(R.id.tv_coursetask_result_tip);
		tipText.setOnClickListener(this);

		// Joins institute, major, getZyfxmc, grade and semester in that order with single spaces;
		// e.g. values X, Y, Z, G, S give "X Y Z G S".
		searchCourses();
		((TextView) findViewById(R.id.tv_coursetask_search_condition_value)).setText(getInstituteName() + " " + getMajorName()
				+ " " + getZyfxmc() + " " + getGrade() + " " + getSemester());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_coursetask_result_back) {
			back();
		} else if (v.getId() == R.id.tv_coursetask_result_tip) {
			// The tip serves as a retry button after an error or empty result.
			searchCourses();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position counts the header row of CoursetaskResultAdapter, so the first course arrives
		// as 1.
		openDetail(position);
	}

	@Override
	public void showLoading() {
		listView.setVisibility(View.GONE);
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(getString(R.string.str_tv_loading_text));
	}

	@Override
	public void hideLoading() {
		tipText.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showResults(CoursetaskResultAdapter adapter) {
		listView.setAdapter(adapter);
	}

	@Override
	public void showError() {
		// The list is not touched here; after showLoading it stays hidden behind the tip.
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(getString(R.string.str_tv_get_data_err_text));
	}

	@Override
	public void showEmpty() {
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(getString(R.string.str_tv_no_data_text));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is routed to back() and consumed, so the default key handling does not run.
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
