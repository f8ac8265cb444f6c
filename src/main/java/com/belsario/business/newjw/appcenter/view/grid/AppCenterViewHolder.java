package com.belsario.business.newjw.appcenter.view.grid;

import android.widget.TextView;

public final class AppCenterViewHolder {
	
    public TextView name;
    
    public TextView unreadCount;

    final AppCenterAdapter adapter;

    public AppCenterViewHolder(AppCenterAdapter adapter) {
        this.adapter = adapter;
    }
}
