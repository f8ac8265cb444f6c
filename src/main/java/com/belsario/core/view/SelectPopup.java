/*
 * Wraps a Dialog that holds a title and a list; setItems fills the list and showAt opens it. Item
 * clicks report the position without closing the dialog. Every dismissal, whether by an outside
 * touch, back or dismiss, reports onDismiss.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.R;

import java.util.List;

/**
 * 带标题的选项列表，显示在页面中央；选中后回调 PopupSelectListener.onItemSelected，
 * 关闭时回调 onDismiss。调用方传入的锚点视图不决定位置。
 */
public class SelectPopup implements AdapterView.OnItemClickListener, DialogInterface.OnDismissListener {
	private final Context context;
	private final PopupSelectListener listener;
	private final Dialog dialog;
	private final TextView titleView;
	private final ListView listView;

	public SelectPopup(View anchor, Context context, PopupSelectListener listener) {
		this.context = context;
		this.listener = listener;
		dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(R.layout.pop_list);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(this);
		titleView = (TextView) dialog.findViewById(R.id.tv_title);
		listView = (ListView) dialog.findViewById(R.id.lv_list);
		listView.setOnItemClickListener(this);
	}

	/** 设置选项（元素以 toString 显示） */
	public void setItems(List items) {
		// Each item's toString is shown in the row's tv_listItem text, and the new adapter
		// replaces any earlier items.
		listView.setAdapter(new ArrayAdapter<Object>(context, R.layout.popup_list_adapter, R.id.tv_listItem, items));
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	/** 同 setTitleText */
	public void setTitle(String title) {
		setTitleText(title);
	}

	public void showAt(View view) {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is the row index counted from 0; the dialog stays open until the caller
		// dismisses it.
		listener.onItemSelected(position);
	}

	@Override
	public void onDismiss(DialogInterface d) {
		// Runs for every dismissal, including the one the caller makes after an item is chosen.
		listener.onDismiss();
	}
}
