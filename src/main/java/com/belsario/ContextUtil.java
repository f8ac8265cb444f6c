package com.belsario;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

import com.belsario.core.model.UserInfoData;

/**
 * Small screen helpers that every page reaches through AppBaseActivity.contextUtil: toasts, the
 * network state and the signed-in user's type.
 */
public class ContextUtil {
	private Context context;

	public ContextUtil(Context context) {
		this.context = context;
	}

	/**
	 * Shows a message for a longer time in the middle of the screen
	 */
	public void showMessage(Context activity, String msg) {
		Toast toast = Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Show toast message (at the bottom of the screen)
	 */
	public void showToast(Context activity, String msg) {
		Toast toast = Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		// The toast is placed 100 px above the bottom edge.
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.show();
	}

	/**
	 * True when a network connection is up
	 */
	public boolean isAvailable() {
		// Uses the context given at construction, not a page passed in.
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 用户类型：1 学生，2 教师，3 其他（领导；由登录角色判断）
	 */
	public int getUserType() {
		// Student is checked first, so a role that counts as both student and teacher gives 1.
		UserInfoData user = UserInfoData.initInstance(context);
		String role = user.getRole();
		if (user.isStudent(role)) {
			return 1;
		}
		if (user.isTeacher(role)) {
			return 2;
		}
		// Any role that is neither student nor teacher gives 3.
		return 3;
	}

	public boolean isStudent() {
		return getUserType() == 1;
	}
}
