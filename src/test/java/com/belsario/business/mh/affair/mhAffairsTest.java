/*
 * Robolectric tests that drive the portal's affair pages against the test server set up by
 * AffairTestCase. Each test logs in a fixture user with loginAs, builds the page from an Intent
 * with the extras it reads, and waits with waitFor because loading is asynchronous. It then checks
 * views, the next started activity or service, the latest toast, and the server's stored values
 * through data(...). Some tests edit server.data() before building a page to change the fixture.
 * Others read or set private fields by reflection, such as pageSize, moreView and the popup list
 * fields.
 */
package com.belsario.business.mh.affair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ViewIds;
import com.belsario.business.mh.affair.view.mhAffairOperatorListPage;
import com.belsario.business.mh.affair.view.mhAffairsDetailPage;
import com.belsario.business.mh.affair.view.mhAffairsFlowPage;
import com.belsario.business.mh.affair.view.mhAffairsListPage;
import com.belsario.business.mh.affair.view.mhAffairsSuggestionPage;
import com.belsario.filedownload.business.filedownload.view.FileDownLoadPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The portal's affairs: to-do list, detail, attachment, flow, approve, send back, operators. */
@RunWith(RobolectricTestRunner.class)
public class mhAffairsTest extends AffairTestCase {

	/**
	 * These are the three extras the detail page reads. The title is a fixed placeholder.
	 */
	private static Intent detailIntent(String id, String table) {
		return new Intent().putExtra("AffairsTitle", "t").putExtra("AffairsID", id).putExtra("AffairsTableName", table);
	}

	@Test
	public void todoListShowsTheUsersAffairsAndOpensOne() throws Exception {
		loginAs("t1001");
		Intent intent = new Intent().putExtra("appType", "3").putExtra("StrName", "待办").putExtra("columnid", "1")
				.putExtra("homepagetype", "");
		mhAffairsListPage page = Robolectric.buildActivity(mhAffairsListPage.class, intent).setup().get();
		ListView list = (ListView) page.findViewById(ViewIds.homepage_lv_affairsList);
		// The list becomes visible before its adapter is set, so the test waits for both before
		// counting items.
		waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
		// Fixture user t1001 has exactly two affairs to do.
		assertEquals(2, page.getItems().size());
		// The click at list position 2 must start the detail page for affair "1" in table oa_qs.
		list.performItemClick(null, 2, 0);
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(mhAffairsDetailPage.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("AffairsID"));
		assertEquals("oa_qs", next.getStringExtra("AffairsTableName"));
	}

	@Test
	public void moreRowBringsTheNextPage() throws Exception {
		loginAs("t1001");
		ActivityController<mhAffairsListPage> controller = Robolectric.buildActivity(mhAffairsListPage.class, new Intent());
		// This is set before setup() because the first load runs during creation. With a page size
		// of 1, the first load brings one item and the "more" row brings the second.
		ReflectionHelpers.setField(controller.get(), "pageSize", 1);
		mhAffairsListPage page = controller.setup().get();
		waitFor(() -> page.getItems().size() == 1);
		// The "more" row is a private view, fetched by reflection and passed to the page's click
		// handler.
		page.onClick(ReflectionHelpers.getField(page, "moreView"));
		waitFor(() -> page.getItems().size() == 2);
	}

	@Test
	public void emptyTodoListShowsTheNoAffairsText() throws Exception {
		// Fixture user 20210001 has no affairs to do, so the empty-state text replaces the list.
		loginAs("20210001");
		mhAffairsListPage page = Robolectric.buildActivity(mhAffairsListPage.class, new Intent()).setup().get();
		TextView text = (TextView) page.findViewById(ViewIds.tv_page_inner_loading_text);
		waitFor(() -> text.getText().toString().equals("暂无待办事务"));
	}

	@Test
	public void detailShowsRowsAndAttachmentsAndAsksBeforeALargeDownload() throws Exception {
		loginAs("t1001");
		mhAffairsDetailPage page = Robolectric.buildActivity(mhAffairsDetailPage.class, detailIntent("1", "oa_qs")).setup().get();
		LinearLayout rows = (LinearLayout) page.findViewById(ViewIds.ll_affairs_detail_list);
		waitFor(() -> rows.getChildCount() > 0);
		// 标题 is dropped; the other rows sorted by xh
		assertEquals(2, rows.getChildCount());
		assertTrue(texts(rows).startsWith("拟稿人："));
		LinearLayout atts = (LinearLayout) page.findViewById(ViewIds.ll_affairs_att_list);
		LinearLayout bodyAtts = (LinearLayout) page.findViewById(ViewIds.ll_affairs_att_zw_list);
		View body = bodyAtts.getChildAt(0);
		// Each row's texts are joined with " | ". The body attachment appears with its size shown
		// as 0.0M.
		assertEquals("正文.doc(0.0M) |", texts(bodyAtts));
		assertEquals("预算表.xls(1.5M) |", texts(atts));
		// 1.5M: asks first, no download yet
		atts.getChildAt(0).performClick();
		// A confirmation dialog is shown instead of starting the download.
		assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
		assertEquals(null, shadowOf(page).getNextStartedActivity());
		// the body text is always downloaded again, in mode 1
		body.performClick();
		// The body attachment starts the download page directly, with its id 101 and download mode
		// 1.
		Intent download = shadowOf(page).getNextStartedActivity();
		assertEquals(FileDownLoadPage.class.getName(), download.getComponent().getClassName());
		assertEquals("101", download.getStringExtra("id"));
		assertEquals(1, download.getIntExtra("downloadmode", -1));
	}

	@Test
	public void attachmentIsDownloadedFromTheServer() throws Exception {
		loginAs("t1001");
		Intent intent = new Intent().putExtra("id", "101").putExtra("name", "正文.doc").putExtra("downloadmode", 1);
		FileDownLoadPage page = Robolectric.buildActivity(FileDownLoadPage.class, intent).setup().get();
		View open = page.findViewById(ViewIds.imgbtn_file_download_ico);
		// The open button is shown only after the download completes, so its visibility marks the
		// end of the download.
		waitFor(() -> open.getVisibility() == View.VISIBLE);
		// The file is saved under the files directory in Attachment, named as id, then "_-", then
		// the original name.
		File file = new File(page.getFilesDir(), "Attachment/101_-正文.doc");
		assertEquals(20480, file.length());
		// the viewer gets a content URI that it may read
		open.performClick();
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// Reading through the content resolver shows the viewer can reach all 20480 bytes behind
		// the granted URI.
		assertEquals(20480, page.getContentResolver().openInputStream(view.getData()).available());
	}

	@Test
	public void attachmentOfAnotherUsersAffairIsRefused() throws Exception {
		loginAs("20210001");
		Intent intent = new Intent().putExtra("id", "101").putExtra("name", "正文.doc").putExtra("downloadmode", 1);
		// The affair's trail is cleared and a user other than t1001 asks for the file. The page
		// must then end on the failure text.
		server.data().put("affairs.affair.1.trail", "");
		FileDownLoadPage page = Robolectric.buildActivity(FileDownLoadPage.class, intent).setup().get();
		TextView size = (TextView) page.findViewById(ViewIds.tv_file_download_size_text);
		waitFor(() -> size.getText().toString().equals("下载失败"));
	}

	@Test
	public void flowPageShowsTheHistory() throws Exception {
		loginAs("t1001");
		mhAffairsFlowPage page = Robolectric.buildActivity(mhAffairsFlowPage.class,
				new Intent().putExtra("AffairsID", "1")).setup().get();
		LinearLayout flow = (LinearLayout) page.findViewById(ViewIds.ll_affairs_flow);
		waitFor(() -> flow.getChildCount() == 1);
		// The single history row lists its step, person, time, state and opinion in that order.
		assertTrue(texts(flow).startsWith("起草 | 张三 | 2024-05-06 09:30 | 已提交 | 请审批"));
	}

	@Test
	public void approveMovesTheAffairFromTodoToDone() throws Exception {
		loginAs("t1001");
		mhAffairsDetailPage detail = Robolectric.buildActivity(mhAffairsDetailPage.class, detailIntent("1", "oa_qs")).setup().get();
		LinearLayout rows = (LinearLayout) detail.findViewById(ViewIds.ll_affairs_detail_list);
		waitFor(() -> rows.getChildCount() > 0);
		detail.findViewById(ViewIds.bt_affairs_submit).performClick();
		Intent[] next = new Intent[1];
		// A one-element array lets the lambda store the Intent it found, since a lambda cannot
		// assign a local variable.
		waitFor(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
		// subType "1" marks an approval, and zid carries the affair's z1 value to the suggestion
		// page.
		assertEquals("1", next[0].getStringExtra("subType"));
		assertEquals("z1", next[0].getStringExtra("zid"));

		mhAffairsSuggestionPage page = start(next[0]);
		View submit = page.findViewById(ViewIds.bt_affairs_submit);
		// Submit is enabled only after the flow options have loaded.
		waitFor(() -> submit.isEnabled());
		submit.performClick();
		assertEquals("请选择流向", ShadowToast.getTextOfLatestToast());
		// two flows: 办公室审批 and 结束; pick 结束 (no operator)
		page.findViewById(ViewIds.rl_lx).performClick();
		// Index 1 picks the flow list, following the field order given in popupList.
		ListView popupList = popupList(page, 1);
		// Position 1 is 结束, which needs no operator, so the next missing input reported is the
		// opinion.
		popupList.performItemClick(null, 1, 1);
		submit.performClick();
		assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(ViewIds.et_suggestion)).setText("同意举办");
		submit.performClick();
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		// After concluding, the server holds no handler, marks the affair concluded and stores the
		// opinion on step 2.
		assertEquals("", data("affair.1.handler"));
		assertEquals("true", data("affair.1.concluded"));
		assertEquals("同意举办", data("affair.1.step.2.opinion"));
	}

	/** The flow list popup's ListView: the n-th lv_func of the page (0 opinions, 1 flows, 2 operators). */
	private static ListView popupList(mhAffairsSuggestionPage page, int n) throws Exception {
		// The array order defines n: 0 is opinions, 1 is flows, 2 is operators.
		String[] fields = { "suggestionList", "flowList", "operatorList" };
		java.lang.reflect.Field f = mhAffairsSuggestionPage.class.getDeclaredField(fields[n]);
		// These list fields are private, so reflection has to make them readable.
		f.setAccessible(true);
		return (ListView) f.get(page);
	}

	@Test
	public void severalOperatorsAreRefusedAndNoneIsSent() throws Exception {
		loginAs("t1001");
		// The suggestion page is built directly with the extras the detail page would pass,
		// skipping the detail page.
		Intent intent = new Intent().putExtra("AffairsID", "1").putExtra("AffairsTitle", "t").putExtra("zid", "z1")
				.putExtra("tableName", "oa_qs").putExtra("ftzd", "yj").putExtra("ftfs", "1").putExtra("subType", "1");
		mhAffairsSuggestionPage page = Robolectric.buildActivity(mhAffairsSuggestionPage.class, intent).setup().get();
		View submit = page.findViewById(ViewIds.bt_affairs_submit);
		waitFor(() -> submit.isEnabled());
		// Position 0 is 办公室审批, which has two operators. Submitting before choosing any must be
		// refused.
		popupList(page, 1).performItemClick(null, 0, 0); // 办公室审批: two operators
		submit.performClick();
		assertEquals("请选择操作人", ShadowToast.getTextOfLatestToast());
		page.findViewById(ViewIds.rl_suggestionOperator).performClick();
		Intent picker = shadowOf(page).getNextStartedActivity();
		// The operator names reach the picker as one comma-joined string.
		assertEquals("张三,李老师", picker.getStringExtra("yhms"));
		// Positions arrive in the picker's format, each followed by a comma. "0,1," selects both
		// operators.
		page.onSelectOperator("0,1,");
		assertEquals("张三,李老师", ((TextView) page.findViewById(ViewIds.tv_suggestionOperator)).getText().toString().trim());
		((EditText) page.findViewById(ViewIds.et_suggestion)).setText("同意");
		submit.performClick();
		// Several operators are refused on the device, and the server's handler stays t1001, which
		// shows nothing was sent.
		assertEquals("该环节有多个操作人，请去电脑上处理该事务！", ShadowToast.getTextOfLatestToast());
		assertEquals("t1001", data("affair.1.handler"));

		// another flow drops the operators chosen for the first: 结束 concludes the affair
		popupList(page, 1).performItemClick(null, 1, 1);
		// After switching to 结束, the earlier operator choice no longer blocks submitting.
		submit.performClick();
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("true", data("affair.1.concluded"));
	}

	@Test
	public void sendBackReturnsTheAffairToTheDrafter() throws Exception {
		loginAs("t1001");
		mhAffairsDetailPage detail = Robolectric.buildActivity(mhAffairsDetailPage.class, detailIntent("1", "oa_qs")).setup().get();
		LinearLayout rows = (LinearLayout) detail.findViewById(ViewIds.ll_affairs_detail_list);
		waitFor(() -> rows.getChildCount() > 0);
		detail.findViewById(ViewIds.bt_affairs_back).performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
		// subType "2" marks sending back.
		assertEquals("2", next[0].getStringExtra("subType"));

		mhAffairsSuggestionPage page = start(next[0]);
		View submit = page.findViewById(ViewIds.bt_affairs_submit);
		// No flow is chosen when sending back, so the flow row is hidden.
		assertEquals(View.GONE, page.findViewById(ViewIds.rl_lx).getVisibility());
		submit.performClick();
		assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(ViewIds.et_suggestion)).setText("请补充预算");
		submit.performClick();
		waitFor(() -> "退回成功".equals(ShadowToast.getTextOfLatestToast()));
		// Sending back hands the affair to its drafter 20210001 and moves it to the start node.
		assertEquals("20210001", data("affair.1.handler"));
		assertEquals("start", data("affair.1.node"));
	}

	@Test
	public void firstStepCannotBeSentBack() throws Exception {
		loginAs("20210001");
		// Making 20210001 the handler with an empty trail puts the affair on its first step.
		server.data().put("affairs.affair.1.handler", "20210001");
		server.data().put("affairs.affair.1.trail", "");
		mhAffairsDetailPage detail = Robolectric.buildActivity(mhAffairsDetailPage.class, detailIntent("1", "oa_qs")).setup().get();
		LinearLayout rows = (LinearLayout) detail.findViewById(ViewIds.ll_affairs_detail_list);
		waitFor(() -> rows.getChildCount() > 0);
		detail.findViewById(ViewIds.bt_affairs_back).performClick();
		waitFor(() -> "当前环节为第一个环节，不能退回".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal only shows a toast and starts no suggestion page.
		assertEquals(null, shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void operatorPickerReturnsThePickedPositions() throws Exception {
		// The picker needs no login. It works only from the names passed in yhms.
		mhAffairOperatorListPage page = Robolectric.buildActivity(mhAffairOperatorListPage.class,
				new Intent().putExtra("yhms", "张三,李老师")).setup().get();
		page.findViewById(ViewIds.b_add).performClick();
		assertEquals("您未选中操作人！", ShadowToast.getTextOfLatestToast());
		ListView list = (ListView) page.findViewById(ViewIds.lv_affair_operatorlist);
		list.performItemClick(null, 0, 0);
		page.findViewById(ViewIds.b_add).performClick();
		// The result lists the picked positions, each followed by a comma.
		assertEquals("0,", shadowOf(page).getResultIntent().getStringExtra("selectPosStr"));
		assertTrue(page.isFinishing());
	}
}
