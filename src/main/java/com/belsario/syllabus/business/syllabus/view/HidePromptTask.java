/*
 * Timer task that hides the detail page's prompt by sending message 0 to the page's handler, so
 * the view is not changed from the timer thread.
 */
package com.belsario.syllabus.business.syllabus.view;

import java.util.TimerTask;

/**
 * 计时结束后（计时器线程）通知页面的 handler 隐藏操作提示
 */
public class HidePromptTask extends TimerTask {
	private SyllabusDetailPage page;

	public HidePromptTask(SyllabusDetailPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.handler.sendEmptyMessage(0);
	}
}
