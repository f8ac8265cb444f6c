/*
 * Runs on the timer's own thread and sends a what-1 message to the page's prompt handler, which
 * hides the prompt image on the handler's thread.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import android.os.Message;

import java.util.TimerTask;

/**
 * 隐藏操作提示定时器
 * 
 */
class PromptHideTask extends TimerTask {
	final ScoreinquiryDetailPage page;

	PromptHideTask(ScoreinquiryDetailPage page) {
		this.page = page;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		page.promptHandler.sendMessage(msg);
	}
}
