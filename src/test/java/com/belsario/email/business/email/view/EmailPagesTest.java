/*
 * Runs the mail pages against the test server, switching between a teacher and a student account
 * with login(). A message built by compose() goes through the send confirmation dialog and lands
 * in the recipient's inbox and the sender's sent folder; reading it sets its read flag in server
 * data. The tests also cover a server-side send error, a refusal on the phone when there is no
 * recipient, drafts saved and later sent, and the recipient picker's department drill-down and
 * name search. They also cover marking the inbox read and showing the inbox's first page from
 * cache once the server is stopped.
 */
package com.belsario.email.business.email.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.R;
import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mail: folders, reading, composing and sending, drafts, recipients, marking read. */
@RunWith(RobolectricTestRunner.class)
public class EmailPagesTest extends ServerTestCase {

	/**
	 * Gets a server token for the account and sets the account and display name on UserInfoData,
	 * so each switch of user replaces both.
	 */
	private void login(String account, String name) {
		AppConfig.saveToken(app, Users.login(server.data(), account));
		UserInfoData user = UserInfoData.initInstance(app);
		user.setAccount(account);
		user.setDisplayName(name);
	}

	/**
	 * Builds the result that the recipient picker would return: a display name and an account
	 * code.
	 */
	private static Intent picked(String name, String code) {
		return new Intent().putExtra("name", name).putExtra("code", code);
	}

	/**
	 * Opens the editor and clicks add-recipient. It then feeds the started picker intent a
	 * RESULT_OK with the chosen person, so no picker page is built. Finally it fills the title,
	 * and the body as the title prefixed with 正文：, so the body can be found on the detail page.
	 */
	private EmailEditPage compose(String code, String name, String title) throws Exception {
		EmailEditPage edit = start(new Intent(app, EmailEditPage.class));
		edit.findViewById(ViewIds.b_emailrecipientsadd).performClick();
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, picked(name, code));
		((EditText) edit.findViewById(ViewIds.et_emailtitle)).setText(title);
		((EditText) edit.findViewById(ViewIds.et_emailcontent)).setText("正文：" + title);
		return edit;
	}

	@Test
	public void mailSentByTeacherIsReadByStudent() throws Exception {
		login("t1001", "李老师");
		EmailEditPage edit = compose("20210001", "张三", "期末考试安排");
		assertEquals("张三", ((TextView) edit.findViewById(ViewIds.tv_emailrecipients)).getText().toString());
		edit.findViewById(ViewIds.b_emaileditsend).performClick();
		// Send only opens a confirmation dialog; the dialog's send button submits the mail, and
		// the editor finishes on success.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(ViewIds.bt_email_send_dialog_send).performClick();
		waitFor(edit::isFinishing);
		assertEquals("邮件发送成功", ShadowToast.getTextOfLatestToast());

		login("20210001", "张三");
		EmailListPage list = start(new Intent(app, EmailListPage.class).putExtra("homepagetype", "LIST_SHOW"));
		ListView rows = (ListView) list.findViewById(R.id.lv_email_list);
		waitFor(() -> texts(rows).contains("期末考试安排"));
		assertTrue(texts(rows).startsWith("李老师"));
		// Clicking the first row starts the detail page. Once its content loads, the server's read
		// flag for the message, keyed by the id extra, is 1.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Intent read = shadowOf(list).getNextStartedActivity();
		EmailDetailPage detail = start(read);
		waitFor(() -> texts(detail.findViewById(R.id.tv_email_detail_content)).contains("正文：期末考试安排"));
		assertEquals("1", server.data().get("mail." + read.getStringExtra("id") + ".read"));

		// the teacher's sent folder holds the copy
		login("t1001", "李老师");
		EmailListPage sent = start(new Intent(app, EmailListPage.class));
		sent.findViewById(R.id.bt_email_sent).performClick();
		ListView sentRows = (ListView) sent.findViewById(R.id.lv_email_list);
		waitFor(() -> texts(sentRows).contains("期末考试安排"));
	}

	@Test
	public void sendFailureShowsTheServersMessage() throws Exception {
		login("t1001", "李老师");
		// The code "nobody" has no account on the server, so the toast shows the server's error
		// text naming that code.
		EmailEditPage edit = compose("nobody", "无名", "测试");
		edit.findViewById(ViewIds.b_emaileditsend).performClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.bt_email_send_dialog_send).performClick();
		waitFor(() -> "收件人不存在：nobody".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void sendWithoutRecipientIsRefusedOnThePhone() throws Exception {
		login("t1001", "李老师");
		EmailEditPage edit = start(new Intent(app, EmailEditPage.class));
		// With no recipient picked, the editor refuses before any request, so the toast is checked
		// at once without waiting.
		edit.findViewById(ViewIds.b_emaileditsend).performClick();
		assertEquals("请添加收件人", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void draftIsSavedListedReopenedAndSentFromDrafts() throws Exception {
		login("20210001", "张三");
		EmailEditPage edit = compose("t1001", "李老师", "作业提交");
		// Saving a draft finishes the editor; the draft then appears in the drafts folder of the
		// same account.
		edit.findViewById(R.id.b_emailsavedraft).performClick();
		waitFor(edit::isFinishing);

		EmailListPage list = start(new Intent(app, EmailListPage.class));
		list.findViewById(R.id.bt_email_drafts).performClick();
		ListView rows = (ListView) list.findViewById(R.id.lv_email_list);
		waitFor(() -> texts(rows).contains("作业提交"));
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		EmailEditPage draft = start(open);
		EditText title = (EditText) draft.findViewById(ViewIds.et_emailtitle);
		waitFor(() -> "作业提交".equals(title.getText().toString()));
		assertEquals("李老师", ((TextView) draft.findViewById(ViewIds.tv_emailrecipients)).getText().toString());

		draft.findViewById(ViewIds.b_emaileditsend).performClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.bt_email_send_dialog_send).performClick();
		waitFor(draft::isFinishing);
		// Once sent, the draft record keyed by the yjid extra of the reopening intent has an empty
		// title on the server.
		assertEquals("", server.data().get("mail." + open.getStringExtra("yjid") + ".title"));
	}

	@Test
	public void recipientPickerListsDepartmentsThenPeople() throws Exception {
		login("20210001", "张三");
		EmailReceiverPage page = start(new Intent(app, EmailReceiverPage.class));
		ListView rows = (ListView) page.findViewById(R.id.lv_email_receiver);
		waitFor(() -> texts(rows).contains("计算机学院"));
		// The first row is a department. Clicking it replaces the list with its people, and the
		// second row is then the person whose code comes back in the result.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		waitFor(() -> texts(rows).contains("李老师"));
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		assertEquals("t1001", shadowOf(page).getResultIntent().getStringExtra("code"));

		EmailReceiverPage search = start(new Intent(app, EmailReceiverPage.class));
		ListView found = (ListView) search.findViewById(R.id.lv_email_receiver);
		waitFor(() -> texts(found).contains("计算机学院"));
		((EditText) search.findViewById(R.id.et_email_receiver_search)).setText("张");
		search.findViewById(R.id.bt_email_receiver_search).performClick();
		waitFor(() -> texts(found).equals("张三 | 20210001 |"));
	}

	@Test
	public void inboxUnreadMailsAreMarkedRead() throws Exception {
		login("20210001", "张三");
		EmailListPage list = start(new Intent(app, EmailListPage.class));
		ListView rows = (ListView) list.findViewById(R.id.lv_email_list);
		waitFor(() -> texts(rows).contains("课程设计安排"));
		// mail.1 starts unread in the server data; the remark button marks inbox mail read on the
		// server.
		assertEquals("0", server.data().get("mail.1.read"));
		list.findViewById(R.id.bt_email_remark).performClick();
		waitFor(() -> "已标为已读".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", server.data().get("mail.1.read"));
	}

	@Test
	public void inboxFirstPageIsShownFromCacheWhenTheServerIsDown() throws Exception {
		login("20210001", "张三");
		EmailListPage list = start(new Intent(app, EmailListPage.class));
		ListView rows = (ListView) list.findViewById(R.id.lv_email_list);
		waitFor(() -> texts(rows).contains("实验报告批改结果"));
		// With the server stopped, a new list page must still show mail from the first page it
		// received earlier, so that page has been cached on the device.
		server.stop();
		EmailListPage again = start(new Intent(app, EmailListPage.class));
		assertEquals(View.VISIBLE, again.findViewById(R.id.lv_email_list).getVisibility());
		assertTrue(texts(again.findViewById(R.id.lv_email_list)).contains("实验报告批改结果"));
	}
}
