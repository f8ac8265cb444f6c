package com.belsario.alreadyaffairs.business.alreadyaffairs.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.alreadyaffairs.business.alreadyaffairs.controller.AlreadyAffairFlowFun;
import com.belsario.business.mh.affair.model.AffairFlowEntry;

import java.util.List;

/**
 * 已办事务流程页面（extra AffairsID）：每个环节的名称、处理人、时间、状态、意见
 */
public class AlreadyAffairsFlowPage extends AlreadyAffairFlowFun implements View.OnClickListener {

	private LinearLayout flowLayout = null;
	private ScrollView scrollView = null;
	private LinearLayout loadingLayout = null;
	private ImageView loadingImage = null;
	private TextView loadingText = null;
	private AnimationDrawable loadingAnimation = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.page_affairs_flow);

		findViewById(ViewIds.bt_affairs_flow_back).setOnClickListener(this);
		scrollView = (ScrollView) findViewById(ViewIds.sv_affairs_flow);
		flowLayout = (LinearLayout) findViewById(ViewIds.ll_affairs_flow);
		loadingLayout = (LinearLayout) findViewById(ViewIds.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView) loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		loadingText = (TextView) findViewById(ViewIds.tv_page_inner_loading_text);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

		loadFlow();
	}

	@Override
	public void showFlowLoading() {
		if (loadingLayout != null) {
			scrollView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(getString(StringRes.str_tv_loading_text));
			loadingAnimation.start();
		}
	}

	@Override
	public void showFlowView() {
		scrollView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}

	@Override
	public void hideFlowLoading() {
	}

	@Override
	public void showFlowNodes(List flowList) {
		for (int i = 0; i < flowList.size(); i++) {
			AffairFlowEntry entry = (AffairFlowEntry) flowList.get(i);
			View row = LayoutInflater.from(this).inflate(entry.getOpinion().length() <= 15
					? LayoutIds.item_affairs_flow_horizontal : LayoutIds.item_affairs_flow_vertical, null);
			((TextView) row.findViewById(ViewIds.tv_name)).setText(entry.getName());
			((TextView) row.findViewById(ViewIds.tv_affairs_column_value_person)).setText(entry.getPerson());
			((TextView) row.findViewById(ViewIds.tv_affairs_column_value_person_time)).setText(entry.getTime());
			((TextView) row.findViewById(ViewIds.tv_affairs_column_value_person_state)).setText(entry.getState());
			((TextView) row.findViewById(ViewIds.tv_affairs_column_value_person_opinion)).setText(entry.getOpinion());
			flowLayout.addView(row);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bt_affairs_flow_back) {
			back();
		} else if (v.getId() == ViewIds.ll_page_inner_loading && !loadingImage.isShown()) {
			reloadFlow();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
