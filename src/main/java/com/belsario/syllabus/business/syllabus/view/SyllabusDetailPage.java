/*
 * Renders one course's details, its time-slot rows and an n/total counter, supplying the display
 * methods that SyllabusDetailFun calls while paging. onCreate inflates the layout, binds views and
 * listeners, and only then loads the Intent data, so the views exist before the first draw. Paging
 * comes from the up and next buttons and from horizontal flings on the scroll view, and both paths
 * end in showPrevious or showNext. A prompt image is shown on the first visit, tracked through a
 * stored preference, and a timer task is scheduled to hide it after five seconds.
 */
package com.belsario.syllabus.business.syllabus.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.analytics.agent.ErrorReporter;
import com.belsario.core.model.UserInfoData;
import com.belsario.syllabus.R;
import com.belsario.syllabus.business.syllabus.model.CourseItem;
import com.belsario.syllabus.business.syllabus.controller.SyllabusDetailFun;
import com.belsario.util.DateUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 课表详细页面界面
 * 
 */
public class SyllabusDetailPage extends SyllabusDetailFun  implements
		View.OnClickListener, View.OnTouchListener {
	private final String tag = "SyllabusDetailPage";

	private Button backButton = null;
	private ImageButton upButton = null, nextButton = null;
	
	private TextView countText = null;
	
	private TextView nameText = null;
	
	
	private TextView codeText = null;
	
	private TextView unusedText = null;
	
	
	private TextView characterText = null;
	
	private TextView unusedTextTwo = null;
	
	
	private TextView creditText = null;
	
	private GestureDetector gestureDetector = null;
	
	private LinearLayout timeContainer = null;
	
	private ScrollView scrollView = null;
	/** 操作提示的图片*/
	ImageView promptImage=null;
	private Timer timer=new Timer();
	
	private String prefsName="conf_file_zfmobile";
	private String firstRunKey="key_syllabus_detail_is_fisr_in";
	
	public SyllabusDetailPage(){
	}
	
	/**
	 * 初始化最新页面视图
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must be set before initViews, because findViewById finds nothing without it.
		// loadCourseData comes last because it calls updateCountText and showCourse, which use
		// these views.
		setContentView(R.layout.page_syllabus_detail);
		initViews();
		setListeners();
		loadCourseData();
	}
	


	private void initViews() {
		// 返回 初始化
		backButton = (Button) findViewById(R.id.bt_syllabus_back);
		// 上 初始化
		upButton = (ImageButton) findViewById(R.id.bt_syllabus_detail_upword);
		// 下一页 初始化
		nextButton = (ImageButton) findViewById(R.id.bt_syllabus_detail_next);


		gestureDetector = new GestureDetector(this, this);
		timeContainer = (LinearLayout) findViewById(R.id.ll_course_time_detail);
		countText = (TextView) findViewById(R.id.tv_course_count_text);
		nameText = (TextView) findViewById(R.id.tv_course_name_text);
		codeText = (TextView) findViewById(R.id.tv_course_code_text);
		characterText = (TextView) findViewById(R.id.tv_course_character_text);
		creditText = (TextView) findViewById(R.id.tv_course_credit_text);
		scrollView = (ScrollView) findViewById(R.id.sv_syllabus_detail);
		scrollView.setOnTouchListener(this);
		promptImage=(ImageView)findViewById(R.id.operation_prompt_image);
		// hideTask is a field initializer, so it already exists when it is scheduled here; the
		// delay is in milliseconds.
		updatePromptVisibility();
		// 5秒后隐藏操作提示
		timer.schedule(hideTask, 5000);
	}

	/**
	 * 设置按钮监听
	 */
	private void setListeners() {
		backButton.setOnClickListener(this);
		// 上 初始化
		upButton.setOnClickListener(this);
		// 下一页 初始化
		nextButton.setOnClickListener(this);
	}

	/**
	 * 显示课程计数 00/00
	 */
	@Override
	public void updateCountText() {
		showTitle(courseCount);
		countText.setText(getPositionText());
	}
	/**
	 * 显示课程若为一时不显示切换按钮
	 * */
	public void showTitle(int setCount){
		TextView showCountText=(TextView)findViewById(R.id.tv_course_count_text);
		TextView showCourseTitle=(TextView)findViewById(R.id.tv_course_title);
		LinearLayout upNextLayout=(LinearLayout)findViewById(R.id.ll_up_next);
		// A single course needs no paging, so the counter and the up/next row are hidden and the
		// plain title is shown. Two or more courses reverse that.
		if(setCount<=1){
			showCountText.setVisibility(View.GONE);
			showCourseTitle.setVisibility(View.VISIBLE);
			upNextLayout.setVisibility(View.GONE);
		}else{
			showCountText.setVisibility(View.VISIBLE);
			showCourseTitle.setVisibility(View.GONE);
			upNextLayout.setVisibility(View.VISIBLE);
		} 
	}
	private View createCourseView(CourseItem course){
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.item_course_time, null);
		TextView teacherName=(TextView)layout.findViewById(R.id.tv_course_person_name);
		TextView teacherValue=(TextView)layout.findViewById(R.id.tv_course_person_val);
		// The label and value depend on the role: students see the teacher name and teachers see
		// the class name. Any other role keeps the layout's default texts.
		String roleId=UserInfoData.getInstance().getRole();
		if(UserInfoData.getInstance().isStudent(roleId)){
			teacherName.setText(getString(R.string.str_tv_curriculum_skjs));
			teacherValue.setText(course.teacherName);
		}else if(UserInfoData.getInstance().isTeacher(roleId)){
			teacherName.setText(getString(R.string.str_tv_curriculum_skbj));
			teacherValue.setText(course.className);
		}
		
		TextView weekVal = (TextView)layout.findViewById(R.id.tv_course_weeks);
		TextView timeVal = (TextView)layout.findViewById(R.id.tv_course_time);
		TextView placeVal = (TextView)layout.findViewById(R.id.tv_course_position);
		weekVal.setText("第"+course.weeks+"周");
		// For example, weekDay "3" and sections "1-2" give 周3（第1-2节）.
		timeVal.setText("周"+course.weekDay+"（"+"第"+course.sections+"节"+"）");
		placeVal.setText(course.location);
		return layout;
	}

	@Override
	public void showCourse(CourseItem course) {
		nameText.setText(course.courseName);
		codeText.setText(course.courseCode);
		characterText.setText(course.courseNature);
		creditText.setText(course.credit);
	}

	@Override
	public void showTimeSlots(ArrayList courses) {
		// The old rows are removed first, so paging replaces the slots instead of appending to
		// them. The scroll then returns to the top for the new course.
		if (timeContainer != null && timeContainer.getChildCount() > 0)
			timeContainer.removeAllViews();
		int len = courses.size();
		for (int i = 0; i < len; i++) {
			View timeView = createCourseView((CourseItem)courses.get(i));
			timeContainer.addView(timeView);
		}
		scrollView.smoothScrollTo(0, 0);
	}

	@Override
	public void updateNavButtons() {
		// The last-course check runs after the first-course check, so its setEnabled calls take
		// effect when both hold. At each end, the drawable switches to the disabled icon.
		if (isFirstCourse()) {
			upButton.setBackgroundResource(R.drawable.mail_ico_upward02);
			upButton.setEnabled(false);
			nextButton.setEnabled(true);
		} else {
			upButton.setBackgroundResource(R.drawable.email_detail_upward_button_selector);
			upButton.setEnabled(true);
			nextButton.setEnabled(true);
		}
		if (isLastCourse()) {
			nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
			upButton.setEnabled(true);
			nextButton.setEnabled(false);
		} else {
			nextButton.setBackgroundResource(R.drawable.email_detail_next_button_selector);
		}
	}

	@Override
	public void onClick(View source) {
		if(source.getId()==R.id.bt_syllabus_back)
		back();
		else if(source.getId()==R.id.bt_syllabus_detail_upword)
		showPrevious();
		else if(source.getId()==R.id.bt_syllabus_detail_next)
		showNext();
	}

	// 用于滑动
	private static final int FLING_MIN_DISTANCE = 76;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Passes scroll-view touches to the gesture detector so that flings reach onFling. The
		// returned value reports whether the detector consumed the event.
		return gestureDetector.onTouchEvent(event);
	}

	// GestureDetector手势探测器

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
		// Mostly vertical motion does nothing. A leftward swipe of more than 76 pixels goes to the
		// next course; for example, e1.x 300 and e2.x 200 give 100. A rightward swipe of the same
		// size goes to the previous course. The bound checks repeat those in showNext and
		// showPrevious, and returning true marks the fling as handled.
		if (Math.abs(e1.getX() - e2.getX()) <= Math.abs(e1.getY() - e2.getY())) {

		} else if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
				&& Math.abs(vX) > 0) {
			if(!isLastCourse())
			showNext();
		} else if (e1.getX() * -1 - e2.getX() * -1 > FLING_MIN_DISTANCE
				&& Math.abs(vX) > 0) {
			if(!isFirstCourse())
			showPrevious();
		}
		return true;
	}

	// end GestureDetector

	@Override
	protected void onDestroy() {
		// 在销毁前,尽可能释放每个对象 GC
		super.onDestroy();
		// Drops the view references after the base class's teardown has run.
		backButton = null;
		nameText = null;
		codeText = null;
		unusedText = null;
		characterText = null;
		creditText = null;
		gestureDetector = null;
		upButton = null;
		nextButton = null;
		countText = null;
		timeContainer = null;
		scrollView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// back() runs, and the key event still reaches the superclass handler afterwards.
			back();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// pageEnd here pairs with pageStart in onResume under the same tag, bracketing each
		// resumed period.
		ErrorReporter.pageEnd(tag);
		ErrorReporter.unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ErrorReporter.pageStart(tag);
		ErrorReporter.register(this);
	}
	/***
	 * 更新指示图标的显隐
	 */
	public void updatePromptVisibility(){
		String isfirst= DateUtil.getPreference(this, prefsName, 0, firstRunKey); 
		ImageView imageView=(ImageView) findViewById(R.id.operation_prompt_image);
		// Shows the prompt when the stored value is blank or "yes" and immediately stores "no", so
		// later visits hide it.
		if(DateUtil.isBlank(isfirst)||(isfirst!=null&&isfirst.equals("yes"))){
			imageView.setVisibility(View.VISIBLE);
			imageView.setOnClickListener(new PromptClickListener(this));
			DateUtil.putPreference(this, prefsName, 0, firstRunKey, "no");
		}
		else{
			imageView.setVisibility(View.GONE);
		}
	}
	/**
	 * 隐藏提示图标线程方法
	 */
	Handler handler=new RefreshHandler(this);
	TimerTask hideTask=new HidePromptTask(this);

}
