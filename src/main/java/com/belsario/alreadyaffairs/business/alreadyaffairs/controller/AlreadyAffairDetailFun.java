/*
 * Backs the detail screen of an already-handled affair. It reads the affair id, title and table
 * name from the intent extras, starts requests against one web-service URL built from the server
 * address, and gets the results back through the callback methods it implements. Subclasses draw
 * the UI through the abstract hooks, such as showDetailLoading, showAffairItem and setLoading. The
 * attachment arrays are read by one shared position. Opening an attachment checks two local
 * folders before it downloads. back() clears the per-affair state and then leaves the view.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairFlow;
import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.BackCallback;
import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.StepCallback;
import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.TaskInfoCallback;
import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.request.BackCheckConn;
import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.request.SubmitStepsConn;
import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.request.TableInfoConn;
import com.belsario.alreadyaffairs.business.alreadyaffairs.view.AlreadyAffairsFlowPage;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.filedownload.business.filedownload.view.FileDownLoadPage;

import java.util.HashMap;
import java.util.List;

public abstract class AlreadyAffairDetailFun extends AppBaseActivity implements StepCallback,TaskInfoCallback,BackCallback{
	protected String affairType;
	private String affairTitle = "";
	private String affairId = "";
	private String tableName = "";
	
	/**
	 * Set to true only when onTaskInfo gets a non-null detail.
	 */
	public boolean loaded = false;
	/**
	 * Filled by onSteps with the flow nodes that the request returns.
	 */
	public List flowNodes = null;
	/**
	 * The three attachment arrays are read by the same pos in openAttachment, downloadAttachment,
	 * isMainDocument and isLargeFile.
	 */
	public String[] attachmentIds = null;
	public String[] attachmentNames = null;
	public String[] attachmentSizes = null;
	
	public AlreadyAffairDetailFun()
	{
		registerActivity(this);
	}
	public abstract void showDetailLoading();
	private void loadAttachments()
	{
		String url = ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService";
		// This activity is passed both as the context and as the callback for the result.
		new SubmitStepsConn(this,affairId,this,url,AppConfig.getToken(getApplicationContext()));
	}
	public abstract void openLargeAttachment(int pos);
	public void downloadAttachment(final int pos,final int mode)
	{
		Intent intent = new Intent(this, FileDownLoadPage.class);
		intent.putExtra("id", attachmentIds[pos]);
		intent.putExtra("name", attachmentNames[pos]);
		// openAttachment passes 1 here for the main document and 0 for every other attachment.
		intent.putExtra("downloadmode", mode);
		startActivity(intent);
	}
	public abstract void showAffairItem(AffairDetail item);
	@Override
	public void onMessage2(String msg)
	{
		// Runs the same clean-up as the other message paths, then shows the message.
		setLoading(true);
		dismissProgress();
		hideLoading();
		showMessage(this,msg);
	}
	@Override
	public void onSteps(List reItems)
	{
		flowNodes = reItems;
		// Only the first node is checked, so the list must not be empty.
		AffairFlow node = (AffairFlow)reItems.get(0);
		// Warns only when the first node's name is not the fixed literal and its operator is blank
		// after trimming.
		if(!(((AffairFlow) flowNodes.get(0)).getNodeName().trim()).equals("结束") && ((AffairFlow) flowNodes.get(0)).getOperator().trim().equals(""))
		{
			String msg = "该环节未设置操作人，请去电脑上处理该事务！";
			showMessage(this,msg);
			dismissProgress();
		}
	}
	public abstract void setLoading(boolean isTaskPage);
	protected void reloadAttachments(int what)
	{
		loadAttachments();
	}
	@Override
	public void onTaskInfo(AffairDetail item)
	{
		// Runs even for a null item; a null item leaves loaded false and shows no detail.
		setLoading(true);
		if(item != null)
		{
			showDetailView();
			showAffairItem(item);
			loaded = true;
		}
	}
	@Override
	public void onMessage(String msg)
	{
		setLoading(true);
		showMessage(this,msg);
		// The flow is refreshed before back() clears the affair fields and leaves the view.
		refreshFlow();
		back();
	}
	public void back()
	{
		// Clears every per-affair field so that nothing carries over into the next affair.
		affairTitle = null;
		affairId = null;
		tableName = null;
		flowNodes = null;
		attachmentIds = null;
		attachmentNames = null;
		attachmentSizes = null;
		backView();
	}
	public void openAttachment(final int pos)
	{
		String applyId = attachmentIds[pos];
		// The local file name is the id, then "_-", then the name; id "42" and name "a.pdf" give
		// "42_-a.pdf".
		String attachName = new StringBuilder(String.valueOf(applyId)).append("_-").append(attachmentNames[pos]).toString();
		String path1 = new StringBuilder(String.valueOf(ServerConfig.getStoragePath(this))).append("Attachment/").toString();
		String path2 = getCacheDir() + "/Attachment/";
		boolean flage = false;
		// The main document never uses a cached copy; it goes on to the large-file check or to a
		// download with mode 1.
		if(isMainDocument(pos))
		{
			flage = true;
		}
		else
		{
			flage = false;
		}
		// The storage folder is checked first and the app cache folder second.
		if(ServerConfig.fileExists(path1, attachName) && !flage)
		{
			ServerConfig.openFile(this, path1, attachName);
		}
		else if(ServerConfig.fileExists(path2, attachName) && !flage)
		{
			ServerConfig.openFile(this, path2, attachName);
		}
		else if(isLargeFile(pos))
		{
			openLargeAttachment(pos);
		}
		else
		{
			downloadAttachment(pos,(flage ? 1 : 0));
		}
	}
	@Override
	public void onError(String msg)
	{
		dismissProgress();
		showMessage(this,msg);
	}
	protected boolean isMainDocument(int pos)
	{
		// Needs an exact, case-sensitive match of the name against the fixed literal.
		return "正文.doc".equals(attachmentNames[pos]);
	}
	public abstract void showDetailView();
	public boolean isLargeFile(int pos)
	{
		boolean isLarge = false;
		// A null size array or a pos past its end counts as not large.
		if(null != attachmentSizes && pos < attachmentSizes.length)
		{
			String attachSize = attachmentSizes[pos];
			// Only the "M" is removed before parsing. "1.5M" gives 1.5, which is large; "0.8M" is
			// not; a blank size is not large.
			if(null != attachSize && !"".equals(attachSize.trim()) && Double.valueOf(attachSize.replaceAll("M", "")) >= 1.0D)
			{
				isLarge = true;
			}
		}
		return isLarge;
	}
	public abstract void hideLoading();
	public abstract void refreshFlow();
	@Override
	public void onSuccess()
	{
		// The argument 2 is not used by reloadAttachments.
		reloadAttachments(2);
	}
	public void initBundle()
	{
		Bundle bundle = getIntent().getExtras();
		// If there are no extras, the fields keep their current values.
		if(null != bundle)
		{
			affairTitle = bundle.getString("AffairsTitle");
			affairId = bundle.getString("AffairsID");
			tableName = bundle.getString("AffairsTableName");
			affairType = bundle.getString("type");
			Logger.log("AffairDetailFun initBundle",(new StringBuilder("title = ")).append(affairTitle).append(" id = ").append(affairId).append(" tableName = ").append(tableName).toString());
		}
	}
	protected void loadDetail()
	{
		// Reads the extras only while the id still has its initial empty value, so an id that is
		// already set is reused on reload.
		if(affairId.equals(""))
		{
			initBundle();
		}
		showDetailLoading();
		String url = new StringBuilder(String.valueOf(ServerConfig.getServerUrl(this))).append("/zftal-mobile/webservice/oa/EmailInformationXMLService").toString();
		new TableInfoConn(this,affairId,tableName,this,url,AppConfig.getToken(getApplicationContext()));
		// Runs right after the request starts; the result callbacks set it back to true.
		setLoading(false);
	}
	protected void reloadDetail()
	{
		loadDetail();
	}
	protected void openFlowPage()
	{
		HashMap params = new HashMap();
		params.put("AffairsID", affairId);
		startPage(AlreadyAffairsFlowPage.class, params, false);
	}
	public String getAffairTitle()
	{
		return affairTitle;
	}
	protected void loadOperator()
	{
		// The progress shown here is dismissed in onError, onMessage2 or onSteps.
		showProgress();
		String url = new StringBuilder(String.valueOf(ServerConfig.getServerUrl(this))).append("/zftal-mobile/webservice/oa/EmailInformationXMLService").toString();
		new BackCheckConn(this,affairId,this,url,AppConfig.getToken(getApplicationContext()));
	}
}
