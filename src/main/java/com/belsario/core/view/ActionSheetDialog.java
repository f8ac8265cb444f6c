/*
 * Builds a bottom sheet of tappable text rows plus a cancel row. builder must run first: it
 * creates the Dialog, pins its window to the bottom at full width and finds the views. setTitle,
 * setCancelable and setCanceledOnTouchOutside then use those views. addSheetItem only records the
 * name, color and listener, and show turns the records into rows. A tap on any row or on cancel
 * dismisses the dialog.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项菜单，用法：new ActionSheetDialog(ctx).builder().setTitle(..)
 * .addSheetItem(..).show()；点击选项或“取消”后关闭。
 */
public class ActionSheetDialog {
	private final Context context;
	private Dialog dialog = null;
	private TextView titleView = null;
	private LinearLayout contentLayout = null;
	/**
	 * The three lists always grow together, so index i in each belongs to the same row.
	 */
	private final List<String> itemNames = new ArrayList<String>();
	private final List<SheetItemColor> itemColors = new ArrayList<SheetItemColor>();
	private final List<OnSheetItemClickListener> itemListeners = new ArrayList<OnSheetItemClickListener>();

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		// Calling builder again replaces the dialog and views but keeps items added before.
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(R.layout.view_actionsheet);
		dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleView = (TextView) dialog.findViewById(R.id.txt_title);
		contentLayout = (LinearLayout) dialog.findViewById(R.id.lLayout_content);
		dialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		// The title row is shown only once setTitle is called.
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
		itemNames.add(name);
		itemColors.add(color);
		itemListeners.add(listener);
		return this;
	}

	public void show() {
		// Cleared first so that calling show twice does not duplicate rows.
		contentLayout.removeAllViews();
		// Row height is 45 dp in pixels, e.g. 45 × 3.0 = 135 px at density 3; the cast truncates.
		float density = context.getResources().getDisplayMetrics().density;
		for (int i = 0; i < itemNames.size(); i++) {
			final int index = i;
			TextView item = new TextView(context);
			item.setText(itemNames.get(i));
			item.setTextSize(18);
			item.setGravity(Gravity.CENTER);
			item.setBackgroundResource(R.drawable.actionsheet_middle_selector);
			if (itemColors.get(i) != null) {
				// The color's name must be a string Color.parseColor accepts, such as #RRGGBB, or
				// it throws IllegalArgumentException; a null color keeps the default text color.
				item.setTextColor(Color.parseColor(itemColors.get(i).getName()));
			}
			item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density)));
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// index is captured per row, so each click reports its own position; the
					// listener runs before dismiss, and a null listener just closes the sheet.
					if (itemListeners.get(index) != null) {
						itemListeners.get(index).onClick(index);
					}
					dialog.dismiss();
				}
			});
			contentLayout.addView(item);
		}
		dialog.show();
	}
}
