/*
 * The main voting screen: a header image, a grid of vote items and a button that opens the rank
 * list. onCreate builds a Volley image loader, reads the screen width, connects the grid adapter
 * and both listeners, then calls loadVotes. showVotes fills voteList, showThemes applies the first
 * theme's image and colour and reveals the content, and refreshItem writes the pending status into
 * one item. The listener classes in this package read and write headerHeight, topLayout, voteList
 * and the selected fields directly.
 */
package com.belsario.vote.business.vote.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.belsario.business.mh.newschoolscenery.model.BitmapCache;
import com.belsario.business.mh.newschoolscenery.model.RequestQueueHolder;
import com.belsario.vote.business.R;
import com.belsario.vote.business.vote.controller.VoteListFun;
import com.belsario.vote.business.vote.entity.VoteItem;
import com.belsario.vote.business.vote.entity.VoteTheme;
import com.belsario.vote.business.vote.view.adapter.VoteListAdapter;
import com.belsario.vote.business.vote.view.custom.CustomFAB;
import com.belsario.vote.business.vote.view.custom.MyGridView;
import com.belsario.vote.business.vote.view.custom.MyScrollView;

import java.util.ArrayList;

public class VoteListPage extends VoteListFun{
	private VoteTheme theme;
	private BitmapCache imageCache;	
	/**
	 * The adapter and the click listener share this object by reference, so only its contents may
	 * be replaced. Assigning a new list would leave the adapter showing the old one.
	 */
	ArrayList voteList = new ArrayList();
	
	private NetworkImageView topImage;
	private ImageLoader imageLoader;
	private VoteListAdapter adapter;
	private RequestQueue requestQueue;
	private MyGridView gridView;
	private MyScrollView scrollView;
	RelativeLayout topLayout;
	
	private int screenWidth;
	
	/**
	 * Set to the header image height and used by the scroll listener as the fade range.
	 */
	int headerHeight;
	/**
	 * Both are set by the click listener just before likeVote; refreshItem reads
	 * selectedVoteStatus.
	 */
	String selectedVoteId;
	String selectedVoteStatus;
	
	/**
	 * Becomes true in showThemes. onResume uses it so the button, hidden by showRankListPage,
	 * comes back only after content has loaded.
	 */
	private boolean loaded = false;
	
	private CustomFAB fab;

	@Override
	public void showMessage(String arg0) {
	}
	
	private void initViews(){
		topLayout = (RelativeLayout)findViewById(R.id.m_ll);
		gridView = (MyGridView)findViewById(R.id.vote_mgv);
		topImage = (NetworkImageView)findViewById(R.id.vote_scrolltop_niv);
		ViewGroup.LayoutParams lp = topImage.getLayoutParams();
		// The header is 35% of the screen width; for example, a 1080-pixel screen gives 378 px.
		lp.height = (int) (screenWidth * 0.35);
		topImage.setLayoutParams(lp);
		scrollView = (MyScrollView)findViewById(R.id.mscrollview);
		fab = (CustomFAB)findViewById (R.id.vote_fab);
		headerHeight = (int) (screenWidth * 0.35);
		scrollView.setScrollListener (new VoteListScrollListener(this));
		adapter = new VoteListAdapter(this, voteList, screenWidth);
		gridView.setAdapter(adapter);
		adapter.setItemClickCallback (new VoteListItemClickListener(this));
		
	}

	@Override
	public void refreshItem(int index){
		((VoteItem) voteList.get(index)).setStatus(selectedVoteStatus);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void showVotes(ArrayList voteitems) {
		voteList.clear();
		voteList.addAll(voteitems);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void showThemes(ArrayList themes) {
		// Only the first theme is used, and an empty list throws IndexOutOfBoundsException.
		theme = (VoteTheme) themes.get(0);
		String url = theme.getUrl();
		topImage.setDefaultImageResId(R.drawable.pic_index_news);
		topImage.setErrorImageResId(R.drawable.pic_index_news);
		topImage.setImageUrl(url, imageLoader);
		adapter.setHighlightColor(theme.getStyle());
		// Color.parseColor throws IllegalArgumentException if the style string is not a colour it
		// can parse.
		topLayout.setBackgroundColor(Color.parseColor(theme.getStyle()));
		// The bar starts fully transparent, and the scroll listener fades it in.
		topLayout.setAlpha(0);
		
		findViewById(R.id.loading).setVisibility (View.GONE); //隐藏载入进度
		findViewById (R.id.context).setVisibility (View.VISIBLE);
		fab.setVisibility (View.VISIBLE);
		loaded = true;
	}
	public void backview(View v){
		backView();
	}
	
	@Override
	public void onLikeFailure() {
		Toast.makeText(this, "投票失败", Toast.LENGTH_SHORT).show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_contain);
		requestQueue = RequestQueueHolder.getRequestQueue(this);
		imageCache = BitmapCache.getInstance ();
		imageLoader = new ImageLoader(requestQueue, imageCache);
		// screenWidth must be set before initViews, which sizes the header and the grid from it.
		screenWidth = screenWidthPixels();
		initViews();
		loadVotes();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(loaded){
			fab.setVisibility (View.VISIBLE);
		}
	}
	
	public void showRankListPage(View v){
		// The tapped view is hidden while the rank page is open; onResume shows it again once
		// loaded is true.
		v.setVisibility (View.GONE);
		Intent intent = new Intent (this, RankListPage.class);
		startActivity (intent);
		overridePendingTransition (R.anim.button_in, 0);
	}
}
