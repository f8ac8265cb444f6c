/*
 * Shows one course's score detail and lets the user step through the course list it was opened
 * with. The id, name and term lists and the start position arrive as intent extras. The first
 * loadDetail reads them into three parallel vectors, and pos indexes all three. loadDetail sends a
 * ScoreInfoConnection request for the id at pos, and the reply comes back through showScoreDetail
 * or onDetailFailed. The subclass supplies the views through the abstract methods, and the text
 * getters return "" until a detail has arrived.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.controller;

import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.data.session.SessionManager;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.scoreinquiry.R;
import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreDetailItem;
import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreItem;
import com.belsario.scoreinquiry.business.scoreinquiry.protocol.ScoreDetailCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.protocol.request.ScoreInfoConnection;

import java.util.Vector;

public abstract class ScoreinquiryDetailFun extends AppBaseActivity implements ScoreDetailCallback {
    /**
     * Parallel to scoreinquiryNameList and scoreinquiryXnList, so one index refers to the same
     * course in all three; stays null until loadScoreIds finds extras.
     */
    private Vector scoreinquiryIdList = null;
    private Vector scoreinquiryNameList=null;
    private Vector scoreinquiryXnList=null;
    
    /**
     * Current index into the three vectors; stays -1 until loadScoreIds reads it from the extras.
     */
    private int pos = -1;
    /**
     * Last detail delivered by showScoreDetail; the text getters check it so they return "" before
     * any reply.
     */
    private ScoreItem scoreinquiryItem = null;
    
    public ScoreinquiryDetailFun() {
        super();

        this.addView(this);
    }

    /**
     * The argument is not read; the request uses the field pos, so callers must move pos before
     * calling.
     */
    protected void loadDetail(int posi) {
        showLoading();
        // First call only: reads the lists and position from the intent, then lets the subclass
        // redraw its position and navigation state.
        if (this.scoreinquiryIdList == null) {
            loadScoreIds();
            int current = pos;
            Logger.debug("getScoreinquiryDetail", "size = " + scoreinquiryIdList.size());
            refreshDetail();
        }else if("".equals(scoreinquiryIdList.get(pos))
        ){
        	// An empty id at pos is how the list screen passes on ids that contain "*"; such
        	// entries show the no-data error and send no request.
        	showError(getResources().getString(R.string.str_tv_get_nodata_err_text));
            hideProgress();
    		return;
        }
        
        SessionManager sm = SessionManager.getInstance(ScoreinquiryDetailFun.this);
        // The session is checked before every detail request.
        sm.checkSession();
        
        	// A null or blank id gets a toast instead of a request; whitespace-only ids count as
        	// blank here, unlike in the check above.
        	if(scoreinquiryIdList.get(pos) != null && !"".equals(((String)scoreinquiryIdList.get(pos)).trim())){
        		String url = ServerConfig.getServerHost(ScoreinquiryDetailFun.this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
        		// The connection sends itself from its constructor, so no reference is kept; this
        		// activity is both the context and the callback.
        		new ScoreInfoConnection(this, ScoreinquiryDetailFun.this, (String)this.scoreinquiryIdList.get(pos), url, AppConfig.getAppKey(getApplicationContext()));
	       
	    }else{
	    	hideProgress();
            showToast(getResources().getString(R.string.str_tv_get_nodata_err_text));
	    }
    }
    
    /**
     * Lays out the details two per row: each odd index i emits a row of entries i-1 and i, and a
     * final even index emits a half row. With five details the rows are (0,1), (2,3) and (4,
     * empty); with four, only (0,1) and (2,3). A null item only hides the loading view.
     */
    @Override
    public void showScoreDetail(ScoreItem item) {
        hideLoading();
        
        if (item != null) {
            scoreinquiryItem = item;
            hideProgress();
            if (item.getDetails() != null && item.getDetails().size() > 0) {
                for (int i = 0; i < item.getDetails().size(); i++) {
                    Logger.debug("getScoreinquiryDetailResponse", "item = " + ((ScoreDetailItem)item.getDetails().get(i)).getName() + "value = " + ((ScoreDetailItem)item.getDetails().get(i)).getValue());
                    if ( i % 2 == 1 ) {
                        addDetailRow(((ScoreDetailItem)item.getDetails().get(i - 1)).getName(),
                                ((ScoreDetailItem)item.getDetails().get(i - 1)).getValue(),
                                ((ScoreDetailItem)item.getDetails().get(i)).getName(),
                                ((ScoreDetailItem)item.getDetails().get(i)).getValue(), true);
                    } else if ( i + 1 == item.getDetails().size() ) {
                        addDetailRow(((ScoreDetailItem)item.getDetails().get(i)).getName(),
                                ((ScoreDetailItem)item.getDetails().get(i)).getValue(),
                                "", "", false);
                    }
                }
            }
        }
    }
    
    /**
     * A failed or empty reply shows the empty view; the message itself is not shown.
     */
    @Override
    public void onDetailFailed(String msg) {
    	showEmpty();
    }

    /**
     * rall is true for a full two-entry row and false for the closing half row, whose second pair
     * is empty strings.
     */
    public abstract void addDetailRow(String col, String col1, String col2,
            String col3, boolean rall);

    
    public abstract void refreshDetail();

    
    /**
     * Fills the vectors from the extras idList, nameList and xnList by index up to ids.length, so
     * the name and term arrays need at least as many entries as the id array; pos comes from the
     * extra of the same name.
     */
    public void loadScoreIds() {
    	Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            scoreinquiryIdList = new Vector();
            scoreinquiryNameList=new Vector();
            scoreinquiryXnList=new Vector();
            
            String[] ids = bundle.getStringArray("idList");
            String[] name=bundle.getStringArray("nameList");
            String[] xn=bundle.getStringArray("xnList");
            Logger.debug("initBundle", "size = " + scoreinquiryIdList.size());

            for (int i = 0; i < ids.length; i++) {
                this.scoreinquiryIdList.add(ids[i]);
                this.scoreinquiryNameList.add(name[i]);
                this.scoreinquiryXnList.add(xn[i]);
                Logger.debug("initBundle", "id = " + ids[i]);
            }
            pos = bundle.getInt("pos");
            Logger.debug("initBundle", "AcoreinquiryDetailFun scoreinquiryIdList[" + pos + "]=" + (String)scoreinquiryIdList.get(pos) + "pos = " + pos);
        }

    }
  
    public abstract void showLoading();

    public abstract void showError(String msg);

    public abstract void showToast(String msg);

    public abstract void hideLoading();

    public abstract void hideProgress();

    public void back() {
        backView();
    }

    /**
     * pos changes before loadDetail because loadDetail reads the field; at the first entry nothing
     * loads, but refreshDetail still runs.
     */
    public void showPrevious() {
        if ( pos > 0 ) {
            loadDetail(--pos);
        }
        refreshDetail();
    }
    
    /**
     * Works like showPrevious, bounded by the last index of the id list.
     */
    public void showNext() {
        if (pos < scoreinquiryIdList.size() - 1) {
            loadDetail(++pos);
        }
        refreshDetail();
    }
    
    public void reloadDetail() {
        loadDetail(pos);
    }

    public boolean isFirst() {
        return (pos <= 0);
    }

    /**
     * Both bounds use the id list size, so with 5 entries pos 4 is last.
     */
    public boolean isLast() {
        return (pos >= scoreinquiryIdList.size() - 1);
    }
    
    /**
     * One-based position over the total; for example, pos 2 of 5 entries gives "3/5".
     */
    public String getPositionText() {
        return new StringBuilder(String.valueOf(pos + 1)).append("/").append(scoreinquiryIdList.size()).toString();
    }
    
    /**
     * The name comes from the list passed in the extras, not from the detail reply, and is only
     * returned once a detail has arrived.
     */
    public String getCourseName() {
        String courseName = "";
        if (scoreinquiryItem != null) {
            Logger.debug("getScorequiryName()", "nc = " + (String)scoreinquiryNameList.get(pos));
            courseName = (String)scoreinquiryNameList.get(pos);
        }

        return courseName;
    }

    /**
     * Splits the stored term at its last '-', so "2019-2020-1" gives the year part "2019-2020" and
     * the term "1", each followed by a label resource.
     */
    public String getSemesterText() {
        String semesterStr = "";
        if (scoreinquiryItem != null) {
            Logger.debug("getScorequiryXn()", "xn = " + (String)scoreinquiryXnList.get(pos));
            String xn=(String)this.scoreinquiryXnList.get(pos);
            String year=xn.substring(0,xn.lastIndexOf("-"));
            String month=xn.substring(xn.lastIndexOf("-")+1);
            semesterStr = new StringBuilder(String.valueOf(year)).append(getResources().getString(R.string.str_tv_scoreinquiry_search_xnStr)).append(month).append(getResources().getString(R.string.str_tv_scoreinquiry_search_xqStr)).toString();
        }

        return semesterStr;
    }

    /**
     * This getter and the two below each prefix a label resource to one field of the last detail.
     */
    public String getCourseNumberText() {
        String str = "";
        if (scoreinquiryItem != null) {
            str = new StringBuilder(String.valueOf(getResources().getString(R.string.str_tv_curriculum_number))).append(scoreinquiryItem.getCourseNumber()).toString();
        }
        
        return str;
    }
    
    public String getCourseCharacterText() {
        String str = "";
        if (scoreinquiryItem != null) {
            str = new StringBuilder(String.valueOf(getResources().getString(R.string.str_tv_curriculum_character))).append(scoreinquiryItem.getCourseCharacter()).toString();
        }
        
        return str;
    }
    
    public String getTeacherText() {
        String str = "";
        if (scoreinquiryItem != null) {
            str = new StringBuilder(String.valueOf(getResources().getString(R.string.str_tv_curriculum_teacher))).append(scoreinquiryItem.getTeacher()).toString();
        }
        
        return str;
    }
    
    public abstract void showEmpty();
}
