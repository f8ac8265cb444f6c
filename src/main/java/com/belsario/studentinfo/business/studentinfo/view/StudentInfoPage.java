/*
 * Concrete student/teacher profile page that inflates page_studentinfo, binds its widgets, then
 * calls readIntent, loadPhoto and loadStudentInfo in that order so the request flags exist before
 * any request is sent. Each row list it receives is rendered by inflating one item_studentinfo
 * view per KeyValue into either the collapsible private-info container or the school-roll
 * container. The loading overlay and the scroll view are swapped so that only one of them takes
 * space. After an error has hidden the loading icon, tapping the overlay acts as a retry.
 * onDestroy clears the widget fields, and hideLoading, showLoading and showDefaultPhoto check for
 * null so callbacks arriving after that do nothing.
 */
package com.belsario.studentinfo.business.studentinfo.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e.a.b;
import com.belsario.core.util.Logger;
import com.belsario.studentinfo.R;
import com.belsario.studentinfo.business.studentinfo.controller.StudentInfoFun;
import com.belsario.studentinfo.business.studentinfo.model.KeyValue;

import java.util.List;

/**
 * @Title StudentInfoPage.java
 * @Package com.belsario.studentinfo.business.studentinfo.view
 * @Description 学生、老师信息页面的类
 * 
 */
public class StudentInfoPage extends StudentInfoFun implements View.OnClickListener {

	private ImageView photoView = null;

	private TextView nameView = null;

	private TextView pinyinView = null;

	private RelativeLayout privateInfoRow = null;

	private Button backButton = null;

	private LinearLayout privateInfoDetail = null;

	private LinearLayout schoolRollDetail = null;

	// 加载画面
	private LinearLayout loadingLayout = null;

	// 加载图标
	private ImageView loadingIcon = null;

	// 加载动画
	private AnimationDrawable loadingAnimation = null;

	// 加载文字
	private TextView loadingText = null;

	private ImageView arrowIcon = null;

	private ScrollView scrollView = null;

	/**
	 * true stands for the collapsed state: toggleDetails makes the details visible when it is
	 * true, so the first tap expands them.
	 */
	private boolean detailsExpanded = true;

	private TextView schoolRollView = null;

	/**
	 * Label passed to b's calls in onPause and onResume.
	 */
	private final String pageName = "AnalyticsHome";
	
	/**
	 * @Description 控制整个页面布局的隐藏和显示
	 * 
	 * @param visible
	 * 
	 */
	private void setScrollVisible(boolean visible) {
		if (visible) {
			this.scrollView.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the scroll view takes no space while the loading
			// overlay is shown.
			this.scrollView.setVisibility(View.GONE);
		}
	}

	/**
	 * @Title 初始化控件
	 */
	private void initViews() {
		arrowIcon = (ImageView) findViewById(R.id.iv_sutdentinfo_arrow);
		photoView = (ImageView) findViewById(R.id.iv_studentPhoto);
		nameView = (TextView) findViewById(R.id.tv_studentName);
		pinyinView = (TextView) findViewById(R.id.tv_studentEnglishName);
		privateInfoRow = (RelativeLayout) findViewById(R.id.rl_privateInfo);
		// Reassigns the id the view already has; onClick dispatches on these ids.
		privateInfoRow.setId(R.id.rl_privateInfo);
		privateInfoRow.setOnClickListener(this);

		backButton = (Button) findViewById(R.id.bt_studentInfo_back);
		backButton.setId(R.id.bt_studentInfo_back);
		backButton.setOnClickListener(this);

		privateInfoDetail = (LinearLayout) findViewById(R.id.ll_privateInfoDetail);
		schoolRollDetail = (LinearLayout) findViewById(R.id.ll_schoolRollDetail);
		scrollView = (ScrollView) findViewById(R.id.sv_studentInfo);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setId(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);

		loadingIcon = (ImageView) this.loadingLayout
				.findViewById(R.id.iv_page_inner_loading);
		// Measuring with 0, 0 (MeasureSpec UNSPECIFIED) yields the icon's natural height before
		// layout, which is copied to the loading text so both share one height.
		loadingIcon.measure(0, 0);

		int height = loadingIcon.getMeasuredHeight();

		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(height);

		// The icon's background must be an AnimationDrawable for this cast. It is started in
		// onWindowFocusChanged and stopped in hideLoading.
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
		schoolRollView = (TextView) findViewById(R.id.tv_schoolRoll);

		// The header label follows the logged-in user's role, not the kts/kss extras read below.
		if (contextUtil.isStudent()) {
			schoolRollView.setText(getResources().getString(
					R.string.str_tv_student_schoolRoll));
		} else {
			schoolRollView.setText(getResources().getString(
					R.string.str_tv_teacher_privateInfo));
		}

		this.readIntent();
		this.loadPhoto();
		this.loadStudentInfo();
	}

	/**
	 * @Title 显示加载画面
	 */
	@Override
	public void showLoading() {
		// Skips a call made after onDestroy has cleared the fields.
		if (loadingLayout != null) {
			this.setScrollVisible(false);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(
					R.string.str_tv_loading_text));
		}
	}

	@Override
	public void showPhoto(Bitmap bitmap) {
		photoView.setImageBitmap(bitmap);
	}

	@Override
	public void showPrivateInfo(List rows) {

		// Each row is appended to privateInfoDetail. The ID-card key gets its own label resource
		// in place of key plus colon.
		int len = rows.size();
		for (int i = 0; i < len; i++) {
			View v = LayoutInflater.from(this).inflate(R.layout.item_studentinfo, //
					null);
			if (getResources().getString(R.string.str_tv_student_IDCard)
					.equals(((KeyValue) rows.get(i)).getKey())) {
				// A failure while filling the ID-card row is only printed, and the row is still
				// added below.
				try {
					((TextView) v.findViewById(R.id.tv_lable)).setText(getResources()
							.getString(R.string.str_tv_student_IDCard_));

					final TextView textView = (TextView) v
							.findViewById(R.id.tv_info);

					String value = ((KeyValue) rows.get(i)).getValue();
					Logger.log("studentInfo_callback", "value = " + value);
					textView.setText(value);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				((TextView) v.findViewById(R.id.tv_lable)).setText(((KeyValue) rows
						.get(i)).getKey()
						+ getResources().getString(
								R.string.str_tv_student_colon));
				((TextView) v.findViewById(R.id.tv_info)).setText(((KeyValue) rows
						.get(i)).getValue());
			}
			privateInfoDetail.addView(v);
		}
	}

	@Override
	public void hideLoading() {
		if (loadingLayout == null) {
			return;
		}
		this.setScrollVisible(true);
		loadingLayout.setVisibility(View.GONE);
		// loadingAnimation is cleared in onDestroy; the check above skips a response that arrives
		// after that.
		loadingAnimation.stop();
	}

	@Override
	public void showTeacherDetails(List rows) {
		// Hides the private-info container, so its rows appear only after a tap on the
		// private-info row.
		privateInfoDetail.setVisibility(View.GONE);
		nameView.setText(getTeacherName());
		pinyinView.setText(getPinyinName());
		int len = rows.size();
		for (int i = 0; i < len; i++) {
			View v = LayoutInflater.from(this).inflate(R.layout.item_studentinfo, //
					null);

			((TextView) v.findViewById(R.id.tv_lable)).setText(((KeyValue) rows
					.get(i)).getKey()
					+ getResources().getString(R.string.str_tv_student_colon));
			((TextView) v.findViewById(R.id.tv_info)).setText(((KeyValue) rows
					.get(i)).getValue());
			// Only the last row hides its separator; with zero rows the loop does not run and
			// nothing is added.
			if (i == len - 1) { // 隐藏最后一条横线
				v.findViewById(R.id.iv_studentinfo_line).setVisibility(View.INVISIBLE);
			}

			schoolRollDetail.addView(v);
		}
	}

	@Override
	public void showLoadError() {
		// Acts only while the overlay is showing. Hiding the icon is what lets a tap on the
		// overlay trigger reload in onClick.
		if (loadingLayout != null && loadingLayout.isShown()) {
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(
					R.string.str_tv_get_data_err_text));
		}

	}

	@Override
	public void showSchoolRoll(List rows) {
		// Hides the private-info container; the header uses the name and pinyin the controller
		// stored before calling this.
		privateInfoDetail.setVisibility(View.GONE);
		nameView.setText(getStudentName());
		pinyinView.setText(getPinyinName());
		int len = rows.size();
		for (int i = 0; i < len; i++) {
			View v = LayoutInflater.from(this).inflate(R.layout.item_studentinfo, //
					null);

			((TextView) v.findViewById(R.id.tv_lable)).setText(((KeyValue) rows
					.get(i)).getKey()
					+ getResources().getString(R.string.str_tv_student_colon));
			((TextView) v.findViewById(R.id.tv_info)).setText(((KeyValue) rows
					.get(i)).getValue());
			// Only the last row hides its separator; an empty list adds no rows.
			if (i == len - 1) { // 隐藏最后一条横线
				v.findViewById(R.id.iv_studentinfo_line).setVisibility(View.INVISIBLE);
			}

			schoolRollDetail.addView(v);
		}
	}

	@Override
	public void showDefaultPhoto() {
		// Skips a photo callback that arrives after onDestroy.
		if (photoView == null) {
			return;
		}
		// A new bitmap is decoded from the resource on every call.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.photodefult_bg);
		photoView.setImageBitmap(bitmap);
	}

	@Override
	public void showBasicInfo(List rows) {
		// Like showPrivateInfo, but the birth-date key also gets its label from a resource,
		// without the colon suffix.
		int len = rows.size();
		for (int i = 0; i < len; i++) {
			View v = LayoutInflater.from(this).inflate(R.layout.item_studentinfo, //
					null);
			if (getResources().getString(R.string.str_tv_student_IDCard).equals(
					((KeyValue) rows.get(i)).getKey())) {
				try {
					((TextView) v.findViewById(R.id.tv_lable)).setText(getResources()
							.getString(R.string.str_tv_student_IDCard_));
					final TextView textView = (TextView) v
							.findViewById(R.id.tv_info);

					String value = ((KeyValue) rows.get(i)).getValue();
					Logger.log("studentInfo_callback", "value = " + value);
					textView.setText(value);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (getResources().getString(R.string.str_tv_student_Dateofbirth)
					.equals(((KeyValue) rows.get(i)).getKey())) {

				try {
					((TextView) v.findViewById(R.id.tv_lable))
							.setText(getResources().getString(
									R.string.str_tv_student_Dateofbirth));
					final TextView textView = (TextView) v
							.findViewById(R.id.tv_info);
					String value = ((KeyValue) rows.get(i)).getValue();
					Logger.log("studentInfo_callback", "value = " + value);
					textView.setText(value);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				((TextView) v.findViewById(R.id.tv_lable)).setText(((KeyValue) rows
						.get(i)).getKey()
						+ getResources().getString(
								R.string.str_tv_student_colon));
				((TextView) v.findViewById(R.id.tv_info)).setText(((KeyValue) rows
						.get(i)).getValue());
			}

			privateInfoDetail.addView(v);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * @Title 点击查看个人详细信息
	 */
	public void toggleDetails() {
		// Flips the state and swaps the arrow icon together, so the icon always matches the
		// container's visibility.
		if (this.detailsExpanded == true) { // 隐藏状态
			this.detailsExpanded = false;
			arrowIcon.setBackgroundResource(R.drawable.ico_more_02);
			this.privateInfoDetail.setVisibility(View.VISIBLE);
		} else { // 展开状态
			this.detailsExpanded = true;
			arrowIcon.setBackgroundResource(R.drawable.ico_more_01);
			this.privateInfoDetail.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.bt_studentInfo_back) {
			this.back();
		} else if (view.getId() == R.id.rl_privateInfo) {
			this.toggleDetails();
		} else if (view.getId() == R.id.ll_page_inner_loading) {
			// While loading, the icon is visible and taps are ignored; only after showLoadError
			// has hidden it does a tap retry.
			if (!loadingIcon.isShown()) {
				this.reload();
			}
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_studentinfo);
		this.initViews();
	}

	@Override
	protected void onDestroy() {
		// Clearing the widgets lets late callbacks detect the destroyed page through their null
		// checks.
		super.onDestroy();
		arrowIcon = null;
		photoView = null;
		nameView = null;
		pinyinView = null;
		privateInfoRow = null;
		backButton = null;
		privateInfoDetail = null;
		schoolRollDetail = null;
		scrollView = null;
		loadingLayout = null;
		loadingIcon = null;
		loadingText = null;
		loadingAnimation = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key runs back() and then still passes the event on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.back();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		b.b(pageName);
		b.a(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		b.a(pageName);
		b.b(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Starts the animation when the window gains focus during loading. A running animation is
		// stopped first so that start takes effect again.
		if (hasFocus && this.loadingLayout.isShown()) {
			if (this.loadingAnimation.isRunning()) {
				this.loadingAnimation.stop();
				this.loadingAnimation.start();
			} else {
				this.loadingAnimation.start();
			}
		}
	}
}
