/*
 * Base activity for an affair's detail screen: it loads the detail over SOAP, opens attachments,
 * fetches the flow steps and sends a submit request, leaving display to subclasses through
 * abstract hooks. loadDetail, loadFlow and setSubType each start a connection with this activity
 * as its callback. showAffairDetail stores the AffairDetail that showSteps later reads zid, table
 * name, ftzd and ftfs from, so the detail must be loaded before the steps are handled. The three
 * public attachment arrays are indexed in parallel, one position per attachment.
 */
package com.belsario.business.mh.affair.controller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belsario.Callback;
import com.belsario.AppBaseActivity;
import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairFlow;
import com.belsario.business.mh.affair.callback.DoBackBeforeCallback;
import com.belsario.business.mh.affair.callback.SubmitCallback;
import com.belsario.business.mh.affair.callback.TableInfoCallback;
import com.belsario.business.mh.affair.conn.DoBackBeforeConn;
import com.belsario.business.mh.affair.conn.SubmitConn;
import com.belsario.business.mh.affair.conn.TableInfoConn;
import com.belsario.business.mh.affair.view.mhAffairsFlowPage;
import com.belsario.business.mh.affair.view.mhAffairsSuggestionPage;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.filedownload.business.filedownload.view.FileDownLoadPage;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * 邮件详细信息顶层
 *
 */
public abstract class mhAffairDetailFun extends AppBaseActivity implements
		SubmitCallback,
		TableInfoCallback, DoBackBeforeCallback, Callback {
	private String affairTitle = "";
	private String affairId = "";
	private String tableName = "";
	/**
	 * Passed as text to the suggestion page; showSuccess sets it to 2.
	 */
	private int subType;

	public boolean hasDetail = false;

	public List flowList = null;

	public String[] attachmentIds = null;
	public String[] attachmentNames = null;
	public String[] attachmentSizes = null;

	private AffairDetail affairDetail = null;

	public mhAffairDetailFun() {
		setActivity(this);
	}

	@Override
	public void showSuccess() {
		 // Recording subtype 2 also fires a SubmitConn request through setSubType.
		 setSubType(2);
	}

	@Override
	public void showError(String error) {
		hideWaitDialog();

		showToast(this, error);
	}

	/**
	 * 
	 * 打开文档
	 */
	public void openAttachment(int position) {
		String serverAttNum = attachmentIds[position];
		// Local copies are named by joining the id, "_-" and the name, so id 12 and a.pdf give
		// 12_-a.pdf.
		String fileName = serverAttNum + "_-" + attachmentNames[position];

		String rootPath = ServerConfig.getRootPath(this) + "Attachment/";
		String cachePath = this.getCacheDir() + "/Attachment/";

		// the main text document is always downloaded again
		int downLoadType = 0;
		if (isWordDoc(position)) {
			downLoadType = 1;
		}

		// A saved copy under the root path is preferred over the cache copy. Both are skipped for
		// the main text document, which falls through to the large-file check or a fresh download.
		if (ServerConfig.fileExists(rootPath, fileName)
				&& downLoadType == 0) {
			ServerConfig.openFile(this, rootPath, fileName);
		} else if (ServerConfig.fileExists(cachePath, fileName) && downLoadType == 0) {
			ServerConfig.openFile(this, cachePath, fileName);
		} else if (isLargeFile(position)) {
			onLargeAttachment(position);
		} else {
			downloadAttachment(position, downLoadType);
		}
	}

	public abstract void onLargeAttachment(int position);

	public void downloadAttachment(int position, int downLoadType) {
		Intent intent = new Intent(this, FileDownLoadPage.class);
		// The extras carry id, name and downloadmode; openAttachment passes 1 for the main text
		// document and 0 otherwise.
		intent.putExtra("id", attachmentIds[position]);
		intent.putExtra("name", attachmentNames[position]);
		intent.putExtra("downloadmode", downLoadType);
		startActivity(intent);
	}

	protected boolean isWordDoc(int position) {
		return "正文.doc".equals(attachmentNames[position]);
	}

	@Override
	public void showAffairDetail(AffairDetail detail) {
		// showProgress(true) runs even when detail is null; hasDetail is set only after both hooks
		// return.
		showProgress(true);
		if (detail != null) {
			affairDetail = detail;
			onDetailReady();
			onDetailLoaded(detail);
			hasDetail = true;
		}
	}

	public abstract void onDetailReady();

	public abstract void onDetailLoaded(AffairDetail detail);

	public void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.affairTitle = bundle.getString("AffairsTitle");
			this.affairId = bundle.getString("AffairsID");
			this.tableName = bundle.getString("AffairsTableName");
			Logger.log("AffairDetailFun initBundle", "title = " + this.affairTitle
					+ " id = " + this.affairId + " tableName = " + tableName);
		}
	}

	protected void loadDetail() {
		// The extras are read only while the id is still empty, so a reload keeps the id that was
		// already read.
		if (affairId.equals("")) {
			readIntentExtras();
		}

		showLoading();

		new TableInfoConn(this, affairId, tableName, this,
				ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
				AppConfig.getAppToken(this.getApplicationContext()));
		// Runs as soon as the TableInfoConn constructor returns.
		showProgress(false);
		
	}

	public abstract void showLoading();

	public abstract void showProgress(boolean isOnLoading);

	public boolean isLargeFile(int position) {
		// A missing size, or an index past the end of the array, counts as not large.
		if (attachmentSizes == null || position >= attachmentSizes.length) {
			return false;
		}

		String sizeStr = attachmentSizes[position];
		if (sizeStr == null || "".equals(sizeStr.trim())) {
			return false;
		}
		// The size text is expected to be a number with an optional M, and the threshold is 1:
		// "1.5M" gives 1.5 and is large, while "0.8M" gives 0.8 and is not.
		double size = Double.valueOf(sizeStr.replaceAll("M", ""));

		if (size >= 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void showError2(String error) {
		// When the detail fails to load, the toast is shown, the subclass hook runs, and then
		// back() clears the state and leaves the screen.
		showProgress(true);
		showToast(this, error);
		onDetailError();

		back();
	}

	abstract public void onDetailError();

	// 重载的业务
	protected void reload() {
		loadDetail();
	}

	@Override
	public void showMessage(String message) {
		showProgress(true);
		hideWaitDialog();

		onFlowReady();
		showToast(this, message);
	}

	public void back() {
		// Every stored value is cleared before leaving, so nothing from this affair is reused.
		affairTitle = null;
		affairId = null;
		tableName = null;
		flowList = null;
		attachmentIds = null;
		attachmentNames = null;
		attachmentSizes = null;
		affairDetail = null;
		backView();
	}

	protected void openFlowPage() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("AffairsID", affairId);

		startPage(mhAffairsFlowPage.class, params, false);
	}

	public String getAffairTitle() {
		return affairTitle;
	}

	@Override
	public void showSteps(List steps) {
		this.flowList = steps;

		// Expects a non-empty step list and an affairDetail that is already loaded; the page
		// receives subType as a string, for example "2".
		AffairFlow firstFlow = (AffairFlow) flowList.get(0);
		String firstFlowTitle = ((AffairFlow) flowList.get(0)).getStepName().trim();
		if (firstFlowTitle.equals("结束")) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("AffairsID", affairId);
			params.put("AffairsTitle", affairTitle);
			params.put("zid", affairDetail.getZid());
			params.put("tableName", affairDetail.getTableName());
			params.put("ftzd", affairDetail.getFtzd());
			params.put("ftfs", affairDetail.getFtfs());

			params.put("subType", subType + "");
			startPage(mhAffairsSuggestionPage.class, params, false);
		} else {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("AffairsID", affairId);
			params.put("AffairsTitle", affairTitle);
			params.put("zid", affairDetail.getZid());
			params.put("tableName", affairDetail.getTableName());
			params.put("ftzd", affairDetail.getFtzd());
			params.put("ftfs", affairDetail.getFtfs());

			params.put("subType", subType + "");
			startPage(mhAffairsSuggestionPage.class, params, false);
		}
	}

	abstract public void onFlowReady();

	protected void loadFlow() {
		// The wait dialog is hidden by showError or showMessage.
		showWaitDialog();

		new DoBackBeforeConn(this, affairId, this,
				ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
				AppConfig.getAppToken(this.getApplicationContext()));
	}

	protected void setSubType(int subType) {
		// Setting the value always sends a SubmitConn for the current affair; the value itself is
		// not part of that request.
		this.subType = subType;
		submitSubType();
	}

	private void submitSubType() {
		String serverUrl = ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService";
		String appToken = AppConfig.getAppToken(this.getApplicationContext());
		new SubmitConn(this, affairId, this, serverUrl,
				appToken);
	}
}
