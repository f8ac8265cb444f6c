/*
 * Spinner adapter of option names: the closed spinner uses the platform simple item layout and the
 * open list the dropdown item layout.
 */
package com.belsario.coursetask.business.coursetask.view.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 条件下拉框的选项列表（显示名称）
 */
public class OptionList extends ArrayAdapter<String> {

	public OptionList(Context context) {
		super(context, android.R.layout.simple_spinner_item);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	public void addOption(String name) {
		add(name);
	}
}
