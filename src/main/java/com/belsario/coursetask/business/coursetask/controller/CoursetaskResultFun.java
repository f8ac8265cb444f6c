/*
 * Runs the course task result list. loadExtras reads the search filters from the intent,
 * searchCourses sends a CourseTaskSearchRequest with them, and onResultsLoaded turns the returned
 * CourseTask list into a CoursetaskResultAdapter for showResults. openDetail passes the ids and
 * names of all results to CoursetaskDetailPage and waits for its result, and onActivityResult
 * refreshes the row whose position the detail screen hands back. The results list and the adapter
 * are filled by the search callback and read by the later calls.
 */
package com.belsario.coursetask.business.coursetask.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.AppState;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.coursetask.business.coursetask.model.CourseTask;
import com.belsario.coursetask.business.coursetask.listener.CourseSearchListener;
import com.belsario.coursetask.business.coursetask.listener.request.CourseTaskSearchRequest;
import com.belsario.coursetask.business.coursetask.view.CoursetaskDetailPage;
import com.belsario.coursetask.business.coursetask.view.adapter.CoursetaskResultAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CoursetaskResultFun extends AppBaseActivity implements CourseSearchListener{
	
	/**
	 * Filter values from the intent; each is "" when absent or left at the placeholder option.
	 */
	private String instituteName 		= "";
	private String majorName 		= "";
	private String zyfxmc 			= "";
	private String majorValue 			= "";
	private String grade 				= "";
	private String semester 			= "";
	/**
	 * CourseTask list from the last non-empty search answer; null before that and after clearData.
	 */
	private List results 				= null;
	private CoursetaskResultAdapter adapter = null;
	
	public CoursetaskResultFun() {
		super();
		
		addView(this);
	}

	public abstract void showLoading();

	public abstract void hideLoading();

	protected void openDetail(int position) {
		// Position 0 opens nothing; other positions are shifted down by one to index results, e.g.
		// list position 3 becomes idPos 2.
		if (results != null && position != 0) {
			position--;

			if (position >= 0) {
				List courseList = new ArrayList();
				List<String> nameList = new ArrayList<String>();
				
				// Only CourseTask entries are collected, so ids and names stay parallel and keep
				// the order of results.
				for (int i = 0; i < results.size(); i++) {
					if (results.get(i) instanceof CourseTask) {
						courseList.add(getIdAt(i));
						nameList.add(getNameAt(i));
					}
				}
				
				String[] idArray = new String[courseList.size()];
				String[] nameArray = new String[nameList.size()];
				
				for (int i = 0; i < courseList.size(); i++) {
					idArray[i] = ((String) courseList.get(i));
					nameArray[i] = ((String) nameList.get(i));
				}
				
				// Request code 0; the detail page's back sets RESULT_OK with its final position,
				// which onActivityResult handles.
				Intent intent = new Intent(this, CoursetaskDetailPage.class);
				intent.putExtra("idList", idArray);
				intent.putExtra("nameList", nameArray);
				intent.putExtra("idPos", position);
				startActivityForResult(intent,0);
			}
		}
	}

	public abstract void showResults(CoursetaskResultAdapter adapter);

	public abstract void showError();

	public abstract void showEmpty();

	public String getNameAt(int index) {
		// Each element is cast to CourseTask, so results must hold only CourseTask objects; ""
		// while no results are loaded.
		return results != null?((CourseTask) results.get(index)).getCourseName():"";
	}

	public String getIdAt(int index) {
		return results != null?((CourseTask) results.get(index)).getId():"";
	}

	public void back() {
		AppState.getInstance().setFullScreen(false);
		backView();
	}

	@Override
	public void onRequestFailed(String errorMsg) {
		showError();
	}

	@Override
	public void onResultsLoaded(List courseTasks) {
		try{
			// A null or empty answer shows the empty state and returns before hideLoading, leaving
			// results and adapter unchanged.
			if (courseTasks == null || courseTasks.size() == 0) {
				showEmpty();
				return;
			}
			
			Logger.log("getCoursetaskListResponse", "size = "+courseTasks.size());
			hideLoading();
			results = courseTasks;
			
			// Each row gets the course name and credit of the matching CourseTask, in list order.
			adapter = new CoursetaskResultAdapter(this, results.size());
			
			for (int i = 0; i < results.size(); i++) {
				adapter.addItem(((CourseTask) results.get(i)).getCourseName(), ((CourseTask) results.get(i)).getCredit());
			}
			
			showResults(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void refreshItem(int position) {
		// Negative positions and calls before the first results are ignored.
		if (adapter == null || position < 0) {
			return;
		}

		adapter.refreshRow(position);
		adapter.notifyDataSetChanged();
	}

	public void loadExtras() {
		// Every filter is normalized the same way, so later code compares against "" instead of
		// null or the placeholder.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.instituteName = extras.getString("instituteName");
			if(instituteName == null || instituteName.equals("请选择")){
				instituteName = "";
			}
			this.zyfxmc = extras.getString("zyfxmc");
			if(zyfxmc == null || zyfxmc.equals("请选择")){
				zyfxmc = "";
			}
			this.majorName = extras.getString("majorName");
			if(majorName == null || majorName.equals("请选择")){
				majorName = "";
			}
			this.majorValue = extras.getString("majorValue");
			if(majorValue == null || majorValue.equals("请选择")){
				majorValue = "";
			}
			this.grade = extras.getString("grade");
			if(grade == null || grade.equals("请选择")){
				grade = "";
			}
			this.semester = extras.getString("semester");
			if(semester == null || semester.equals("请选择")){
				semester = "";
			}
		}
	}
	
	protected void searchCourses() {
		loadExtras();
		
		// Local copies are edited, so the fields keep their text; any value containing the "all"
		// word is sent as "" to drop that filter, and the institute argument is always "".
		String majorValue 	= this.majorValue;
		String grade 	= this.grade;
		String semester = this.semester;
		String zyfxmc = this.zyfxmc;
		if(majorValue.indexOf("全部") !=-1 ){
			majorValue = "";
		}
		if(grade.indexOf("全部") !=-1 ){
			grade="";
		}
		if(semester.indexOf("全部") !=-1 ){
			semester="";
		}
		if(zyfxmc.indexOf("全部") !=-1 ){
			zyfxmc = "";
		}
        showLoading();
		new CourseTaskSearchRequest(this, this, "", majorValue, zyfxmc, grade, semester, ServerConfig.getServerAddress(this)+"/zftal-mobile/webservice/jw/EducationalPortXMLService",AppConfig.getAppConfig(getApplicationContext()));  
	}

	public String getInstituteName() {
		return instituteName;
	}
	
	public String getMajorName() {
		return majorName;
	}
	
	public String getZyfxmc() {
		return zyfxmc;
	}

	public String getGrade() {
		return grade;
	}
	
	public String getSemester() {
		return semester;
	}

	public void clearData() {
		// zyfxmc keeps its value; the other filters become null, so their getters return null
		// afterwards.
		instituteName = null;
		majorName = null;
		majorValue = null;
		grade = null;
		semester = null;
		
		if (results != null) {
			results.clear();
			results = null;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.log("onActivityResult()", "onActivityResultonActivityResultonActivityResult resultCode ="+resultCode);
		// Only RESULT_OK is handled; other result codes are ignored.
		switch(resultCode) {
		case Activity.RESULT_OK:
			
			// 此处的 RESULT_OK 是我们自己设置的  
			String coursetaskDetailPos = data.getExtras().getString("coursetaskDetailPos");	
			Logger.log("onActivityResult()", "coursetaskDetailPos = "+coursetaskDetailPos);
			if (coursetaskDetailPos == null && "".equals(coursetaskDetailPos)) {
				break;
			}
			// The position string comes from the detail page's back, e.g. "4" refreshes row 4 of
			// the adapter.
			adapter.refreshRow(Integer.parseInt(coursetaskDetailPos));
			adapter.notifyDataSetChanged();
			
		break ;  
		default :
		break ;  
	}}  
	
}
