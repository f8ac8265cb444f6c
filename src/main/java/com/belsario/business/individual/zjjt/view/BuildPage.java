/*
 * Shows a placeholder page built from the page_build layout, and its back button is the only view
 * given a click listener, so any click here goes to backView().
 */
package com.belsario.business.individual.zjjt.view;

import android.os.Bundle;
import android.view.View;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;

/**
 * 建设中的页面：尚未开放的应用入口打开此页，返回按钮关闭
 */
public class BuildPage extends AppBaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.page_build);
		findViewById(ViewIds.btn_build_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		backView();
	}
}
