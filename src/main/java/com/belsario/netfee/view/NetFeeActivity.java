/*
 * Shows the fee rows from NetFeeConn and offers a button that opens the fee system through an
 * ACTION_VIEW intent. load hides the scroll view and starts the request. onNetFeeLoaded inflates
 * one name/value row per entry into the scroll view's child, and appends the button only when a
 * URL came back. A single onClick handles back, retry and the button; the button opens the
 * systemUrl stored by the most recent non-empty result.
 */
package com.belsario.netfee.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.R;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.netfee.conn.NetFeeCallback;
import com.belsario.netfee.conn.NetFeeConn;

import java.util.List;

/**
 * 上网欠费：帐号的上网费用各项（名称、值），“进入系统”打开上网缴费系统
 */
public class NetFeeActivity extends AppBaseActivity implements NetFeeCallback, View.OnClickListener {
	private PageInnerLoadingView loadingView = null;
	private ScrollView scrollView = null;
	private ViewGroup rowsView = null;
	private String systemUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.netfee_page);
		addView(this);
		findViewById(R.id.b_back).setOnClickListener(this);
		loadingView = (PageInnerLoadingView) findViewById(R.id.netfee_info_loading);
		loadingView.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.sv_netfee);
		// A ScrollView holds one direct child, and the rows are added to that child, so the layout
		// must supply it as a ViewGroup.
		rowsView = (ViewGroup) scrollView.getChildAt(0);
		load();
	}

	private void load() {
		scrollView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showStatus("", false, true);
		new NetFeeConn(this, this);
	}

	@Override
	public void onNetFeeLoaded(List rows, String url) {
		// Returning here leaves any systemUrl from an earlier result unchanged.
		if (rows.isEmpty()) {
			loadingView.showStatus(getString(R.string.str_tv_no_data_text), false, false);
			return;
		}
		systemUrl = url;
		// Earlier rows and the button are removed first so that a retry does not duplicate them.
		rowsView.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < rows.size(); i++) {
			String[] row = (String[]) rows.get(i);
			// Inflating with the parent but with attachToRoot false gives the row its layout
			// params; the row is then added explicitly below.
			View item = inflater.inflate(R.layout.netfee_item_item, rowsView, false);
			((TextView) item.findViewById(R.id.netfee_tv_name)).setText(row[0]);
			((TextView) item.findViewById(R.id.netfee_tv_value)).setText(row[1]);
			rowsView.addView(item);
		}
		// For example, two items with url "" yield two rows and no button.
		if (systemUrl != null && systemUrl.length() > 0) {
			View button = inflater.inflate(R.layout.netfee_item_item1, rowsView, false);
			button.findViewById(R.id.netfee_btn_entersystem).setOnClickListener(this);
			rowsView.addView(button);
		}
		loadingView.hide();
		scrollView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(String error) {
		loadingView.showStatus(getString(R.string.str_tv_get_data_err_text), false, false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b_back) {
			backView();
		} else if (v.getId() == R.id.netfee_info_loading) {
			if (!loadingView.isLoading()) {
				load();
			}
		} else if (v.getId() == R.id.netfee_btn_entersystem) {
			// The button is added only when systemUrl is non-empty, and removeAllViews drops it on
			// each refill, so the URI parsed here has text.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(systemUrl)));
		}
	}
}
