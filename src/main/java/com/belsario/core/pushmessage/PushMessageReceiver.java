package com.belsario.core.pushmessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsario.core.model.PushConstants;
import com.belsario.core.pushmessage.model.PushMessageBean;
import com.belsario.core.util.Logger;
import com.belsario.data.session.SessionManager;
import com.belsario.util.DateUtil;

import java.util.Date;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送服务的广播接收者（在清单中注册）：收到通知时解析附加字段、保存消息、
 * 按功能类型计数并广播PushConstants.pushCountAction；点开通知时按消息类型打开页面。
 */
public class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Context appContext = context.getApplicationContext();
		PushMessageUtil util = PushMessageUtil.getInstance(appContext);
		String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
		String title = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		String alert = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
		try {
			PushMessageUtil.parsePushJson(extras);
		} catch (Exception e) {
			Logger.log("PushMessageReceiver", "bad extras: " + extras);
			return;
		}
		String time = DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss");
		PushMessageBean message = new PushMessageBean();
		message.setTitle(title);
		message.setContent(alert);
		message.setMessageType(alert);
		message.setMessageId(time);
		message.setSendTime(PushMessageUtil.msgType);
		message.setUrl(PushMessageUtil.funcType);
		message.setExtra(extras);
		PushMessageUtil.curMessage = message;

		if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			SessionManager.getInstance(appContext).addPushMessage(title, alert, time, PushMessageUtil.msgType,
					PushMessageUtil.funcType, extras);
			String funcType = PushMessageUtil.funcType;
			if (funcType != null && !"".equals(funcType)) {
				// 服务器给出该功能的未读数时以它为准，否则加一
				int count = PushMessageUtil.getPushMessageCount(funcType) + 1;
				try {
					count = Integer.parseInt(PushMessageUtil.thisUnread.trim());
				} catch (NumberFormatException e) {
				}
				DateUtil.setPref(appContext, "push_message_count", Context.MODE_PRIVATE, funcType,
						String.valueOf(count));
			}
			appContext.sendBroadcast(new Intent(PushConstants.pushCountAction));
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			PushMessageUtil.clearPushMessageCount(PushMessageUtil.funcType);
			appContext.sendBroadcast(new Intent(PushConstants.pushCountAction));
			util.jumpToView();
		}
	}
}
