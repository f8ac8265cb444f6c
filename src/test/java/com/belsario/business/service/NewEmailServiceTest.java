/*
 * Tests the mail reminder service. With a saved session and an active Wi-Fi network, setting up
 * NewEmailService leads to notification id 1 announcing one new mail, and afterwards its
 * emailSyncRunning flag is false.
 */
package com.belsario.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belsario.ServerTestCase;
import com.belsario.data.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The mail reminder service checks for new mail and notifies, then clears its running flag. */
@RunWith(RobolectricTestRunner.class)
public class NewEmailServiceTest extends ServerTestCase {

	@Test
	public void checkOnWifiNotifiesUnreadInboxMail() {
		SessionManager.getInstance(app).saveSession("20210001", "20210001", "张三", "123456", "", "", "", "", "",
				"", "", "", "XS", "mh");
		// The shadow connectivity manager reports a connected Wi-Fi network as active, which is
		// the condition named by this test.
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		NewEmailService service = Robolectric.setupService(NewEmailService.class);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(nm).getNotification(1) != null);
		// The text is read from the notification extras under android.text, the key Android uses
		// for a notification's content text.
		assertEquals("您有1封新邮件", shadowOf(nm).getNotification(1).extras.getString("android.text"));
		assertFalse(service.emailSyncRunning);
		// onDestroy is called by hand so the service ends with the test.
		service.onDestroy();
	}
}
