/*
 * Drives the timetable menu against the in-process server that ServerTestCase starts, with a
 * teacher session saved first. Each menu row is clicked, and the intent the page queued is read
 * from its shadow, so no target page is actually built. The three asked rows go through the latest
 * AlertDialog, whose EditText holds either a prefilled or a typed value. The main looper is idled
 * after the positive button, so the dialog's click handling has run before the queued intent is
 * read.
 */
package com.belsario.af.af_syllabus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.data.session.SessionManager;
import com.belsario.syllabus.R;
import com.belsario.syllabus.business.syllabus.view.SyllabusListPage;
import com.belsario.teachersyllabus.business.syllabus.view.ClassSyllabusDetailPage;
import com.belsario.teachersyllabus.business.syllabus.view.TeacherSyllabusListPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The timetable menu: each row opens its timetable; the asked rows take what was typed. */
@RunWith(RobolectricTestRunner.class)
public class SyllabusManagerTest extends ServerTestCase {

	@Test
	public void rowsOpenTheTimetables() {
		// The account saved here, t1001, is the value the teacher row's dialog is expected to show
		// prefilled further down.
		SessionManager.getInstance(app).saveSession("t1001", "t1001", "", "", "", "", "", "", "", "", "", "", "JS", "mh");
		SyllabusManager page = Robolectric.buildActivity(SyllabusManager.class,
				new Intent().putExtra("title", "班级课表")).setup().get();
		// The title extra is what the page shows as its heading.
		assertEquals("班级课表", ((TextView) page.findViewById(R.id.tv_syllabus_more_title)).getText().toString());

		// getNextStartedActivity removes the intent it returns from the shadow's queue, so each
		// later read sees only what the following click started.
		page.findViewById(R.id.rl_type_mysyllabus).performClick();
		assertEquals(SyllabusListPage.class.getName(),
				Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		// a teacher is offered the own account
		page.findViewById(R.id.rl_type_teachersyllabus).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("t1001", ((EditText) Shadows.shadowOf(dialog).getView()).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent teacher = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(TeacherSyllabusListPage.class.getName(), teacher.getComponent().getClassName());
		// The extras carry the query kind and the id that was confirmed in the dialog.
		assertEquals("0", teacher.getStringExtra("queryType"));
		assertEquals("t1001", teacher.getStringExtra("queryId"));

		page.findViewById(R.id.rl_type_classsyllabus).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) Shadows.shadowOf(dialog).getView()).setText("CS2101");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent cls = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(ClassSyllabusDetailPage.class.getName(), cls.getComponent().getClassName());
		// The class row opens the class detail page, with source "1" and the typed text passed as
		// lessonid.
		assertEquals("1", cls.getStringExtra("syllabus_detail_from"));
		assertEquals("CS2101", cls.getStringExtra("lessonid"));

		// nothing typed: nothing opens
		page.findViewById(R.id.rl_type_classroomsyllabus).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// With an empty box the positive button starts nothing, so the queue stays empty and the
		// read returns null.
		assertNull(Shadows.shadowOf(page).getNextStartedActivity());
	}
}
