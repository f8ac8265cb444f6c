/*
 * Tests the personal record page. With no extra it shows the logged-in student's own record with
 * name, photo and school-roll block, and a collapsed private block that opens on tap. With a `kts`
 * extra it shows another account's record, here a teacher's with teacher fields and a default
 * photo. `login` stores the session with the role and a server token before the page is built.
 */
package com.belsario.studentinfo.business.studentinfo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.server.Users;
import com.belsario.studentinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A person's record: one's own (student, with photo) and another's (teacher, opened with kts). */
@RunWith(RobolectricTestRunner.class)
public class StudentInfoPageTest extends ServerTestCase {

	private void login(String account, String role) {
		SessionManager.getInstance(app).saveSession(account, account, "", "", "", "", "", "", "", "", "", "", role, "jw");
		AppConfig.saveToken(app, Users.login(server.data(), account));
	}

	@Test
	public void ownStudentRecordWithPhotoAndFoldingBlock() {
		login("20210001", "XS");
		StudentInfoPage page = Robolectric.buildActivity(StudentInfoPage.class).setup().get();
		TextView name = (TextView) page.findViewById(R.id.tv_studentName);
		ImageView photo = (ImageView) page.findViewById(R.id.iv_studentPhoto);
		// Text and photo are waited for together because they arrive separately. The photo is cast
		// to `BitmapDrawable`, so the page has to set a bitmap.
		waitFor(() -> name.getText().length() > 0 && photo.getDrawable() != null);
		assertEquals("张三", name.getText().toString());
		assertEquals("Zhang San", ((TextView) page.findViewById(R.id.tv_studentEnglishName)).getText().toString());
		assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());
		String roll = texts(page.findViewById(R.id.ll_schoolRollDetail));
		assertTrue(roll, roll.contains("学院： | 计算机学院") && roll.contains("班级： | 计科2101"));
		// The school-roll block must leave out the row labelled 学籍状态.
		assertFalse(roll, roll.contains("学籍状态"));

		View basic = page.findViewById(R.id.ll_privateInfoDetail);
		// The private block starts hidden, and tapping its header shows it at once, with no wait
		// before the content check.
		assertEquals(View.GONE, basic.getVisibility());
		page.findViewById(R.id.rl_privateInfo).performClick();
		assertTrue(texts(basic), texts(basic).contains("身份证号： | 110101200305010011"));
	}

	@Test
	public void anotherTeachersRecordWithDefaultPhotoWhenNoneStored() {
		login("20210001", "XS");
		// The viewer is still a student, and `kts` names the teacher whose record is opened.
		StudentInfoPage page = Robolectric.buildActivity(StudentInfoPage.class,
				new Intent().putExtra("kts", "t1002")).setup().get();
		TextView name = (TextView) page.findViewById(R.id.tv_studentName);
		ImageView photo = (ImageView) page.findViewById(R.id.iv_studentPhoto);
		// Waiting for a drawable on the teacher's record shows that a photo is set even though
		// none is stored for that account.
		waitFor(() -> name.getText().length() > 0 && photo.getDrawable() != null);
		assertEquals("钱老师", name.getText().toString());
		String block = texts(page.findViewById(R.id.ll_schoolRollDetail));
		assertTrue(block, block.contains("教师所在部门： | 理学院") && block.contains("职称： | 讲师"));
	}
}
