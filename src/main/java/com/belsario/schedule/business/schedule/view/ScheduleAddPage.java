/*
 * Collects a new schedule's theme, date, start time, end time and content, validates them, and
 * submits them through AddScheduleConnection, which reports back to onSuccess or onFailure on this
 * page. The date and times are set only through picker dialogs that write formatted text into the
 * TextViews. save reads that text back, so the formats written there are the ones check compares.
 * The saving flag covers the time from submitting until either callback, blocking repeat
 * submissions in between.
 */
package com.belsario.schedule.business.schedule.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.ServerConfig;
import com.belsario.schedule.R;
import com.belsario.schedule.business.schedule.protocol.AddScheduleCallback;
import com.belsario.schedule.business.schedule.protocol.impl.AddScheduleConnection;

import java.util.Calendar;
import java.util.Locale;

/**
 * 新建日程：主题、日期、开始和结束时间、内容。保存成功后返回RESULT_OK
 */
public class ScheduleAddPage extends AppBaseActivity implements AddScheduleCallback, OnClickListener {

	/** 主题最多字数 */
	static final int MAX_THEME_LENGTH = 30;

	private Button backButton;
	private Button saveButton;
	private EditText themeEdit;
	private EditText contentEdit;
	private TextView dateText;
	private TextView startText;
	private TextView endText;
	/**
	 * True from the moment a request is sent until onSuccess or onFailure clears it.
	 */
	private boolean saving = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(this);
		setContentView(R.layout.page_schedule_add);
		backButton = (Button) findViewById(R.id.bt_schedule_add_back);
		saveButton = (Button) findViewById(R.id.bt_schedule_add_save);
		themeEdit = (EditText) findViewById(R.id.ed_schedule_add_theme);
		contentEdit = (EditText) findViewById(R.id.ed_schedule_add_content);
		dateText = (TextView) findViewById(R.id.tv_schedule_add_date_select);
		startText = (TextView) findViewById(R.id.tv_schedule_add_start_time);
		endText = (TextView) findViewById(R.id.tv_schedule_add_end_time);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		dateText.setOnClickListener(this);
		startText.setOnClickListener(this);
		endText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			backView();
		} else if (v == saveButton) {
			save();
		} else if (v == dateText) {
			// The date picker opens on today's date.
			Calendar c = Calendar.getInstance();
			new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int month, int day) {
					// DatePicker months are zero-based, hence month + 1: month 0 with day 5 writes
					// "-01-05" after the four-digit year.
					dateText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
				}
			}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
		} else if (v == startText || v == endText) {
			// One listener serves both time fields; target is the tapped TextView, so the chosen
			// time goes into whichever of start or end was clicked.
			final TextView target = (TextView) v;
			// The picker opens at 08:00 in 24-hour mode, and the result is zero-padded, so 9:05
			// becomes "09:05" and the string comparison in check keeps working.
			new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
				@Override
				public void onTimeSet(TimePicker view, int hour, int minute) {
					target.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
				}
			}, 8, 0, true).show();
		}
	}

	/**
	 * 检查填写的内容，返回提示文字的资源id，全部正确时返回0
	 */
	int check(String theme, String date, String start, String end) {
		// Checks run in a fixed order and the first failure wins, so an empty theme is reported
		// even when the date is also missing.
		if (theme.length() == 0) {
			return R.string.msg_write_schedule_theme;
		}
		// The length is counted after save has trimmed the theme, so a 31-character theme is
		// rejected while exactly 30 passes.
		if (theme.length() > MAX_THEME_LENGTH) {
			return R.string.msg_schedule_theme_too_long;
		}
		if (date.length() == 0) {
			return R.string.msg_write_schedule_date;
		}
		if (start.length() == 0) {
			return R.string.msg_write_schedule_start_time;
		}
		if (end.length() == 0) {
			return R.string.msg_write_schedule_end_time;
		}
		// "HH:mm"的字符串按字典序比较即按时间比较
		if (start.compareTo(end) > 0) {
			// Equal start and end times pass, because only a start after the end is rejected;
			// "14:00" against "09:30" returns this message.
			return R.string.msg_schedule_starttime_early_endtime;
		}
		return 0;
	}

	private void save() {
		// A tap while a request is pending only shows a toast.
		if (saving) {
			contextUtil.showToast(this, getString(R.string.msg_schedule_issaveing));
			return;
		}
		// The theme and the picked values are trimmed before checking; the content is sent as
		// typed, untrimmed and unchecked.
		String theme = themeEdit.getText().toString().trim();
		String date = dateText.getText().toString().trim();
		String start = startText.getText().toString().trim();
		String end = endText.getText().toString().trim();
		int message = check(theme, date, start, end);
		if (message != 0) {
			contextUtil.showToast(this, getString(message));
			return;
		}
		saving = true;
		showWaitDialog();
		new AddScheduleConnection(this, theme, date, start, end, contentEdit.getText().toString(), this,
				ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService");
	}

	@Override
	public void onSuccess() {
		saving = false;
		stopDialog();
		contextUtil.showToast(this, getString(R.string.msg_schedule_save_succes));
		// RESULT_OK is set before leaving, so the page that opened this one can tell the save
		// succeeded and refresh.
		setResult(RESULT_OK);
		backView();
	}

	@Override
	public void onFailure(String message) {
		saving = false;
		stopDialog();
		contextUtil.showToast(this, message);
	}
}
