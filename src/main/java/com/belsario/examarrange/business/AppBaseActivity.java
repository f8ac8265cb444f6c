/*
 * Base activity for the app's pages. It registers each new page as the shared user data's context,
 * adds pages to the shared ActivityStack through addActivity and removes them again in onDestroy.
 * It handles going back through backView or a rightward fling. On pause it resets a stored app
 * status to 0 when the top running task belongs to a home-screen app. It also closes the loading
 * dialog on restart and on destroy.
 */
package com.belsario.examarrange.business;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;

import com.belsario.core.model.UserInfoData;
import com.belsario.core.view.LoadingDialog;
import com.belsario.examarrange.R;

import java.util.List;

public abstract class AppBaseActivity extends Activity implements GestureDetector.OnGestureListener {
	/**
	 * Every page holds the same singleton stack.
	 */
	public ActivityStack activityStack = ActivityStack.getInstance();
	private Context context;
	public LoadingDialog loadingDialog = null;
	
	/**
	 * Writes under key "appstatus" in the private "appStatus" preferences; commit writes
	 * synchronously.
	 */
	private void setAppStatus(int position) {
		SharedPreferences settings = getSharedPreferences("appStatus", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("appstatus", position);
		editor.commit();
	}
	
	private void resetAppStatus() {
		setAppStatus(0);
	}
	
	/**
	 * 隐藏等待对话框
	 */
	public void dismissDialog() {
		// Does nothing when no dialog was created or it is already hidden.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	public void addActivity(Activity activity) {
		activityStack.push(activity);
	}
	/**
	 * Show toast message (at the bottom of the screen)
	 */
	public void showToast(Activity activity, String msg) {
		// Built on the application context and shown 100 pixels up from the bottom edge.
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.show();
	}
	public void backView() {
		// Removing from the stack also finishes this page; the slide-right transition plays as it
		// closes.
		this.activityStack.removeActivity(this);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserInfoData.getInstance().setAppContext(this);
		context = this;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		dismissDialog();
	}

	/**
	 * 页面活动
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Reset the app status when a home screen activity is on top
	 */
	@Override
	protected void onPause() {
		// Collects every activity that answers the home intent (MAIN with HOME and DEFAULT), that
		// is, the installed home-screen apps.
		PackageManager mPackageManager = context.getPackageManager();
		Intent i = new Intent(Intent.ACTION_MAIN, null);
		i.addCategory(Intent.CATEGORY_HOME);
		i.addCategory(Intent.CATEGORY_DEFAULT);
		List<ResolveInfo> mPackages = mPackageManager.queryIntentActivities(i, 0);

		ActivityManager shiftManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Top activity of the most recent task; if its package matches any home app, the user has
		// left for the home screen and the status goes back to 0.
		ComponentName currentAppName = shiftManager.getRunningTasks(1).get(0).topActivity;

		for (int n = 0; n < mPackages.size(); n++) {
			ResolveInfo resolveInfo = mPackages.get(n);
			ActivityInfo activity = resolveInfo.activityInfo;
			String mHomePackage = activity.applicationInfo.packageName;
			if (currentAppName.getPackageName().equals(mHomePackage)) {
				resetAppStatus();
				break;
			}
		}

		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissDialog();
		// A page closed by the system back key or destroyed by the system leaves the shared stack.
		if (activityStack.activities != null) {
			// Stack.remove leaves the stack unchanged when this page was never pushed.
			activityStack.activities.remove(this);
		}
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
		// Only a fling that moves more than 150 px to the right counts as back: x from 20 to 200
		// is 180 and goes back; 20 to 150 is 130 and is ignored.
		if (e2.getX() - e1.getX() > 150) {// 识别手势为从左向右
			backView();
			// Called after backView's own overridePendingTransition, so this pair is the one last
			// requested.
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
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
}
