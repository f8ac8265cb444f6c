/*
 * Drives the course-task pages against the test server as a logged-in teacher. The search page's
 * spinners fill from the server, and the search button refuses the "all" term. The result page
 * lists courses for each direction and semester. The detail page pages through a list of IDs,
 * opens the teaching outline and returns its position. login() runs before each test. settle()
 * differs from waitFor by advancing the main looper's clock, which the spinners need before they
 * report selections.
 */
package com.belsario.coursetask.business.coursetask.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.core.util.AppConfig;
import com.belsario.coursetask.R;
import com.belsario.data.session.SessionManager;
import com.belsario.server.Users;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Course tasks: the search form, two searches, the detail with paging, the teaching outline. */
@RunWith(RobolectricTestRunner.class)
public class CoursetaskTest extends ServerTestCase {

	/**
	 * Saves a session with role JS and a token issued by the server. Both must be in place before
	 * a page is built, because the tests wait for data right after setup.
	 */
	@Before
	public void login() {
		SessionManager.getInstance(app).saveSession("t1001", "t1001", "", "", "", "", "", "", "", "", "", "", "JS", "jw");
		AppConfig.saveToken(app, Users.login(server.data(), "t1001"));
	}

	/** Like waitFor, also letting the clock run so the spinners lay out and report selections. */
	private static void settle(BooleanSupplier condition) throws InterruptedException {
		// Polls for up to 10 seconds. Each round advances the main looper by 50 ms of simulated
		// time so delayed layout and selection callbacks run, then sleeps 20 ms of real time so
		// background requests can progress.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	/**
	 * Joins the text of each adapter row, built fresh through getView, with " || " after each one.
	 * The header row is included, as the expected strings show.
	 */
	private static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			sb.append(texts(list.getAdapter().getView(i, null, list))).append(" || ");
		}
		return sb.toString();
	}

	/** The lists load one after the other; the "all" term is no term and is refused. */
	@Test
	public void searchFormLoadsListsAndRefusesAllTerms() throws Exception {
		CoursetaskSearchPage page = Robolectric.buildActivity(CoursetaskSearchPage.class).setup().get();
		Spinner major = (Spinner) page.findViewById(R.id.sp_coursetask_major);
		Spinner direction = (Spinner) page.findViewById(R.id.sp_coursetask_direction);
		// Waits until the direction spinner holds more than its first entry; only then are the
		// selected major and grade checked.
		settle(() -> direction.getAdapter() != null && direction.getAdapter().getCount() > 1);
		assertEquals("计算机科学与技术", major.getSelectedItem());
		assertEquals("2022", ((Spinner) page.findViewById(R.id.sp_coursetask_grade)).getSelectedItem());
		assertEquals("人工智能", direction.getAdapter().getItem(1));

		// With the default term selection the search is refused with a toast, and no page is
		// started.
		page.findViewById(R.id.bt_coursetask_search).performClick();
		assertEquals(page.getString(R.string.str_tv_all_text_tips), ShadowToast.getTextOfLatestToast());
		assertEquals(null, Shadows.shadowOf(page).getNextStartedActivity());

		((Spinner) page.findViewById(R.id.sp_coursetask_term)).setSelection(5, false);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		page.findViewById(R.id.bt_coursetask_search).performClick();
		Intent results = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals("0801", results.getStringExtra("majorValue"));
		assertEquals("5", results.getStringExtra("semester"));
	}

	@Test
	public void twoSearchesGiveTheirOwnCourses() {
		Intent intent = new Intent().putExtra("instituteName", "计算机学院").putExtra("majorName", "计算机科学与技术")
				.putExtra("majorValue", "0801").putExtra("zyfxmc", "全部").putExtra("grade", "2021")
				.putExtra("semester", "1").putExtra("title", "课程任务书");
		CoursetaskResultPage page = Robolectric.buildActivity(CoursetaskResultPage.class, intent).setup().get();
		ListView list = (ListView) page.findViewById(R.id.lv_coursetask_result);
		waitFor(() -> list.getAdapter() != null);
		// The first row is the header; this search returns two courses with their credits.
		assertEquals("课程名称 | 学分 | || 高等数学 | 5 | || 程序设计基础 | 4 | || ", rows(list));

		// The same intent, changed to another direction and semester, is built into a new page,
		// which must show only that search's single course.
		intent.putExtra("zyfxmc", "人工智能").putExtra("semester", "5");
		page = Robolectric.buildActivity(CoursetaskResultPage.class, intent).setup().get();
		ListView list2 = (ListView) page.findViewById(R.id.lv_coursetask_result);
		waitFor(() -> list2.getAdapter() != null);
		assertEquals("课程名称 | 学分 | || 机器学习导论 | 3 | || ", rows(list2));
	}

	@Test
	public void detailPagesAndReturnsItsPositionThenShowsTheOutline() {
		// idPos 0 starts on the first of two IDs; the name array runs parallel to the ID array.
		Intent intent = new Intent().putExtra("idList", new String[] { "T001", "T002" })
				.putExtra("nameList", new String[] { "高等数学", "程序设计基础" }).putExtra("idPos", 0);
		CoursetaskDetailPage page = Robolectric.buildActivity(CoursetaskDetailPage.class, intent).setup().get();
		TextView code = (TextView) page.findViewById(R.id.tv_coursetask_kcdm);
		waitFor(() -> code.getText().length() > 0);
		assertEquals("MATH1001", code.getText().toString());
		assertEquals("理学院", ((TextView) page.findViewById(R.id.tv_coursetask_kkxy)).getText().toString());

		// The outline button starts the outline page. Building that page from the started intent
		// and waiting for loadDataWithBaseURL shows the outline text of the current course.
		page.findViewById(R.id.bt_coursetask_jxdg).performClick();
		Intent outline = Shadows.shadowOf(page).getNextStartedActivity();
		CoursetaskJxdgPage jxdg = Robolectric.buildActivity(CoursetaskJxdgPage.class, outline).setup().get();
		ShadowWebView web = Shadows.shadowOf((android.webkit.WebView) jxdg.findViewById(R.id.wv_jxdg_content));
		waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("掌握一元函数微积分"));

		// Next moves to the second ID, and the title then reads position 2 of 2. back() must
		// return RESULT_OK with the zero-based position 1 as a string extra.
		page.findViewById(R.id.bt_coursetaskDetail_next).performClick();
		waitFor(() -> code.getText().toString().equals("CS1001"));
		assertEquals("2/2", ((TextView) page.findViewById(R.id.tv_coursetask_detail_title)).getText().toString());
		page.back();
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
		assertEquals("1", Shadows.shadowOf(page).getResultIntent().getStringExtra("coursetaskDetailPos"));
	}
}
