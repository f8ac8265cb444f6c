/*
 * Shows the flow nodes of one already-handled affair in an AffairFlowView. onCreate creates the
 * view before calling the inherited loadFlow, so the display hooks it triggers have a view to
 * update. Reload requests from the view go back through reloadFlow.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.view;

import android.os.Bundle;
import android.view.KeyEvent;

import com.belsario.affairs.business.affairs.view.AffairFlowView;
import com.belsario.affairs.business.affairs.view.AffairPageView;
import com.belsario.alreadyaffairs.business.alreadyaffairs.controller.AlreadyAffairFlowFun;

import java.util.List;

/**
 * 已办事务流程页面（extra AffairsID）：每个环节的名称、处理人、时间、状态、意见
 */
public class AlreadyAffairsFlowPage extends AlreadyAffairFlowFun implements AffairPageView.Actions {

	private AffairFlowView flowView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flowView = new AffairFlowView(this, this);
		loadFlow();
	}

	@Override
	public void showFlowLoading() {
		flowView.showLoading();
	}

	@Override
	public void showFlowView() {
		flowView.showContent();
	}

	/**
	 * Does nothing: showFlowView already switches the view to its content.
	 */
	@Override
	public void hideFlowLoading() {
	}

	@Override
	public void showFlowNodes(List flowList) {
		flowView.showFlow(flowList);
	}

	@Override
	public void reload() {
		reloadFlow();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The flow view may consume the key; otherwise default activity handling applies.
		return flowView.onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
	}
}
