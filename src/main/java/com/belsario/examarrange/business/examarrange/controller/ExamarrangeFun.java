/*
 * Drives the exam-arrangement tab page for students and staff. initTabs builds the tabs by role.
 * loadCurrentTab either starts a network task for the current tab or replays that tab's cached
 * list. The callbacks onExamsLoaded and showExamList drop duplicate rows, cache the list, set the
 * current tab and hand an adapter to the subclass. Students (role "XS") use ExamArrangeTask with
 * type = tab index + 1; other roles use TeacherSuperviseTask with type = tab index + 2. initTabs
 * must run before getTabTitle or getTabCount.
 */
package com.belsario.examarrange.business.examarrange.controller;

import android.widget.BaseAdapter;

import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.examarrange.business.AppBaseActivity;
import com.belsario.examarrange.business.examarrange.model.ExamArrangeInfo;
import com.belsario.examarrange.business.examarrange.model.ExamArrangeRecord;
import com.belsario.examarrange.business.examarrange.service.ExamArrangeCallback;
import com.belsario.examarrange.business.examarrange.service.TeacherSuperviseCallback;
import com.belsario.examarrange.business.examarrange.service.request.ExamArrangeTask;
import com.belsario.examarrange.business.examarrange.service.request.TeacherSuperviseTask;
import com.belsario.examarrange.business.examarrange.view.adapter.ExamArrangeAdapter;
import com.belsario.examarrange.business.examarrange.view.adapter.ExamArrangeListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ExamarrangeFun extends AppBaseActivity implements ExamArrangeCallback, TeacherSuperviseCallback {
	/**
	 * Per-type caches: null means not fetched yet, so loadCurrentTab sends a request; a fetched
	 * list is kept and replayed.
	 */
	private List firstSessionExams = null;
	private List secondSessionExams = null;
	private List thirdSessionExams = null;
	private List classExams = null; //带课班级考试安排
	private List invigilationExams = null; //监考安排
	private List patrolExams = null;	// 主巡考安排
	/**
	 * Zero-based tab index.
	 */
	private int currentTab = 0;
	private List xsTabs = null;
	private List nonXsTabs = null;
	
	public ExamarrangeFun() { 
		super();
		// Each instance pushes itself onto the shared activity stack at construction, before
		// onCreate runs.
		this.addActivity(this);
	}

	@Override
	public void onExamsLoaded(List examList) {
		hideLoading();
		// null means a failed load and shows the default message; an empty list shows the empty
		// view.
		if (examList == null) {
			this.showMessage(null);
		} else if (examList != null && examList.size() == 0) {
			showEmpty();
		} else if (examList.size() != 0) {
			// Removes later rows that repeat an earlier row's course name, exam time and teacher
			// name, keeping the first. j counts down, so a removal never shifts an index still to
			// be checked. Example: rows A, B, A2, where A2 matches A; at i=0 index 2 is removed,
			// leaving A, B. The list is changed in place, so the cached list stays deduplicated.
			for (int i = 0; i < examList.size() - 1; i++) {
				String courseCode = ((ExamArrangeInfo) examList.get(i)).getCourseName();
				String courseTime = ((ExamArrangeInfo) examList.get(i)).getExamTime();
				String teacherName = ((ExamArrangeInfo) examList.get(i)).getTeacherName();
				for (int j = examList.size() - 1; j > i; j--) {
					if (courseCode.equals(((ExamArrangeInfo) examList.get(j)).getCourseName()) 
							&& (courseTime.equals(((ExamArrangeInfo) examList.get(j)).getExamTime()))
								&& (teacherName.equals(((ExamArrangeInfo) examList.get(j)).getTeacherName()))) {
						examList.remove(j);
					}
				}
			}
			
			// The tab comes from the first row's type; a non-numeric type throws here, and
			// ExamArrangeTask turns that into onError.
			int id = Integer.parseInt(((ExamArrangeInfo) examList.get(0)).getType());
			// Example: type 2 sets tab 1 and fills secondSessionExams; a type above 3 still sets
			// the tab and shows the list, but caches nothing.
			if (id-1 >= 0) {
				setCurrentTab(id - 1);
				switch (id) {
				case 1:
					firstSessionExams = examList;
					break;
				case 2:
					secondSessionExams = examList;
					break;
				case 3:
					thirdSessionExams = examList;
					break;
				default:
					break;
				}
				ExamArrangeListAdapter adapter = new ExamArrangeListAdapter(this);
				for (int i = 0; i < examList.size(); i++) {
					adapter.addItem((ExamArrangeInfo) examList.get(i));
				}
				setAdapter(adapter);
			}
		}
	}
	
	@Override
	public void onError(String msgContent) {
		// Reported both as a toast and through the subclass's message view.
		showToast(this, msgContent);
		showMessage(msgContent);
	}

	public void back() {
		this.backView();
	}
	
	/**
	 * 初始化页签
	 */
	public void initTabs() {
		// Students get one tab of type 1; all others get three tabs of types 2, 3 and 4, matching
		// the offsets in loadCurrentTab.
		if (this.isStudentRole()) {
			xsTabs = new ArrayList();
			ExamArrangeTab examArrangeTab = new ExamArrangeTab(1, "正考");
			xsTabs.add(examArrangeTab);
		} else {
			nonXsTabs = new ArrayList();
			ExamArrangeTab examArrangeTab = new ExamArrangeTab(2, "带课班级考试安排");
			ExamArrangeTab examArrangeTab2 = new ExamArrangeTab(3, "监考安排");
			ExamArrangeTab examArrangeTab3 = new ExamArrangeTab(4, "主巡考安排");
			nonXsTabs.add(examArrangeTab);
			nonXsTabs.add(examArrangeTab2);
			nonXsTabs.add(examArrangeTab3);
		}
		
		// Any exception thrown by onTabsReady is only printed.
		try {
			this.onTabsReady();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 获得标题
	 * @param index
	 * @return
	 */
	public String getTabTitle(int index) {
		// The index must lie within the list built by initTabs for the current role.
		return this.isStudentRole() ? ((ExamArrangeTab) xsTabs.get(index)).getName()
				: ((ExamArrangeTab) nonXsTabs.get(index)).getName();
	}
	
	/**
	 * 页面数据加载
	 */
	protected void loadCurrentTab() {
		hideLoading();
		if (this.isStudentRole()) {
			// Student tab index 0 maps to type 1.
			switch (this.getCurrentTab() + 1) {
			case 1:{
				if (firstSessionExams == null) {
					this.showLoading();
					// The task sends its request from its constructor; the result returns through
					// onExamsLoaded or onError.
					new ExamArrangeTask(this, 1, this, 
							ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService", AppConfig.getAppToken(this.getApplicationContext()));
				} else {
					try {
						this.showLoading();
						// Replaying goes through the same callback, which hides the loading view
						// again and rebuilds the adapter.
						this.onExamsLoaded(firstSessionExams);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 2: {
				if (secondSessionExams == null) {
					this.showLoading();
					new ExamArrangeTask(this, 2, this, 
							ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService", 
							AppConfig.getAppToken(this.getApplicationContext()));
				} else {
					try {
						this.showLoading();
						this.onExamsLoaded(secondSessionExams);
					}  catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 3: {
				if (thirdSessionExams == null) {
					this.showLoading();
					new ExamArrangeTask(this, 3, this, 
							ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService", 
							AppConfig.getAppToken(this.getApplicationContext()));
				} else {
					try {
						this.showLoading();
						this.onExamsLoaded(this.thirdSessionExams);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			default:
				break;
			}
		} else {
			// Staff tab index 0 is type 2 (class exams), 1 is type 3 (invigilation), 2 is type 4
			// (patrol).
			switch (this.getCurrentTab() + 2) {
			case 2: {
				if (classExams == null) {
					this.showLoading();
					// The result returns through showExamList(type, list) or onSuperviseError.
					new TeacherSuperviseTask(this, 2, this, 
							ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService", 
							AppConfig.getAppToken(this.getApplicationContext()));
				} else {
					try {
						this.hideLoading();
						// getCurrentTab() + 2 equals this case's type, so the list is shown under
						// its own type.
						this.showExamList(this.getCurrentTab() + 2, classExams);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 3:{
				if (invigilationExams == null) {
					this.showLoading();
					new TeacherSuperviseTask(this, 3, this, 
							ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService", AppConfig.getAppToken(this.getApplicationContext()));
				} else {
					try {
						this.hideLoading();
						this.showExamList(this.getCurrentTab() + 2, invigilationExams);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 4: {
				if (patrolExams == null) {
					this.showLoading();
					new TeacherSuperviseTask(this, 4, this, 
							ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService", 
							AppConfig.getAppToken(this.getApplicationContext()));
				} else {
					try {
						this.showLoading();
						this.showExamList(this.getCurrentTab() + 2, patrolExams);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			default:
				break;
			}
		}
	}
	
	public int getCurrentTab(){
		return currentTab;
	}
	
	public int getTabCount(){
		return this.isStudentRole() ? this.xsTabs.size() : this.nonXsTabs.size();
	}
	@Override
	public void showExamList(int type, List list) {
		hideLoading();
		if (list == null) {
			this.showMessage(null);
		} else if (list != null && list.size() == 0) {
			showEmpty();
		} else if (list.size() != 0) {
			// Types below 2 are ignored.
			if (type-2 >= 0) {
				// Same in-place duplicate removal as onExamsLoaded, here keyed on course code,
				// course time and seat number.
				for (int i = 0; i < list.size() - 1; i++) {
					String courseCode = ((ExamArrangeRecord)list.get(i)).getCourseCode();
					String courseTime = ((ExamArrangeRecord)list.get(i)).getCourseTime();
					String seatNo = ((ExamArrangeRecord)list.get(i)).getSeatNo();
					for (int j = list.size() - 1; j > i; j--) {
						if (courseCode.equals(((ExamArrangeRecord)list.get(j)).getCourseCode()) 
								&& courseTime.equals(((ExamArrangeRecord)list.get(j)).getCourseTime()) 
								&& seatNo.equals(((ExamArrangeRecord)list.get(j)).getSeatNo())) {
							list.remove(j);
						}
					}
				}
				// Type 2 gives tab 0, 3 gives tab 1, 4 gives tab 2.
				this.setCurrentTab(type - 2);
				switch (type) {
				case 3:
					invigilationExams = list; //监考
					break;
				case 2:
					classExams = list;		//班级考试
					break;
				case 4:
					patrolExams = list;		//主巡考试
					break;
				default:
					break;
				}
				
				ExamArrangeAdapter adapter = new ExamArrangeAdapter(this);
				for (int i = 0; i < list.size(); i++) {
					adapter.addItem((ExamArrangeRecord) list.get(i));
				}
				setAdapter(adapter);
			}
		}
	}
	@Override
	public void onSuperviseError(String msgContent) {
		showToast(this, msgContent);
		showMessage(msgContent);
	}
	
	protected void refresh() {
		this.loadCurrentTab();
	}
	
	/**
	 * Subclasses supply the adapter view, the loading indicator, the message (null asks for a
	 * default) and the empty state, plus onTabsReady, which initTabs calls.
	 */
	public abstract void setAdapter(BaseAdapter adapter);
	public void setCurrentTab(int position) {
		currentTab = position;
	}
	public abstract void showLoading();
	
	public abstract void hideLoading();
	public abstract void onTabsReady();
	public abstract void showMessage(String msgContent);
	public abstract void showEmpty();
	
	public boolean isStudentRole() {
		// The constant comes first in the comparison, so a null role counts as non-student.
		return "XS".equals(UserInfoData.initInstance(this).getRole());
	}
}
