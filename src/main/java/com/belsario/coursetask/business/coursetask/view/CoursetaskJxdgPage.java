/*
 * Outline screen that takes the CourseTask and the course name from the intent. It starts the info
 * and text requests together, with itself as both callbacks, and stores each result as it arrives.
 * showContent runs after either callback but draws only once both fields are set, so the arrival
 * order does not matter. The success flag is ignored, so a failure's text is shown like content.
 */
package com.belsario.coursetask.business.coursetask.view;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.model.CourseInfoCallback;
import com.belsario.coursetask.business.coursetask.model.CourseTask;
import com.belsario.coursetask.business.coursetask.model.CourseTextCallback;

/**
 * 教学大纲页：课程的大纲基本信息和大纲正文（服务器给出的 HTML 或文本）
 */
public class CoursetaskJxdgPage extends AppBaseActivity implements OnClickListener, CourseInfoCallback, CourseTextCallback {

	private WebView contentView = null;
	private TextView tipText = null;
	private String info = null;
	private String text = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_jxdg_detail);
		addView(this);

		((Button) findViewById(R.id.bt_jxdg_back)).setOnClickListener(this);
		String name = getIntent().getStringExtra("courseName");
		((TextView) findViewById(R.id.tv_jxdg_title)).setText(name == null ? "" : name);
		contentView = (WebView) findViewById(R.id.wv_jxdg_content);
		tipText = (TextView) findViewById(R.id.jxdg_loading);
		tipText.setText(getString(R.string.str_tv_loading_text));

		// Both requests use the same task id; the task comes from the courseTask extra set by
		// CoursetaskDetailPage.
		CourseTask task = (CourseTask) getIntent().getSerializableExtra("courseTask");
		task.requestSyllabusInfo(this, this, task.getId());
		task.requestSyllabusText(this, this, task.getId());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_jxdg_back) {
			backView();
		}
	}

	@Override
	public void onCourseInfoResult(String result, boolean success) {
		info = result;
		showContent();
	}

	@Override
	public void onCourseTextResult(String result, boolean success) {
		text = result;
		showContent();
	}

	/**
	 * 两个请求都返回后显示：基本信息在前，正文在后
	 */
	private void showContent() {
		// A null field means that request's callback has not arrived yet.
		if (info == null || text == null) {
			return;
		}
		tipText.setVisibility(View.GONE);
		// The two parts are joined with an <hr/> and loaded as UTF-8 HTML with no base URL; e.g.
		// info "A" and text "B" render as A, a horizontal rule, then B.
		contentView.loadDataWithBaseURL(null, info + "<hr/>" + text, "text/html", "UTF-8", null);
	}
}
