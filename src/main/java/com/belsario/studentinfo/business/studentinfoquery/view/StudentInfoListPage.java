/*
 * Shows the result list for a student or non-student (teacher) search whose filters arrive as
 * Intent extras from the query page. onCreate wires the views, then loadArguments picks an adapter
 * from the "type" extra, shows a spinner and starts a student or teacher list request. The request
 * answers through this page's listener callbacks, which either swap the loading view for the
 * filled list or show a message in it. Tapping the loading view when no load is running repeats
 * loadArguments, and tapping a row opens the detail page with that row's id.
 */
package com.belsario.studentinfo.business.studentinfoquery.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.studentinfo.R;
import com.belsario.studentinfo.business.studentinfo.view.StudentInfoPage;
import com.belsario.studentinfo.business.studentinfoquery.adapter.BasicInfoAdapter;
import com.belsario.studentinfo.business.studentinfoquery.adapter.DetailInfoAdapter;
import com.belsario.studentinfo.business.studentinfoquery.controller.StudentInfoListFun;
import com.belsario.studentinfo.business.studentinfoquery.connection.GetStudentListConn;
import com.belsario.studentinfo.business.studentinfoquery.connection.StudentListListener;
import com.belsario.studentinfo.business.studentinfoquery.connection.Student;
import com.belsario.studentinfo.business.studentinfoquery.connection.GetTeacherListConn;
import com.belsario.studentinfo.business.studentinfoquery.connection.TeacherListListener;
import com.belsario.studentinfo.business.studentinfoquery.connection.Teacher;

import java.util.List;

/**
 * 学生信息列表页面
 *
 */
public class StudentInfoListPage extends StudentInfoListFun implements OnClickListener,OnItemClickListener,StudentListListener,TeacherListListener {

	
	private final String TAG = "StudentInfoListPage";
	
	private ListView listView = null;
	private BaseAdapter adapter = null;
	private Button backButton = null;
	private PageInnerLoadingView loadingView = null;
	
	/**
	 * Holds the "type" extra as received, or "" when it is absent; only "student" and "notstudent"
	 * are acted on, and the same value later decides the adapter cast and the extra sent on a row
	 * tap.
	 */
	private String studentType = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView; Android rejects it
		// afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.studentinfo_list_page);
		initViews();
		// Runs after initViews because loadArguments uses listView and loadingView right away.
		loadArguments();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 初始化页面控件对象
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.bt_studentinfo_list_back);
		backButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_studentinfo_list);
		listView.setOnItemClickListener(this);
		loadingView = (PageInnerLoadingView) findViewById(R.id.studentinfo_list_loading);
		loadingView.setOnClickListener(this);
	}
	
	/**
	 * 根据类型创建列表适配器
	 */
	private void initAdapter() {
		// For any other type, adapter keeps its previous value (null on the first call) and the
		// list is given that.
		if ("student".equals(studentType)) {      // 学生
			adapter = new DetailInfoAdapter(this);
		}else if ("notstudent".equals(studentType)) {     // 非学生
			adapter = new BasicInfoAdapter(this);
		}
		listView.setAdapter(adapter);
	}
	
	/**
	 * 加载参数
	 */
	private void loadArguments() {
		Intent intent = getIntent();
		// Without an Intent, no adapter is set and no loading state is shown.
		if (intent == null) {
			return;
		}
		String type = intent.getStringExtra("type");
		// Missing extras become "" so every query receives empty filters instead of nulls, e.g.
		// only "xy" given sends grade, major, class and name as "".
		type = type == null ? "" : type;
		studentType = type;
		initAdapter();
		// An empty message with the spinner running stays until a list callback replaces it.
		showLoading("", true);
		if ("student".equals(type)) {      // 学生
			String grade = intent.getStringExtra("nj");
			grade = grade == null ? "" : grade;
			String college = intent.getStringExtra("xy");
			college = college == null ? "" : college;
			String major = intent.getStringExtra("zy");
			major = major == null ? "" : major;
			String theClass = intent.getStringExtra("bj");
			theClass = theClass == null ? "" : theClass;
			String name = intent.getStringExtra("xm");
			name = name == null ? "" : name;
			queryStudent(grade, college, major, theClass, name);
		}else if ("notstudent".equals(type)) {     // 非学生
			String college = intent.getStringExtra("xy");
			college = college == null ? "" : college;
			String name = intent.getStringExtra("xm");
			name = name == null ? "" : name;
			queryNotStudent(college, name);
		}else {
			// Shown without a spinner, so a tap on the loading view runs loadArguments again with
			// the same Intent.
			showLoading("页面初始化失败", false);
		}
	}
	
	/**
	 * 显示加载提示
	 */
	private void showLoading(String msg,boolean isLoading) {
		// Shows the loading view and hides the list; showList does the reverse, and the visibility
		// checks skip calls that would change nothing.
		if (loadingView.getVisibility() != View.VISIBLE) {
			loadingView.setVisibility(View.VISIBLE);
		}
		loadingView.showState(msg, false, isLoading);
		if (listView.getVisibility() != View.GONE) {
			listView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示列表
	 */
	private void showList() {
		// Stops the spinner before hiding the view, so a later showLoading starts from a stopped
		// state.
		loadingView.stopLoading();
		if (loadingView.getVisibility() != View.GONE) {
			loadingView.setVisibility(View.GONE);
		}
		if (listView.getVisibility() != View.VISIBLE) {
			listView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.bt_studentinfo_list_back) {
			back();
		}else if (viewId == R.id.studentinfo_list_loading) {
			// Taps during a running request are ignored so a second query is not started on top of
			// it.
			if (!loadingView.isLoading()) {
				loadArguments();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, StudentInfoPage.class);
		if ("student".equals(studentType)) {
			// The cast must match the adapter chosen in initAdapter: DetailInfoAdapter rows are
			// read as Student, BasicInfoAdapter rows as Teacher, and their ids go out under "kss"
			// and "kts" respectively.
			Student student = (Student) adapter.getItem(position);
			intent.putExtra("kss", student.studentId);
		}else if ("notstudent".equals(studentType)){
			Teacher teacher = (Teacher) adapter.getItem(position);
			intent.putExtra("kts", teacher.teacherId);
		}else {
			// No adapter type is known, so no detail page is opened.
			return;
		}
		this.startActivity(intent);
	}

	@Override
	public void onTeacherListError(String msg) {
		showLoading(msg, false);
	}

	@Override
	public void onTeacherListLoaded(List dataList) {
		// A null list is reported with the fetch-error text and an empty list with the no-data
		// text, both shown in the loading view without a spinner.
		if (dataList == null) {
			onTeacherListError(getString(R.string.str_tv_get_data_err_text));
		}else {
			if (dataList.isEmpty()) {
				onTeacherListError(getString(R.string.str_tv_no_data_text));
			}else {
				showList();
				// The cast relies on studentType being "notstudent", which is the only case where
				// BasicInfoAdapter was installed and a teacher query was started.
				BasicInfoAdapter adapter_list = (BasicInfoAdapter) adapter;
				// Clearing first makes a retried load replace the rows instead of appending to
				// them.
				adapter_list.clearItems();
				adapter_list.addItems(dataList);
				adapter_list.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onStudentListError(String msg) {
		showLoading(msg, false);
	}

	@Override
	public void onStudentListLoaded(List dataList) {
		if (dataList == null) {
			// These messages go through onTeacherListError, which, like onStudentListError, only
			// calls showLoading, so the student list shows them the same way.
			onTeacherListError(getString(R.string.str_tv_get_data_err_text));
		}else {
			if (dataList.isEmpty()) {
				onTeacherListError(getString(R.string.str_tv_no_data_text));
			}else {
				showList();
				// Valid only when studentType is "student", the case that installed
				// DetailInfoAdapter.
				DetailInfoAdapter adapter_list = (DetailInfoAdapter) adapter;
				adapter_list.clearItems();
				adapter_list.addItems(dataList);
				adapter_list.notifyDataSetChanged();
			}
		}
	}

	protected void queryNotStudent(String college, String name) {
		// The connection is not kept; its results come back through this page's
		// TeacherListListener methods, since the page is passed in as itself.
		new GetTeacherListConn(this, this, college, name);
	}

	protected void queryStudent(String grade, String college, String major,
			String theClass, String name) {
		// Results come back through this page's StudentListListener methods.
		new GetStudentListConn(this, this, grade, college, major, theClass, name);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// back() runs first, and the key is still handed to the base class afterwards.
			back();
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
	
}
