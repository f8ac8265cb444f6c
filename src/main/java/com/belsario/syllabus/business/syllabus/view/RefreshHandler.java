/*
 * Handler that hides the detail page's prompt image whenever any message arrives; the message
 * content is ignored.
 */
package com.belsario.syllabus.business.syllabus.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * 在主线程隐藏详细页面的操作提示图片
 */
public class RefreshHandler extends Handler {
	private SyllabusDetailPage page;

	public RefreshHandler(SyllabusDetailPage page) {
		// Binding to the main looper lets timer threads send to it while the view change still
		// runs on the UI thread.
		super(Looper.getMainLooper());
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		// The null check covers messages that arrive before the image has been looked up.
		if (page.promptImage != null) {
			page.promptImage.setVisibility(View.GONE);
		}
	}
}
