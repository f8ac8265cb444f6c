/*
 * Drives the contact list and detail activities under Robolectric against the test server from
 * ServerTestCase. Before each test, a session and server token for t1001 are stored and both local
 * stores are emptied, so the first list must come from the server. The tests then filter the list
 * and open the detail through the intent the list starts, check saving with and without numbers,
 * and follow later openings from the memory cache, then the database, and finally with no network.
 */
package com.belsario.contact.business.contact.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.contact.R;
import com.belsario.contact.storage.cache.ContactCache;
import com.belsario.contact.storage.db.ContactDbHelper;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.server.Users;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The address book of t1001: list, search, detail and saving to the phone. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends ServerTestCase {

	/**
	 * Runs before each test, so no test sees contacts another one loaded.
	 */
	@Before
	public void login() {
		// The session is stored before any activity is built, because the pages read it during
		// setup.
		SessionManager.getInstance(app).saveSession("t1001", "t1001", "李老师", "", "", "", "", "", "", "", "", "",
				"JS", "mh");
		UserInfoData.initInstance(app);
		// The token comes from the server's own data for t1001, so the pages' requests are
		// answered as that user.
		AppConfig.saveToken(app, Users.login(server.data(), "t1001"));
		// Emptying the memory cache and the database makes the first list load go to the server;
		// otherwise the cache checks in the third test could pass on stale data.
		ContactCache.getInstance().clear();
		ContactDbHelper.getInstance(app).clear();
	}

	/**
	 * Builds the list page and returns only once the adapter shows the four contacts the server
	 * holds for t1001, so callers can count on the download having finished.
	 */
	private ContactListPage loadList() {
		ContactListPage page = Robolectric.buildActivity(ContactListPage.class).setup().get();
		ListView list = (ListView) page.findViewById(R.id.lv_contact);
		// The adapter stays null until the load ends, so it is null-checked before getCount.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		return page;
	}

	@Test
	public void listSearchAndDetail() {
		ContactListPage page = loadList();
		ListView list = (ListView) page.findViewById(R.id.lv_contact);
		// texts joins the row's texts with " | ": letter header, name and department.
		assertEquals("C | 陈主任 | 教务处 |", texts(list.getAdapter().getView(0, null, list)));

		((EditText) page.findViewById(R.id.et_contact_list_search)).setText("WLS");
		// No wait is needed: the filter takes effect as the search text changes, leaving one row.
		assertEquals(1, list.getAdapter().getCount());
		// Position 0 of the filtered list is the only match, so the started intent carries its
		// yhm, t1002.
		list.performItemClick(null, 0, 0);
		Intent next = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals("t1002", next.getStringExtra("yhm"));

		// The detail is built from the very intent the list started, so its extras are the list's.
		ContactDetailPage detail = Robolectric.buildActivity(ContactDetailPage.class, next).setup().get();
		View content = detail.findViewById(R.id.ll_contact_detail);
		// The content block stays hidden until the detail has loaded.
		waitFor(() -> content.getVisibility() == View.VISIBLE);
		// Labels and values in layout order, with the second mobile number as its own row.
		assertEquals("移动电话 | 13900000003 | 移动电话2 | 13700000003 | 办公电话 | 0571-88881003 | 部门 | 数学学院 | "
				+ "办公地址 | 理学楼210 | 住宅电话 | 0571-86660003 | 邮箱 | wang@campus.edu |", texts(content));

		// Saving finishes after the click returns, so the success toast is waited for.
		detail.findViewById(R.id.btn_contact_detail_save).performClick();
		waitFor(() -> "已保存到手机通讯录".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void contactWithoutNumbersIsNotSaved() {
		loadList();
		// The intent is built by hand for s2002, a contact whose detail has no numbers to save.
		Intent intent = new Intent(app, ContactDetailPage.class).putExtra("yhm", "s2002").putExtra("name", "校医室");
		ContactDetailPage detail = Robolectric.buildActivity(ContactDetailPage.class, intent).setup().get();
		// The department row becoming visible shows that the detail arrived.
		waitFor(() -> detail.findViewById(R.id.rl_contact_department).getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.btn_contact_detail_save).performClick();
		// No wait here: the failure toast is already shown when performClick returns.
		assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void secondOpeningUsesTheCacheAndOfflineShowsError() {
		// The first load fills the memory cache.
		loadList();
		// from the memory cache: shown at once, before any answer could arrive
		ContactListPage again = Robolectric.buildActivity(ContactListPage.class).setup().get();
		// Checked without waiting, so the four rows must be there as soon as setup ends.
		assertEquals(4, ((ListView) again.findViewById(R.id.lv_contact)).getAdapter().getCount());
		// from the database: each mobile number comes back as its own entry
		waitFor(() -> ContactDbHelper.getInstance(app).getContacts().size() == 4);
		// With the memory cache empty, this page has to refill it from the database during setup.
		ContactCache.getInstance().clear();
		Robolectric.buildActivity(ContactListPage.class).setup();
		// The entry at index 2 holds both mobile numbers that the detail of t1002 showed.
		assertArrayEquals(new String[] { "13900000003", "13700000003" },
				ContactCache.getInstance().getContacts().get(2).getCategories());

		// Both stores are emptied so that the offline page finds nothing stored.
		ContactCache.getInstance().clear();
		ContactDbHelper.getInstance(app).clear();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the app sees that there is no connection.
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
		ContactListPage offline = Robolectric.buildActivity(ContactListPage.class).setup().get();
		// Offline, the page shows the no-network toast and the retry text, and never sets an
		// adapter.
		assertEquals("网络无连接!", ShadowToast.getTextOfLatestToast());
		assertEquals("获取数据失败，点击重试", ((TextView) offline.findViewById(R.id.tv_page_inner_loading_text)).getText().toString());
		assertNull(((ListView) offline.findViewById(R.id.lv_contact)).getAdapter());
	}
}
