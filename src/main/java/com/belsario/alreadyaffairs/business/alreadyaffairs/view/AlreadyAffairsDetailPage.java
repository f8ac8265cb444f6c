/*
 * Shows one already-handled affair and relays work between the inherited controller and an
 * AffairDetailView. onCreate builds the view with this activity as both its context and its action
 * handler, then starts loading through the inherited loadDetail. The overridden display hooks pass
 * loading, content, error and detail states to the view. The view's user actions (download,
 * reload, open flow, the submit button) route back into inherited controller methods.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.view;

import android.os.Bundle;
import android.view.KeyEvent;

import com.belsario.affairs.business.affairs.view.AffairDetailView;
import com.belsario.alreadyaffairs.business.alreadyaffairs.controller.AlreadyAffairDetailFun;
import com.belsario.business.mh.affair.model.AffairDetail;

/**
 * 已办事务详情页面
 * <p>extras: AffairsTitle, AffairsID, AffairsTableName, type。显示表单项和附件，查看流程，
 * 检查当前环节的操作人。</p>
 */
public class AlreadyAffairsDetailPage extends AlreadyAffairDetailFun implements AffairDetailView.DetailActions {

	private AffairDetailView detailView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view must exist before loadDetail runs, because the display hooks it triggers all
		// dereference detailView.
		detailView = new AffairDetailView(this, this, false);
		loadDetail();
	}

	@Override
	public void showDetailLoading() {
		detailView.showLoading();
	}

	/**
	 * 操作按钮在详情加载完成后才可用
	 */
	@Override
	public void setLoading(boolean enabled) {
		detailView.setButtonEnabled(enabled);
	}

	@Override
	public void showDetailView() {
		detailView.showContent();
	}

	@Override
	public void hideLoading() {
		detailView.showContent();
	}

	@Override
	public void refreshFlow() {
		detailView.showError();
	}

	@Override
	public void showAffairItem(AffairDetail detail) {
		detailView.showDetail(detail);
	}

	@Override
	public void setAttachments(String[] ids, String[] sizes, String[] names) {
		// The three arrays are stored as given, in the inherited fields, with nothing copied; a
		// given position is expected to index the same attachment in each.
		attachmentIds = ids;
		attachmentSizes = sizes;
		attachmentNames = names;
	}

	@Override
	public void openLargeAttachment(int position) {
		detailView.confirmDownload(position);
	}

	@Override
	public void download(int position) {
		// The second argument is 1 when isMainDocument(position) holds and 0 otherwise.
		downloadAttachment(position, isMainDocument(position) ? 1 : 0);
	}

	@Override
	public void reload() {
		reloadDetail();
	}

	@Override
	public void openFlow() {
		openFlowPage();
	}

	/**
	 * 提交按钮：检查当前环节的操作人
	 */
	@Override
	public void onButton(int id) {
		loadOperator();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The view gets the key first; the activity's default handling runs only when the view
		// returns false.
		return detailView.onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
	}
}
