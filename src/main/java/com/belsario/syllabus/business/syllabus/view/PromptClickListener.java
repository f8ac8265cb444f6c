/*
 * Click listener that hides the detail page's prompt image at once, without waiting for the timer.
 */
package com.belsario.syllabus.business.syllabus.view;

import android.view.View;

/**
 * 点击操作提示图片即隐藏它
 */
public class PromptClickListener implements View.OnClickListener {
	private SyllabusDetailPage page;

	public PromptClickListener(SyllabusDetailPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.promptImage.setVisibility(View.GONE);
	}
}
