/*
 * Caches a receiver row's layout, check box, icon, line and name views so ReceiverAdapter binds
 * them without repeated lookups; the fields stay null until getView fills them after inflating.
 */
package com.belsario.business.mh.affair.view.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 *@ClassName: ReceiverViewHolder
 *@Description: 接收者列表适配器中内部类，封装一项中的所有View对象
 *
 */
public class ReceiverViewHolder{

	/** item布局 */
	RelativeLayout layout;
	
	/** 复选框 */
	CheckBox checkBox;
	
	/** 分隔线 */
	ImageView lineView;
	
	/** 图标 */
	ImageView iconView;
	/** 收件人名字 */
	TextView textView;

	/** adapter */
	final ReceiverAdapter adapter;

	public ReceiverViewHolder(ReceiverAdapter paramAdapterAdapter) {
		adapter = paramAdapterAdapter;
	}
}
