/*
 * To-do affair flow page. The inherited controller loads the flow list and calls showProgress,
 * prepareFlowView and showFlowList, which this page forwards to an AffairFlowView. A retry from
 * the view maps to refreshFlow.
 */
package com.belsario.affairs.business.affairs.view;

import android.os.Bundle;
import android.view.KeyEvent;

import com.belsario.affairs.business.affairs.controller.AffairFlowFun;

import java.util.List;

/**
 * 待办事务流程页面（extra AffairsID）：每个环节的名称、处理人、时间、状态、意见
 */
public class AffairsFlowPage extends AffairFlowFun implements AffairPageView.Actions {

	private AffairFlowView flowView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flowView = new AffairFlowView(this, this);
		loadFlow();
	}

	@Override
	public void showProgress() {
		flowView.showLoading();
	}

	@Override
	public void prepareFlowView() {
		flowView.showContent();
	}

	@Override
	public void resetFlowView() {
	}

	@Override
	public void showFlowList(List flowList) {
		flowView.showFlow(flowList);
	}

	@Override
	public void reload() {
		refreshFlow();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The view handles back; other keys go to the activity.
		return flowView.onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
	}
}
