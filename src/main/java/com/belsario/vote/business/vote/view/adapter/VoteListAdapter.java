/*
 * The adapter for the vote grid, built on BaseAdapter with the view-holder pattern. getView reuses
 * a recycled row's VoteViewHolder from its tag or inflates a new row. It then rebinds the texts, a
 * Volley-loaded image, sizes taken from the screen width, and colours from the item's status and
 * the optional highlight colour. A fresh VoteItemClickHandler goes on the vote button at every
 * bind, and setHighlightColor redraws all rows.
 */
package com.belsario.vote.business.vote.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.belsario.business.mh.newschoolscenery.model.BitmapCache;
import com.belsario.business.mh.newschoolscenery.model.RequestQueueHolder;
import com.belsario.vote.business.R;
import com.belsario.vote.business.vote.entity.VoteItem;

import java.util.ArrayList;

public class VoteListAdapter extends BaseAdapter {
	/**
	 * The caller's list is held by reference, so changes it makes show after notifyDataSetChanged.
	 */
	private ArrayList voteItems = null;
	private Context context = null;

	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private BitmapCache imageCache;
	// 投票回调
	private VoteItemClickCallback itemClickCallback;
	private String highlightColor = null;
	private int screenWidth;

	public VoteListAdapter(Context ctx, ArrayList items, int screenw) {
		context = ctx;
		voteItems = items;
		requestQueue = RequestQueueHolder.getRequestQueue(context);
		imageCache = BitmapCache.getInstance();
		imageLoader = new ImageLoader(requestQueue, imageCache);
		this.screenWidth = screenw;
	}

	public VoteItem getVoteItem(int index) {
		return (VoteItem) voteItems.get(index);
	}

	public void setItemClickCallback(VoteItemClickCallback callback) {
		itemClickCallback = callback;
	}

	public void setHighlightColor(String color) {
		highlightColor = color;
		// Redraws every visible row so the new colour applies at once.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return voteItems.size();
	}

	@Override
	public Object getItem(int index) {
		return getVoteItem(index);
	}

	@Override
	public long getItemId(int id) {
		// A row's id is simply its position.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VoteItem llvt = (VoteItem) voteItems.get(position);
		VoteViewHolder holder = null;
		if (convertView == null) {
			// The holder takes the callback as it is now; setItemClickCallback must run before the
			// first rows are inflated, or those rows keep null.
			holder = new VoteViewHolder(this, itemClickCallback);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_votelist, null);
			holder.voteNameText = (TextView) convertView
					.findViewById(R.id.item_votelist_tv_votename);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_votelist_tv_title);
			holder.departmentText = (TextView) convertView
					.findViewById(R.id.item_votelist_tv_department);
			holder.partnerText = (TextView) convertView
					.findViewById(R.id.item_votelist_tv_partner);
			holder.image = (NetworkImageView) convertView
					.findViewById(R.id.item_votelist_niv);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.item_votelist_iv);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.item_ll);
			holder.voteButton = (LinearLayout) convertView
					.findViewById(R.id.item_votelist_crl);
			holder.itemClickCallback = itemClickCallback;
			convertView.setTag(holder);
		} else {
			holder = (VoteViewHolder) convertView.getTag();
		}
		// A new handler replaces the old one on each bind, because this view may have shown
		// another position before.
		holder.voteButton
				.setOnClickListener(new VoteItemClickHandler(this, holder,
						position));

		holder.voteNameText.setText("节目" + (position + 1));
		// 判断字段是否为"null"
		// 如果是，显示空串，不是，显示正常信息
		holder.titleText.setText("null".equals(llvt.getTitle().trim()) ? ""
				: llvt.getTitle());
		// Only the trimmed value is compared; a value shown is left untrimmed, so " null " shows
		// as "" but " a " keeps its spaces.
		holder.departmentText.setText("null".equals(llvt.getDepartment().trim()) ? ""
				: llvt.getDepartment());
		holder.partnerText.setText("null".equals(llvt.getPartner().trim()) ? ""
				: llvt.getPartner());
		// 按屏幕宽度设置图像高度
		ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
		// For example, a 1080-pixel screen gives 361 px, since 1080 * 0.335 = 361.8 truncated.
		lp.height = (int) (screenWidth * 0.335);
		holder.image.setLayoutParams(lp);
		holder.image.setDefaultImageResId(R.drawable.pic_index_news);
		holder.image.setErrorImageResId(R.drawable.pic_index_news);
		String imageUrl = llvt.getImageUrl();
		holder.image.setImageUrl(imageUrl, imageLoader);
		ViewGroup.LayoutParams lp1 = holder.voteButton.getLayoutParams();
		// For example, a 1080-pixel screen gives 60 px, since 1080 * 0.056 = 60.48 truncated.
		lp1.height = (int) (screenWidth * 0.056);
		holder.voteButton.setLayoutParams(lp1);

		String status = llvt.getStatus();
		// mutate() gives this button its own drawable state, so setting its colour does not
		// recolour other buttons sharing the same resource. The background must be a
		// GradientDrawable, or the cast throws.
		GradientDrawable drawable = (GradientDrawable) holder.voteButton
				.getBackground().mutate();
		// Any status other than "0", including null, gets the highlight colour, or the fixed
		// fallback colour if none is set; "0" gets grey.
		if (!"0".equals(status)) {
			if (highlightColor != null)
				drawable.setColor(Color.parseColor(highlightColor));
			else
				drawable.setColor(Color.parseColor("#987654"));
		} else {
			drawable.setColor(Color.parseColor("#D9D9D9"));
		}
		if (highlightColor != null) {
			holder.container.setBackgroundColor(Color.parseColor(highlightColor));
			// The leading '#' is dropped and alpha 0x50 is put in front, for example "#FF8800"
			// becomes "#50FF8800". This needs the highlight in #RRGGBB form, because an #AARRGGBB
			// value would give ten digits that parseColor rejects.
			holder.voteNameText.setBackgroundColor(Color.parseColor("#50" + highlightColor.substring(1)));
			holder.titleText.setBackgroundColor(Color.parseColor("#50" + highlightColor.substring(1)));
		}

		return convertView;
	}
}
