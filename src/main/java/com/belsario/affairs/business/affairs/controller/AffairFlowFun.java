/*
 * Loads and shows the flow of one affair. loadFlow reads "AffairsID" from the intent while the id
 * is still empty, shows progress and starts a FlowInfoConn with this activity as the callback. A
 * non-empty reply is stored, the subclass prepares and shows it, and loaded becomes true. An error
 * shows a toast, resets the view and leaves through back.
 */
package com.belsario.affairs.business.affairs.controller;

import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.affairs.business.affairs.conn.FlowInfoCallback;
import com.belsario.affairs.business.affairs.conn.request.FlowInfoConn;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;

import java.util.List;

public abstract class AffairFlowFun extends AppBaseActivity
        implements FlowInfoCallback {

    private String affairId = "";
    public boolean loaded = false;
    private List flowList = null;

    public AffairFlowFun() {
        registerActivity(this);
    }

    public abstract void showProgress();

    @Override
    public void onFlowError(String paramString) {
        showToast(this, paramString);

        resetFlowView();
        back();
    }


    public abstract void showFlowList(List paramList);


    @Override
    public void onFlowList(List paramList) {
        try {
            // An empty list is ignored and leaves loaded false. Any exception from the subclass's
            // view methods is caught here and only printed.
            if (paramList.size() != 0) {
                this.flowList = paramList;


                prepareFlowView();


                showFlowList(paramList);
                this.loaded = true;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public void back() {
        // Clearing the id before backView drops the affair this page was opened for.
        this.affairId = null;

        backView();
    }


    public abstract void prepareFlowView();


    public abstract void resetFlowView();


    public void initBundle() {
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            this.affairId = localBundle.getString("AffairsID");
            Logger.log("AffairDetailFun initBundle", " id = " + this.affairId);
        }
    }


    protected void loadFlow() {
        // refreshFlow reuses an id already read, since extras are read only while the id is empty.
        if (this.affairId.equals("")) {
            initBundle();
        }


        showProgress();


        new FlowInfoConn(this, this.affairId, this, ServerConfig.getServerUrl(this)
                + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                AppConfig.getToken(getApplicationContext()));
    }

    protected void refreshFlow() {
        loadFlow();
    }
}
