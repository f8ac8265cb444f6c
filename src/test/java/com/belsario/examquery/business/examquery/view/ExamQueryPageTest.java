/*
 * Logs in as an account with role JW and runs ExamQueryPage's search twice: first by course name
 * alone, then with a classroom added. Each time it reads the result count from the tip text. The
 * second query keeps the course name, so the classroom narrows the two exams to one.
 */
package com.belsario.examquery.business.examquery.view;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.R;
import com.belsario.ServerTestCase;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exam query: a course name finds its exams, a classroom narrows them. */
@RunWith(RobolectricTestRunner.class)
public class ExamQueryPageTest extends ServerTestCase {

	@Test
	public void queryByCourseThenByRoom() {
		SessionManager.getInstance(app).saveSession("t1002", "t1002", "", "", "", "", "", "", "", "", "", "", "JW", "jw");
		AppConfig.saveToken(app, Users.login(server.data(), "t1002"));
		ExamQueryPage page = Robolectric.buildActivity(ExamQueryPage.class).setup().get();
		ListView list = (ListView) page.findViewById(R.id.lv_exam_list);
		TextView tip = (TextView) page.findViewById(R.id.tv_exam_query_tip);

		((EditText) page.findViewById(R.id.ev_exam_query_lesson_name)).setText("高等数学");
		page.findViewById(R.id.btn_exam_query).performClick();
		// The tip starts with 共 only once a result count is shown, so this waits for the query to
		// finish.
		waitFor(() -> tip.getText().toString().startsWith("共"));
		assertEquals("共2场考试", tip.getText().toString());

		((EditText) page.findViewById(R.id.tv_exam_query_classroom_name)).setText("102");
		page.findViewById(R.id.btn_exam_query).performClick();
		waitFor(() -> tip.getText().toString().startsWith("共"));
		// Only the exam in room 102 remains; its row shows course, time and room.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("高等数学 | 2024-01-10 09:00-11:00 | 教一102 |",
				texts(list.getAdapter().getView(0, null, list)));
	}
}
