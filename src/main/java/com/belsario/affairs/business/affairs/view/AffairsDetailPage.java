/*
 * To-do affair detail page. The inherited controller loads the detail and drives this page through
 * showProgress, prepareDetailView, showDetail and the reset methods, each forwarded to an
 * AffairDetailView built with the send-back button. User actions from that view come back here and
 * are mapped onto controller calls.
 */
package com.belsario.affairs.business.affairs.view;

import android.os.Bundle;
import android.view.KeyEvent;

import com.belsario.ViewIds;
import com.belsario.affairs.business.affairs.controller.AffairDetailFun;
import com.belsario.business.mh.affair.model.AffairDetail;

/**
 * 待办事务详情页面
 * <p>extras: AffairsTitle, AffairsID, AffairsTableName。显示表单项和附件，
 * 提交（审批）、退回、查看流程。</p>
 */
public class AffairsDetailPage extends AffairDetailFun implements AffairDetailView.DetailActions {

	private AffairDetailView detailView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is built before loading starts, so it exists when the loading callbacks reach
		// it.
		detailView = new AffairDetailView(this, this, true);
		loadAffairDetail();
	}

	@Override
	public void showProgress() {
		detailView.showLoading();
	}

	/**
	 * 退回按钮在详情加载完成后才可用
	 */
	@Override
	public void setLoading(boolean enabled) {
		detailView.setButtonEnabled(enabled);
	}

	@Override
	public void prepareDetailView() {
		detailView.showContent();
	}

	@Override
	public void resetView() {
		detailView.showContent();
	}

	@Override
	public void resetViewOnError() {
		detailView.showError();
	}

	@Override
	public void showDetail(AffairDetail detail) {
		detailView.showDetail(detail);
	}

	@Override
	public void setAttachments(String[] ids, String[] sizes, String[] names) {
		// Stored in the inherited fields, indexed by the positions that the attachment rows carry.
		attachmentIds = ids;
		attachmentSizes = sizes;
		attachmentNames = names;
	}

	@Override
	public void promptLargeDownload(int position) {
		detailView.confirmDownload(position);
	}

	@Override
	public void download(int position) {
		// The second argument is 1 for the body document and 0 for any other attachment.
		startDownloadPage(position, isMainText(position) ? 1 : 0);
	}

	@Override
	public void reload() {
		refreshDetail();
	}

	@Override
	public void openFlow() {
		openFlowPage();
	}

	@Override
	public void onButton(int id) {
		if (id == ViewIds.bt_affairs_submit) {
			// Submit sets sub type 1; any other button id is treated as the send-back button.
			setSubType(1);
		} else {
			// 退回前检查
			loadAttachmentList();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The view handles the back key; other keys fall through to the activity.
		return detailView.onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
	}
}
