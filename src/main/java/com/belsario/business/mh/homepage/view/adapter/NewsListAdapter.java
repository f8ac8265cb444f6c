/*
 * Feeds a news list in which each row shows a title, date and author. When the row's image address
 * is usable, a picture is fetched over the network through a Volley ImageLoader. Row data lives in
 * parallel vectors that addItem fills together, so index i in each vector describes row i. getView
 * reuses recycled rows through NewsViewHolder and sets the image part on every call, so a recycled
 * row always matches its current item.
 */
package com.belsario.business.mh.homepage.view.adapter;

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
import com.android.volley.toolbox.NetworkImageView;
import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.newschoolscenery.model.BitmapCache;
import com.belsario.business.mh.newschoolscenery.model.RequestQueueHolder;
import com.belsario.core.util.UrlUtil;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 主页资讯新闻列表适配器<br>
 * 可加载网络图片
 * 
 */
public class NewsListAdapter extends BaseAdapter {
	/**
	 * Its size is the row count, so the other vectors must stay the same length.
	 */
	private Vector titles = null;// 用于存放新闻标题
	private Vector dates = null;// 用于存放新闻发布日期
	private Vector imageUrls = null;// 用于存放新闻图片
	private Vector sources = null;// 用于存放新闻来源
	private Context context = null;
	private Vector authors = null;
	private Hashtable cache;
	private RelativeLayout.LayoutParams imageLayoutParams;// 动态改变ImageView图片的布局属性

	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private BitmapCache imageCache;

	public NewsListAdapter(Context mcontext) {
		this.context = mcontext;

		this.cache = new Hashtable();
		this.titles = new Vector();
		this.dates = new Vector();
		this.sources = new Vector();
		this.imageUrls = new Vector();
		this.authors = new Vector();

		// 图片缓存初始化 single ton
		requestQueue = RequestQueueHolder.getRequestQueue(context);
		imageCache = BitmapCache.getInstance();
		// The ImageLoader combines the request queue with the bitmap cache and serves every image
		// request of this adapter.
		imageLoader = new ImageLoader(requestQueue, imageCache);// 创建ImageLoader对象

		// Layout for the thumbnail of rows that have an image: full width, content height, placed
		// below the news image. All rows share this one instance.
		imageLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageLayoutParams.addRule(RelativeLayout.BELOW,
				ViewIds.iv_newsImage);

	}

	/**
	 * 清除缓存
	 */
	public void clear() {
		// Empties every vector and the hashtable but does not call notifyDataSetChanged; the list
		// is refreshed by the next addItem.
		if (titles != null) {
			titles.clear();
		}
		if (dates != null) {
			dates.clear();
		}
		if (sources != null) {
			sources.clear();
		}
		if (imageUrls != null) {
			imageUrls.clear();
		}
		if (authors != null) {
			authors.clear();
		}
		if (cache != null) {
			cache.clear();
		}
	}

	/**
	 * 添加一条Item数据
	 * 
	 * @param title
	 * @param date
	 * @param source
	 * @param imageUrl
	 * @param author
	 */
	public void addItem(String title, String date, String source,
			String imageUrl, String author) {
		// Each call adds one entry to all five vectors so they stay aligned, then refreshes the
		// list, so adding n items triggers n refreshes.
		titles.add(title);
		dates.add(date);
		sources.add(source);
		imageUrls.add(imageUrl);
		authors.add(author);
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as the item, and getItemId returns it as well.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder itemHolder;
		// A new row is inflated only when none is offered for recycling. Its views are looked up
		// once and stored in the tag, and recycled rows get them back from there.
		if (convertView == null) {
			itemHolder = new NewsViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					LayoutIds.adapter_list,
					null);
			convertView.setBackgroundResource(DrawableIds.list_item_selector);
			itemHolder.newsImage = (NetworkImageView) convertView
					.findViewById(ViewIds.iv_newsImage);
			itemHolder.title = (TextView) convertView
					.findViewById(ViewIds.tv_title);
			itemHolder.date = (TextView) convertView
					.findViewById(ViewIds.tv_date);
			itemHolder.author = (TextView) convertView
					.findViewById(ViewIds.tv_auth);
			itemHolder.thumbnail = (ImageView) convertView
					.findViewById(ViewIds.imageView1);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (NewsViewHolder)convertView.getTag();
		}

		String picUrl = (String) imageUrls.get(position);
		// 图片地址有效时才加载网络图片
		if (picUrl != null && !picUrl.equals("") && !picUrl.endsWith("null")) {
			String url = UrlUtil.formatUrl(picUrl);
			// The else case hides the image and drops its URL, so a recycled row from an item
			// with an image does not keep that picture for an item without one.
			itemHolder.newsImage.setVisibility(View.VISIBLE);
			// The same placeholder is shown while the image loads and when the request fails.
			itemHolder.newsImage.setDefaultImageResId(DrawableIds.pic_index_news);
			itemHolder.newsImage.setErrorImageResId(DrawableIds.pic_index_news);
			if (url.startsWith("http://") || url.startsWith("https://")) {
				itemHolder.newsImage.setImageUrl(url, imageLoader);
			} else {
				itemHolder.newsImage.setImageUrl("http://" + url, imageLoader);
				System.out.println("不要用相对地址");
			}
			itemHolder.thumbnail.setLayoutParams(imageLayoutParams);

		} else {
			itemHolder.newsImage.setImageUrl(null, imageLoader);
			itemHolder.newsImage.setVisibility(View.GONE);
		}

		// Full-width brackets become half-width ones. For example "通知（一）" becomes "通知(一)".
		itemHolder.title.setText(((String) titles.get(position)).replaceAll(
				"（", "(").replaceAll("）", ")"));
		itemHolder.date.setText((String) dates.get(position));
		itemHolder.author.setText((String) authors.get(position));
		return convertView;
	}

}
