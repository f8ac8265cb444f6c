/*
 * Handles a tap in the grid of available apps: the tapped app moves from the page's available list
 * to its subscribed list, and both grid adapters are refreshed so they show the changed lists.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.belsario.business.mh.appcenter.model.AppInfo;

/**
 * Moves a tapped app from the available list into the subscribed list,
 * allowing at most 20 subscriptions.
 * 
 */
class AddItemClickListener implements AdapterView.OnItemClickListener {
	final NewSubscribePage page;

	AddItemClickListener(NewSubscribePage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The check uses >=, so with 20 apps already subscribed the tap only shows the message and
		// neither list changes.
		if (page.mineItems.size() >= 20) {
			Toast.makeText(page, "订阅最多20个哦", Toast.LENGTH_SHORT).show();
		}else{
			page.mineItems.add((AppInfo) page.allItems.get(position));
			page.allItems.remove(position);
			page.allAdapter.setItems(page.allItems);
			page.mineAdapter.setItems(page.mineItems);
		}
	}
}
