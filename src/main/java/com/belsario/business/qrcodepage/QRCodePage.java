/*
 * Screen that fetches the APK download URL through MobileUrlTask and shows it as a QR code image.
 * The loading view doubles as a retry button: clicking it while idle shows a spinner and starts a
 * new request. onUrlReceived then either draws the code or returns the view to an error state that
 * can be clicked again.
 */
package com.belsario.business.qrcodepage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.util.DateUtil;
import com.belsario.util.ImageUtil;

/**
 * 移动校园APK下载页面
 */
public class QRCodePage extends AppBaseActivity implements UrlListener, View.OnClickListener {
	private ImageView qrCodeImage = null;
	private RelativeLayout contentLayout = null;
	private PageInnerLoadingView loadingView = null;
	
	private MobileUrlTask urlTask = null;
	private String qrCodeUrl = "";
	
	private void initViews() {
		CommonTopBackBar topBar = (CommonTopBackBar)findViewById(ViewIds.ctb_qrcode);
		topBar.setBackClickListener(this);
		contentLayout = (RelativeLayout) findViewById(ViewIds.rl_qrcode);
		qrCodeImage = (ImageView) findViewById(ViewIds.ewm);
		loadingView = (PageInnerLoadingView) findViewById(ViewIds.download_url_loading);
		loadingView.setOnClickListener(this);
	}
	
	/**
	 * Does nothing while a load is in progress, so an error message cannot replace a running
	 * spinner.
	 */
	private void showLoading(String errMsg, boolean showLoading) {
		if (!loadingView.isLoading()) {
			contentLayout.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			loadingView.showStatus(errMsg, false,showLoading);
		}
	}
	
	private void requestUrl() {
		if (urlTask != null) {
			// Cancelling the old task marks it finished, so its late result cannot reach
			// onUrlReceived once the new request starts.
			urlTask.cancel();
		}
		urlTask = new MobileUrlTask(this, this);
	}
	
	private void showQrCode(String url) {
		Bitmap btm = ImageUtil.createQRCodeBitmap(this, url);
		qrCodeImage.setImageBitmap(btm);
	}
	
	private void hideLoading() {
		loadingView.stopLoading();
		contentLayout.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.page_qrcode);
		initViews();
		// The first load reuses the retry path by simulating a click on the loading view.
		onClick(loadingView);
	}

	@Override
	public void onUrlReceived(String url) {
		// hideLoading stops the loading state first, which lets showLoading's isLoading guard pass
		// when the URL is empty.
		hideLoading();
		qrCodeUrl = url;
		// 地址为空时显示错误提示,否则显示二维码
		if (DateUtil.isEmpty(qrCodeUrl)){
			showLoading(getString(StringRes.str_qrcode_err), false);
		}else{
			showQrCode(qrCodeUrl);
		}
	}
	
	@Override
	public void onClick(View v) {
		// 重试下载的按钮
		if (v.getId() == loadingView.getId()) {
			if (!loadingView.isLoading()) {
				showLoading("", true);
				requestUrl();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The running task is cancelled so it does not call back into this destroyed page.
		if (urlTask != null) {
			urlTask.cancel();
		}
		urlTask = null;
		qrCodeImage = null;
		contentLayout = null;
		loadingView = null;
	}
}
