/*
 * Exercises the personnel archive pages as a logged-in user: paging people by department, keyword
 * search with its cached history, and a person's category groups. login saves a session,
 * initialises UserInfoData and stores a token issued by the server's Users.login for that account.
 * Each test then waits on the page's fields or views as the server's answers arrive. Package
 * access is used to reach page fields such as persons, loadFinished and departmentAdapter, and to
 * call the listener classes directly instead of making gestures.
 */
package com.belsario.archives.business.archives.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.archives.business.archives.R;
import com.belsario.archives.business.archives.model.Person;
import com.belsario.core.model.CacheManager;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Personnel archives: departments and pages of people, search with history, a person's archive. */
@RunWith(RobolectricTestRunner.class)
public class ArchivesTest extends ServerTestCase {

	/**
	 * Saves the session first, then initialises the user data, then stores the server-issued token
	 * as the app token.
	 */
	private void login(String account, String role) {
		SessionManager.getInstance(app).saveSession(account, account, "", "", "", "", "", "", "", "", "", "", role,
				"mh");
		UserInfoData.initInstance(app);
		AppConfig.saveToken(app, Users.login(server.data(), account));
	}

	@Test
	public void departmentPagesUntilAllLoaded() {
		login("t1001", "JS");
		PersonnelListPage page = Robolectric.buildActivity(PersonnelListPage.class).setup().get();
		// The first page of the default department holds 10 people.
		waitFor(() -> page.persons.size() == 10);
		ListView list = (ListView) page.findViewById(R.id.personel_lv);
		assertEquals("计算机学院", ((TextView) page.findViewById(R.id.personel_btn)).getText().toString());
		assertEquals("李老师 | 工号 : t1001 |", texts(list.getAdapter().getView(0, null, list)));

		// the scroll listener asks for page 2, then finds everything loaded
		page.loadFinished = true;
		// loadFinished is set to true before the call; first 0 plus 10 visible reaches the total
		// of 10, which puts the last row on screen and asks for page 2.
		new PersonnelScrollListener(page).onScroll(list, 0, 10, 10);
		waitFor(() -> page.persons.size() == 11);
		// Page 2 adds one person, making 11; scrolling to its end again finds nothing more and
		// shows the toast.
		new PersonnelScrollListener(page).onScroll(list, 0, 11, 11);
		assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());

		// toggleMenu with a null view opens the department menu; selecting position 1 then loads a
		// department holding only 王老师.
		page.toggleMenu(null);
		page.departmentAdapter.setSelectedPosition(1);
		new PersonnelDepartmentListener(page).onItemClick(null, 1);
		waitFor(() -> page.persons.size() == 1 && "王老师".equals(((Person) page.persons.get(0)).getName()));
	}

	@Test
	public void searchKeepsHistory() {
		login("t1001", "JS");
		PersonnelListPage page = Robolectric.buildActivity(PersonnelListPage.class).setup().get();
		waitFor(() -> page.persons.size() == 10);
		EditText box = (EditText) page.findViewById(R.id.et_personel_search);
		box.requestFocus();
		View search = page.findViewById(R.id.search);
		search.performClick();
		// Searching with an empty box leaves the 10 people unchanged.
		assertEquals(10, page.persons.size());

		box.setText("赵");
		search.performClick();
		waitFor(() -> page.persons.size() == 1);
		assertEquals("T1003", ((Person) page.persons.get(0)).getId());
		// The typed keyword is kept as a list under the "cachedata" key.
		ArrayList history = (ArrayList) CacheManager.get(app).getAsObject("cachedata");
		assertEquals("[赵]", history.toString());

		// The delete control removes the whole history, so getAsObject returns null.
		page.findViewById(R.id.tv_delate).performClick();
		assertEquals(null, CacheManager.get(app).getAsObject("cachedata"));
	}

	@Test
	public void personArchiveShowsCategoryGroups() {
		login("t1001", "JS");
		// personId picks whose archive is shown; its first category, 基本信息, fills frame with two
		// children.
		Intent intent = new Intent(app, CategoryListPage.class).putExtra("personId", "t1001");
		CategoryListPage page = Robolectric.buildActivity(CategoryListPage.class, intent).setup().get();
		LinearLayout frame = (LinearLayout) page.findViewById(R.id.frame);
		TextView title = (TextView) page.findViewById(R.id.out_tv);
		waitFor(() -> title.getVisibility() == View.VISIBLE && frame.getChildCount() == 2);
		assertEquals("基本信息", title.getText().toString());
		assertEquals("姓名 | 李老师 | 性别 | 女 | 出生日期 | 1980-05-12 |", texts(frame.getChildAt(0)));

		// Choosing category 1 refills frame with the 工作经历 group, which has a single child.
		new CategoryItemClickListener(page).onItemClick(null, 1);
		waitFor(() -> title.getVisibility() == View.VISIBLE && frame.getChildCount() == 1);
		assertEquals("工作经历", title.getText().toString());
	}

	@Test
	public void ownArchiveWithoutExtra() {
		login("20210001", "XS");
		// With no personId extra, the page shows the logged-in student's own archive.
		CategoryListPage page = Robolectric.buildActivity(CategoryListPage.class).setup().get();
		LinearLayout frame = (LinearLayout) page.findViewById(R.id.frame);
		waitFor(() -> frame.getChildCount() == 1);
		assertEquals("姓名 | 张三 | 性别 | 男 | 学号 | 20210001 |", texts(frame.getChildAt(0)));
	}
}
