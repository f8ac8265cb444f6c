/*
 * Alert dialog wrapping a DatePicker inflated from a layout, with OK and Cancel buttons. Several
 * setters are aliases of setDisplayMode or updateDate. On OK the listener gets the picker's
 * current year, zero-based month and day; Cancel only closes the dialog.
 */
package com.belsario.core.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.belsario.core.R;

import java.util.Calendar;

/**
 * 日期选择对话框，月份从0开始；点击“确定”后回调 DatePickerListener。
 * 可用 setDateRange 限定可选范围，超出范围的日期会被调整到范围内。
 */
public class DatePickerDialogView extends AlertDialog implements DialogInterface.OnClickListener {
	private final DatePicker datePicker;
	private final DatePickerListener listener;

	public DatePickerDialogView(Context context, DatePickerListener listener, int year, int month, int day) {
		super(context);
		this.listener = listener;
		View view = LayoutInflater.from(context).inflate(R.layout.date_picker_dialog, null);
		datePicker = (DatePicker) view.findViewById(R.id.datePicker);
		datePicker.init(year, month, day, null);
		setView(view);
		setTitle("选择日期");
		setButton(BUTTON_POSITIVE, "确定", this);
		// A null listener gives Cancel the default behavior of just dismissing.
		setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
	}

	/**
	 * 显示方式：0 只显示年月日滚轮，其他值同时显示日历
	 */
	public void setDisplayMode(int mode) {
		datePicker.setCalendarViewShown(mode != 0);
	}

	/** 同 setDisplayMode */
	public void setStyle(int mode) {
		setDisplayMode(mode);
	}

	/** 同 setDisplayMode */
	public void setMode(int mode) {
		setDisplayMode(mode);
	}

	/** 选中指定日期 */
	public void updateDate(int year, int month, int day) {
		datePicker.updateDate(year, month, day);
	}

	/** 同 updateDate */
	public void setDate(int year, int month, int day) {
		updateDate(year, month, day);
	}

	/** 同 updateDate */
	public void setInitialDate(int year, int month, int day) {
		updateDate(year, month, day);
	}

	/** 同 updateDate */
	public void refreshDate(int year, int month, int day) {
		updateDate(year, month, day);
	}

	/**
	 * 本地时区该日0点的毫秒数
	 */
	public long toMillis(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		// clear() zeroes the time fields so only the date remains; the default lenient Calendar
		// rolls month 12 over into January of the next year.
		c.clear();
		c.set(year, month, day);
		return c.getTimeInMillis();
	}

	/**
	 * 限定可选日期范围（毫秒，含两端）
	 */
	public void setDateRange(long min, long max) {
		// Both bounds are epoch milliseconds, such as the values returned by toMillis.
		datePicker.setMaxDate(max);
		datePicker.setMinDate(min);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Without a listener, OK only closes the dialog.
		if (listener != null) {
			// Clearing focus ends any edit still in progress in a picker field, so the getters
			// read the typed value.
			datePicker.clearFocus();
			listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		}
	}
}
