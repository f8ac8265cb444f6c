/*
 * Holds one grid row: the image and title views are looked up once in the constructor and then
 * reused by SceneryAdapter on every bind of this holder.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.ViewIds;

public  class SceneryViewHolder extends RecyclerView.ViewHolder {
	final SceneryAdapter adapter;

	ImageView image;
	TextView title;
	

	public SceneryViewHolder(SceneryAdapter adapter, View rootView) {
		super(rootView);
		this.adapter = adapter;
		image = (ImageView) rootView.findViewById(ViewIds.news_pic);
		title = (TextView) rootView.findViewById(ViewIds.news_title);
	}
}
