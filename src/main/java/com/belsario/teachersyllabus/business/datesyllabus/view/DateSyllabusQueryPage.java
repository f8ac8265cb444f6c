/*
 * Activity for querying timetables by date range. The user may pick an academy, type a teacher
 * name, and choose start and end dates; query then opens DateSyllabusListPage. On create, both
 * dates are set to today and the academy list starts loading. The academy picker and the loading
 * retry depend on that list, and each date picker writes back into the start or end array. query
 * checks the order and span of the dates before passing them on in a QueryParams with the trimmed
 * teacher name.
 */
package com.belsario.teachersyllabus.business.datesyllabus.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.belsario.core.util.AppConfig;
import com.belsario.core.view.DatePickerDialogView;
import com.belsario.core.view.DatePickerListener;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.core.view.PopupSelectListener;
import com.belsario.core.view.SelectPopup;
import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.datesyllabus.controller.DateSyllabusQueryFun;
import com.belsario.teachersyllabus.business.datesyllabus.model.Institute;
import com.belsario.teachersyllabus.business.datesyllabus.protocol.InstituteCallback;
import com.belsario.teachersyllabus.business.datesyllabus.protocol.impl.InstituteListTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 按日期查询课表：选学院（可不选）、填教师（可不填）、选起止日期（不超过7天）后查询
 */
public class DateSyllabusQueryPage extends DateSyllabusQueryFun implements View.OnClickListener,
		InstituteCallback, PopupSelectListener {
	private TextView academyView, date1View, date2View;
	private EditText teacherInput;
	private PageInnerLoadingView loadingView;
	private SelectPopup popup;
	/**
	 * Starts empty, so an academy popup opened before loading finishes has no entries;
	 * showInstitutes replaces it whole.
	 */
	private List institutes = new ArrayList();
	/**
	 * "" means no academy filter; the academy clear button resets it to this.
	 */
	private String schoolName = "";
	/** 起止日期，月份从0开始 */
	int[] start = new int[3], end = new int[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_datesyllabus_query_page);
		academyView = (TextView) findViewById(R.id.tv_datesyllabus_query_academy);
		date1View = (TextView) findViewById(R.id.tv_datesyllabus_query_date1);
		date2View = (TextView) findViewById(R.id.tv_datesyllabus_query_date2);
		teacherInput = (EditText) findViewById(R.id.et_datesyllabus_query_teacher);
		loadingView = (PageInnerLoadingView) findViewById(R.id.datesyllabus_loading);
		// Every view here shares this page as its listener; onClick dispatches by view id.
		int[] clickable = { R.id.bt_datesyllabus_query_back, R.id.rl_datesyllabus_query_academy,
				R.id.ib_datesyllabus_query_academy_delete, R.id.ib_datesyllabus_query_delete,
				R.id.rl_datesyllabus_query_date1, R.id.rl_datesyllabus_query_date2, R.id.btn_datesyllabus_query,
				R.id.datesyllabus_loading };
		for (int id : clickable) {
			findViewById(id).setOnClickListener(this);
		}
		// 默认起止日期都是今天
		Calendar today = Calendar.getInstance();
		// Calendar.MONTH is 0-based, which matches the month convention of the arrays.
		setDate(start, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		setDate(end, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		loadInstitutes();
	}

	private void loadInstitutes() {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showMessage("", false, true);
		// The page passes itself as the callback, so the result arrives in showInstitutes or
		// showError.
		new InstituteListTask(this, this, AppConfig.getAppToken(getApplicationContext()));
	}

	/** 设置起或止日期并显示 */
	void setDate(int[] date, int year, int month, int day) {
		date[0] = year;
		date[1] = month;
		date[2] = day;
		String text = formatDate(year, month, day);
		// The formatted text is split at its first space: the part before goes to the date view
		// and the rest to the weekday view; with no space, the whole text is the date and the
		// weekday view is cleared.
		int blank = text.indexOf(' ');
		// The array is identified by reference, so only start or end should be passed; any other
		// array would update the end views.
		TextView dateView = date == start ? date1View : date2View;
		TextView weekView = (TextView) findViewById(date == start ? R.id.tv_datesyllabus_query_week1
				: R.id.tv_datesyllabus_query_week2);
		dateView.setText(blank > 0 ? text.substring(0, blank) : text);
		weekView.setText(blank > 0 ? text.substring(blank + 1) : "");
	}

	private void pickDate(final int[] date) {
		// The dialog opens on the array's current values and writes the picked date back into the
		// same array, so the next query sees it.
		DatePickerDialogView dialog = new DatePickerDialogView(this, new DatePickerListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				setDate(date, year, month, day);
			}
		}, date[0], date[1], date[2]);
		dialog.show();
	}

	/** 检查日期后打开课表 */
	void query() {
		// The order check comes first, so a reversed range gets the order message even if it is
		// also too long.
		if (!isStartNotAfterEnd(start[0], start[1], start[2], end[0], end[1], end[2])) {
			showToast(getString(R.string.str_tv_datesyllabus_date_order));
			return;
		}
		// isOutOfWeek enforces the span limit described on the class.
		if (isOutOfWeek(start[0], start[1], start[2], end[0], end[1], end[2])) {
			showToast(getString(R.string.str_tv_datesyllabus_tip));
			return;
		}
		QueryParams params = new QueryParams();
		params.startYear = start[0];
		params.startMonth = start[1];
		params.startDay = start[2];
		params.endYear = end[0];
		params.endMonth = end[1];
		params.endDay = end[2];
		params.schoolName = schoolName;
		Intent intent = new Intent(this, DateSyllabusListPage.class);
		intent.putExtra("params", params);
		// A blank teacher field is sent as "" after trimming.
		intent.putExtra("teachername", teacherInput.getText().toString().trim());
		startActivity(intent);
	}

	@Override
	public void showInstitutes(List list) {
		// The list reference is kept, and popup indexes refer to it.
		institutes = list;
		loadingView.hide();
	}

	@Override
	public void showError(String errMsg) {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showMessage(errMsg, false, false);
	}

	@Override
	public void onItemSelected(int index) {
		popup.dismiss();
		// The index comes from the names extracted from institutes when the popup was built, so it
		// is only valid while the list keeps that order.
		schoolName = ((Institute) institutes.get(index)).getName();
		academyView.setText(schoolName);
	}

	@Override
	public void onDismiss() {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_datesyllabus_query_back) {
			back();
		} else if (id == R.id.rl_datesyllabus_query_academy) {
			// A new popup is built from the current list on each click, so names loaded later
			// appear the next time.
			popup = new SelectPopup(v, this, this);
			popup.setTitleText(getString(R.string.str_tv_datesyllabus_academy));
			popup.setItems(Institute.extractNames(institutes));
			popup.showAt(v);
		} else if (id == R.id.ib_datesyllabus_query_academy_delete) {
			schoolName = "";
			academyView.setText(R.string.str_tv_datesyllabus_all_academy);
		} else if (id == R.id.ib_datesyllabus_query_delete) {
			teacherInput.setText("");
		} else if (id == R.id.rl_datesyllabus_query_date1) {
			pickDate(start);
		} else if (id == R.id.rl_datesyllabus_query_date2) {
			pickDate(end);
		} else if (id == R.id.btn_datesyllabus_query) {
			query();
		} else if (id == R.id.datesyllabus_loading && !loadingView.isLoading()) {
			loadInstitutes();
		}
	}

	public void back() {
		backView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// back() runs and the key is still passed on to the superclass.
			back();
		}
		return super.onKeyDown(keyCode, event);
	}
}
