/*
 * Backs a list view with push messages. Callers append beans through addMessage or addMessages,
 * and getView binds each bean's type and ID to a row, reusing recycled rows through a holder
 * stored as the row's tag. Entries are never removed or replaced, and adding does not notify
 * observers.
 */
package com.belsario.message.business.message.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.core.pushmessage.model.PushMessageBean;
import com.belsario.messagepush.business.messagepush.R;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
	
	private Context context = null;
	
	private List messages = null;

	public MessageListAdapter(Context context) {
		this.context = context;
		
		messages = new ArrayList();
	}
	
	/**
	 * Null beans are skipped, but duplicates are kept, so one bean can fill two rows.
	 */
	public void addMessage(PushMessageBean message){
		if(message != null && messages != null){
			messages.add(message);
		}
	}

	/**
	 * Each element is cast to PushMessageBean, so any other element type throws ClassCastException
	 * partway through, and the elements before it stay added.
	 */
	public void addMessages(List messageList){
		if(messageList != null ){
			int size= messageList.size();
			for(int i = 0; i < size;i++ ){
				addMessage((PushMessageBean)messageList.get(i));
			}
		}
	}
	
	public int getCount() {
		return messages == null? 0 : messages.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
	 */
	public Object getItem(int postion) {
		return messages.get(postion);
	}

	public long getItemId(int position) {
		// The position doubles as the ID, so an ID moves with its row when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MessageItemHolder holder = null;
		// Only a new row is inflated and searched for its views; a recycled row already carries
		// its holder as its tag.
		if(convertView == null){
			holder =new MessageItemHolder(); 	
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_messagelist, null);
			holder.titleView = (TextView )convertView.findViewById(R.id.tv_message_list_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_message_list_date_detail);
			convertView.setTag(holder);
			convertView.setBackgroundResource(R.drawable.message_list_item_selector);
		}else{
			holder = (MessageItemHolder) convertView.getTag();
		}
		PushMessageBean message = (PushMessageBean)messages.get(position);
		holder.titleView.setText(message.getMessageType());
		// The date view shows the message ID, not a date.
		holder.dateView.setText(message.getMessageId());
		return convertView;
	}

}
