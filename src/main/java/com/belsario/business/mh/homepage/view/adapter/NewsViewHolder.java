/*
 * Holds one news row's views, which are found once when the row is inflated and kept in its tag
 * for reuse.
 */
package com.belsario.business.mh.homepage.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**新闻列表Item视图包装
 */
final class NewsViewHolder {
	NetworkImageView newsImage = null;
	TextView title = null;
	TextView date = null;
	TextView author = null;
	ImageView thumbnail = null;

}
