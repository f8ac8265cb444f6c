/*
 * Controls a schedule list screen that fetches courses on refresh and shows them by week or by
 * month. refresh sets a loading flag, lets the subclass prepare, and starts a CourseScheduleConn.
 * Its results come back to onDataLoaded or onError, and both of these clear the flag. After a
 * successful load the current week is read from the shared CourseItem.courseCache. loadPage and
 * getCurrentList then filter that cache for the page shown, using mode 1 for week and mode 2 for
 * month.
 */
package com.belsario.teachersyllabus.business.syllabus.controller;

import android.widget.BaseAdapter;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.ServerConfig;
import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.model.CourseItem;
import com.belsario.teachersyllabus.business.syllabus.view.adapter.SyllabusAdapter;
import com.belsario.teachersyllabus.business.syllabus.view.adapter.SyllabusDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 课程列表控制器
 */
public abstract class SyllabusListFun extends AppBaseActivity 
	implements com.belsario.teachersyllabus.business.syllabus.service.SyllabusListCallback {
    protected ArrayList courses = null;
    protected ArrayList filtered = null;
    /**
     * The query fields are passed unchanged to CourseScheduleConn, where queryType "1" or "0"
     * selects the remote method.
     */
    protected String queryType = "";
    protected String queryId = "";
    protected String queryRole = "";
    protected String queryName = "";
    
    private int position;
    private int count;
    /**
     * mode is 1 after onWeekClick and 2 after onMonthClick; while it is still 0, getCurrentList
     * returns null.
     */
    private int mode;
    /**
     * week is set from CourseItem.getCurrentWeek after each successful load and is null until
     * then.
     */
    private String week;

    /**
     * loading is true from refresh until a result or an error arrives, so refresh starts at most
     * one fetch at a time.
     */
    private boolean loading;
    
    public abstract void showList();
    public abstract void showWeekList();
    public abstract void showMonthList();
    public abstract void prepareLoad(); // loading before execute.
    public abstract void resetWeek();
    
    public SyllabusListFun() {
        super();
        
        addView(this);
    }
    
    /**
     * 刷新数据
     */
    public void fetchData() {
    	String url = ServerConfig.getServerUrl(this)+"/zftal-mobile/webservice/jw/EducationalPortXMLService";
    	// The connection starts the request in its constructor and reports back to this activity,
    	// which is passed as its callback.
    	new com.belsario.teachersyllabus.business.syllabus.conn.CourseScheduleConn(this, this, url, queryType, queryId, queryRole);
    }
    
    public void back() {
        backView();
    }
    
    public void onWeekClick() {
        setMode(1);
        showWeekList();
    }
    
    public void onMonthClick() {
        setMode(2);
        showMonthList();
    }
    
    public void setMode(int mode) {
        this.mode = mode;
    }
    
    public int getMode() {
        return mode;
    }
    
    public void setCount(int count) {
        this.count = count;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }
    
    public int getCount() {
        return count;
    }
    
    public String getWeekText() {
        String ret = week;
        if(ret == null) ret = "";
        else if(!"".equals(ret)) {
            // The resource text has "*" replaced by the week; a null week gives an empty string,
            // and an empty week stays empty.
            ret = getResources().getString(R.string.str_tv_which_week).replace("*", week);
        }
        return ret;
    }
    
    public ArrayList getCurrentList() {
        ArrayList result = null;

        ArrayList totals = CourseItem.courseCache;
        // Month mode filters the cache by the stored count and normalizes the result; week mode
        // returns the list built by the last week-mode loadPage.
        if(mode == 2) {
            result = CourseItem.filter(totals, "" + getCount());
            CourseItem.normalize(result);
        } else if(mode == 1) {
            result = courses;
        }
        
        return result;
    }
    
    /**
     * The adapter must match the mode, SyllabusDetailAdapter for mode 2 and SyllabusAdapter
     * otherwise, or the cast fails.
     */
    public void loadPage(BaseAdapter adapter, int count) {
        ArrayList totals = CourseItem.courseCache;
        if(getMode() == 2) {
            SyllabusDetailAdapter sda = (SyllabusDetailAdapter)adapter;
            sda.clear();
            
            filtered = CourseItem.filter(totals, count + "");
            CourseItem.normalize(filtered);
            
            // group first and sort.
            HashMap groups = CourseItem.groupCourses(filtered);
            // The groups are built from the filtered list before sortCourses replaces filtered
            // with its sorted result.
            filtered = CourseItem.sortCourses(filtered);
            
            sda.setData(filtered, groups);
        } else {
            SyllabusAdapter sa = (SyllabusAdapter)adapter;
            sa.clear();
            
            // Week pages are filtered by both the stored week and the count argument.
            courses = CourseItem.filterByWeek(totals, week, count + "");
            CourseItem.normalize(courses);
            
            sa.setData(courses);
        }
    }
    
    //-------------for callback------------------//
    
    /**
     * Conn接口返回.
     */
    @Override
    public void onDataLoaded(ArrayList list) {
        loading = false;
        
        // The shared cache, which CourseScheduleConn fills before it calls back, is checked
        // instead of the argument; a missing or empty cache is reported as no data.
        ArrayList allCourses = CourseItem.courseCache;
        if(allCourses == null || allCourses.size() <= 0) {
            String errMsg = getString(R.string.str_tv_no_data_text);
            onError(errMsg);
            return;
        }
        
        // resetWeek runs before the new week is stored, and showList then draws the result.
        resetWeek();
        this.week = CourseItem.getCurrentWeek(allCourses);
        
        showList();
    }

    /**
     * Conn接口返回.
     */
    @Override
    public void onError(String errMsg) {
        // Clearing the flag here lets a later refresh try again after a failure.
        loading = false;
        
    	showError(errMsg);
    }
    
    public abstract void showError(String errMsg);

    /**
     * 未在加载时, 准备并请求数据.
     */
    public void refresh() {
        // Calls made while a load is pending are ignored, and prepareLoad runs before the request
        // starts.
        if(!loading) {
            loading = true;
            prepareLoad();
            
            fetchData();
        }
    }
}
