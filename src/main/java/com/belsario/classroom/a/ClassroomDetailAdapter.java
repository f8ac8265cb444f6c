/*
 * Backs a list view of idle classrooms: callers clear it, feed IdleRoom objects through addRoom,
 * then call notifyDataSetChanged to redraw. Rooms with neither a name nor a code are dropped on
 * entry, so every stored room has at least one label to show. getView reuses row views through a
 * holder kept in each row's tag, then fills in the name, usage text and seat count of the room at
 * that position.
 */
package com.belsario.classroom.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.classroom.R;
import com.belsario.classroom.b.IdleRoom;
import com.belsario.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/** ClassroomDetailAdapter: classroom list adapter **/
public class ClassroomDetailAdapter extends BaseAdapter {
	/**
	 * Raw list that holds only IdleRoom objects, since addRoom is the only way in; getView casts
	 * each item back.
	 */
	private List items = null;
	private Context context = null;
	
	public ClassroomDetailAdapter (Context context) {
		this.context = context;
		
		items = new ArrayList();
		items.clear();
	}
	
	public void clear () {
		if (items != null) {
			items.clear();
		}
	}
	
	// add a room into list
	public void addRoom (IdleRoom room) {
		// A room is skipped only when DateUtil.isEmpty holds for both roomName and roomCode.
		// Adding does not redraw the list, so notifyDataSetChanged must follow.
		if (DateUtil.isEmpty(room.roomName)
				&& DateUtil.isEmpty(room.roomCode)) {
			
		} else {
			items.add(room);
		}
	}
	
	public int getCount () {
		return items.size();
	}
	
	public Object getItem (int pos) {
		return pos;
	}
	
	public long getItemId (int pos) {
		return pos;
	}
	
	public View getView (int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// A new row inflates the layout and looks up its three text views once. A recycled row
		// gets the same holder back from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.classroom_detail_listadapter, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_classroom_name);
			holder.timeView = (TextView)convertView.findViewById(R.id.tv_classrrom_time);
			holder.seatView = (TextView)convertView.findViewById(R.id.iv_classroom_count);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag(); 
		}
		
		IdleRoom room = (IdleRoom) items.get(pos);
		
		// The name falls back to the room code, so name "" with code "A101" shows "A101".
		if (DateUtil.isEmpty(room.roomName)) {
			holder.nameView.setText(room.roomCode);
		} else {
			holder.nameView.setText(room.roomName);
		}
		
		if (DateUtil.isEmpty(room.usage)) {
			holder.timeView.setVisibility(View.GONE);
		} else {
			// A recycled row may still be hidden from an earlier room without usage.
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(room.usage);
		}
		
		// An empty seat count is shown as 0 after the fixed label.
		if (DateUtil.isEmpty(room.seatCount)) {
			holder.seatView.setText(" 座位数 "+ "0");
		} else {
			holder.seatView.setText(" 座位数 "+ room.seatCount);
		}
		
		return convertView;
	}
	
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
