/*
 * Checks the exam-arrangement list for two roles. login() stores the role in the session, which
 * decides the tabs, and saves a server token. A student (XS) gets a single regular-exam tab
 * listing only their own exams. A teacher (JS) gets supervision tabs: switching tabs reloads the
 * list, and a tab with no data shows the inner loading panel with a message instead of the list.
 */
package com.belsario.examarrange.business.examarrange.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.examarrange.R;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Exam arrangements: the student's one tab, a teacher's three supervision tabs. */
@RunWith(RobolectricTestRunner.class)
public class ExamarrangeTest extends ServerTestCase {

	private void login(String account, String role) {
		SessionManager.getInstance(app).saveSession(account, account, "", "", "", "", "", "", "", "", "", "", role, "jw");
		AppConfig.saveToken(app, Users.login(server.data(), account));
	}

	private static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		// Checks for a null adapter in the loop condition so the helper returns an empty string
		// while no adapter is set.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			sb.append(texts(list.getAdapter().getView(i, null, list))).append(" || ");
		}
		return sb.toString();
	}

	@Test
	public void studentSeesOwnRegularExams() {
		login("20210001", "XS");
		ExamarrangeTypeListPage page = Robolectric.buildActivity(ExamarrangeTypeListPage.class).setup().get();
		RadioGroup tabs = (RadioGroup) page.findViewById(R.id.rg_examarrage_list_examsignupType);
		assertEquals(1, tabs.getChildCount());
		assertEquals("正考", ((TextView) tabs.getChildAt(0)).getText().toString());
		ListView list = (ListView) page.findViewById(R.id.lv_examarrange_list);
		waitFor(() -> list.getAdapter() != null);
		String shown = rows(list);
		// The first row must match exactly up to the next course, and a course of another user
		// must be missing.
		assertTrue(shown, shown.startsWith("高等数学 | 2024-01-10 09:00-11:00 | 教一101 | 12 | || 大学英语"));
		assertFalse(shown, shown.contains("数据结构"));
	}

	@Test
	public void teacherSwitchesSupervisionTabsAndSeesAnEmptyOne() {
		login("t1001", "JS");
		ExamarrangeTypeListPage page = Robolectric.buildActivity(ExamarrangeTypeListPage.class).setup().get();
		RadioGroup tabs = (RadioGroup) page.findViewById(R.id.rg_examarrage_list_examsignupType);
		assertEquals("监考安排", ((TextView) tabs.getChildAt(1)).getText().toString());
		ListView list = (ListView) page.findViewById(R.id.lv_examarrange_list);
		waitFor(() -> list.getAdapter() != null);
		assertTrue(rows(list), rows(list).startsWith("数据结构 | 考试时间： | 2024-01-15 09:00-11:00"));

		// The second tab reloads the list with invigilation duties, including the co-invigilators
		// joined with a comma.
		tabs.getChildAt(1).performClick();
		waitFor(() -> list.getAdapter() != null);
		assertTrue(rows(list), rows(list).contains("高等数学") && rows(list).contains("李老师,孙老师"));

		// no chief patrol for this teacher: the server's empty answer is an error message
		tabs.getChildAt(2).performClick();
		TextView message = (TextView) page.findViewById(R.id.tv_examarrange_page_inner_loading_text);
		// The loading text changes from its loading message once the empty reply has been handled.
		// The panel stays visible with that message while the list is gone.
		waitFor(() -> !message.getText().toString().equals(page.getString(R.string.str_tv_loading_text)));
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_examarrage_list_inner_loading).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
	}
}
