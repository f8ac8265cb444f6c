/*
 * Started Android service that runs an EmailSyncThread for its lifetime and posts a notification
 * when a mail check reports unread mail. The thread and this service share emailSyncRunning: the
 * thread sets it before starting a check, and both MailListener methods clear it whatever the
 * result. onDestroy stops the thread and cancels the notification through the NotificationManager
 * kept in AppState.
 */
package com.belsario.business.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.belsario.core.entity.mail.MailResponse;
import com.belsario.core.model.AppState;
import com.belsario.core.net.service.MailListener;
import com.belsario.email.business.email.view.EmailListPage;

/**
 * 新邮件提醒后台服务类<br>
 * 
 * 启动邮件同步线程。<br>
 */
public class NewEmailService extends Service implements MailListener {

	
	private PendingIntent pendingIntent = null;
	
	/**
	 * Package-private so EmailSyncThread in the same package can read and set it directly.
	 */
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
		// Binding is not supported; the service is only started.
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
	 * 新邮件检查没有结果
	 */
	@Override
	public void getNewMail(String token) {
		// Clearing the flag lets the sync thread start the next check on its following pass.
		emailSyncRunning = false;
	}

	/**
	 * 新邮件检查的结果：有未读新邮件时发通知（id 1），点击打开邮件列表
	 */
	@Override
	public void getNewMailResponse(MailResponse mailResponse) {
		emailSyncRunning = false;
		// A null response or a count of zero or less posts nothing.
		if (mailResponse == null || mailResponse.getCount() <= 0) {
			return;
		}
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Creates the "mail" channel that the builder below posts to, since a notification needs
		// an existing channel on newer Android versions.
		manager.createNotificationChannel(new NotificationChannel("mail", "新邮件提醒",
				NotificationManager.IMPORTANCE_DEFAULT));
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, EmailListPage.class),
				PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(this, "mail")
				.setSmallIcon(android.R.drawable.sym_action_email)
				.setContentTitle("新邮件提醒")
				.setContentText("您有" + mailResponse.getCount() + "封新邮件")
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.build();
		// The manager is kept in AppState so onDestroy can cancel notification 1 later.
		AppState.getInstance().notificationManager = manager;
		manager.notify(1, notification);
	}

	/**
	 * onDestroy 方法
	 * 
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		if (syncThread != null) {
			// The thread may still be sleeping at this point; it exits at the start of its next
			// pass.
			syncThread.stopSync();
			syncThread = null;
		}
		 if (AppState.getInstance() != null && AppState.getInstance().notificationManager != null)
			 AppState.getInstance().notificationManager.cancel(1);
		super.onDestroy();
	}
	
}
