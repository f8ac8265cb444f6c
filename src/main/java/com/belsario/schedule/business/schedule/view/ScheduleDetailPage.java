/*
 * Shows one schedule at a time out of the id array passed in the "s_id" extra, starting at the
 * "s_index" position. loadSchedule updates the counter and the upward and next buttons for the
 * current index, clears the fields, and starts a ScheduleInfoConnection whose result arrives at
 * onInfo or onFailure. The upward and next taps move index by one and call loadSchedule again, so
 * index is the only state that selects each request.
 */
package com.belsario.schedule.business.schedule.view;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.ServerConfig;
import com.belsario.schedule.R;
import com.belsario.schedule.business.schedule.data.ScheduleItem;
import com.belsario.schedule.business.schedule.protocol.ScheduleInfoCallback;
import com.belsario.schedule.business.schedule.protocol.impl.ScheduleInfoConnection;

/**
 * 日程详情：主题、开始和结束时间、内容；上一条/下一条在列表的日程间切换
 */
public class ScheduleDetailPage extends AppBaseActivity implements ScheduleInfoCallback, OnClickListener {

	/**
	 * Ids of the list's schedules in list order; index points into this array and is kept between
	 * 0 and ids.length - 1.
	 */
	private String[] ids;
	private int index;
	private Button backButton;
	private Button upwardButton;
	private Button nextButton;
	private TextView countText;
	private TextView themeText;
	private TextView startText;
	private TextView endText;
	private TextView contentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(this);
		setContentView(R.layout.page_schedule_detail);
		ids = getIntent().getStringArrayExtra("s_id");
		index = getIntent().getIntExtra("s_index", 0);
		backButton = (Button) findViewById(R.id.bt_schedule_detail_back);
		upwardButton = (Button) findViewById(R.id.bt_schedule_detail_upward);
		nextButton = (Button) findViewById(R.id.bt_schedule_detail_next);
		countText = (TextView) findViewById(R.id.tv_schedule_detail_count_text);
		themeText = (TextView) findViewById(R.id.tv_schedule_detial_theme);
		startText = (TextView) findViewById(R.id.tv_schedule_detail_start_time);
		endText = (TextView) findViewById(R.id.tv_schedule_detail_end_time);
		contentText = (TextView) findViewById(R.id.tv_schedule_detail_content);
		backButton.setOnClickListener(this);
		upwardButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		loadSchedule();
	}

	private void loadSchedule() {
		// The counter is one-based: index 2 of five ids shows "3/5", with both buttons enabled
		// since 2 > 0 and 2 < 4.
		countText.setText((index + 1) + "/" + ids.length);
		upwardButton.setEnabled(index > 0);
		nextButton.setEnabled(index < ids.length - 1);
		// The old text is cleared and a loading label shown, so the previous schedule's details do
		// not linger while the new one loads.
		themeText.setText(R.string.str_tv_loading_text);
		startText.setText("");
		endText.setText("");
		contentText.setText("");
		new ScheduleInfoConnection(this, ids[index], this, ServerConfig.getServerUrl(this)
				+ "/zftal-mobile/webservice/oa/EmailInformationXMLService");
	}

	@Override
	public void onInfo(ScheduleItem scheduleItem) {
		themeText.setText(scheduleItem.getTitle());
		startText.setText(getString(R.string.str_tv_schedule_detail_start_time) + scheduleItem.getStartTime());
		endText.setText(getString(R.string.str_tv_schedule_detail_end_time) + scheduleItem.getEndTime());
		contentText.setText(scheduleItem.getContent());
	}

	@Override
	public void onFailure(String message) {
		// On failure the theme line shows the error text, and the other fields stay as
		// loadSchedule cleared them.
		themeText.setText(R.string.str_tv_get_data_err_text);
		contextUtil.showToast(this, message);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			backView();
		} else if (v == upwardButton && index > 0) {
			index--;
			loadSchedule();
		} else if (v == nextButton && index < ids.length - 1) {
			index++;
			loadSchedule();
		}
	}
}
