/*
 * Shows a list of strings added through addItem or its alias addOption, one per row, using the
 * same suggestion row layout as the other suggestion adapters but without logging. The divider
 * under the final row is hidden.
 */
package com.belsario.business.mh.affair.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.LayoutIds;
import com.belsario.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *@ClassName: ReplySuggestionAdapter
 *@Description: 待我回复列表适配器
 *
 */
public class ReplySuggestionAdapter extends BaseAdapter {

	/** 上下文 */
	private Context context = null;
	
	/** 存放意见数据的List */
	private List items = null;

	/** View缓存对象  */
	public ReplySuggestionViewHolder viewHolder = null;

	public ReplySuggestionAdapter(Context context) {
		items = new ArrayList();
		this.context = context;

	}

	public void addItem(String str) {
		items.add(str);
	}

	/**
	 * Delegates straight to addItem; neither method refreshes the list, so callers call
	 * notifyDataSetChanged after adding.
	 */
	public void addOption(String str) {
		addItem(str);
	}

	@Override
	public int getCount() {
		return items.size();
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
			viewHolder = new ReplySuggestionViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					LayoutIds.adapter_affairs_suggestion, null);
			viewHolder.textView = (TextView)view
					.findViewById(ViewIds.tv_suggestion);
			viewHolder.lineView = (ImageView)view
			.findViewById(ViewIds.iv_line);
			view.setTag(viewHolder);
			
		} else {
			// The recycled row's holder also replaces the public viewHolder field, which always
			// refers to the row bound last.
			viewHolder = (ReplySuggestionViewHolder) view.getTag();
		}
		viewHolder.textView.setText((String) items.get(i));
		//设置最下面的线不显示
		if (i==getCount()-1) {
			// With five items only position 4 hides the line; INVISIBLE keeps its space in place.
			viewHolder.lineView.setVisibility(View.INVISIBLE);
		}else{
			// Restores the line on a recycled row that was the last row when it was bound before.
			viewHolder.lineView.setVisibility(View.VISIBLE);
		}
		return view;
	}
	
}
