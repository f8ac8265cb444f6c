/*
 * Shows one month's pay slip and lets the user step to the neighbouring months the server reports.
 * Each load, the first with an empty month for the latest, disables paging, shows the loading view
 * and creates a SalaryConn that replies to onSalaryLoaded or onError on this activity. The fields
 * month, prevMonth and nextMonth are shared between the reply handler and onClick: the reply fills
 * them, and the paging buttons and the retry tap read them for the next load.
 */
package com.belsario.salary.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.R;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.salary.conn.SalaryCallback;
import com.belsario.salary.conn.SalaryConn;

import java.util.Map;

/**
 * 工资查询：一个月的各工资项和合计，上个月/下个月翻页（只翻到有工资的月份）
 */
public class SalaryActivity extends AppBaseActivity implements SalaryCallback, View.OnClickListener {
	/** 工资项的元素名，与 VALUE_IDS 一一对应 */
	private static final String[] CODES = { "gw", "xj", "zb", "bl", "tz", "shb", "fubu", "fb", "gt", "wj", "yfhj",
			"sfje", "sybx", "gjj", "sf", "df", "sk", "fgf", "qtkk", "kkhj", "syys", "jgh", "addamount",
			"deductamount", "tax", "realamount" };
	/**
	 * Read with the same index as CODES in onSalaryLoaded, whose loop runs to CODES.length, so
	 * both arrays must keep the same length and order (26 entries each).
	 */
	private static final int[] VALUE_IDS = { R.id.tv_val_gw, R.id.tv_val_xj, R.id.tv_val_zb, R.id.tv_val_bl,
			R.id.tv_val_tz, R.id.tv_val_shb, R.id.tv_val_fubu, R.id.tv_val_fb, R.id.tv_val_gt, R.id.tv_val_wj,
			R.id.tv_val_yfhj, R.id.tv_val_sfje, R.id.tv_val_sybx, R.id.tv_val_gjj, R.id.tv_val_sf, R.id.tv_val_df,
			R.id.tv_val_sk, R.id.tv_val_fgf, R.id.tv_val_qtkk, R.id.tv_val_kkhj, R.id.tv_val_syys, R.id.tv_val_jgh,
			R.id.tv_salarytotal_addamount_val, R.id.tv_salarytotal_deductamount_val, R.id.tv_salarytotal_tax_val,
			R.id.tv_salarytotal_realamount_val };

	private PageInnerLoadingView loadingView = null;
	private View contentView = null;
	private TextView monthView = null;
	private View prevButton = null;
	private View nextButton = null;
	/** 正在看的月份，空为最近一个月 */
	private String month = "";
	/**
	 * Months taken from the last reply's prev and next elements; an empty value means there is no
	 * such month and keeps the matching button disabled.
	 */
	private String prevMonth = "";
	private String nextMonth = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salary_page);
		addView(this);
		findViewById(R.id.b_back).setOnClickListener(this);
		loadingView = (PageInnerLoadingView) findViewById(R.id.salary_loading);
		loadingView.setOnClickListener(this);
		contentView = findViewById(R.id.sv_salary);
		monthView = (TextView) findViewById(R.id.tv_salary_month);
		prevButton = findViewById(R.id.b_prev);
		nextButton = findViewById(R.id.b_next);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		load("");
	}

	/**
	 * Both paging buttons stay disabled until a reply arrives, so they cannot start a second
	 * request while one is pending.
	 */
	private void load(String month) {
		this.month = month;
		prevButton.setEnabled(false);
		nextButton.setEnabled(false);
		contentView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showStatus("", false, true);
		new SalaryConn(this, this, month);
	}

	@Override
	public void onSalaryLoaded(Map values) {
		String shown = (String) values.get("yf");
		// A reply without yf, including the empty map for no pay slip, shows only the no-data
		// message; the content stays hidden and the paging buttons stay disabled.
		if (shown == null || shown.length() == 0) {
			loadingView.showStatus(getString(R.string.str_tv_no_data_text), false, false);
			return;
		}
		// Storing the returned month replaces an empty request with the real month, so a later
		// retry asks for the same slip.
		month = shown;
		monthView.setText(shown);
		prevMonth = values.get("prev") == null ? "" : (String) values.get("prev");
		nextMonth = values.get("next") == null ? "" : (String) values.get("next");
		prevButton.setEnabled(prevMonth.length() > 0);
		nextButton.setEnabled(nextMonth.length() > 0);
		for (int i = 0; i < CODES.length; i++) {
			// An item missing from the reply shows as blank instead of keeping the previous
			// month's value.
			String value = (String) values.get(CODES[i]);
			((TextView) findViewById(VALUE_IDS[i])).setText(value == null ? "" : value);
		}
		loadingView.hide();
		contentView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(String error) {
		loadingView.showStatus(getString(R.string.str_tv_get_data_err_text), false, false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b_back) {
			backView();
		} else if (v.getId() == R.id.b_prev) {
			load(prevMonth);
		} else if (v.getId() == R.id.b_next) {
			load(nextMonth);
		} else if (v.getId() == R.id.salary_loading) {
			// A tap on the loading view retries the current month only when no request is running.
			if (!loadingView.isLoading()) {
				load(month);
			}
		}
	}
}
