/*
 * Drives a course task detail screen that pages through a list of course ids handed over in the
 * launching intent. loadArguments copies the parallel id and name arrays and the start position,
 * and loadDetail sends a CourseTaskRequest for the id at the current position. onCourseTaskLoaded
 * stores the answer in detail, which the subclass's showDetail reads through the getters.
 * moveToPrevious and moveToNext step the position within the list and reload, and back hands the
 * final position to the caller as the activity result.
 */
package com.belsario.coursetask.business.coursetask.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.AppState;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.PageView;
import com.belsario.core.util.ServerConfig;
import com.belsario.coursetask.business.coursetask.model.CourseTask;
import com.belsario.coursetask.business.coursetask.listener.CourseTaskListener;
import com.belsario.coursetask.business.coursetask.listener.request.CourseTaskRequest;
import com.belsario.coursetask.business.coursetask.view.CoursetaskResultPage;
import com.belsario.coursetask.business.coursetask.view.CoursetaskSearchPage;

import java.util.Stack;
import java.util.Vector;

public abstract class CoursetaskDetailFun extends AppBaseActivity implements PageView, CourseTaskListener {
	private int selectedIndex = -1;
	/**
	 * Course ids from the intent's idList, in list order; names runs parallel to it and position
	 * indexes both.
	 */
	private Vector ids 			 = null;
	private Vector names 		 = null;
	private String label 		 = "";
	/**
	 * Last loaded course task; null until the first answer arrives and after clearData, and every
	 * getter below then returns "".
	 */
	protected CourseTask detail  	 = null;
	/**
	 * Current index into ids; -1 until loadArguments reads idPos.
	 */
	private int position 		 = -1;

	public CoursetaskDetailFun() {
		super();
		
		addView(this);
	}
	
	/**
	 * 刷新UI界面导航信息
	 */
	public abstract void updateNavigation();

	/**
	 * On the first call ids is still null, so the intent arguments are read, the navigation is
	 * refreshed and the argument is replaced by the intent's idPos; later calls use the index
	 * given. The answer comes back through onCourseTaskLoaded or onError.
	 */
	protected void loadDetail(int position) {
		if (ids == null) {
			loadArguments();
			updateNavigation();
			position = this.position;
		}
		
		String id = ((String) (ids.get(position)));
		showLoading();
        Logger.log("getCoursetaskDetail", "id = "+id);
        new CourseTaskRequest(this, this, id, ServerConfig.getServerAddress(this)+"/zftal-mobile/webservice/jw/EducationalPortXMLService",AppConfig.getAppConfig(getApplicationContext()));
	}
	
	/**
	 * 刷新UI界面显示
	 */
	public abstract void showDetail();
	
	/**
	 * 开始载入数据
	 */
	public abstract void showLoading();
	
	/**
	 * 数据载入完成
	 */
	public abstract void hideLoading();
	
	/**
	 * 数据载入失败
	 */
	public abstract void showError();

	public String getNameAt(int index) {
		return (String) names.get(index);
	}

	@Override
	public void onCourseTaskLoaded(CourseTask courseTask) {
		// The loading indicator is hidden before detail is replaced, then showDetail reads the new
		// value through the getters.
		hideLoading();
		detail = courseTask;
		showDetail();
	}

	@Override
	public void onError(String errorMsg) {
		showError();
	}

	@Override
	public boolean closeActivities(Stack activities) {
		// Finishes and pops the top activity, and also the one beneath it when that is a
		// CoursetaskResultPage; returns true only when both were closed. Example: a stack of
		// search, result and detail pages loses detail and result and returns true, while a stack
		// of search and detail loses only detail and returns false.
		if (activities.size() - 1 >= 0) {
			((Activity) activities.get(activities.size() - 1)).finish();
			activities.remove(activities.size() - 1);
			
			if (activities.size() - 1 >= 0 && (activities.get(activities.size() - 1) instanceof CoursetaskResultPage)) {
				((Activity) activities.get(activities.size() - 1)).finish();
				activities.remove(activities.size() - 1);
				
				return true;
			}
		}
		return false;
	}
	
	public void back() {
		// The position goes back as a string under coursetaskDetailPos, which the result screen's
		// onActivityResult parses to refresh that row.
		Intent intent = new Intent();  
       // 把返回数据存入Intent  
       intent.putExtra("coursetaskDetailPos",position+""); 
       //将 intent设置为成功回调
       setResult(Activity.RESULT_OK, intent); 
       backView();
	}

	public void loadArguments() {
		Bundle extra = this.getIntent().getExtras();
		
		// Without extras the fields stay unset; names is filled by the same index as ids, so
		// nameList must be at least as long as idList.
		if (extra != null) {
			position = extra.getInt("idPos");
			
			String[] ids = extra.getStringArray("idList");
			String[] names = extra.getStringArray("nameList");
			this.ids = new Vector();
			this.names = new Vector();
			
			for (int i = 0; i < ids.length; i++) {
				this.ids.add(ids[i]);
				this.names.add(names[i]);
			}
		}
	}

	public void moveToPrevious() {
		Logger.log("upwardCoursetaskDetail", "coursetaskDetailPos = "+position);
		// The decrement happens before loading, so position already points at the new item; at the
		// first item nothing loads but the navigation is still refreshed.
		if (position > 0) {
			loadDetail(--position);
		}
		updateNavigation();
	}
	
	public void moveToNext() {
		Logger.log("nextCoursetaskDetail", "coursetaskDetailPos = "+position);
		// At index ids.size() - 1 nothing loads; otherwise position is advanced before the
		// request.
		if (position < ids.size() - 1) {
			loadDetail(++position);
		}
		updateNavigation();		
	}

	public String getPositionText() {
		// One-based display, e.g. position 2 of five ids gives "3/5".
		return (position + 1) + "/" + ids.size();
	}
	
	public boolean isFirst() {
		return position <= 0;
	}
	
	public boolean isLast() {
		return position >= ids.size() - 1;
	}
	
	public void exitToSearch() {
		// Full-screen mode is turned off, and a new CoursetaskSearchPage is opened only when
		// cleanForwardActivity reports false.
		AppState.getInstance().setFullScreen(false);
		if (!cleanForwardActivity(this)) {
			changeForwardView(CoursetaskSearchPage.class, null, Boolean.valueOf(true));
		}
		return;
	}
	
	public int getPosition() {
		return position;
	}
	
	/**
	 * Returns the loaded course code; like each getter below, it gives "" while detail is null.
	 */
	public String getCourseName() {
		String text = "";
		
		if (detail != null) {
			text = detail.getCourseCode();
		}
		
		return text;
	}
	
	/**
	 * Returns the credit value.
	 */
	public String getTeacher() {
		String text = "";
		
		if (detail != null) {
			text = detail.getCredit();
		}
		
		return text;
	}
	
	/**
	 * Returns the hours value.
	 */
	public String getTime4() {
		String text = "";
		
		if (detail != null) {
			text = detail.getHours();
		}
		
		return text;
	}
	
	/**
	 * Returns the weeks value.
	 */
	public String getPlace() {
		String text = "";
		
		if (detail != null) {
			text = detail.getWeeks();
		}
		
		return text;
	}
	
	/**
	 * Returns the college value.
	 */
	public String getCredit() {
		String text = "";
		
		if (detail != null) {
			text = detail.getCollege();
		}
		
		return text;
	}
	
	/**
	 * Returns the optional flag.
	 */
	public String getCode() {
		String text = "";
		
		if (detail != null) {
			text = detail.getOptionalFlag();
		}
		
		
		return text;
	}
	
	/**
	 * Returns the total hours.
	 */
	public String getType() {	
		String text = "";
		
		if (detail != null) {
			text = detail.getTotalHours();
		}
		
		return text;
	}
	
	/**
	 * Returns the assessment mode.
	 */
	public String getRemark() {
		String text = "";
		
		if (detail != null) {
			text = detail.getAssessmentMode();
		}
		
		return text;
	}
	
	/**
	 * Returns the course type.
	 */
	public String getDescription() {
		String text = "";
		
		if (detail != null) {
			text = detail.getCourseType();
		}
		
		return text;
	}
	
	public void clearData() {
		// Requires loadArguments to have filled ids and names first.
		ids.clear();
		names.clear();
		detail = null;
	}
}
