/*
 * Shows one notice's title, source, send time and content. onCreate reads the id, type and
 * noticeType extras, shows a spinner and starts NoticeInfoConn, with this page as its callback,
 * against the server URL plus INFO_PATH. Results come back through onInfoLoaded and onInfoFailed,
 * and the shown flag links them: once content is on screen, a later failure only raises a toast
 * instead of covering the content with an error.
 */
package com.belsario.notice.business.notice.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.R;
import com.belsario.ViewIds;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.notice.business.notice.callback.NoticeInfoCallback;
import com.belsario.notice.business.notice.connection.NoticeInfoConn;
import com.belsario.notice.business.notice.model.NoticeInfo;

/**
 * 通知公告详情：extras id（通知编号）、type（分类）、noticeType（系统，整数1到5）。
 * 有缓存时先显示缓存，再显示服务器的结果。
 */
public class NoticeDetailPage extends AppBaseActivity implements NoticeInfoCallback, View.OnClickListener {

	static final String INFO_PATH = "/zftal-mobile/webservice/zhInterface/MobileInterfaceXMLService";

	private PageInnerLoadingView loadingView;
	/**
	 * Set by the first non-null result. It decides whether onInfoFailed shows a toast or puts the
	 * error inside the loading view.
	 */
	private boolean shown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(this);
		setContentView(LayoutIds.page_notice_detail);
		findViewById(ViewIds.bt_notice_back).setOnClickListener(this);
		loadingView = (PageInnerLoadingView) findViewById(R.id.notice_detail_loading);
		loadingView.showStatus("", false, true);
		new NoticeInfoConn(this, getIntent().getStringExtra("id"), this, getIntent().getStringExtra("type"),
				getIntent().getStringExtra("noticeType"), ServerConfig.getServerUrl(this) + INFO_PATH,
				AppConfig.getToken(this));
	}

	@Override
	public void onInfoLoaded(NoticeInfo data) {
		// A null result leaves the screen as it is, loading view included.
		if (data == null) {
			return;
		}
		shown = true;
		loadingView.stopLoading();
		loadingView.setVisibility(View.GONE);
		((TextView) findViewById(ViewIds.tv_notice_detial_title)).setText(data.getTitle());
		((TextView) findViewById(ViewIds.tv_notice_detail_from))
				.setText(getString(R.string.str_tv_notice_source) + data.getSource());
		((TextView) findViewById(ViewIds.tv_notice_detail_time)).setText(data.getSendDate());
		((TextView) findViewById(R.id.tv_notice_detail_content)).setText(data.getContent());
	}

	@Override
	public void onInfoFailed(String errorMsg) {
		if (shown) {
			showToast(this, errorMsg);
		} else {
			// With nothing shown yet, the error text replaces the spinner in the loading view.
			loadingView.showStatus(errorMsg, false, false);
		}
	}

	@Override
	public void onClick(View v) {
		backView();
	}
}
