/*
 * Supplies the rows of a personnel list: each person's round photo, name and id, plus a call
 * button shown only when a phone number is present. Rows are recycled through a
 * PersonnelViewHolder kept in the view's tag. Photos load through a Volley ImageLoader on the
 * shared queue and bitmap cache, and each bind attaches a fresh PhoneCallListener for that row's
 * person.
 */
package com.belsario.archives.business.archives.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.belsario.archives.business.archives.R;
import com.belsario.business.mh.newschoolscenery.model.BitmapCache;
import com.belsario.archives.business.archives.model.Person;
import com.belsario.business.mh.newschoolscenery.model.RequestQueueHolder;
import com.belsario.core.util.UrlUtil;
import com.belsario.core.view.CircleNetworkImage;

import java.util.ArrayList;

public class PersonnelAdapter extends BaseAdapter {
	Context context;
	private ArrayList items;
	/**
	 * Overwritten on every getView call; it holds only the person currently being bound.
	 */
	Person personnel;
	private RequestQueue requestQueue;
	private BitmapCache imageCache;
	private ImageLoader imageLoader;
	private int columnWidth;
	
	public PersonnelAdapter(Context context, ArrayList items, int columnWidth) {
		super();
		this.context = context;
		this.items = items;
		this.columnWidth = columnWidth;
		requestQueue = RequestQueueHolder.getRequestQueue(this.context);
		imageCache = BitmapCache.getInstance();
		imageLoader = new ImageLoader(requestQueue, imageCache);
	}
	
	public Person getPersonnel(int position) {
		return ((Person) items.get(position));
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getPersonnel(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when items are inserted or removed.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonnelViewHolder viewHolder = null;
		personnel = (Person) items.get(position);
		if(convertView == null) {
			viewHolder = new PersonnelViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.personel_item, null);
			viewHolder.photoView = (CircleNetworkImage) convertView.findViewById(R.id.per_item_niv);
			RelativeLayout.LayoutParams layoutParams;
			// Set only when a row is first inflated, since reused rows keep their params. For a
			// column width of 1080, 270 − (int)120.96 = 150, so the photo is 150 by 150 with 8 px
			// above and below.
			int wid=columnWidth/4-(int) (columnWidth*0.112);
			layoutParams = new RelativeLayout.LayoutParams(wid, columnWidth/4-(int) (columnWidth*0.112));
			layoutParams.setMargins(0, 8, 5, 8);
			viewHolder.photoView.setLayoutParams(layoutParams);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.per_item_name);
			viewHolder.numberView = (TextView) convertView.findViewById(R.id.per_item_avator);
			viewHolder.callButton = (ImageView) convertView.findViewById(R.id.per_item_call);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PersonnelViewHolder) convertView.getTag();
		}
		// The default icon stands in both while the photo loads and when the load fails.
		viewHolder.photoView.setDefaultImageResId(R.drawable.per_ico_default);
		viewHolder.photoView.setErrorImageResId(R.drawable.per_ico_default);
		
		String url = UrlUtil.toUrl(personnel.getIcon());
		
		// prefix the scheme when the address has none
		if(url.indexOf("http://") != -1 || url.indexOf("https://") != -1) {
			viewHolder.photoView.setImageUrl(url, imageLoader);
		} else {
			viewHolder.photoView.setImageUrl("http://" + url, imageLoader);
		}
		viewHolder.nameView.setText(personnel.getName());
		viewHolder.numberView.setText("工号"+" : " + personnel.getId());
		// The phone counts as missing when it is null, empty or the literal text "null". Both
		// equals calls are made on the literals, so a null phone reaches the final check without
		// an exception.
		if(!"null".equals(personnel.getPhone())&&!"".equals(personnel.getPhone())&&personnel.getPhone()!=null){
            	  // It is hidden otherwise, so a reused row does not keep the visibility from an
            	  // earlier person.
            	  viewHolder.callButton.setVisibility(View.VISIBLE);
		} else {
            	  viewHolder.callButton.setVisibility(View.GONE);
		}
        	// A new listener per bind captures this row's person, so a recycled button calls the
        	// person now shown.
        	viewHolder.callButton.setOnClickListener(new PhoneCallListener(this, personnel));

		return convertView;
	}
}
