/*
 * Base activity for the flow screen of one affair. loadFlow reads the affair id from the intent
 * when it is still empty, shows loading and starts a FlowInfoConn with this activity as its
 * callback. A non-empty step list is stored and passed to the subclass hooks, while a message ends
 * the screen through back().
 */
package com.belsario.business.mh.affair.controller;

import android.os.Bundle;

import com.crash.report.ErrorReporter;
import com.belsario.Callback;
import com.belsario.AppBaseActivity;
import com.belsario.business.mh.affair.callback.FlowInfoCallback;
import com.belsario.business.mh.affair.conn.FlowInfoConn;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;

import java.util.List;

/**
 * 
 * 流程顶层
 *
 */
public abstract class mhAffairFlowFun extends AppBaseActivity implements
		FlowInfoCallback, Callback {
	private String affairId = "";

	/**
	 * Becomes true only after a non-empty list has gone through both hooks.
	 */
	public boolean hasFlow = false;

	private List flowItems = null;

    public mhAffairFlowFun() {
            this.setActivity(this);
    }

    public void readIntentExtras() {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                    affairId = bundle.getString("AffairsID");
                    Logger.log("AffairDetailFun initBundle", " id = " + affairId);
            }
    }

    // 重载的业务
    protected void reload() {
            loadFlow();
    }

    @Override
    public void showSteps(List steps) {
            try {
                    // An empty list leaves the screen unchanged, and no hook is called.
                    if (steps.size() != 0) {
                            this.flowItems = steps;
                            onFlowReady();
                            onFlowLoaded(steps);
                            hasFlow = true;
                    }

            } catch (Exception e) {
                    // Any exception from the hooks is reported and printed instead of reaching the
                    // connection.
                    ErrorReporter.report(this, e);
                    e.printStackTrace();
            }
    }

    public abstract void onFlowReady();

    @Override
    public void showMessage(String message) {
            // After the toast and the subclass hook, back() clears the id and leaves the screen.
            showToast(this, message);
            onFlowError();
            back();
    }

    public abstract void onFlowError();

    public abstract void onFlowLoaded(List steps);

    public void back() {
            affairId = null;
            backView();
    }

    protected void loadFlow() {
            // The extras are read only while the id is still empty, so a reload keeps the id that
            // was already read.
            if (affairId.equals("")) {
                    readIntentExtras();
            }

            showLoading();

            new FlowInfoConn(this, affairId, this,
                            ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                            AppConfig.getAppToken(this.getApplicationContext()));
    }

    public abstract void showLoading();

}
