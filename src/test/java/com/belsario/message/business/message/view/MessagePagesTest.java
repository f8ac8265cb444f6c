/*
 * Exercises the message list and message info pages, whose messages come either from the local
 * store through SessionManager.addPushMessage or from the test server through PushHandler. One
 * test shows that the keyword and date filters apply together and can be cleared one at a time.
 * Another shows that an empty local store gives the empty text while the list asks the server for
 * the signed-in user's history, and the last that the info page's see button opens the page chosen
 * by the static msgType and funcType.
 */
package com.belsario.message.business.message.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belsario.ServerTestCase;
import com.belsario.core.pushmessage.PushMessageUtil;
import com.belsario.core.pushmessage.model.PushMessageBean;
import com.belsario.data.session.SessionManager;
import com.belsario.messagepush.business.messagepush.R;
import com.belsario.server.PushHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The message list with its keyword and date filters, and the message detail's "see" button. */
@RunWith(RobolectricTestRunner.class)
public class MessagePagesTest extends ServerTestCase {

	@Test
	public void listFiltersByKeywordAndDateAndClearsEach() throws Exception {
		SessionManager store = SessionManager.getInstance(app);
		// Two stored messages that differ in both text and month, so each filter removes a
		// different one.
		store.addPushMessage("通知", "新通知：选课开始", "2024-09-01 09:00:00", "2", "301", "{}");
		store.addPushMessage("邮件", "新邮件：wifi账号到期", "2024-10-01 09:00:00", "2", "302", "{}");
		MessageListPage page = start(new Intent(app, MessageListPage.class));
		ListView list = (ListView) page.findViewById(R.id.lv_messagelist);
		assertEquals(2, list.getAdapter().getCount());

		// The search button shows the keyword field that the next line fills.
		page.findViewById(R.id.bt_messagelist_search).performClick();
		((EditText) page.findViewById(R.id.et_messagelist_keyword)).setText("wifi");
		// Only the second message contains "wifi".
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, page.findViewById(R.id.imbtn_messagelist_keyword_delete).getVisibility());
		// The month given to onDateSet counts from zero, so 8 is shown as September; with the
		// keyword still set, the wifi message from October is dropped too and the list is empty.
		page.dateListener.onDateSet(null, 2024, 8, 1);
		assertEquals("2024-09-01", page.dateText.getText().toString());
		assertEquals(0, list.getAdapter().getCount());
		// Clearing the keyword keeps the date filter, so the September message comes back alone.
		page.findViewById(R.id.imbtn_messagelist_keyword_delete).performClick();
		assertEquals(1, list.getAdapter().getCount());
		// Clearing the date too brings both messages back.
		page.findViewById(R.id.imbtn_messagelist_datatime_delete).performClick();
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void emptyStoreShowsNoMessageText() throws Exception {
		SessionManager.getInstance(app).saveSession("20210001", "20210001", "张三", "", "", "", "", "", "", "", "",
				"", "XS", "mh");
		// The push exists only on the server, so the list first shows its empty text.
		PushHandler.push(server.data(), "20210001", "通知", "选课开始", "{}");
		MessageListPage page = start(new Intent(app, MessageListPage.class));
		assertEquals("暂无消息，点击刷新 |", texts(page.findViewById(R.id.ll_page_inner_loading)));
		// the server's history that the list asks for is the signed-in user's
		waitFor(() -> !ShadowLog.getLogsForTag("MeetingListConn").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("MeetingListConn").get(0).msg.contains("选课开始"));
	}

	@Test
	public void detailSeeButtonOpensTheMessagesTarget() throws Exception {
		// The info page shows the value from setMessageType as the title and the value from
		// setMessageId after the time label, as the assertion below checks.
		PushMessageBean message = new PushMessageBean();
		message.setMessageType("新通知：选课开始");
		message.setMessageId("2024-09-01 09:00:00");
		message.setSendTime("2");
		PushMessageUtil.getInstance(app);
		// The static pair "2" and "301" is what makes the see button visible and decides which
		// page it opens.
		PushMessageUtil.msgType = "2";
		PushMessageUtil.funcType = "301";
		MessageInfoPage page = start(new Intent(app, MessageInfoPage.class).putExtra("message", message));
		assertTrue(texts(page.getWindow().getDecorView()).contains("新通知：选课开始 | 时间： | 2024-09-01 09:00:00"));
		View see = page.findViewById(R.id.btn_message_list_see);
		assertEquals(View.VISIBLE, see.getVisibility());
		see.performClick();
		// The next started activity is recorded on the application's shadow, not the page's.
		assertEquals("com.belsario.notice.business.notice.view.NoticeListPage",
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
