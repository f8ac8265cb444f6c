package com.belsario.classroom.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.classroom.R;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Idle classrooms: the three option lists, then the free rooms of the chosen day and period. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest extends ServerTestCase {

	/** A portal login: no year and term stored, the server takes the current ones. */
	private void login(String account) {
		// Only the account, XS and mh are stored besides empty fields. The token is saved second,
		// issued by the server for this account.
		SessionManager.getInstance(app).saveSession(account, account, "", "", "", "", "", "", "", "", "", "", "XS", "mh");
		AppConfig.saveToken(app, Users.login(server.data(), account));
	}

	@Test
	public void queryShowsTheFreeRoomsOfThePeriod() throws Exception {
		login("20210001");
		ClassroomActivity page = Robolectric.buildActivity(ClassroomActivity.class).setup().get();
		// The query form becomes visible once its option lists have loaded, so the defaults
		// checked next are in place.
		waitFor(() -> page.findViewById(R.id.classroom_info_query_input).getVisibility() == View.VISIBLE);
		assertEquals("上午", ((TextView) page.findViewById(R.id.classroom_query_tv_time)).getText().toString());
		assertEquals("东校区", ((TextView) page.findViewById(R.id.classroom_query_tv_position)).getText().toString());
		// The date fields are set directly rather than through the date dialog, so the query day
		// is fixed whatever today is.
		page.year = 2024;
		page.month = 4;
		page.day = 13;
		page.findViewById(R.id.btn_classroom_query).performClick();
		// The query button only records the intent. The test starts DetailActivity itself and
		// checks the extras first.
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals("01", intent.getStringExtra("posID"));
		assertEquals("01", intent.getStringExtra("xqj"));
		DetailActivity detail = start(intent);
		ListView list = (ListView) detail.findViewById(R.id.lv_classroom_detail_list);
		waitFor(() -> list.getVisibility() == View.VISIBLE);
		// A ListView makes no row views until it is measured and laid out. 2000 pixels of height
		// leaves room for every row, so texts sees them all.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		String shown = texts(list);
		// D101 is booked in the morning; D102's later bookings show as its usage; D201 has none
		assertTrue(shown, shown.startsWith("东102 | 下午：大学英语;晚上：数据结构 |  座位数 80"));
		assertTrue(shown, shown.contains("东201 |  座位数 60"));
		assertTrue(shown, !shown.contains("东101"));
	}

	/** A failed session (an unknown app token) makes the room call answer an error document. */
	@Test
	public void detailWithoutSessionShowsTheError() throws Exception {
		AppConfig.saveToken(app, "expired");
		Intent intent = new Intent(app, DetailActivity.class).putExtra("sd", "上午").putExtra("year", "2024")
				.putExtra("month", "05").putExtra("day", "13").putExtra("xqj", "01");
		DetailActivity detail = start(intent);
		TextView text = (TextView) detail.findViewById(R.id.tv_page_inner_loading_text);
		waitFor(() -> text.getVisibility() == View.VISIBLE);
		assertEquals(detail.getString(R.string.str_tv_get_data_err_text), text.getText().toString());
	}
}
