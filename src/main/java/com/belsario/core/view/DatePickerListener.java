/*
 * Receives the picker and the chosen date when the dialog is confirmed.
 */
package com.belsario.core.view;

import android.widget.DatePicker;

/**
 * DatePickerDialogView 确定后的回调，月份从0开始
 */
public interface DatePickerListener {
	void onDateSet(DatePicker view, int year, int month, int day);
}
