/*
 * Shows one introduction section. onCreate wires the back bar and the retry area, then load hides
 * the WebView, shows the loading view and sends an IntroduceRequest for the "id" extra, with this
 * activity as the callback. onLoaded fills the heading and the HTML body from the returned element
 * and swaps the loading view for the WebView. onError leaves the loading view up with an error
 * text, and tapping it starts the load again.
 */
package com.belsario.introduce.business.introduce.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.R;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.introduce.business.introduce.conn.IntroduceRequest;

import org.dom4j.Element;

/**
 * 学校概况的一类内容（extras id、title），HTML 显示在 WebView 中
 */
public class IntroducePage extends AppBaseActivity implements IntroduceRequest.Callback, View.OnClickListener {
	private PageInnerLoadingView loadingView = null;
	private WebView contentView = null;
	private TextView titleView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_introduce);
		addView(this);
		((CommonTopBackBar) findViewById(R.id.ctb_introduce_detail_top_bar)).setBackClickListener(this);
		((TextView) findViewById(R.id.tv_common_back_title)).setText(getIntent().getStringExtra("title"));
		// The back-bar title set above comes from the "title" extra passed by the list page, while
		// this heading is filled only later in onLoaded from the server reply.
		titleView = (TextView) findViewById(R.id.tv_introduce_content_title);
		loadingView = (PageInnerLoadingView) findViewById(R.id.ll_page_inner_loading_detail);
		loadingView.setOnClickListener(this);
		contentView = (WebView) findViewById(R.id.wv_introduce_content);
		load();
	}

	private void load() {
		contentView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		// onClick reloads only when loadingView.isLoading() is false, so a tap while this request
		// is pending does not start a second one.
		loadingView.showStatus("", false, true);
		new IntroduceRequest(this, getIntent().getStringExtra("id"), this);
	}

	@Override
	public void onLoaded(Element root) {
		titleView.setText(root.elementTextTrim("title"));
		// With a null base URL the content string is rendered directly as an HTML document in
		// UTF-8. The content is taken untrimmed, while the title above is trimmed.
		contentView.loadDataWithBaseURL(null, root.elementText("content"), "text/html", "UTF-8", null);
		loadingView.hide();
		contentView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(String error) {
		loadingView.showStatus(getString(R.string.str_tv_get_data_err_text), false, false);
	}

	@Override
	public void onClick(View v) {
		// The only other view given this listener is the back bar, so every other click goes back.
		if (v.getId() == R.id.ll_page_inner_loading_detail) {
			if (!loadingView.isLoading()) {
				load();
			}
		} else {
			backView();
		}
	}
}
