/*
 * Hides the detail page's operation prompt image when a message whose what is 1 arrives, on the
 * thread whose looper this handler was created with.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 操作提示处理器
 * 
 */
class PromptHandler extends Handler {

	final ScoreinquiryDetailPage page;

	PromptHandler(ScoreinquiryDetailPage page) {
		this.page = page;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) { // 隐藏提示
			page.promptImage.setVisibility(View.GONE);
		}
	}
 

}
