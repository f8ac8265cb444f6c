package com.belsario.business.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.belsario.core.model.AppState;

/**
 * 新邮件提醒后台服务类<br>
 * 
 * 启动邮件同步线程。<br>
 */
public class NewEmailService extends Service {

	
	private PendingIntent pendingIntent = null;
	
	boolean emailSyncRunning = false;// 定义邮件同步是否启动的标识
	private EmailSyncThread syncThread = null;// 邮件同步线程对象
	
	/**
	 * onBind 方法.
	 * 
	 * @param intent
	 *            Intent
	 * @return IBinder
	 * @see android.app.Service#onBind(Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	/**
	 * onCreate 方法.
	 * 
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		syncThread = new EmailSyncThread(this);
		// 开启邮件同步线程
		syncThread.start();
		super.onCreate();
	}
	
	/**
	 * onDestroy 方法
	 * 
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		if (syncThread != null) {
			syncThread.stopSync();
			syncThread = null;
		}
		 if (AppState.getInstance() != null && AppState.getInstance().notificationManager != null)
			 AppState.getInstance().notificationManager.cancel(1);
		super.onDestroy();
	}
	
}
