/*
 * Backs the flow screen of an already-handled affair. loadFlow reads the affair id from the intent
 * extras when needed, shows loading and starts a flow request. The result comes back through
 * onFlowInfo, which passes a non-empty node list to the subclass's view hooks, or through
 * onMessage, which leaves the screen.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.controller;

import android.os.Bundle;

import com.crash.report.ErrorReporter;
import com.belsario.AppBaseActivity;
import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.TaskCallback;
import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.request.FlowInfoConn;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;

import java.util.List;

public abstract class AlreadyAffairFlowFun extends AppBaseActivity implements TaskCallback{
	private String affairId = "";
	/**
	 * Becomes true only after a non-empty flow list has been shown.
	 */
	public boolean loaded = false;
	private List flowNodes = null;
	public AlreadyAffairFlowFun()
	{
		registerActivity(this);
	}
	public abstract void showFlowLoading();
	@Override
	public void onMessage(String msg)
	{
		showMessage(this,msg);
		hideFlowLoading();
		// Clears the id before leaving the view.
		back();
	}
	public abstract void showFlowNodes(List list);
	@Override
	public void onFlowInfo(List list)
	{
		try
		{
			// An empty list leaves loaded false and shows nothing. A null list throws here, and
			// the catch reports it through ErrorReporter.
			if(list.size() != 0)
			{
				flowNodes = list;
				showFlowView();
				showFlowNodes(list);
				loaded = true;
			}
		}
		catch(Exception e)
		{
			ErrorReporter.reportError(this, e);
			e.printStackTrace();
		}
	}

	public void back()
	{
		affairId = null;
		backView();
	}
	public abstract void showFlowView();
	public abstract void hideFlowLoading();
	
	public void initBundle()
	{
		Bundle bundle = getIntent().getExtras();
		if(null != bundle)
		{
			affairId = bundle.getString("AffairsID");
			Logger.log("AffairDetailFun initBundle",(new StringBuilder(" id = ")).append(affairId).toString());
		}
	}
	protected void loadFlow()
	{
		// The extras are read only while the id is still at its initial empty value.
		if(affairId.equals(""))
		{
			initBundle();
		}
		showFlowLoading();
		String url = new StringBuilder(String.valueOf(ServerConfig.getServerUrl(this))).append("/zftal-mobile/webservice/oa/EmailInformationXMLService").toString();
		new FlowInfoConn(this,affairId,this,url,AppConfig.getToken(getApplicationContext()));
	}
	protected void reloadFlow()
	{
		loadFlow();
	}
}
