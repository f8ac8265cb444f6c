/*
 * Shows receiver names, each with a check box, and keeps a 0/1 selection state per row. names and
 * selectedStates are parallel lists filled together by addReceiver, so index i in one matches
 * index i in the other. getView draws the check box from the state, and ReceiverCheckListener
 * flips that state on click and asks the adapter to redraw.
 */
package com.belsario.business.mh.affair.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.ColorRes;
import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ReceiverAdapter
 * @Description: 接收者列表适配器
 * 
 */
public class ReceiverAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	private Context context = null;
	/**
	 * 列表存放每一个item对象
	 */
	private List names = null;

	/**
	 * Package-private so ReceiverCheckListener can toggle entries directly; holds Integer values,
	 * 0 for unchecked and any other value drawn as checked.
	 */
	List selectedStates = null;
	/**
	 * View缓存对象
	 */
	public ReceiverViewHolder viewHolder = null;
	
	/**
	 * 列表类型
	 */
	private int flag = 0;

	public ReceiverAdapter(Context context) {
		this.context = context;
		names = new ArrayList();
		selectedStates = new ArrayList();
	}

	/**
	 * @Description: 获取checkbox是否被选中
	 * @param position
	 * @return
	 */
	public int getState(int position) {
		// Throws IndexOutOfBoundsException for a position never added through addReceiver.
		return (Integer) selectedStates.get(position);
	}

	/**
	 * @Description: 设置checkbox状态
	 * @param position
	 * @param state
	 */
	public void setState(int position, int state) {
		selectedStates.set(position, state);
	}

	/**
	 * Adding to both lists here keeps them the same length; getView indexes both with the same
	 * position.
	 */
	public void addReceiver(String str, int state) {
		names.add(str);
		selectedStates.add(state);
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					LayoutIds.item_affairs_receiver, null);
			viewHolder = new ReceiverViewHolder(this);
			viewHolder.layout = (RelativeLayout) view
					.findViewById(ViewIds.ll_01);
			viewHolder.checkBox = (CheckBox) view
					.findViewById(ViewIds.checkBox1);
			viewHolder.iconView = (ImageView) view
					.findViewById(ViewIds.imageView1);
			viewHolder.textView = (TextView) view
					.findViewById(ViewIds.textView1);
			viewHolder.lineView = (ImageView) view
			.findViewById(ViewIds.iv_contact_line);
			view.setTag(viewHolder);

		} else {
			viewHolder = (ReceiverViewHolder) view.getTag();
		}
		viewHolder.textView.setText((String) names.get(i));
		// The position is stored on the check box because a recycled row serves other positions;
		// the listener reads it back on click. A new listener is attached on every bind.
		viewHolder.checkBox.setTag(Integer.valueOf(i));
		viewHolder.checkBox.setOnClickListener(new ReceiverCheckListener(this));
		// checkbox记录按钮状态
		if (((Integer) selectedStates.get(i)) == 0) {
			// State 0 draws ico_01 and any other value draws ico_02, so after setState(2, 1) row 2
			// shows ico_02 on the next redraw.
			viewHolder.checkBox.setButtonDrawable(DrawableIds.ico_01);
		} else {
			viewHolder.checkBox.setButtonDrawable(DrawableIds.ico_02);
		}
		
		viewHolder.iconView.setVisibility(View.GONE);
	
		// These styling calls run on every bind, not only on inflate, so each row is restyled
		// whatever it showed before. The text size is in sp and the padding is in pixels.
		view.setBackgroundResource(ColorRes.color_white);
		viewHolder.textView.setTextSize(16);
		viewHolder.lineView.setBackgroundResource(DrawableIds.contact_line);
		viewHolder.layout.setPadding(30, 5, 5, 0);

		return view;
	}
}
