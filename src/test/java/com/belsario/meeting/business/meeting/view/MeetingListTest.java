/*
 * Logs in a student with a saved session, UserInfoData and a server token. It then checks that
 * MeetingListPage shows only the one meeting this account attends, with its title and place.
 */
package com.belsario.meeting.business.meeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.belsario.ServerTestCase;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.meeting.R;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Meetings: only those the user attends, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MeetingListTest extends ServerTestCase {

	@Test
	public void meetingsOfTheUser() {
		SessionManager.getInstance(app).saveSession("20210001", "20210001", "", "", "", "", "", "", "", "", "", "", "XS", "mh");
		UserInfoData.initInstance(app);
		AppConfig.saveToken(app, Users.login(server.data(), "20210001"));
		MeetingListPage page = Robolectric.buildActivity(MeetingListPage.class).setup().get();
		ListView list = (ListView) page.findViewById(R.id.lv_refreshablemeetinglist);
		// Waits for any row and then asserts exactly one, so an extra meeting the user does not
		// attend would fail the count.
		waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		// The row is built fresh through getView and flattened to text so both the title and the
		// place can be matched.
		String row = texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("学生干部例会") && row.contains("学生活动中心"));
	}
}
