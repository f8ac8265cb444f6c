/*
 * Exercises push messages end to end. register() binds the device's registration ID to an account
 * through PushMessageUtil.registerPush, and the server records the binding. A delivered
 * notification is stored in the session, counted by function type and shown in the shell's unread
 * badge. Opening it starts the target page and clears that count. Each delivery or open is
 * followed by idling the main looper so posted work runs before the assertions, and a stopped push
 * service drops deliveries.
 */
package com.belsario.core.pushmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.business.mh.LogicActivity;
import com.belsario.core.pushmessage.model.PushMessageBean;
import com.belsario.core.pushmessage.registration.RegistrationCallback;
import com.belsario.data.session.SessionManager;
import com.belsario.server.PushHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Push: registration after login, a push delivered through the JPush stand-in, counted and opened. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends ServerTestCase {

	/**
	 * Registers the current registration ID for a fixed account and blocks until the callback
	 * fires. Any code other than "000" fails here, so the tests that call it can assume a bound
	 * device.
	 */
	private String register() {
		JPushInterface.init(app);
		String rid = JPushInterface.getRegistrationID(app);
		// A one-element array lets the anonymous callback write a value that the waiting lambda
		// can read.
		String[] code = new String[1];
		PushMessageUtil.registerPush(app, "20210001", rid, new RegistrationCallback() {
			@Override
			public void onResult(String c, String message) {
				code[0] = c;
			}
		});
		waitFor(() -> code[0] != null);
		assertEquals("000", code[0]);
		return rid;
	}

	@Test
	public void registrationBindsTheDeviceToTheUser() {
		String rid = register();
		assertEquals(rid, server.data().get("push.device.20210001"));
	}

	@Test
	public void deliveredPushIsStoredCountedBroadcastAndOpensItsTarget() {
		String rid = register();
		String extras = "{\"msg_type\":\"2\",\"sys_subtype\":\"0\",\"func_type\":\"302\",\"login_flg\":\"1\","
				+ "\"send_time\":\"2024-10-01 09:00:00\",\"this_unread\":\"2\"}";
		// PushHandler.push returns the registration ID it targeted, which must be the one just
		// bound for this account.
		assertEquals(rid, PushHandler.push(server.data(), "20210001", "新邮件", "您有新邮件：期末考试安排", extras));
		LogicActivity shell = Robolectric.buildActivity(LogicActivity.class).setup().get();
		TextView badge = (TextView) shell.findViewById(ViewIds.tv_unread_count);
		// Before any delivery the badge is hidden, so the later VISIBLE check proves that the
		// delivery changed it.
		assertEquals(View.GONE, badge.getVisibility());

		JPushInterface.deliverNotification(app, "新邮件", "您有新邮件：期末考试安排", extras);
		shadowOf(Looper.getMainLooper()).idle();
		// The count of 2 comes from this_unread in the extras and is kept under func_type 302.
		assertEquals(2, PushMessageUtil.getPushMessageCount("302"));
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("2", badge.getText().toString());
		List messages = SessionManager.getInstance(app).getPushMessages();
		// The stored bean's getMessageType holds the notification body text, not a type code.
		assertEquals("您有新邮件：期末考试安排", ((PushMessageBean) messages.get(0)).getMessageType());

		JPushInterface.openNotification(app, "新邮件", "您有新邮件：期末考试安排", extras);
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals("com.belsario.email.business.email.view.EmailListPage", opened.getComponent().getClassName());
		// Opening a func_type 302 notification routes to the mail list page and resets that type's
		// count to zero, which hides the badge again.
		assertEquals(0, PushMessageUtil.getPushMessageCount("302"));
		assertEquals(View.GONE, badge.getVisibility());
	}

	@Test
	public void pushWhileStoppedDoesNotArrive() {
		// After stopPush, a delivery must leave the session's message list empty.
		JPushInterface.stopPush(app);
		JPushInterface.deliverNotification(app, "t", "停用时的消息", "{\"msg_type\":\"1\"}");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(SessionManager.getInstance(app).getPushMessages().isEmpty());
	}
}
