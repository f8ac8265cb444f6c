/*
 * Handles the login button on the last intro page: it opens LogicActivity with appType "mh",
 * fromPage "IntroductionPage" and an empty account, then finishes the intro so Back cannot return
 * to it.
 */
package com.belsario.business.Introduction;

import android.content.Intent;
import android.view.View;

import com.belsario.business.mh.LogicActivity;

/**
 * 引导页最后一页的登录按钮点击
 */
class IntroLoginClickListener implements View.OnClickListener {
	final IntroductionPage page;

	IntroLoginClickListener(IntroductionPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(page, LogicActivity.class);
		intent.putExtra("appType", "mh");
		intent.putExtra("fromPage", "IntroductionPage");
		intent.putExtra("account", "");
		page.startActivity(intent);
		page.finish();
	}
}
