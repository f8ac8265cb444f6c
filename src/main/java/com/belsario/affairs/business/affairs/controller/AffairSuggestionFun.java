/*
 * Drives the page where the user picks the next flow node and its operators and submits an opinion
 * on an affair. initBundle reads the affair fields sent by the detail page. loadFlowNodes starts a
 * SubmitBeforeConn, and onFlowList uses the returned nodes to decide whether an operator choice is
 * needed, recording selectMode, flowName, nodeId and the operator lists. The subclass shows the
 * choices and reports them through setSelectedNodeIndex, setSelectedOperators and
 * fillOperatorLists, and submitSuggestion sends a SubmitFlowConn. The submitting flag blocks a
 * second send until a success or result handler clears it, and success returns to the affairs
 * list.
 */
package com.belsario.affairs.business.affairs.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.affairs.R;
import com.belsario.AppBaseActivity;
import com.belsario.business.mh.affair.model.AffairFlow;
import com.belsario.business.mh.affair.model.Opinion;
import com.belsario.affairs.business.affairs.conn.DoBackFlowCallback;
import com.belsario.affairs.business.affairs.conn.LdcyyjbListCallback;
import com.belsario.affairs.business.affairs.conn.SubmitBeforeCallback;
import com.belsario.affairs.business.affairs.conn.SubmitFlowCallback;
import com.belsario.affairs.business.affairs.conn.request.DoBackFlowConn;
import com.belsario.affairs.business.affairs.conn.request.LdcyyjbListConn;
import com.belsario.affairs.business.affairs.conn.request.SubmitBeforeConn;
import com.belsario.affairs.business.affairs.conn.request.SubmitFlowConn;
import com.belsario.affairs.business.affairs.view.AffairOperatorListPage;
import com.belsario.affairs.business.affairs.view.AffairsListPage;
import com.belsario.business.mh.affair.view.adapter.ReplySuggestionAdapter;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.AppState;

import java.util.ArrayList;
import java.util.List;

public abstract class AffairSuggestionFun extends AppBaseActivity
        implements SubmitBeforeCallback, DoBackFlowCallback, LdcyyjbListCallback, SubmitFlowCallback {

    /**
     * Raw list of AffairFlow nodes from the last onFlowList; submitSuggestion reads the node at
     * selectedNodeIndex.
     */
    public List flowNodes;
    /**
     * subType stays 1 until initBundle parses the extra. selectMode becomes 0 for a single node
     * with type "20" or with several operators, 1 for several nodes, and 2 for a single node with
     * one operator.
     */
    private int subType = 1, selectedNodeIndex, selectMode, selectedIndex;
    private String title = "", affairId = "";
    /**
     * Set while a submission is pending; submitSuggestion returns at once while it is true.
     */
    private boolean submitting;
    private String[] optionLabels = {"同意", "不同意", "已阅", "请审批"};

    /**
     * operatorIds, operatorNames and operatorTypes line up by position when they are filled from
     * one node's comma lists.
     */
    private List nodeList = null, operatorIds,
            operatorNames, operatorTypes;

    /**
     * Kept by onOptions so that getOption can return an option by index.
     */
    private Opinion suggestionData;

    /**
     * selectedOperators holds operator ids, comma-separated when there is more than one; its
     * content decides which branch of submitSuggestion runs.
     */
    private String flowName, nodeId,
            selectedOperators, pendingText,
            zid, tableName, ftzd, ftfs, extraInfo;


    public AffairSuggestionFun() {
        this.nodeList = new ArrayList();
        this.operatorIds = new ArrayList();
        this.operatorNames = new ArrayList();
        this.operatorTypes = new ArrayList();
        this.nodeId = "";
        this.selectedOperators = "";
        this.pendingText = "";
        this.zid = null;
        this.tableName = null;
        this.ftzd = null;
        this.ftfs = null;
        this.extraInfo = null;
        this.selectedIndex = 0;
        this.selectedNodeIndex = 0;
        this.suggestionData = null;

        registerActivity(this);
    }

    public abstract void showProgress();

    protected void openOperatorPage(int paramInt) {
        Intent localIntent = new Intent(this, AffairOperatorListPage.class);
        // Sends the node's comma-separated operator names under "yhms", the key
        // AffairOperatorListFun reads, with request code 0.
        localIntent.putExtra("yhms", ((AffairFlow) this.flowNodes.get(paramInt)).getOperatorNames());

        startActivityForResult(localIntent, 0);
    }

    public void handleActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        // paramIntent must be non-null because it is read before the checks. Only a non-null
        // "selectPosStr" with paramInt1 equal to 0 reaches the subclass.
        String str = paramIntent.getStringExtra("selectPosStr");
        Logger.log("handlerResult", "selectPosStr = " + str);
        if ((str == null) || (paramInt1 != 0)) {
            return;
        }
        applySelectedOperators(str);
    }


    @Override
    public void onOptions(Opinion optionsResult) {
        // A null result is ignored, and suggestionData keeps its previous value.
        if (optionsResult == null) {
            return;
        }

        this.suggestionData = optionsResult;

        ReplySuggestionAdapter localOptionList = new ReplySuggestionAdapter(this);
        // Each option string becomes one adapter row, in the order it was received.
        for (int i = 0; i < optionsResult.getOptions().size(); i++) {
            String str = (String) optionsResult.getOptions().get(i);
            localOptionList.addOption(str);
        }

        showOperatorList(localOptionList);
    }

    public abstract void showOperatorList(ReplySuggestionAdapter paramOptionList);


    @Override
    public void onError(String paramString) {
        setLoading(true);
        finish();
        showToast(this, paramString);
    }

    @Override
    public void onFlowList(List paramList) {

        this.flowNodes = paramList;

        String s[];


        // A single node is taken automatically. With several nodes the user must pick one, so
        // selectMode 1 is recorded and only each node's operator type is collected.
        if (paramList.size() == 1) {
            setSelectedNodeIndex(0);
            this.selectMode = 0;
            AffairFlow flowNode2 = (AffairFlow) flowNodes.get(0);
            this.flowName = flowNode2.getFlowName();
            // A node of type "20" needs no operator choice: selectedIndex is reset to 0 and
            // showProgress is called.
            if ("20".equals(flowNode2.getNodeType())) {
                setSelectedIndex(0);
                showProgress();
            } else if (flowNode2.getOperatorIds().contains(",") == true) {
                s = flowNode2.getOperatorIds().split(",");
                for (int i2 = 0; i2 < s.length; i2++) {
                    this.operatorIds.add(s[i2]);
                }

                s = flowNode2.getOperatorNames().split(",");
                for (int i2 = 0; i2 < s.length; i2++) {
                    this.operatorNames.add(s[i2]);
                }

                s = flowNode2.getOperatorType().split(",");
                for (int i2 = 0; i2 < s.length; i2++) {
                    this.operatorTypes.add(s[i2]);
                }
                showOperatorSelection();
            } else {
                Logger.log("myError", " size = " + paramList.size());
                if (((AffairFlow) this.flowNodes.get(0)).getNodeType().equals("20")) {
                    setSelectedIndex(0);
                    showProgress();
                } else {
                    // One node with a single operator needs no choice. Its id becomes
                    // selectedOperators, its node id is kept, and the page moves straight to
                    // entering the opinion.
                    this.selectMode = 2;
                    setSelectedIndex(0);
                    this.selectedOperators = ((AffairFlow) this.flowNodes.get(0)).getOperatorIds();
                    this.nodeId = ((AffairFlow) this.flowNodes.get(0)).getNodeId();
                    prepareSuggestionView();
                }
            }
        } else {
            this.selectMode = 1;
            for (int i = 0; i < this.flowNodes.size(); i++) {
                AffairFlow flowNode = (AffairFlow) this.flowNodes.get(i);
                this.operatorTypes.add(flowNode.getOperatorType());
            }
            showOperatorSelection();
        }

        // Runs on every branch, after the mode and lists are set.
        setLoading(true);
    }


    public abstract void setLoading(boolean paramBoolean);


    public String getOption(int paramInt) {
        // Valid only after onOptions has stored a non-null result; paramInt indexes its option
        // list.
        return (String) this.suggestionData.getOptions().get(paramInt);
    }


    public abstract void showSuggestionResult(String paramString);


    public void back() {

        backView();
    }


    public void setSelectedIndex(int paramInt) {
        this.selectedIndex = paramInt;
    }


    public abstract void applySelectedOperators(String paramString);


    public void setSelectedNodeIndex(int paramInt) {
        this.selectedNodeIndex = paramInt;
    }


    public void submitSuggestion(String paramString) {
        // Guards against a second send while one is pending. onSubmitFlowSuccess,
        // onBackFlowSuccess and onLdcyyjbResult clear the flag, while onSubmitFlowError finishes
        // the page instead.
        if (this.submitting) {
            return;
        }

        this.submitting = true;

        // nodeId is re-read from the selected node and replaces any value onFlowList stored.
        this.nodeId = ((AffairFlow) this.flowNodes.get(this.selectedNodeIndex)).getNodeId();


        // All four branches send the same request with the same arguments and differ only in the
        // feedback shown. Several operators such as "u1,u2", or no operator on a node whose type
        // is not "20", send without feedback. A single operator, or no operator on a type "20"
        // node, first shows the sending toast and the progress dialog.
        if (!this.selectedOperators.trim().equals("")) {
            if (this.selectedOperators.contains(",")) {
                new SubmitFlowConn(this, this.affairId, this.nodeId,
                        this.selectedOperators, paramString,
                        this.tableName, this.ftzd, this.ftfs,
                        this.zid, this, ServerConfig.getServerUrl(this)
                        + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                        AppConfig.getToken(getApplicationContext()));
            } else {
                showToast(this, getResources().getString(R.string.msg_affairs_suggestion_issending));
                showProgressDialog();

                new SubmitFlowConn(this, this.affairId, this.nodeId,
                        this.selectedOperators, paramString,
                        this.tableName, this.ftzd, this.ftfs,
                        this.zid, this, ServerConfig.getServerUrl(this)
                        + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                        AppConfig.getToken(getApplicationContext()));
            }
        } else if (((AffairFlow) this.flowNodes.get(this.selectedNodeIndex)).getNodeType().equals("20")) {
            showToast(this, getResources().getString(R.string.msg_affairs_suggestion_issending));
            showProgressDialog();
            new SubmitFlowConn(this, this.affairId, this.nodeId,
                    this.selectedOperators, paramString,
                    this.tableName, this.ftzd, this.ftfs,
                    this.zid, this, ServerConfig.getServerUrl(this)
                    + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                    AppConfig.getToken(getApplicationContext()));
            // Only the type "20" branch also calls setLoading(false).
            setLoading(false);

        } else {
            new SubmitFlowConn(this, this.affairId, this.nodeId,
                    this.selectedOperators, paramString,
                    this.tableName, this.ftzd, this.ftfs,
                    this.zid, this, ServerConfig.getServerUrl(this)
                    + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                    AppConfig.getToken(getApplicationContext()));
        }
    }


    protected void requestSuggestionOptions(String paramString) {
        // Sends the affair id together with paramString through a DoBackFlowConn, with this
        // activity as the callback.
        new DoBackFlowConn(this, this.affairId, paramString, this,
                ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                AppConfig.getToken(getApplicationContext()));
    }


    public abstract void prepareSuggestionView();


    @Override
    public void onBackFlowResult(String paramString) {
        showSuggestionResult(paramString);
    }


    public abstract void showOperatorSelection();


    @Override
    public void onLdcyyjbResult(String paramString) {
        // Clears the submit guard and closes the progress dialog before possibly returning to the
        // list.
        this.submitting = false;

        showToast(this, paramString);
        hideProgressDialog();


        // Returns to AffairsListPage only when canGoBack allows it; otherwise the page stays open.
        if (canGoBack() == true) {
            backToPage(AffairsListPage.class, null, true);
        }
    }


    public void initBundle() {
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            // Reads the keys that AffairDetailFun.onFlowList puts in. "subType" must be present
            // and numeric, since Integer.parseInt throws NumberFormatException on null or other
            // text.
            this.title = localBundle.getString("AffairsTitle");
            this.affairId = localBundle.getString("AffairsID");
            this.zid = localBundle.getString("zid");
            this.tableName = localBundle.getString("tableName");
            this.ftzd = localBundle.getString("ftzd");
            this.ftfs = localBundle.getString("ftfs");
            String str = localBundle.getString("subType");
            this.subType = Integer.parseInt(str);
        }
    }

    @Override
    public void onSubmitFlowError(String paramString) {

        // submitting is not cleared here because the page is finished.
        finish();
        showToast(this, paramString);
    }


    protected void loadFlowNodes() {
        new SubmitBeforeConn(this, this.affairId, this, ServerConfig.getServerUrl(this)
                + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                AppConfig.getToken(getApplicationContext()));
    }


    public void setSelectedOperators(String paramString) {
        this.selectedOperators = paramString;
    }


    protected void loadOperatorList() {
        // Unlike the other requests here, this one sends no affair id.
        new LdcyyjbListConn(this, this, ServerConfig.getServerUrl(this)
                + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                AppConfig.getToken(getApplicationContext()));
    }

    public String getAffairTitle() {
        return this.title;
    }


    @Override
    public void onSubmitFlowSuccess() {
        // Flags in the shared app state that a new message exists, before the page is left.
        AppState.getInstance().hasNewMessage = true;


        this.submitting = false;

        showToast(this, getResources().getString(R.string.msg_affairs_suggestion_send_succes));
        hideProgressDialog();


        if (canGoBack() == true) {
            backToPage(AffairsListPage.class, null, true);
        }


    }


    /**
     * Refills the operator id and name lists with the selected node's operators.
     */
    public void fillOperatorLists() {
        Logger.log("setOperatorList", "selectPosLx = " + this.selectedNodeIndex);
        // 重新选择流向时只保留该流向的操作人
        this.operatorIds.clear();
        this.operatorNames.clear();

        // The lists follow the node at selectedNodeIndex, so setSelectedNodeIndex must be called
        // first. operatorTypes is left unchanged.
        String[] idx = ((AffairFlow) this.flowNodes.get(this.selectedNodeIndex)).getOperatorIds().split(",");
        for (int i = 0; i < idx.length; i++) {
            this.operatorIds.add(idx[i]);
        }


        idx = ((AffairFlow) this.flowNodes.get(this.selectedNodeIndex)).getOperatorNames().split(",");
        for (int i = 0; i < idx.length; i++) {
            this.operatorNames.add(idx[i]);
        }
    }

    @Override
    public void onBackFlowSuccess() {

        this.submitting = false;

        showToast(this, getResources().getString(R.string.msg_affairs_suggestion_back_succes));
        hideProgressDialog();

        if (canGoBack() == true) {
            backToPage(AffairsListPage.class, null, true);
        }

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public List getOperatorIds() {
        return operatorIds;
    }

    public List getOperatorNames() {
        return operatorNames;
    }

    public List getOperatorTypes() {
        return operatorTypes;
    }

    public String getFlowName() {
        return flowName;
    }

    public int getSelectedNodeIndex() {
        return selectedNodeIndex;
    }

    public int getSubType() {
        return subType;
    }
}
