/*
 * Pager adapter for the full-screen viewer, with one page per item of the shared SceneryListCache
 * list. Each page is inflated from the detail layout and shows the item's title. Its image is
 * loaded from the item's blog URL through a Volley ImageLoader that uses the shared request queue
 * and bitmap cache. Tapping a page closes the viewer.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.newschoolscenery.model.BitmapCache;
import com.belsario.business.mh.newschoolscenery.model.RequestQueueHolder;
import com.belsario.business.mh.newschoolscenery.model.SceneryImageItem;
import com.belsario.business.mh.newschoolscenery.model.SceneryListCache;

/** 
 * 类名称：ImagePagerAdapter  ViewPager数据加载适配器      (展示图片页面)
 */
class ImagePagerAdapter extends PagerAdapter
{
	
	/**
	 * These fields hold the views of the most recently instantiated page only. ViewPager also
	 * creates neighbouring pages, so they do not track the visible page.
	 */
	NetworkImageView imageView;
	SceneryImageItem item;
	TextView titleView;
	View itemView;
	BitmapCache imageCache;
	ImageLoader imageLoader;
	RequestQueue queue;
	Context context;
	final ShowImageActivity activity;
	
	ImagePagerAdapter(ShowImageActivity p_acitivity,Context p_context) 
	{
		activity = p_acitivity;
		context = p_context;
		queue = RequestQueueHolder.getRequestQueue(context);
		imageCache = BitmapCache.getInstance();
		imageLoader = new ImageLoader(queue, imageCache);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// The count follows the shared list, so clearing that list empties the pager.
		return SceneryListCache.getItems().size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) 
	{
		item = (SceneryImageItem)SceneryListCache.getItems().get(position);
		itemView = LayoutInflater.from(context).inflate(LayoutIds.show_pic_detail, null);
		imageView = (NetworkImageView) itemView.findViewById(ViewIds.imageshow);
		titleView = (TextView) itemView.findViewById(ViewIds.imageshow_text);
		
		String title = item.getTitle();
		if("null".equals(title) || title == null || "".equals(title) ){
			title = "";
		}
		
		titleView.setText(title); 
		
   		// The image comes from the blog URL, not from the picture path.
   		String imageUrl = item.getBlogUrl();
   		
		// A placeholder shows while the image loads, and an error image shows if the request
		// fails.
		imageView.setDefaultImageResId(DrawableIds.loading_pic);
		imageView.setErrorImageResId(DrawableIds.err_photo03);
		imageView.setImageUrl(imageUrl, imageLoader);
		
		imageView.setPadding(0, 20, 0, 0);
		
		container.addView(itemView,0);
		itemView.setOnClickListener(new ItemClickListener(this));
		// Returning the view itself as the page key is what lets isViewFromObject compare by
		// identity.
		return itemView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) 
	{
		return (view == object); 
	}

}
