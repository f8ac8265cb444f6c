/*
 * Feeds a RecyclerView with category tiles, each a round network icon and a name, with one tile
 * highlighted as selected. Icons load through a Volley ImageLoader built on the shared request
 * queue and bitmap cache. Tile taps reach the CategoryClickListener handed to each view holder
 * when it is created.
 */
package com.belsario.archives.business.archives.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.belsario.archives.business.archives.R;
import com.belsario.business.mh.newschoolscenery.model.BitmapCache;
import com.belsario.archives.business.archives.model.CategoryInfo;
import com.belsario.business.mh.newschoolscenery.model.RequestQueueHolder;
import com.belsario.core.util.UrlUtil;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
	/**
	 * The listener is passed to view holders only when they are created, so set it before the list
	 * builds its views; holders made earlier keep whatever was set then.
	 */
	private CategoryClickListener clickListener;
	private ArrayList items;
	private Context context;
	private RequestQueue requestQueue;
	private BitmapCache imageCache;
	private ImageLoader imageLoader;
	private int screenWidth;
	/**
	 * Defaults to 0, so the first tile is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition;
	
	public CategoryAdapter(Context context, ArrayList items, int screenWidth) {
		this.context = context;
		this.items = items;
		this.screenWidth = screenWidth;
		requestQueue = RequestQueueHolder.getRequestQueue(this.context);
		imageCache = BitmapCache.getInstance();
		imageLoader = new ImageLoader(requestQueue, imageCache);
	}
	
	@Override
	public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(parent, viewType);
	}
	
	public CategoryViewHolder newViewHolder(ViewGroup parent, int viewType) {
		return new CategoryViewHolder(this, LayoutInflater.from(context).inflate(R.layout.personal_information_item, parent, false), clickListener);
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Rebinds every row so that the old and new selected tiles both change colour.
		notifyDataSetChanged();
	}
	
	public void setClickListener(CategoryClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(CategoryViewHolder viewHolder, int zhidingweizhideit) {
		bindItem(viewHolder, zhidingweizhideit);
	}
		
	public void bindItem(CategoryViewHolder viewHolder, int position) {
		// The int part screenWidth*2/7 is computed first, then the double is subtracted and the
		// result truncated. For 1080 px, 2160/7 = 308, and 308 minus 205.2 is 102.8, so the icon
		// is 102 by 102.
		int wid=(int) (screenWidth*2/7-screenWidth*0.19);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wid,(int) (screenWidth*2/7-screenWidth*0.19));
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
		viewHolder.imageView.setLayoutParams(layoutParams);
		viewHolder.nameView.setText(((CategoryInfo) items.get(position)).getName());
		String url = UrlUtil.toUrl(((CategoryInfo) items.get(position)).getIcon());
		// prefix the scheme when the address has none
		if(url.indexOf("http://") != -1 || url.indexOf("https://") != -1) {
			viewHolder.imageView.setImageUrl(url, imageLoader);	
		} else {
			viewHolder.imageView.setImageUrl("http://" + url, imageLoader);
		}
		
		if(selectedPosition == position) {
			viewHolder.container.setBackgroundColor(Color.WHITE);
		} else {
			viewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.category_picture_color));
		}
	}

}
