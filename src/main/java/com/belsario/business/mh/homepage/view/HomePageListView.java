/*
 * A ListView with a pull-to-refresh header. The header is inflated, measured and hidden above the
 * list by a negative top padding equal to its height. onScroll records the first visible position,
 * so a pull only starts when the header row is at the top. onTouchEvent divides the finger's
 * downward travel by RATIO, turns it into header padding, and moves mState through DONE, PULLING,
 * RELEASING and REFRESHING. updateHeaderState redraws the arrow, progress image and tip text for
 * each state. Lifting the finger in RELEASING calls the listener's reload, and the header stays
 * open until the owner calls onRefreshComplete.
 */
package com.belsario.business.mh.homepage.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;

import java.util.Date;

public class HomePageListView extends ListView implements AbsListView.OnScrollListener {

	// 下拉刷新
	private final static int PULLING = 1 ;
	
	// 松开刷新
	private final static int RELEASING = 0;
	// 正在刷新
	private final static int REFRESHING = 2;
	// 刷新完毕
	private final static int DONE = 3;
	/**
	 * onTouchEvent treats this state like REFRESHING: while mState holds either value, pull moves
	 * and releases are ignored.
	 */
	private final static int DOWNREFRESH = 4;
	
	private final static String TAG = "HomePageListView";
	
	// 实际的padding的距离与界面上偏移距离的比例
	private final static int RATIO = 3;

	private LayoutInflater mInflater;

	private LinearLayout mHeadView;

	private TextView mTipsText;
	private TextView mLastUpdatedText;
	private ImageView mArrowImage;
	private ImageView mProgressImage;
	private AnimationDrawable mProgressAnimation;

	private RotateAnimation mRotateUp;
	private RotateAnimation mRotateDown;

	/**
	 * Measured header height in pixels. A top padding of -mHeadHeight hides the header fully, and
	 * 0 shows it fully.
	 */
	private int mHeadHeight;
	private int mHeadWidth;
	
	/**
	 * Y position where the current pull began, taken on DOWN or on the first MOVE that finds the
	 * list at its top.
	 */
	private int mStartY;
	
	/**
	 * Kept by onScroll. Position 0 is the header row, because the header is added with
	 * addHeaderView.
	 */
	private int mFirstVisibleItem;
	
	/**
	 * True while a pull gesture is being tracked. It is cleared on every UP so the next gesture
	 * records a fresh start.
	 */
	private boolean mPulling ;
	
	private int mState;
	private int mVisibleItemCount = 0;
	/**
	 * Set when the pull enters RELEASING, so that falling back to PULLING plays the reverse arrow
	 * rotation exactly once. It is cleared on UP.
	 */
	private boolean mBounceBack;
	
	private LoadListener mRefreshListener;
	private GestureDetector mGestureDetector = new GestureDetector(new HomePageGestureListener(this));
	
	// 判断用户下拉是否有效
	private boolean mPullEnabled;

	/**
	 * When pulling is disabled this returns false, so the list never takes touch streams away from
	 * its children.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mPullEnabled)
			return super.onInterceptTouchEvent(ev);
		else
			return false;
	}

	/**
	 * initHeader ends by setting mPullEnabled to false, so the assignment after it is what leaves
	 * pulling enabled on a new view.
	 */
	public HomePageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setFadingEdgeLength(0);
		initHeader(context);
		mPullEnabled = true;
	}
	
	/**
	 * 初始化下拉刷新的顶端View
	 * @param context
	 */
	private void initHeader(Context context) {
		mInflater = LayoutInflater.from(context);
		// Inflated with no parent, so the header has no layout params yet and measureView supplies
		// default ones.
		mHeadView = (LinearLayout) mInflater.inflate(LayoutIds.head, null);
		mHeadView.setBackgroundDrawable(null);

		mArrowImage = (ImageView) mHeadView
				.findViewById(ViewIds.head_arrowImageView);
		mArrowImage.setMinimumWidth(70);
		mArrowImage.setMinimumHeight(50);
		mProgressImage = (ImageView) mHeadView
				.findViewById(ViewIds.head_progressImageView);
		mProgressAnimation = (AnimationDrawable)(mProgressImage.getBackground());
		mTipsText = (TextView) mHeadView.findViewById(ViewIds.head_tipsTextView);
		mLastUpdatedText = (TextView) mHeadView
				.findViewById(ViewIds.head_lastUpdatedTextView);

		// Measuring happens before any layout pass, so the height is known in time to hide the
		// header with a negative padding.
		measureView(mHeadView);
		mHeadHeight = mHeadView.getMeasuredHeight();
		mHeadWidth = mHeadView.getMeasuredWidth();

		mHeadView.setPadding(0, -1 * mHeadHeight, 0, 0);
		mHeadView.invalidate();

		Log.v("size", "width:" + mHeadWidth + " height:" + mHeadHeight);
		
		// The header is added as a non-selectable item and occupies adapter position 0.
		this.addHeaderView(mHeadView, null, false);
		setOnScrollListener(this);

		// The up rotation flips the arrow over 250 ms and the down rotation restores it over 200
		// ms. fillAfter keeps each end angle on screen after the animation stops.
		mRotateUp = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mRotateUp.setInterpolator(new LinearInterpolator());
		mRotateUp.setDuration(250);
		mRotateUp.setFillAfter(true);
		mRotateDown = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mRotateDown.setInterpolator(new LinearInterpolator());
		mRotateDown.setDuration(200);
		mRotateDown.setFillAfter(true);
		mState = DONE;
		mPullEnabled = false;
	}
	
	/**
	 * 计算View的大小
	 * @param child
	 */
	private void measureView(View child) {
		// Missing params default to full width and wrap-content height.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// A positive fixed height is measured exactly. Otherwise the height spec is UNSPECIFIED,
		// so the header takes its content's natural height.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}
	
	/**
	 * 根据不同的状态更新下拉刷新界面
	 */
	private void updateHeaderState() {
		// DONE hides the header again and REFRESHING opens it fully. PULLING and RELEASING leave
		// the padding to onTouchEvent, which sets it on every move.
		switch (mState) {
		case DONE:
			mHeadView.setPadding(0, -1 * mHeadHeight, 0, 0);
			mProgressAnimation.stop();
			mProgressImage.setVisibility(View.GONE);
			mArrowImage.clearAnimation();
			mArrowImage.setImageResource(DrawableIds.ico_for_more_andriod);
			mTipsText.setText("下拉刷新");
			mLastUpdatedText.setVisibility(View.VISIBLE);
			Log.v(TAG, "当前状态，done");
			break;
		case RELEASING:
			mArrowImage.setVisibility(View.VISIBLE);
			mProgressAnimation.stop();
			mProgressImage.setVisibility(View.GONE);
			mTipsText.setVisibility(View.VISIBLE);
			mLastUpdatedText.setVisibility(View.VISIBLE);
			mArrowImage.clearAnimation();
			mArrowImage.startAnimation(mRotateUp);
			mTipsText.setText("松开刷新");
			Log.v(TAG, "当前状态，松开刷新!");
			break;
		case PULLING:
			mProgressAnimation.stop();
			mProgressImage.setVisibility(View.GONE);
			mTipsText.setVisibility(View.VISIBLE);
			mLastUpdatedText.setVisibility(View.VISIBLE);
			mArrowImage.clearAnimation();
			mArrowImage.setVisibility(View.VISIBLE);
			// mBounceBack is only true when the gesture comes back from RELEASING, so the arrow
			// turns back down only in that case.
			if (mBounceBack) {
				mBounceBack = false;
				mArrowImage.clearAnimation();
				mArrowImage.startAnimation(mRotateDown);
				mTipsText.setText("下拉刷新");
			} else {
				mTipsText.setText("下拉刷新");
			}
			Log.v(TAG, "当前状态,下拉刷新!");
			break;
		case REFRESHING:
			mHeadView.setPadding(0, 0, 0, 0);
			mProgressImage.setVisibility(View.VISIBLE);
			mProgressImage.requestFocus();
			mProgressAnimation.start();
			mArrowImage.clearAnimation();
			mArrowImage.setVisibility(View.GONE);
			mTipsText.setText("正在刷新...");
			mLastUpdatedText.setVisibility(View.VISIBLE);
			Log.v(TAG, "当前状态,正在刷新...");
			break;
		default:
			break;
		}
	}
	
	/**
	 * 通知刷新内容
	 */
	private void notifyRefresh() {
		// Without a listener the header still enters REFRESHING and stays open until
		// onRefreshComplete is called.
		if (mRefreshListener != null)
			mRefreshListener.reload();
	}

	/**
	 * 数据刷新完毕
	 */
	public void onRefreshComplete() {
		// Returning to DONE hides the header through updateHeaderState and stamps the current time
		// as the last update.
		mState = DONE;
		mLastUpdatedText.setText("最近更新:" + new Date().toLocaleString());
		updateHeaderState();
	}
	
	/**
	 * 获取当前在屏幕上能看到的Item数
	 * @return
	 */
	public int getCurrVisibleItemCount() {
		return mVisibleItemCount;
	}
	
	/**
	 * 监听滑动状态
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * 监听当前View上显示Item的个数
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// initHeader registers this view as its own scroll listener, so these fields track every
		// scroll.
		mFirstVisibleItem = firstVisibleItem;
		mVisibleItemCount = visibleItemCount;
	}
	
	/**
	 * 监听触摸状态
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(mPullEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull only begins if the header row is the first visible item and no pull is
				// already being tracked.
				if (mFirstVisibleItem == 0 && !mPulling) {
					mPulling = true;
					mStartY = (int) ev.getY();
					Log.v(TAG, "在down时候记录当前位置!");
				}
				break;
			case MotionEvent.ACTION_UP:
				// The two checks run in sequence. PULLING drops to DONE, because the pull was not
				// far enough and the header snaps back. RELEASING becomes REFRESHING and notifies
				// the listener.
				if(mState!=REFRESHING&&mState!=DOWNREFRESH) {
					if (mState == PULLING) {
						mState = DONE;
						updateHeaderState();
						Log.v(TAG, "由下拉刷新状态，到done状态");
					}
					if (mState == RELEASING) {
						mState = REFRESHING;
						updateHeaderState();
						this.notifyRefresh();
						Log.v(TAG, "由松开刷新状态，到done状态");
					}
				}
				mPulling = false;
				mBounceBack = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int tempY = (int) ev.getY();

				// If the list reaches its top in the middle of a gesture, the pull starts from the
				// current y, so the header does not jump open.
				if (!mPulling && mFirstVisibleItem == 0) {
					Log.v(TAG, "在move时候记录下位置!");
					mPulling = true;
					mStartY = tempY;
				}
				if (mState != REFRESHING && mPulling && mState != DOWNREFRESH) {
					// 可以松开刷新了
					if (mState == RELEASING) {
						// The selection stays pinned to position 0 while the header grows, so the
						// list does not scroll away under the finger.
						this.setSelection(0);
						// 往下拉了，或者还没有上推到屏幕顶部掩盖head的地步
						if ((tempY - mStartY) / RATIO < mHeadHeight
								&& (tempY - mStartY) > 0) {
							mState = PULLING;
							updateHeaderState();
							Log.v(TAG, "由松开刷新状态转变到下拉刷新状态");
						}
						// 一下子推到顶了
						else if (tempY - mStartY <= 0) {
							mState = DONE;
							updateHeaderState();
							Log.v(TAG, "由松开刷新状态转变到done状态");
						}
					}
					// 还没有到达显示松开刷新的时候
					if (mState == PULLING) {
						this.setSelection(0);
						// 下拉到可以进入RELEASE状态
						if ((tempY - mStartY) / RATIO >= mHeadHeight) {
							mState = RELEASING;
							mBounceBack = true;
							updateHeaderState();
							Log.v(TAG, "由done或者下拉刷新状态转变到松开刷新!");
						}else if(tempY-mStartY<=0) {
							mState = DONE;
							updateHeaderState();
							Log.v(TAG,"由DOne或者下拉刷新状态转变到done状态!");
						}
					}
					//下拉的状态
					if(mState==DONE && tempY-mStartY>0) {
						mState=PULLING;
						updateHeaderState();
					}
					// 下拉刷新状态下
					if (mState == PULLING) {
						// Padding equals travel / RATIO - height. Example with height 60: a travel
						// of 90 gives -30 (half the header shown), and 180 gives 0 (fully shown).
						// In RELEASING the value goes positive and leaves a gap above the header.
						mHeadView.setPadding(0, -1 * mHeadHeight
								+ (tempY - mStartY) / RATIO, 0, 0);
					}
					if (mState == RELEASING) {
						mHeadView.setPadding(0, (tempY - mStartY) / RATIO
								- mHeadHeight, 0, 0);
					}
				}
				break;
			}
			
		}
		// The list's own handling always runs after the pull logic, so normal scrolling and clicks
		// keep working.
		return super.onTouchEvent(ev);
	}
	
	/**
	 * This overload takes a BaseAdapter and stamps the last-update text before handing the adapter
	 * to ListView.
	 */
	public void setAdapter(BaseAdapter adapter) {
		mLastUpdatedText.setText("最近更新:" + new Date().toLocaleString());
		super.setAdapter(adapter);
	}
	
	/**
	 * 设置是否能下拉
	 * @param bool
	 */
	public void setEn(boolean bool) {
		// One flag controls both touch interception and pull handling.
		this.mPullEnabled = bool;
	}
	
	/**
	 * 设置刷新监听器
	 * @param listener
	 */
	public void setOnRefreshListener(LoadListener listener) {
		// Registering a listener also turns pulling on.
		this.mRefreshListener = listener;
		mPullEnabled = true;
	}
}
