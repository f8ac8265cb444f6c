/*
 * Shows the details of one score record and lets the user step to the previous or next record with
 * two arrow buttons or a horizontal fling over the scroll area. The overridden callbacks split the
 * work: showLoading and hideLoading swap the loading area and the scroll view, hideProgress fills
 * the course header and clears the rows, addDetailRow appends rows, and refreshDetail sets the
 * arrow buttons. showEmpty, showError and showToast turn the loading area into a message that
 * reloads on tap. On the first visit an operation prompt is shown, driven by a stored preference,
 * and a timer hides it after five seconds.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.core.util.Logger;
import com.belsario.core.view.AutoLineFeedTextView;
import com.belsario.scoreinquiry.R;
import com.belsario.scoreinquiry.business.scoreinquiry.controller.ScoreinquiryDetailFun;
import com.belsario.util.DateUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 成绩查询详情页
 *
 */
public class ScoreinquiryDetailPage extends ScoreinquiryDetailFun implements OnClickListener, OnTouchListener {

	private final String tag = "ScoreinquiryDetailPage";

	private Button backButton = null;
	private ImageButton upwardButton = null;
	private ImageButton nextButton = null;

	private TextView courseNameText = null; // 课程名称
	private TextView yearText = null; // 学年
	private AutoLineFeedTextView courseCodeText = null; // 课程代码(自动换行)
	private TextView natureText = null; // 课程性质
	private TextView teacherText = null; // 教师

	private LinearLayout loadingLayout = null;
	private LinearLayout detailContainer = null;
	private ImageView loadingIcon = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;

	private ScrollView scrollView = null;

	private TextView titleText = null; // 页面标题

	private GestureDetector gestureDetector = null;

	/**
	 * Preference file and key that record whether the operation prompt has been shown;
	 * checkOperationPrompt reads them and then writes them.
	 */
	private String confFileName = "conf_file_zfmobile"; // 操作提示状态配置文件名称
	private String firstRunKey = "key_score_inquire_detail_is_fisr_in"; // 配置文件键
	ImageView promptImage = null; // 操作提示图片
	/**
	 * The timer runs promptHideTask on its own thread, so the task goes through promptHandler,
	 * which was created with the page, to hide promptImage; all three reach promptImage through
	 * package access.
	 */
	private Timer timer = new Timer(); // 操作提示计时器
	TimerTask promptHideTask = new PromptHideTask(this); // 隐藏操作提示
	Handler promptHandler = new PromptHandler(this); // 操作提示处理器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework rejects them.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_scoreinquiry_detail);
		// initViews finds every view and then starts the first load, so no callback can run before
		// the views exist.
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Once these references are cleared, hideLoading, showLoading, showEmpty, showError and
		// showToast do nothing, because each one checks loadingLayout (hideLoading also checks
		// scrollView) for null.
		backButton = null;
		nextButton = null;
		nextButton = null;

		loadingLayout = null;
		loadingIcon = null;
		loadingAnimation = null;
		loadingText = null;
		scrollView = null;

		courseNameText = null; // 课程名称
		yearText = null; // 学年
		courseCodeText = null; // 课程代码(自动换行)
		natureText = null; // 课程性质
		teacherText = null; // 教师
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page, and the key is still passed on to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	};

	@Override
	public void onPause() {
		super.onPause();
		com.e.a.b.b(tag);
		com.e.a.b.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.e.a.b.a(tag);
		com.e.a.b.b(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touches on the scroll view go to the gesture detector, which reports flings to onFling;
		// the result says whether the detector consumed the event.
		return gestureDetector.onTouchEvent(event);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Logger.log("tmx", "onWindowFocusChanged()="+hasFocus);
		Logger.log("tmx", "ll_pageInnerLoading.isShown()="+loadingLayout.isShown());
		// Restarts the loading frames when the window regains focus while the loading area is
		// visible; a running animation is stopped first so that start begins it again.
		if(hasFocus && loadingLayout.isShown()){
			if(loadingAnimation.isRunning()){
				loadingAnimation.stop();
				loadingAnimation.start();
			}else{
				loadingAnimation.start();
			}
		}
	}
	
	@Override
	public void hideLoading() {
		// Needs both views; after onDestroy clears them the call has no effect.
		if(scrollView != null && loadingLayout != null) {
			scrollView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

	@Override
	public void showLoading() {
		// Hides the record and restores the icon and the loading text that showEmpty, showError or
		// showToast may have replaced.
		if(loadingLayout != null) {
			scrollView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(getResources()
					.getString(R.string.str_tv_loading_text));
			loadingAnimation.start();
		}
	}
	
	@Override
	public void showEmpty() {
		// Acts only while the loading area is on screen; hiding the icon is what lets a later tap
		// on the area call reloadDetail in onClick.
		if(loadingLayout != null && loadingLayout.isShown()) {
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(
					R.string.str_tv_get_data_err_text));
		}
	}
	
	@Override
	public void showError(String errorStr) {
		if(loadingLayout != null && loadingLayout.isShown()) {
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(errorStr);
			// A disabled loading area no longer delivers clicks, so tap-to-reload is blocked until
			// refreshDetail enables it again.
			loadingLayout.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b_scoreinquiry_detail_back) { // 返回上一页
			back();
		} else if (v.getId() == R.id.bt_scoreinquiry_detail_upward) {
			// Old rows are removed before moving, so the rows of the other record are not appended
			// below them.
			detailContainer.removeAllViews();
			showPrevious();
		} else if (v.getId() == R.id.bt_scoreinquiry_detail_next) {
			detailContainer.removeAllViews();
			showNext();
		} else if (v.getId() == R.id.ll_page_inner_loading) {
			// The icon is visible only while loading, so a tap reloads only after an empty, error
			// or toast message has replaced it.
			if(!loadingIcon.isShown()) {
				reloadDetail();
			}
		}
	}
	
	@Override
	public void showToast(String message) {
		if(loadingLayout != null) {
			// Turns the loading area into a message: the animation stops and the icon is hidden,
			// which also makes a tap reload.
			loadingAnimation.stop();
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(message);
		}
	}

	/**
	 * 初始化页面
	 */
	private void initViews() {
		// The page is passed as the gesture listener, so flings detected on the scroll view come
		// back to onFling.
		gestureDetector = new GestureDetector(this);

		// 页面标题
		titleText = (TextView) findViewById(R.id.tv_scoreinquiry_detail_title);

		// 后退按钮
		backButton = (Button) findViewById(R.id.b_scoreinquiry_detail_back);
		backButton.setOnClickListener(this);

		// 向上按钮
		upwardButton = (ImageButton) findViewById(R.id.bt_scoreinquiry_detail_upward);
		upwardButton.setOnClickListener(this);

		// 向下按钮
		nextButton = (ImageButton) findViewById(R.id.bt_scoreinquiry_detail_next);
		nextButton.setOnClickListener(this);

		// 课程名称字段
		courseNameText = (TextView) findViewById(R.id.tv_scoreinquiry_mc);
		// 学年字段
		yearText = (TextView) findViewById(R.id.tv_scoreinquiry_xn);
		// 课程代码字段(自动换行)
		courseCodeText = (AutoLineFeedTextView) findViewById(R.id.tv_scoreinquiry_kcdm2);
		// 课程性质字段
		natureText = (TextView) findViewById(R.id.tv_scoreinquiry_xz);
		// 教师字段
		teacherText = (TextView) findViewById(R.id.tv_scoreinquiry_js);
		// 详情列表
		detailContainer = (LinearLayout) findViewById(R.id.ll_scoreinquiry_detail);

		// 加载中...
		loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingIcon = (ImageView) loadingLayout
				.findViewById(R.id.iv_page_inner_loading);
		// measure(0, 0) gives an unspecified spec of size zero, so the icon reports its natural
		// height; the loading text is then set to that same height.
		loadingIcon.measure(0, 0);
		int pageHeight = loadingIcon.getMeasuredHeight();

		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(pageHeight);

		scrollView = (ScrollView) findViewById(R.id.sv_scoreinquiry_detail);
		scrollView.setOnTouchListener(this);

		// The icon's background in the layout must be an AnimationDrawable, or this cast fails.
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
		
		promptImage = (ImageView) findViewById(R.id.operation_prompt_image);
		// The hide task is scheduled whether or not the prompt was shown; hiding an image that is
		// already gone changes nothing.
		checkOperationPrompt(); // 检查操作提示显示状态
		// Delay in milliseconds; the timer fires the task once.
		timer.schedule(promptHideTask, 5000);// 5秒后隐藏提示

		loadDetail(0);
	}

	@Override
	public void addDetailRow(String columnTitle1, String columnValue1, String columnTitle2, String columnValue2, boolean isLast) {

		// Each row holds two title-value pairs, each joined by the colon string resource. It is
		// inflated without a parent and appended to detailContainer, so rows appear in call order.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.item_scoreinquiry_detail, null);

		TextView columnView1 = (TextView) layout.findViewById(R.id.tv_colum01);
		columnView1.setText(columnTitle1 + getResources().getString(R.string.str_tv_scoreinquiry_colon)
				+ columnValue1);

		TextView columnView2 = (TextView) layout.findViewById(R.id.tv_colum02);
		columnView2.setText(columnTitle2 + getResources().getString(R.string.str_tv_scoreinquiry_colon)
				+ columnValue2);
		ImageView imageView = (ImageView) layout.findViewById(R.id.iv_line_icon);
		// Only a row flagged as last shows its line icon.
		if (isLast) {
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}
		detailContainer.addView(layout);

	}

	@Override
	public void hideProgress() {
		// 展示标题
		titleText.setText(getPositionText());
		// 展示课程基本信息
		courseNameText.setText(getCourseName());
		yearText.setText(getSemesterText());
		courseCodeText.setText(getCourseNumberText());
		natureText.setText(getCourseCharacterText());
		teacherText.setText(getTeacherText());
		// Clears all rows, so detail rows must be added after this call to stay on screen.
		detailContainer.removeAllViews();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// x and y are start minus end, so a leftward swipe gives a positive x; e.g. start 300 and
		// end 200 give x = 100, past the 76-pixel threshold, and the next record is shown unless
		// this is the last one.
		float x = e1.getX() - e2.getX();
		float y = e1.getY() - e2.getY();
		// Only swipes that travel further horizontally than vertically count; others are ignored.
		if (Math.abs(x) > Math.abs(y)) { // 横向
			if (x > 76 && Math.abs(velocityX) > 0 && !isLast()) { // 下一条
				detailContainer.removeAllViews();
				showNext();
			} else if ((x * -1.0f) > 76 && Math.abs(velocityX) > 0
					&& !isFirst()) { // 上一条
				// A rightward swipe, e.g. start 100 and end 250, gives x = -150, so -x = 150
				// passes the threshold and the previous record is shown unless this is the first
				// one.
				detailContainer.removeAllViews();
				showPrevious();
			}
		}

		// The fling is reported as consumed even when it caused no move.
		return true;

	}

	@Override
	public void refreshDetail() {
		// Re-enables the tap-to-reload area that showError disables.
		loadingLayout.setEnabled(true);
		// At either end the matching arrow is disabled and given a static image; otherwise it is
		// enabled with a selector background.
		if (isFirst()) {
			upwardButton.setEnabled(false);
			upwardButton.setBackgroundResource(R.drawable.mail_ico_upward02);
		} else {
			upwardButton.setEnabled(true);
			upwardButton.setBackgroundResource(R.drawable.email_detail_upward_button_selector);
		}
		if (isLast()) {
			nextButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
		} else {
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.email_detail_next_button_selector);
		}
	}

	/**
	 * 检查操作提示显示状态
	 */
	public void checkOperationPrompt() {
		String str;
		str = DateUtil.getPreference(this, confFileName, Context.MODE_PRIVATE,
				firstRunKey);
		// An empty stored value or "yes" shows the prompt; any other value keeps it hidden.
		if (DateUtil.isEmpty(str) || (str != null && str.equals("yes")) ) {
			promptImage.setVisibility(View.VISIBLE);
			// 添加点击隐藏响应
			promptImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// A tap hides the prompt at once, before the five-second timer does.
					promptImage.setVisibility(View.GONE);
				}
			});
			// Writing "no" right after showing the prompt means later visits read "no" and skip
			// it.
			DateUtil.setPreference(this, confFileName, Context.MODE_PRIVATE,
					firstRunKey, "no");
		} else {
			promptImage.setVisibility(View.GONE);
		}
	}
}
