/*
 * Tests searching for people. The query page is opened with its server address pointing at an
 * unusable port, so no conditions can be chosen and the query is refused with a toast. The list
 * page is opened directly with filter extras, and a tapped row must open `StudentInfoPage` for
 * that person. A teacher search that matches nothing must show the no-data text.
 */
package com.belsario.studentinfo.business.studentinfoquery.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.belsario.ServerTestCase;
import com.belsario.core.util.ServerConfig;
import com.belsario.studentinfo.R;
import com.belsario.studentinfo.business.studentinfo.view.StudentInfoPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Finding people: the empty-query check, a narrowed student list, a row opening the record. */
@RunWith(RobolectricTestRunner.class)
public class StudentInfoQueryTest extends ServerTestCase {

	/** With the condition lists unavailable nothing gets chosen, and the query is refused. */
	@Test
	public void queryWithoutConditionsIsRefused() {
		// Port 1 on localhost takes no connections, so the condition lists fail to load and
		// nothing can be selected.
		ServerConfig.saveServerAddress("http://localhost:1", app);
		StudentInfoQueryPage page = Robolectric.buildActivity(StudentInfoQueryPage.class).setup().get();
		page.findViewById(R.id.tv_student).performClick();
		// The refused query starts no activity, which `getNextStartedActivity` returning null
		// confirms.
		page.findViewById(R.id.btn_query).performClick();
		waitFor(() -> true);
		assertEquals("请至少选择/输入一个查询条件", ShadowToast.getTextOfLatestToast());
		assertEquals(null, Shadows.shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void studentListNarrowedByGradeAndCollegeOpensARecord() {
		// The grade and college narrow the list. The other filters are sent as empty strings, and
		// 2 students match.
		Intent intent = new Intent().putExtra("type", "student").putExtra("nj", "2021").putExtra("xy", "计算机学院")
				.putExtra("zy", "").putExtra("bj", "").putExtra("xm", "");
		StudentInfoListPage page = Robolectric.buildActivity(StudentInfoListPage.class, intent).setup().get();
		ListView list = (ListView) page.findViewById(R.id.lv_studentinfo_list);
		waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(2, list.getAdapter().getCount());
		String first = texts(list.getAdapter().getView(0, null, list));
		assertTrue(first, first.contains("张三") && first.contains("计科2101"));

		// Position 1 is the second student, and the intent passes that account under `kss`.
		list.performItemClick(null, 1, 1);
		Intent opened = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(StudentInfoPage.class.getName(), opened.getComponent().getClassName());
		assertEquals("20210002", opened.getStringExtra("kss"));
	}

	@Test
	public void teacherListWithNoMatchShowsNoData() {
		// `type` other than "student" asks for teachers. With the college and a name that match no
		// one, the loading view must show the no-data string.
		Intent intent = new Intent().putExtra("type", "notstudent").putExtra("xy", "理学院").putExtra("xm", "李");
		StudentInfoListPage page = Robolectric.buildActivity(StudentInfoListPage.class, intent).setup().get();
		waitFor(() -> texts(page.findViewById(R.id.studentinfo_list_loading)).contains(page.getString(R.string.str_tv_no_data_text)));
	}
}
