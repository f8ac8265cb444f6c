/*
 * Tests the score pages for a student session. The list test waits for the scores, checks that the
 * grade-exam block comes before the per-term groups, then filters by course name. The detail tests
 * pass parallel id, name and term arrays with a `pos` index and step through them, and the last
 * one shows that an empty id is answered without a server call. `login` stores the session with
 * the given role and a server token.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.scoreinquiry.R;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Own scores (grade exams, then per-term groups), the course filter and the score detail. */
@RunWith(RobolectricTestRunner.class)
public class ScoreinquiryTest extends ServerTestCase {

	private void login(String account, String role) {
		// The session is stored before the token, and both are needed before `setup()`, which
		// starts the first request.
		SessionManager.getInstance(app).saveSession(account, account, "", "", "", "", "", "", "", "", "", "", role, "jw");
		AppConfig.saveToken(app, Users.login(server.data(), account));
	}

	@Test
	public void listShowsGradeExamsThenTermsAndFilters() {
		login("20210001", "XS");
		ScoreinquiryListPage page = Robolectric.buildActivity(ScoreinquiryListPage.class).setup().get();
		LinearLayout list = (LinearLayout) page.findViewById(R.id.ll_scoreinquiry_list);
		// The wait is for a course that appears only once the scores have loaded. The `indexOf`
		// check then requires the second term's group to come after the row naming 大学英语.
		waitFor(() -> texts(list).contains("数据结构"));
		String shown = texts(list);
		assertTrue(shown, shown.startsWith("等级考试 | 全国大学英语四级 | 2021-2022学年第2学期 | 成绩：560"));
		assertTrue(shown, shown.contains("2021-2022学年第1学期 | 高等数学 | 成绩：92 | 学分：5"));
		assertTrue(shown, shown.indexOf("2021-2022学年第2学期 | 数据结构") > shown.indexOf("大学英语"));

		// Filtering is checked right after the click, without waiting, so it has to run on the
		// rows already shown.
		page.searchInput.setText("数据");
		page.findViewById(R.id.ib_search_contact).performClick();
		shown = texts(list);
		assertTrue(shown, shown.contains("数据结构"));
		assertFalse(shown, shown.contains("高等数学"));
	}

	@Test
	public void detailShowsRowsAndMovesToTheNext() {
		login("20210001", "XS");
		// `idList`, `nameList` and `xnList` are read at the same index, starting from `pos` 0. The
		// title shows position plus one over the array length, "1/2".
		Intent intent = new Intent().putExtra("idList", new String[] { "K0101", "K0102" })
				.putExtra("nameList", new String[] { "高等数学", "大学英语" })
				.putExtra("xnList", new String[] { "2021-2022-1", "2021-2022-1" }).putExtra("pos", 0);
		ScoreinquiryDetailPage page = Robolectric.buildActivity(ScoreinquiryDetailPage.class, intent).setup().get();
		LinearLayout rows = (LinearLayout) page.findViewById(R.id.ll_scoreinquiry_detail);
		waitFor(() -> rows.getChildCount() > 0);
		assertEquals("1/2", ((TextView) page.findViewById(R.id.tv_scoreinquiry_detail_title)).getText().toString());
		assertEquals("课程代码：MATH1001", ((TextView) page.findViewById(R.id.tv_scoreinquiry_kcdm2)).getText().toString());
		assertTrue(texts(rows), texts(rows).startsWith("平时成绩：90 | 期中成绩：88 | 期末成绩：94"));

		// Next moves to index 1, the last entry, so the title reads "2/2" and the next button is
		// disabled.
		page.findViewById(R.id.bt_scoreinquiry_detail_next).performClick();
		waitFor(() -> rows.getChildCount() > 0);
		assertEquals("2/2", ((TextView) page.findViewById(R.id.tv_scoreinquiry_detail_title)).getText().toString());
		assertEquals("任课教师：赵老师", ((TextView) page.findViewById(R.id.tv_scoreinquiry_js)).getText().toString());
		assertFalse(page.findViewById(R.id.bt_scoreinquiry_detail_next).isEnabled());
	}

	/** A course without an id (sent as "") shows the no-data text at once and asks nothing. */
	@Test
	public void emptyIdShowsNoDataWithoutACall() {
		login("20210001", "XS");
		Intent intent = new Intent().putExtra("idList", new String[] { "" }).putExtra("nameList", new String[] { "体育" })
				.putExtra("xnList", new String[] { "2021-2022-2" }).putExtra("pos", 0);
		// The no-data text and the hidden loading icon are checked straight after `setup()` with
		// no wait, so the empty id must be handled before any request.
		ScoreinquiryDetailPage page = Robolectric.buildActivity(ScoreinquiryDetailPage.class, intent).setup().get();
		assertEquals(page.getString(R.string.str_tv_get_nodata_err_text),
				((TextView) page.findViewById(R.id.tv_page_inner_loading_text)).getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.iv_page_inner_loading).getVisibility());
	}
}
