package com.belsario.business.newjw.appcenter.view.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.R;
import com.belsario.core.pushmessage.PushMessageUtil;

import java.util.Vector;

public class AppCenterAdapter extends BaseAdapter {

    private Context context = null;

	private Vector titles = null;

	private Vector icons = null;

	private Vector unreadKeys = null;

	private AppCenterViewHolder holder = null;
	
	public AppCenterAdapter() {
	}
	
	public AppCenterAdapter(Context context) {
		this.context = context;
		
		titles = new Vector();
		
		icons = new Vector();
		
		unreadKeys = new Vector();
	}
	
	public void addItem(String title, Integer icon,String unreadKey) {
		titles.add(title);
		icons.add(icon);
		unreadKeys.add(unreadKey);
	}

	@Override
	public int getCount() {
		return titles.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		int pos = position;
		
		if (convertView == null) {
			holder = new AppCenterViewHolder(this);
			
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_appcenter_grid, null);
		
			holder.name = (TextView)convertView.findViewById(R.id.tv_appname);

			holder.unreadCount = (TextView)convertView.findViewById(R.id.tv_unread_count);
			
			convertView.setTag(holder);		
		} else {
			holder = (AppCenterViewHolder)convertView.getTag();
		}
		
		holder.name.setCompoundDrawablesWithIntrinsicBounds(0, ((Integer) icons.get(pos)).intValue(), 0, 0);
		
		String title = (String)titles.get(pos);
		
		holder.name.setText(title);
		
		holder.unreadCount.setVisibility(View.GONE);
		
		PushMessageUtil.getInstance(context);
		int unreadCount = PushMessageUtil.getPushMessageCount((String) unreadKeys.get(pos));
		
		if(unreadCount==0){
			holder.unreadCount.setVisibility(View.GONE);
		}else{
			holder.unreadCount.setVisibility(View.VISIBLE);
			holder.unreadCount.setText(unreadCount+"");
		}
		
		return convertView;
	}

}
