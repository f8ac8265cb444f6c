package com.belsario;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.belsario.core.entity.mail.MailResponse;
import com.belsario.core.model.AppState;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.PageView;
import com.belsario.core.view.LoadingDialog;
import com.belsario.examarrange.business.ActivityStack;

import java.util.Date;
import java.util.Map;
import java.util.Stack;

/**
 * Base screen of the app: keeps every page on the shared activity stack, opens and closes pages
 * with the push animations, shows the wait dialog, and closes the screen on a left-to-right swipe.
 * The affair modules use the same operations under their own names (see the end of the class).
 */
public abstract class AppBaseActivity extends Activity implements GestureDetector.OnGestureListener {
	/** Longest time between two back presses that still exits the app */
	private static final long EXIT_INTERVAL = 2000;
	/** Notification channel of the new-mail reminder */
	private static final String MAIL_CHANNEL = "mail";

	/**
	 * Every page shares this one stack instance; onDestroy, closeAbove and killProcess all work on
	 * its activities field.
	 */
	public ActivityStack activityStack = ActivityStack.getInstance();
	public LoadingDialog loadingDialog = null;
	public ContextUtil contextUtil;
	public InputMethodManager imm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each page hands itself to the user data as its context when it is created.
		UserInfoData.getInstance().setAppContext(this);
		contextUtil = new ContextUtil(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A wait dialog still showing when the page comes back from the background is closed.
		stopDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopDialog();
		// A page closed by the system back key or destroyed by the system leaves the shared stack.
		if (activityStack.activities != null) {
			activityStack.activities.remove(this);
		}
	}

	/**
	 * Puts the page on the shared activity stack
	 */
	public void addView(Activity activity) {
		activityStack.push(activity);
	}

	/**
	 * Closes this page (removing it from the stack) with the push-right animation
	 */
	public void backView() {
		// The animation is set after the removal; Android applies it to the transition that was
		// just started.
		this.activityStack.removeActivity(this);
		overridePendingTransition(AnimResources.push_right_in, AnimResources.push_right_out);
	}

	/**
	 * Opens a page; each map entry becomes a String extra. With finish set this page is closed.
	 */
	public void changeView(Class<?> cls, Map<String, ?> params, boolean finish) {
		Intent intent = new Intent(this, cls);
		if (params != null) {
			for (Map.Entry<String, ?> entry : params.entrySet()) {
				Object value = entry.getValue();
				// Null values stay null extras; any other value is sent as its toString, so the
				// number 5 arrives as the text "5".
				intent.putExtra(entry.getKey(), value == null ? null : value.toString());
			}
		}
		startActivity(intent);
		overridePendingTransition(AnimResources.push_left_in, AnimResources.push_left_out);
		// This page is removed only after the new page has started and the animation has been set.
		if (finish) {
			this.activityStack.removeActivity(this);
		}
	}

	/**
	 * Closes the pages above an earlier page and tells whether that page is shown again. A page
	 * that is a PageView decides itself which pages to close; otherwise the pages of this page's
	 * module (same package, stacked on top) are closed down to the module's first page. Returns
	 * false when no such earlier page lies beneath.
	 */
	public boolean cleanForwardActivity(Activity activity) {
		Stack activities = activityStack.activities;
		if (activity instanceof PageView) {
			// A PageView page decides what to close; a missing stack counts as nothing to return
			// to.
			return activities != null && ((PageView) activity).closeActivities(activities);
		}
		// This only acts when the given page is on top of the stack; otherwise nothing is closed.
		if (activities == null || activities.isEmpty() || activities.lastElement() != activity) {
			return false;
		}
		String module = activity.getClass().getPackage().getName();
		int first = activities.size() - 1;
		// Walks down while the page below is in the same package. For example, with the stack
		// [Portal, A1, A2, A3] and every A in one package, first stops at 1 (A1), and A2 and A3
		// are closed.
		while (first > 0 && activities.get(first - 1).getClass().getPackage().getName()
				.equals(module)) {
			first--;
		}
		// The page is alone in its module, so no earlier page of the module lies beneath it.
		if (first == activities.size() - 1) {
			return false;
		}
		closeAbove(first);
		return true;
	}

	/**
	 * Goes back to the page of the given class when it is on the stack (closing the pages above
	 * it); otherwise opens it like changeView.
	 */
	public void changeForwardView(Class<?> cls, Map<String, ?> params, boolean finish) {
		Stack activities = activityStack.activities;
		if (activities != null) {
			for (int i = activities.size() - 1; i >= 0; i--) {
				// The search runs from the top, so the nearest page of that class is reached. Only
				// the exact class matches; subclasses do not.
				if (activities.get(i).getClass() == cls) {
					closeAbove(i);
					// Going back to a page uses the push-right animation, unlike opening one.
					overridePendingTransition(AnimResources.push_right_in, AnimResources.push_right_out);
					return;
				}
			}
		}
		changeView(cls, params, finish);
	}

	/**
	 * Finishes and unstacks every page above the given stack position
	 */
	private void closeAbove(int position) {
		Stack activities = activityStack.activities;
		// Removes pages from the top until the page at position is on top. removeActivity has to
		// take the page off the stack, or this loop never ends.
		while (activities.size() - 1 > position) {
			activityStack.removeActivity((Activity) activities.lastElement());
		}
	}

	/**
	 * 隐藏等待对话框
	 */
	public void stopDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 显示等待对话框
	 */
	public void showWaitDialog() {
		// The dialog is made once per page and then reused.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * True when a network connection is up
	 */
	public boolean isNet(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		return info != null && info.isConnected();
	}

	/**
	 * True when the connection in use is Wi-Fi
	 */
	public boolean isWifi(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	/**
	 * Second back press: true (exit) when the first press was at most two seconds ago, or when no
	 * time of the first press was kept.
	 */
	public boolean isKillProcess(Date firstPress) {
		// For example, a first press at 10 000 ms and a second at 11 500 ms gives 1 500 ≤ 2 000,
		// so the app exits; a second press at 12 500 ms does not exit.
		return firstPress == null || new Date().getTime() - firstPress.getTime() <= EXIT_INTERVAL;
	}

	/**
	 * Closes every page on the stack and ends the process
	 */
	public void killProcess() {
		Stack activities = activityStack.activities;
		// Pages are removed top-down until the stack is empty; then this page is finished too, and
		// the process is ended.
		while (activities != null && !activities.isEmpty()) {
			activityStack.removeActivity((Activity) activities.lastElement());
		}
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Stores the screen width and height in AppState
	 */
	public void getDisplayMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		AppState.getInstance().pageIndex = metrics.widthPixels;
		AppState.getInstance().unreadCount = metrics.heightPixels;
	}

	/**
	 * Answer of the new-mail check started by the loading page: with unread new mail a
	 * notification (id 1, which NewEmailService cancels) tells how many.
	 */
	public void getNewMailResponse(MailResponse response) {
		// No answer, or a count of zero or less, shows nothing.
		if (response == null || response.getCount() <= 0) {
			return;
		}
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel whose id already exists does not recreate it, so this can run on
		// every answer.
		manager.createNotificationChannel(new NotificationChannel(MAIL_CHANNEL, "新邮件提醒",
				NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(this, MAIL_CHANNEL)
				.setSmallIcon(android.R.drawable.sym_action_email)
				.setContentTitle(getString(StringRes.app_name))
				.setContentText("您有" + response.getCount() + "封新邮件")
				.setAutoCancel(true)
				.build();
		// Kept in AppState so that the reminder with id 1 can be cancelled later.
		AppState.getInstance().notificationManager = manager;
		manager.notify(1, notification);
	}

	/** Hook of pages that show a loading state */
	public void showLoading() {
	}

	/**
	 * 触屏滑动事件，可以左滑右滑返回
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only a fling of more than 150 px to the right closes the page; vertical movement and
		// speed are not checked.
		if (e2.getX() - e1.getX() > 150) {// 识别手势为从左向右
			backView();
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/* The same operations under the names that the affair modules (business.mh.affair, affairs,
	 * alreadyaffairs) use. */

	public void setActivity(Activity activity) {
		addView(activity);
	}

	public void registerCallback(Activity activity) {
		addView(activity);
	}

	public void registerActivity(Activity activity) {
		addView(activity);
	}

	public void startPage(Class<?> cls, Map<String, ?> params, boolean finish) {
		changeView(cls, params, finish);
	}

	public void openPage(Class<?> cls, Map<String, ?> params, boolean finish) {
		changeView(cls, params, finish);
	}

	public void backToPage(Class<?> cls, Map<String, ?> params, boolean finish) {
		changeForwardView(cls, params, finish);
	}

	/**
	 * After a submit: closes this module's pages down to its first page; true when there is none
	 * to return to, so the caller opens the portal.
	 */
	public boolean needReturnHome() {
		return !cleanForwardActivity(this);
	}

	/**
	 * True when a page lies beneath this one on the stack
	 */
	public boolean canGoBack() {
		Stack activities = activityStack.activities;
		// The stack also holds this page, so more than one entry means a page lies beneath it.
		return activities != null && activities.size() > 1;
	}

	public void showToast(Context activity, String msg) {
		contextUtil.showToast(activity, msg);
	}

	public void showMessage(Context activity, String msg) {
		contextUtil.showMessage(activity, msg);
	}

	public void showProgress() {
		showWaitDialog();
	}

	public void showProgressDialog() {
		showWaitDialog();
	}

	public void hideWaitDialog() {
		stopDialog();
	}

	public void hideProgressDialog() {
		stopDialog();
	}

	public void dismissProgress() {
		stopDialog();
	}

	public void showDoneView() {
		stopDialog();
	}

	/** Hook: a page returns true when it handled the back key itself */
	public boolean onBackKey(int keyCode, KeyEvent event) {
		return false;
	}

	/** Hook: a page enables or disables its back button */
	public void setBackEnabled(boolean enabled) {
	}
}
