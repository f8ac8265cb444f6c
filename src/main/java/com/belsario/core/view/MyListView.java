/*
 * ListView with a pull-down refresh header and a load-more callback. Touch events drive a state
 * machine (hidden, pulling, release to refresh, refreshing) that moves the header by changing its
 * top padding. Releasing past the header height calls onRefresh, and the caller ends refreshing
 * with onRefreshComplete. When scrolling stops on the last row, OnMoreListener is called unless a
 * refresh is running.
 */
package com.belsario.core.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 可下拉刷新、滚动到底部加载更多的列表。
 * 下拉头部占列表第0个位置；刷新中再次下拉不会重复触发刷新，直到 onRefreshComplete。
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {
	private static final int DONE = 0; //头部隐藏
	private static final int PULL_TO_REFRESH = 1; //下拉中，未到刷新距离
	private static final int RELEASE_TO_REFRESH = 2; //松开即刷新
	private static final int REFRESHING = 3; //刷新中
	/**
	 * Example: a 90 px finger drag moves the header 30 px.
	 */
	private static final int RATIO = 3; //手指移动距离与头部移动距离之比

	private View headView = null;
	private ImageView arrowImage = null;
	private ImageView progressImage = null;
	private TextView tipsText = null;
	private TextView lastUpdatedText = null;
	/**
	 * The header's natural height, measured once; a top padding of minus this value hides the
	 * header.
	 */
	private int headHeight = 0;

	private int state = DONE;
	/**
	 * Set when a down or move happens with the list at its top; cleared on up or cancel.
	 */
	private boolean recording = false; //是否记录了下拉起点
	private int startY = 0;

	private OnRefreshListener refreshListener = null;
	private OnMoreListener moreListener = null;

	public MyListView(Context context) {
		super(context);
		initViews(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		headView = LayoutInflater.from(context).inflate(R.layout.head, this, false);
		arrowImage = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		progressImage = (ImageView) headView.findViewById(R.id.head_progressImageView);
		tipsText = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedText = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);

		// The header is not laid out yet, so it is measured with no constraints to get its natural
		// height.
		int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		headView.measure(spec, spec);
		headHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -headHeight, 0, 0);
		// Not selectable, so tapping it does not act like a list item.
		addHeaderView(headView, null, false);

		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnMoreListener(OnMoreListener listener) {
		moreListener = listener;
	}

	/**
	 * 刷新结束，隐藏头部并记录更新时间
	 */
	public void onRefreshComplete() {
		lastUpdatedText.setText(getResources().getString(R.string.str_tv_last_update)
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		setState(DONE);
	}

	private void setState(int newState) {
		// Skipping a repeated state keeps each move event from restarting the animation and
		// resetting the text.
		if (state == newState) {
			return;
		}
		state = newState;
		// The progress image's background must be an AnimationDrawable, or this cast fails.
		AnimationDrawable progress = (AnimationDrawable) progressImage.getBackground();
		switch (state) {
		case PULL_TO_REFRESH:
		case RELEASE_TO_REFRESH:
			progress.stop();
			progressImage.setVisibility(View.GONE);
			arrowImage.setVisibility(View.VISIBLE);
			// 箭头朝下表示继续下拉，朝上表示松开刷新
			arrowImage.setRotation(state == PULL_TO_REFRESH ? 0 : 180);
			tipsText.setText(state == PULL_TO_REFRESH ? R.string.str_tv_pull_to_refresh_pull_label
					: R.string.str_tv_pull_to_refresh_release_label);
			break;
		case REFRESHING:
			// Zero top padding shows the whole header while refreshing.
			headView.setPadding(0, 0, 0, 0);
			arrowImage.setVisibility(View.GONE);
			progressImage.setVisibility(View.VISIBLE);
			progress.start();
			tipsText.setText(R.string.str_tv_pull_to_refresh_refreshing_label);
			break;
		default:
			progress.stop();
			headView.setPadding(0, -headHeight, 0, 0);
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshListener != null) {
			int y = (int) ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// 只在头部位于顶端时开始记录下拉
				if (!recording && getFirstVisiblePosition() == 0) {
					recording = true;
					startY = y;
				}
				if (recording && state != REFRESHING && ev.getAction() == MotionEvent.ACTION_MOVE) {
					// Example with headHeight 60: a 90 px drag gives offset 30, PULL_TO_REFRESH
					// and top padding -30, so half the header shows; a 180 px drag gives 60 and
					// RELEASE_TO_REFRESH.
					int offset = (y - startY) / RATIO;
					if (offset >= headHeight) {
						setState(RELEASE_TO_REFRESH);
					} else if (offset > 0) {
						setState(PULL_TO_REFRESH);
					} else {
						setState(DONE);
					}
					// In DONE, setState has already reset the padding, so only the pulling states
					// follow the finger.
					if (state != DONE) {
						headView.setPadding(0, offset - headHeight, 0, 0);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Releasing while only pulling hides the header again; releasing while refreshing
				// leaves the state as it is.
				if (state == RELEASE_TO_REFRESH) {
					setState(REFRESHING);
					refreshListener.onRefresh();
				} else if (state == PULL_TO_REFRESH) {
					setState(DONE);
				}
				recording = false;
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 停在最后一行时加载更多
		if (scrollState == SCROLL_STATE_IDLE && moreListener != null && state != REFRESHING
				&& getLastVisiblePosition() == getCount() - 1) {
			// getCount includes the header row, so with 10 items the last position is 10.
			moreListener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
