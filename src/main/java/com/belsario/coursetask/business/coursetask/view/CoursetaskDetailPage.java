/*
 * Detail screen built on CoursetaskDetailFun. It binds the views and sends each click to an
 * inherited action: back, return to search, previous, next, reload, or open the outline. It also
 * overrides the display hooks the inherited class declares. showLoading hides the detail and
 * disables the outline button, and showDetail fills the rows and re-enables it. hideLoading swaps
 * the tip for the detail, and showError puts the error text in the tip, where a click reloads the
 * current position.
 */
package com.belsario.coursetask.business.coursetask.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.controller.CoursetaskDetailFun;

/**
 * 课程任务书详情页：上一条/下一条，返回时把当前位置交回结果页
 */
public class CoursetaskDetailPage extends CoursetaskDetailFun implements OnClickListener {

	private TextView titleText = null;
	private TextView nameText = null;
	private TextView tipText = null;
	private View detailView = null;
	private ImageButton upwardButton = null;
	private ImageButton nextButton = null;
	private Button outlineButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_coursetask_detail);

		((Button) findViewById(R.id.bt_coursetask_detail_back)).setOnClickListener(this);
		((Button) findViewById(R.id.bt_coursetaskDetail_search)).setOnClickListener(this);
		upwardButton = (ImageButton) findViewById(R.id.bt_coursetaskDetail_upward);
		upwardButton.setOnClickListener(this);
		nextButton = (ImageButton) findViewById(R.id.bt_coursetaskDetail_next);
		nextButton.setOnClickListener(this);
		outlineButton = (Button) findViewById(R.id.bt_coursetask_jxdg);
		outlineButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_coursetask_detail_title);
		nameText = (TextView) findViewById(R.id.tv_coursetaskName);
		tipText = (TextView) findViewById(R.id.tv_coursetask_detail_tip);
		tipText.setOnClickListener(this);
		detailView = findViewById(R.id.sv_coursetaskDetail);

		// Every creation starts at position 0.
		loadDetail(0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_coursetask_detail_back) {
			back();
		} else if (id == R.id.bt_coursetaskDetail_search) {
			exitToSearch();
		} else if (id == R.id.bt_coursetaskDetail_upward) {
			moveToPrevious();
		} else if (id == R.id.bt_coursetaskDetail_next) {
			moveToNext();
		} else if (id == R.id.tv_coursetask_detail_tip) {
			// The error tip doubles as a retry button that reloads the current position rather
			// than the first one.
			loadDetail(getPosition());
		} else if (id == R.id.bt_coursetask_jxdg) {
			// 教学大纲页按课程代码请求
			Intent intent = new Intent(this, CoursetaskJxdgPage.class);
			// The outline page reads this extra with getSerializableExtra and casts it to
			// CourseTask, so detail must be a serializable CourseTask.
			intent.putExtra("courseTask", detail);
			intent.putExtra("courseName", getNameAt(getPosition()));
			startActivity(intent);
		}
	}

	@Override
	public void updateNavigation() {
		titleText.setText(getPositionText());
		// Previous is disabled on the first item and next on the last, so these buttons cannot
		// request a step past either end.
		upwardButton.setEnabled(!isFirst());
		nextButton.setEnabled(!isLast());
	}

	/**
	 * The Fun's getters read other fields than their names say; each row is labelled by the field
	 * it really shows.
	 */
	@Override
	public void showDetail() {
		nameText.setText(getNameAt(getPosition()));
		((TextView) findViewById(R.id.tv_coursetask_kcdm)).setText(getCourseName());
		((TextView) findViewById(R.id.tv_coursetask_xf)).setText(getTeacher());
		((TextView) findViewById(R.id.tv_coursetask_zks)).setText(getTime4());
		((TextView) findViewById(R.id.tv_coursetask_qzz)).setText(getPlace());
		((TextView) findViewById(R.id.tv_coursetask_zhxs)).setText(getType());
		((TextView) findViewById(R.id.tv_coursetask_khfs)).setText(getRemark());
		((TextView) findViewById(R.id.tv_coursetask_kcxz)).setText(getDescription());
		((TextView) findViewById(R.id.tv_coursetask_kkxy)).setText(getCredit());
		((TextView) findViewById(R.id.tv_coursetask_sfxwk)).setText(getCode());
		// Re-enabled only here, so the outline button stays off from showLoading until a detail
		// has been shown.
		outlineButton.setEnabled(true);
	}

	@Override
	public void showLoading() {
		detailView.setVisibility(View.GONE);
		outlineButton.setEnabled(false);
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(getString(R.string.str_tv_loading_text));
	}

	@Override
	public void hideLoading() {
		tipText.setVisibility(View.GONE);
		detailView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showError() {
		// detailView is not touched here; after showLoading it stays hidden, leaving only the tip
		// visible.
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(getString(R.string.str_tv_get_data_err_text));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is routed to back() and consumed by returning true, so the default key handling
			// does not run.
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
