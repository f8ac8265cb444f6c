/*
 * Builds the search form for student or non-student lookups and passes the chosen filters to
 * StudentInfoListPage. On create it requests the college and grade option lists and opens in
 * non-student mode. Two QueryOptionController pickers, each with its own callback, write
 * selections back into the package-visible fields grade, academy, specialty, classInfo and
 * notStudentAcademy. When college and grade lists load, their first entry is selected
 * automatically, which leads StudentQueryCallback to request majors and classes. The two tabs
 * decide which rows are visible and which set of fields the query button reads.
 */
package com.belsario.studentinfo.business.studentinfoquery.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.R;
import com.belsario.studentinfo.business.studentinfoquery.model.ClassItem;
import com.belsario.studentinfo.business.studentinfoquery.model.CollegeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.GradeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.MajorItem;
import com.belsario.studentinfo.business.studentinfoquery.controller.QueryOptionController;
import com.belsario.studentinfo.business.studentinfoquery.controller.StudentInfoQueryFun;
import com.belsario.studentinfo.business.studentinfoquery.connection.ClassConditionListener;
import com.belsario.studentinfo.business.studentinfoquery.connection.GradeConditionListener;
import com.belsario.studentinfo.business.studentinfoquery.connection.InstituteConditionListener;
import com.belsario.studentinfo.business.studentinfoquery.connection.MajorConditionListener;

import java.util.ArrayList;

public class StudentInfoQueryPage extends StudentInfoQueryFun implements OnClickListener,ClassConditionListener,GradeConditionListener,InstituteConditionListener,MajorConditionListener {

	
	private final String TAG = "StudentInfoQueryPage";
	
	private Button backButton = null;
	private Button queryButton = null;
	private View gradeLayout = null;
	private TextView gradeValue = null;
	private View academyLayout = null;
	private TextView academyValue = null;
	private View specialtyLayout = null;
	private TextView specialtyValue = null;
	private View classLayout = null;
	private TextView classValue = null;
	private EditText nameInput = null;
	
	/**
	 * Student-mode selections are package-visible so StudentQueryCallback can compare and replace
	 * them; each starts as its model default, which validateQuery treats as "not chosen".
	 */
	GradeItem grade = GradeItem.createDefault();
	CollegeItem academy = CollegeItem.createDefault();
	MajorItem specialty = MajorItem.createDefault();
	ClassItem classInfo = ClassItem.createDefault();
	private String nameQuery = "";
	
	/**
	 * Non-student mode keeps its own college and name, so switching tabs does not mix the two sets
	 * of filters.
	 */
	CollegeItem notStudentAcademy = CollegeItem.createDefault();
	private String notStudentName = "";
	
	private QueryOptionController studentController = null;
	private QueryOptionController notStudentController = null;
	
	private TextView studentTab = null;
	private TextView othersTab = null;
	/**
	 * Starts false to match the showNotStudentMode call at the end of onCreate.
	 */
	private boolean studentMode = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.studentinfo_query_page);
		findViews();
		// The controllers must exist before the college and grade requests, because their loaded
		// callbacks pass the data straight to both controllers.
		initControllers();
		startCollegeQuery(this);
		startGradeQuery(this);
		showNotStudentMode();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton = null;
		queryButton = null;
	}
	
	private void findViews() {
		backButton = (Button) findViewById(R.id.b_back);
		backButton.setOnClickListener(this);
		queryButton = (Button) findViewById(R.id.btn_query);
		queryButton.setOnClickListener(this);
		gradeLayout = (View) findViewById(R.id.rl_grade);
		gradeLayout.setOnClickListener(this);
		gradeValue = (TextView) findViewById(R.id.tv_grade_val);
		academyLayout = (View) findViewById(R.id.rl_academy);
		academyLayout.setOnClickListener(this);
		academyValue = (TextView) findViewById(R.id.tv_academy_val);
		specialtyLayout = (View) findViewById(R.id.rl_specialty);
		specialtyLayout.setOnClickListener(this);
		specialtyValue = (TextView) findViewById(R.id.tv_specialty_val);
		classLayout = (View) findViewById(R.id.rl_class);
		classLayout.setOnClickListener(this);
		classValue = (TextView) findViewById(R.id.tv_class_val);
		nameInput = (EditText) findViewById(R.id.et_name_val);
		
		studentTab = (TextView) findViewById(R.id.tv_student);
		studentTab.setOnClickListener(this);
		othersTab = (TextView) findViewById(R.id.tv_others);
		othersTab.setOnClickListener(this);
	}
	
	private void initControllers() {
		studentController = new QueryOptionController(this, new StudentQueryCallback(this));
		notStudentController = new QueryOptionController(this, new NotStudentQueryCallback(this));
	}
	
	/**
	 * 显示学生模式
	 */
	public void showStudentMode() {
		studentMode = true;
		gradeLayout.setVisibility(View.VISIBLE);
		academyLayout.setVisibility(View.VISIBLE);
		specialtyLayout.setVisibility(View.VISIBLE);
		classLayout.setVisibility(View.VISIBLE);		
		refreshDisplay();
	}
	
	/**
	 * 显示非学生模式
	 */
	public void showNotStudentMode() {
		studentMode = false;
		gradeLayout.setVisibility(View.GONE);
		academyLayout.setVisibility(View.VISIBLE);
		specialtyLayout.setVisibility(View.GONE);
		classLayout.setVisibility(View.GONE);
		// The college row and name field are refilled from the non-student fields.
		this.refreshNotStudent();
	}
	
	/**
	 * 界面刷新
	 */
	public void refreshDisplay() {
		// Draws only in student mode; a student selection that arrives while the non-student tab
		// is showing is stored and appears once showStudentMode calls this again.
		if (studentMode) {
			gradeValue.setText(grade.grade);
			academyValue.setText(academy.name);
			specialtyValue.setText(specialty.name);
			classValue.setText(classInfo.name);
			// nameInput is shared by both modes, and the saved names change only in validateQuery,
			// so text typed but never queried is replaced by the other mode's saved name on a tab
			// switch.
			nameInput.setText(nameQuery);
		}
	}
	
	/**
	 * 选择学院后赋值
	 */
	private void onAcademySelected(ArrayList dataList) {
		// The first college in the loaded list becomes the starting choice for both modes, and
		// each mode's callback decides what that selection changes.
		CollegeItem selected = (CollegeItem) dataList.get(0);
		studentController.getListener().onCollegeSelected(selected);
		notStudentController.getListener().onCollegeSelected(selected);
	}
	
	/**
	 * 选择年级后赋值
	 */
	private void onGradeSelected(ArrayList dataList) {
		GradeItem selected = (GradeItem) dataList.get(0);
		// Only student mode has a grade, so the non-student controller is not told.
		studentController.getListener().onGradeSelected(selected);
	}
	
	/**
	 * 校验输入
	 */
	private boolean validateQuery() {
		if (studentMode) {
			// This is the only place the typed name is copied into nameQuery, so the Intent built
			// afterwards uses the text entered at the moment of the query.
			nameQuery = nameInput.getText().toString();
			// The query is refused only when every filter is at its default and the name is "",
			// e.g. a chosen grade with an empty name passes.
			if (grade.isDefault() && academy.isDefault() && specialty.isDefault() && classInfo.isDefault() && "".equals(nameQuery)) {
				showMessage("请至少选择/输入一个查询条件");
				return false;
			}
		}else {
			notStudentName = nameInput.getText().toString();
			if (notStudentAcademy.isDefault() && "".equals(notStudentName)) {
				showMessage("请至少选择/输入一个查询条件");
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		View view = getCurrentFocus();
		// Without a focused view there is no window token to hide the keyboard from.
		if ( view == null || imm == null) {
			return;
		}
		IBinder binder = view.getWindowToken();
		imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Taps on the name field keep the keyboard open; any other tap closes it first.
		if (id != nameInput.getId()) {
			hideKeyboard();
		}
		if (id == R.id.b_back) {
			backView();
		}else if (id == R.id.btn_query) {
			if (validateQuery()) {
				Intent intent = new Intent(this, StudentInfoListPage.class);
				if (studentMode) {
					intent.putExtra("type", "student");
					String grade_s = this.grade.grade;
					// A value still equal to the "请选择" label is sent as "", so the list page
					// receives the same empty filter it would get for a missing extra.
					intent.putExtra("nj", "请选择".equals(grade_s) ? "" : grade_s);
					String college_s = this.academy.name;
					intent.putExtra("xy", "请选择".equals(college_s) ? "" : college_s);
					String major_s = this.specialty.name;
					intent.putExtra("zy", "请选择".equals(major_s) ? "" : major_s);
					String theClass_s = this.classInfo.name;
					intent.putExtra("bj", "请选择".equals(theClass_s) ? "" : theClass_s);
					intent.putExtra("xm", this.nameQuery);
				}else {
					intent.putExtra("type", "notstudent");
					String college_s = this.notStudentAcademy.name;
					intent.putExtra("xy", "请选择".equals(college_s) ? "" : college_s);
					intent.putExtra("xm", this.notStudentName);
				}
				this.startActivity(intent);
			}
		}else if (id == R.id.rl_grade) {
			if (studentMode) {
				// Every picker is anchored to backButton, and the grade, major and class rows
				// react only in student mode, where they are visible.
				studentController.showGradePicker(backButton);
			}
		}else if (id == R.id.rl_academy) {
			if (studentMode) {
				studentController.showCollegePicker(backButton);
			}else {
				notStudentController.showCollegePicker(backButton);
			}
		}else if (id == R.id.rl_specialty) {
			if (studentMode) {
				studentController.showMajorPicker(backButton);
			}
		}else if (id == R.id.rl_class) {
			if (studentMode) {
				studentController.showClassPicker(backButton);
			}
		}else if (id == R.id.tv_student) {
			if (!studentMode) {
				// Colors and mode change only when switching away from the current tab, so tapping
				// the active tab again does nothing.
				studentTab.setTextColor(this.getResources().getColor(R.color.color_bule));
				othersTab.setTextColor(this.getResources().getColor(R.color.color_black));
				showStudentMode();
			}
		}else  if (id == R.id.tv_others) {
			if (studentMode) {
				othersTab.setTextColor(this.getResources().getColor(R.color.color_bule));
				studentTab.setTextColor(this.getResources().getColor(R.color.color_black));
				showNotStudentMode();
			}
		}
	}

	@Override
	public void onMajorConditionError(SoapRequest request, String errorMsg) {
		
	}

	@Override
	public void onMajorConditionLoaded(SoapRequest request, ArrayList dataList) {
		// Responses that fail the base class's isMajorTask check, or carry no list, are dropped.
		if (dataList == null || !isMajorTask(request)) {
			return;
		}
		studentController.addMajors(dataList);
	}

	@Override
	public void onInstituteConditionError(SoapRequest request, String errorMsg) {
		
	}

	@Override
	public void onInstituteConditionLoaded(SoapRequest request, ArrayList dataList) {
		if (dataList == null || !this.isCollegeTask(request)) {
			return; 
		}
		// The colleges go to both controllers before the automatic first-item selection, so each
		// picker already holds the list that the selection came from.
		studentController.addColleges(dataList);
		notStudentController.addColleges(dataList);
		this.onAcademySelected(dataList);
	}

	@Override
	public void onGradeConditionError(SoapRequest request, String errorMsg) {
		
	}

	@Override
	public void onGradeConditionLoaded(SoapRequest request, ArrayList dataList) {
		if (dataList == null || !isGradeTask(request)) {
			return;
		}
		studentController.addGrades(dataList);
		// Selecting the first grade makes StudentQueryCallback reset the class and request classes
		// for that grade.
		this.onGradeSelected(dataList);
	}

	@Override
	public void onClassConditionError(SoapRequest request, String errorMsg) {
		
	}

	@Override
	public void onClassConditionLoaded(SoapRequest request, ArrayList dataList) {
		if (dataList == null || !isClassTask(request)) {
			return;
		}
		studentController.addClasses(dataList);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backView();
		}
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		com.e.a.b.b(TAG);
		com.e.a.b.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.e.a.b.a(TAG);
		com.e.a.b.b(this);
	}
	
	protected void refreshClass() {
		// Resets the class to its default, shows the default label and clears the picker's class
		// options, so classes from an earlier filter are not offered while a new class query runs.
		classInfo = ClassItem.createDefault();
		classValue.setText(classInfo.name);
		studentController.resetClasses();
	}

	protected void refreshSpecialty() {
		// Same reset for the major, used when the college changes.
		specialty = MajorItem.createDefault();
		specialtyValue.setText(specialty.name);
		studentController.resetMajors();
	}
	
	public void refreshNotStudent() {
		// Skipped in student mode so the shared name field and college label are not overwritten
		// with non-student values.
		if (!studentMode) {
			academyValue.setText(notStudentAcademy.name);
			nameInput.setText(notStudentName);
		}
	}
	
}
