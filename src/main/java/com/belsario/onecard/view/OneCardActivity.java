/*
 * Shows a card's balance and a date-bounded list of transactions, with all query controls inside a
 * list header so they scroll with the records. initViews wires the header, fills the two date
 * fields, then asks the inherited OneCardFun logic to load the balance; the controller answers
 * through the show* and hideLoading overrides. One date picker dialog serves both fields: onClick
 * sets selectingBegin before opening it, and DateSetListener reads that flag to decide which date
 * to update. The query button checks the range in the shown date strings before handing them to
 * queryRecords.
 */
package com.belsario.onecard.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.utils.DialogHelper;
import com.belsario.core.util.Logger;
import com.belsario.core.view.DatePickerDialogView;
import com.belsario.core.view.DatePickerListener;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.onecard.R;
import com.belsario.onecard.adapter.OneCardAdapter;
import com.belsario.onecard.controller.OneCardFun;
import com.belsario.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class OneCardActivity extends OneCardFun implements View.OnClickListener {
	private Button backButton = null;
	private PageInnerLoadingView loadingView = null;
	private ListView listView = null;
	private OneCardAdapter adapter = null;

	private Button queryButton = null;
	TextView beginDateView = null;
	TextView endDateView = null;

	private TextView balanceView = null;
	private TextView cardView = null;


	private DatePickerDialogView datePicker = null;
	/**
	 * Months are zero-based, as from Calendar.MONTH and DatePicker, and these six fields seed the
	 * picker each time it opens.
	 */
	int beginYear = 0;
	int endYear = 0;

	int beginMonth = 0;
	int endMonth = 0;

	int beginDay = 0;
	int endDay = 0;
	boolean selectingBegin = false;
	DatePickerListener dateSetListener = new DateSetListener(this);

	/**
	 * Builds the date at 23:59:59 and formats it as year-month-day plus weekday; this text is what
	 * the query later reads back from the views.
	 */
	String formatDate(int year, int month, int day) {
		Date date = DateUtil.toDate(year, month, day, 23, 59, 59);
		String text = DateUtil.format(date, "yyyy-MM-dd E");

		return text;
	}

	/**
	 * The dialog is created once on first use; later calls only move it to the given date, so both
	 * fields share one dialog and one listener.
	 */
	private void prepareDatePicker(int year, int month, int day) {
		if (datePicker == null) {
			datePicker = new DatePickerDialogView(this, dateSetListener, year, month, day);

			datePicker.setIcon(R.drawable.time_icon);
			datePicker.setDisplayMode(0);
			datePicker.setInitialDate(year, month, day);
		}

		datePicker.refreshDate(year, month, day);
	}

	private void showDatePicker(int year, int month, int day) {
		prepareDatePicker(year, month, day);
		datePicker.show();
	}

	private void initDates() {
		Calendar calendar = Calendar.getInstance();
		this.endYear = calendar.get(Calendar.YEAR);
		this.endMonth = calendar.get(Calendar.MONTH);
		this.endDay = calendar.get(Calendar.DAY_OF_MONTH);

		// The begin date is today shifted by DateUtil.offsetDays with 7; the calendar is reused
		// and its time replaced, so the end fields have to be read first.
		Date beginTime = DateUtil.offsetDays(calendar.getTime(), 7);
		calendar.setTime(beginTime);

		this.beginYear = calendar.get(Calendar.YEAR);
		this.beginMonth = calendar.get(Calendar.MONTH);
		this.beginDay = calendar.get(Calendar.DAY_OF_MONTH);

		String begin = formatDate(this.beginYear, this.beginMonth, this.beginDay);
		this.beginDateView.setText(begin);

		String end = formatDate(this.endYear, this.endMonth, this.endDay);
		this.endDateView.setText(end);
	}

	@Override
	public void hideLoading() {
		if (this.loadingView != null) {
			this.loadingView.stopLoading();
			// 8 is View.GONE and 0 is View.VISIBLE, so the status area takes no space while
			// hidden.
			this.loadingView.setVisibility(8);
		}
	}

	@Override
	public void showList(OneCardAdapter adapter) {
		if (this.listView != null) {
			this.listView.setDividerHeight(0);
			this.listView.setCacheColorHint(0);

			this.listView.setAdapter(adapter);
		}
	}

	@Override
	public void showBalance(String balance) {
		this.balanceView.setText(balance);
	}

	@Override
	public void showLoading(String text, boolean showProgress) {
		if (this.loadingView != null) {
			this.loadingView.setVisibility(0);
			this.loadingView.showStatus(text, true, showProgress);
		}
	}

	@Override
	public void showError() {
		showLoading(getResources()
				.getString(R.string.oc_str_tv_get_data_err_text), false);
	}

	@Override
	public void showNoData() {
		showLoading(getResources().getString(R.string.oc_str_tv_no_data_text), false);
	}

	public void initViews()
	{
		backButton = ((Button)findViewById(R.id.b_back));

		listView = ((ListView)findViewById(R.id.lv_onecard_info));
		LayoutInflater inflater = LayoutInflater.from(this);
		View headerView = inflater.inflate(R.layout.onecard_list_header, null);
		// Every query control below is looked up in this header view, not in the activity layout.
		listView.addHeaderView(headerView);

		adapter = new OneCardAdapter(this);

		listView.setAdapter(adapter);

		cardView = (TextView)headerView.findViewById(R.id.tv_my_portal_my_one_card);
		balanceView = ((TextView)headerView.findViewById(R.id.tv_my_portal_my_one_card_balance));

		loadingView = ((PageInnerLoadingView)headerView.findViewById(R.id.onecard_info_loading));
		loadingView.setVisibility(8);


		queryButton = ((Button)headerView.findViewById(R.id.btn_onecard_query));
		beginDateView = ((TextView)headerView.findViewById(R.id.btn_onecard_query_begin_date));
		endDateView = ((TextView)headerView.findViewById(R.id.btn_onecard_query_end_date));

		queryButton.setOnClickListener(this);
		beginDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		loadingView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		cardView.setOnClickListener(this);
		// initDates needs the date views found above; loadBalance comes last so the balance
		// request starts after the page is built.
		initDates();
		loadBalance();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b_back) {
			backView();
		} else if (v.getId() == R.id.btn_onecard_query) {
			// The range is accepted only when isNotBefore holds for begin against end shifted by
			// -30 days, and for end against begin; both compare the displayed strings, including
			// the weekday suffix.
			String maxDateStr = addDays(endDateView.getText().toString(),
					-30);
			if ((!isNotBefore(beginDateView.getText()
					.toString(), maxDateStr))
					|| (!isNotBefore(endDateView.getText().toString(), 
							beginDateView.getText().toString()))) {
				DialogHelper dialog = new DialogHelper(this);

				dialog.showMessage(this, "请选择有效的日期！");
			} else {
				Logger.debug("", "btn_onecard_query");

				String beginDate = this.beginDateView.getText().toString();
				String endDate = this.endDateView.getText().toString();
	
				showLoading("", true);
				queryRecords(beginDate, endDate);
			}
		} else if (v.getId() == R.id.btn_onecard_query_begin_date) {
			this.selectingBegin = true;
			showDatePicker(this.beginYear, this.beginMonth, this.beginDay);
		} else if (v.getId() == R.id.btn_onecard_query_end_date) {
			this.selectingBegin = false;
			showDatePicker(this.endYear, this.endMonth, this.endDay);
		} else if (v.getId() == R.id.onecard_info_loading) {
			// Taps on the status area retry through reload only when no load is running, for
			// example after the error or no-data message.
			if (!this.loadingView.isLoading())
				reload();
		}
		else if (v.getId() == R.id.tv_my_portal_my_one_card) {
			showCardInformation();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.onecard_page);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		this.backButton = null;

		this.loadingView.stopLoading();
		this.loadingView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// backView runs for the back key, and the event is still passed on to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backView();
		}
		return super.onKeyDown(keyCode, event);
	}
}
