/*
 * Drives an affair's detail screen: it loads the detail record, opens the affair's attachments and
 * hands the affair on to the flow and suggestion pages. loadAffairDetail reads the intent extras
 * while affairId is still empty and starts a TableInfoConn. onDetail keeps the returned
 * AffairDetail and lets the subclass render it. loadAttachmentList starts a DoBackBeforeConn, and
 * its success calls setSubType(2), which stores the sub type and starts a SubmitBeforeConn.
 * onFlowList then opens AffairsSuggestionPage with fields from the stored detail, so a detail must
 * have arrived before that reply.
 */
package com.belsario.affairs.business.affairs.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairFlow;
import com.belsario.affairs.business.affairs.conn.DoBackBeforeCallback;
import com.belsario.affairs.business.affairs.conn.SubmitBeforeCallback;
import com.belsario.affairs.business.affairs.conn.TableInfoCallback;
import com.belsario.affairs.business.affairs.conn.request.DoBackBeforeConn;
import com.belsario.affairs.business.affairs.conn.request.SubmitBeforeConn;
import com.belsario.affairs.business.affairs.conn.request.TableInfoConn;
import com.belsario.affairs.business.affairs.view.AffairsFlowPage;
import com.belsario.affairs.business.affairs.view.AffairsSuggestionPage;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.filedownload.business.filedownload.view.FileDownLoadPage;

import java.util.HashMap;
import java.util.List;

public abstract class AffairDetailFun extends AppBaseActivity
        implements SubmitBeforeCallback, TableInfoCallback, DoBackBeforeCallback {

    /**
     * These start as empty strings so that loadAffairDetail can tell the extras have not been read
     * yet; back sets them to null.
     */
    private String affairTitle = "";
    private String affairId = "";
    private String tableName = "";
    /**
     * Becomes true only after a non-null detail has been prepared and shown.
     */
    public boolean loaded = false;
    public List flowList = null;
    /**
     * These are parallel arrays indexed by attachment position. A size is text such as "1.5M",
     * which isLargeAttachment reads.
     */
    public String[] attachmentIds = null;
    public String[] attachmentNames = null;
    public String[] attachmentSizes = null;
    /**
     * Set through setSubType and passed to the suggestion page as text, which
     * AffairSuggestionFun.initBundle parses back to an int.
     */
    private int subType;
    /**
     * Kept from onDetail, because onFlowList reads its zid, tableName, ftzd and ftfs.
     */
    private AffairDetail detail = null;

    public AffairDetailFun() {
        registerActivity(this);
    }

    /**
     * Requests the affair's flow nodes with the stored token and passes this activity as the
     * callback that receives the reply.
     */
    private void loadEmailInfo() {
        new SubmitBeforeConn(this, this.affairId, this, ServerConfig.getServerUrl(this)
                + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                AppConfig.getToken(getApplicationContext()));
    }

    public abstract void showProgress();

    public abstract void promptLargeDownload(int paramInt);

    /**
     * paramInt1 indexes the id and name arrays. paramInt2 is the download mode, which
     * openAttachment sets to 1 for the main text and 0 for other files.
     */
    public void startDownloadPage(int paramInt1, int paramInt2) {
        Intent downloadIntent = new Intent(this, FileDownLoadPage.class);
        downloadIntent.putExtra("id", this.attachmentIds[paramInt1]);
        downloadIntent.putExtra("name", this.attachmentNames[paramInt1]);
        downloadIntent.putExtra("downloadmode", paramInt2);

        startActivity(downloadIntent);
    }


    public abstract void showDetail(AffairDetail paramAffairItem);

    @Override
    public void onError(String paramString) {
        // As in the other reply handlers here, setLoading(true) marks the request as answered,
        // while loadAffairDetail passes false after starting one.
        setLoading(true);
        

        hideProgressDialog();

        resetView();
        

        showToast(this, paramString);
    }

    @Override
    public void onFlowList(List paramList) {
        this.flowList = paramList;

        // The list must be non-empty for get(0). The toast only advises: a first node with code
        // "007" still opens the suggestion page.
        if (((AffairFlow) this.flowList.get(0)).getCode().equals("007")) {
            showToast(this, "当前环节存在待操作的任务，建议在pc端操作！");
        }


        // These keys match the ones AffairSuggestionFun.initBundle reads. subType goes as text
        // because that side parses it with Integer.parseInt.
        HashMap localHashMap = new HashMap();
        localHashMap.put("AffairsID", this.affairId);
        localHashMap.put("AffairsTitle", this.affairTitle);
        localHashMap.put("zid", this.detail.getZid());
        localHashMap.put("tableName", this.detail.getTableName());
        localHashMap.put("ftzd", this.detail.getFtzd());
        localHashMap.put("ftfs", this.detail.getFtfs());
        localHashMap.put("subType", this.subType + "");
        openPage(AffairsSuggestionPage.class, localHashMap, false);
    }


    public abstract void setLoading(boolean paramBoolean);


    protected void setSubType(int paramInt) {
        // subType is stored before the request starts, so it is already set when the flow list
        // comes back.
        this.subType = paramInt;
        loadEmailInfo();
    }


    @Override
    public void onDetail(AffairDetail paramAffairItem) {
        setLoading(true);
        if (paramAffairItem != null) {
            this.detail = paramAffairItem;

            // prepareDetailView runs before showDetail, and loaded is set only after both; a null
            // detail leaves loaded false and shows nothing.
            prepareDetailView();


            showDetail(paramAffairItem);
            this.loaded = true;
        }
    }

    @Override
    public void onDetailError(String paramString) {
        setLoading(true);

        // Shows the message and lets the subclass reset its views. back then clears the affair
        // state and leaves the screen.
        showToast(this, paramString);
        resetViewOnError();
        back();
    }

    public void back() {
        // Drops every per-affair field before backView, so nothing from this affair is kept.
        this.affairTitle = null;
        this.affairId = null;
        this.tableName = null;
        this.flowList = null;
        this.attachmentIds = null;
        this.attachmentNames = null;
        this.attachmentSizes = null;
        this.detail = null;
        backView();
    }

    /**
     * Opens a local copy when one exists; otherwise it asks before a large download or starts the
     * download page. Example: "report.pdf" with id "A1" is looked for as "A1_-report.pdf", first
     * under the storage path's Attachment folder and then under the cache's. A main text "正文.doc"
     * skips both lookups and is downloaded with mode 1.
     */
    public void openAttachment(int paramInt) {
        String attachmentId = this.attachmentIds[paramInt];
        // The id prefix keeps two attachments that share a name apart on disk.
        String fileName = attachmentId + "_-" + this.attachmentNames[paramInt];
        String storageDir = ServerConfig.getStoragePath(this) + "Attachment/";
        String cacheDir = getCacheDir() + "/Attachment/";
        int i;
        // i both means "skip local copies" and becomes the download mode passed to
        // startDownloadPage.
        if (isMainText(paramInt)) {
            i = 1;
        } else {
            i = 0;
        }
        if ((ServerConfig.fileExists(storageDir, fileName)) && (i == 0)) {
            ServerConfig.openFile(this, storageDir, fileName);
            return;
        }
        if ((ServerConfig.fileExists(cacheDir, fileName)) && (i == 0)) {
            ServerConfig.openFile(this, cacheDir, fileName);
            return;
        }
        // The size check runs only when no usable local copy was found.
        if (isLargeAttachment(paramInt)) {
            promptLargeDownload(paramInt);
            return;
        }
        startDownloadPage(paramInt, i);
    }


    @Override
    public void onBackError(String paramString) {
        hideProgressDialog();
        showToast(this, paramString);
    }

    protected boolean isMainText(int paramInt) {
        // Matches the whole name exactly, so "正文.docx" is not treated as the main text.
        if ("正文.doc".equals(this.attachmentNames[paramInt])) {
            return true;
        }
        return false;
    }

    /**
     * Strips every "M" and parses the rest as a number. "1.5M" gives 1.5 and counts as large;
     * "0.8M" does not. A null array, an index past the end, or a null or blank size counts as
     * small. Text that is still not a number after removing "M" makes Double.valueOf throw
     * NumberFormatException.
     */
    public boolean isLargeAttachment(int paramInt) {
        if ((this.attachmentSizes != null) && (paramInt < this.attachmentSizes.length)) {
            String str = this.attachmentSizes[paramInt];
            if ((str != null) && (!"".equals(str.trim()))) {
                str = str.replaceAll("M", "");
                if (Double.valueOf(str).doubleValue() >= 1.0D) {
                    return true;
                }
            }
        }
        return false;
    }


    public abstract void prepareDetailView();

    public abstract void resetView();

    public abstract void resetViewOnError();

    public void initBundle() {
        // Reads the keys that AffairsListFun.openDetail puts in. With no extras, the fields keep
        // their current values.
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            this.affairTitle = localBundle.getString("AffairsTitle");
            this.affairId = localBundle.getString("AffairsID");
            this.tableName = localBundle.getString("AffairsTableName");
            Logger.log("AffairDetailFun initBundle", "title = " + this.affairTitle + " id = " + this.affairId + " tableName = " + this.tableName);
        }
    }

    protected void loadAffairDetail() {
        // Extras are read only while affairId is still empty, so refreshDetail reuses the id
        // already loaded.
        if (this.affairId.equals("")) {
            initBundle();
        }

        showProgress();

        new TableInfoConn(this, this.affairId, this.tableName, this, ServerConfig.getServerUrl(this)
                + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                AppConfig.getToken(getApplicationContext()));
        // setLoading(false) follows the start of the request; onDetail and onDetailError switch it
        // back with true.
        setLoading(false);
    }

    protected void refreshDetail() {
        loadAffairDetail();
    }

    protected void openFlowPage() {
        HashMap localHashMap = new HashMap();
        // Only the id is passed; AffairFlowFun.initBundle reads it from "AffairsID".
        localHashMap.put("AffairsID", this.affairId);
        openPage(AffairsFlowPage.class, localHashMap, false);
    }

    public String getAffairTitle() {
        return this.affairTitle;
    }

    protected void loadAttachmentList() {
        showProgressDialog();

        new DoBackBeforeConn(this, this.affairId, this, ServerConfig.getServerUrl(this)
                + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
                AppConfig.getToken(getApplicationContext()));
    }

    @Override
    public void onBackSuccess() {
        // Sub type 2 is chosen here; setSubType then starts the flow-node request.
        setSubType(2);
    }
}
