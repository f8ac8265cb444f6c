/*
 * Timetable query menu. onCreate sets the layout, takes the title from the optional "title" extra
 * and attaches one click listener to the back button and five rows. The "my" and date rows open
 * their pages directly. The class, teacher and classroom rows first show a text dialog, prefilled
 * from the signed-in user where the code can. open then passes the trimmed entry as intent extras
 * to the class detail page or the teacher list page. Back, by button or key, goes through
 * backView.
 */
package com.belsario.af.af_syllabus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.UserInfoData;
import com.belsario.syllabus.R;
import com.belsario.syllabus.business.syllabus.view.SyllabusListPage;
import com.belsario.teachersyllabus.business.datesyllabus.view.DateSyllabusQueryPage;
import com.belsario.teachersyllabus.business.syllabus.view.ClassSyllabusDetailPage;
import com.belsario.teachersyllabus.business.syllabus.view.TeacherSyllabusListPage;

/**
 * 课表菜单：我的课表、班级课表、教师课表、按日期查询、教室课表。
 * 班级、教师与教室课表先输入要查的班级、教师或教室
 */
public class SyllabusManager extends AppBaseActivity implements View.OnClickListener {

	/**
	 * The page puts itself on the shared activity stack when it is constructed, before onCreate,
	 * so backView can later remove it.
	 */
	public SyllabusManager() {
		addView(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because a window feature cannot be requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.af_syllabus_page_more);
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			((TextView) findViewById(R.id.tv_syllabus_more_title)).setText(title);
		}
		// The back button and the five rows share this activity as their listener, and onClick
		// tells them apart by view id.
		int[] rows = { R.id.bt_syllabus_more_back, R.id.rl_type_mysyllabus, R.id.rl_type_classsyllabus,
				R.id.rl_type_teachersyllabus, R.id.rl_type_datesyllabus, R.id.rl_type_classroomsyllabus };
		for (int id : rows) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The user is read on every click, even for rows that do not use it.
		UserInfoData user = UserInfoData.initInstance(this);
		if (id == R.id.bt_syllabus_more_back) {
			backView();
		} else if (id == R.id.rl_type_mysyllabus) {
			startActivity(new Intent(this, SyllabusListPage.class));
		} else if (id == R.id.rl_type_datesyllabus) {
			startActivity(new Intent(this, DateSyllabusQueryPage.class));
		} else if (id == R.id.rl_type_classsyllabus) {
			// The class dialog starts with the user's address value.
			askFor(R.string.str_tv_input_classcode, user.getAddress(), id);
		} else if (id == R.id.rl_type_teachersyllabus) {
			// A teacher sees their own account prefilled, and anyone else starts with an empty
			// field.
			askFor(R.string.str_tv_input_teacher, user.isTeacher(user.getRole()) ? user.getAccount() : "", id);
		} else if (id == R.id.rl_type_classroomsyllabus) {
			askFor(R.string.str_tv_input_classroom, "", id);
		}
	}

	/**
	 * 输入要查的班级、教师或教室后打开其课表
	 */
	private void askFor(int prompt, String value, final int row) {
		// The EditText is final, so the OK listener reads whatever the user has typed when it is
		// pressed. Cancel has a null listener and only closes the dialog.
		final EditText input = new EditText(this);
		input.setText(value);
		new AlertDialog.Builder(this).setTitle(prompt).setView(input)
				.setPositiveButton(R.string.str_btn_syllabus_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						open(row, input.getText().toString().trim());
					}
				}).setNegativeButton(R.string.str_btn_syllabus_cancel, null).show();
	}

	void open(int row, String value) {
		// An entry that is empty after trimming opens nothing.
		if (value.length() == 0) {
			return;
		}
		Intent intent;
		// The class row opens the detail page with the entry as both lesson id and name, plus "1"
		// as the syllabus_detail_from value.
		if (row == R.id.rl_type_classsyllabus) {
			intent = new Intent(this, ClassSyllabusDetailPage.class);
			intent.putExtra("syllabus_detail_from", "1");
			intent.putExtra("lessonid", value);
			intent.putExtra("lessonname", value);
		} else {
			intent = new Intent(this, TeacherSyllabusListPage.class);
			// Teacher and classroom share one page, with queryType "0" for teacher and "1" for
			// classroom. queryName joins the row's label string, a space and the entered value.
			boolean teacher = row == R.id.rl_type_teachersyllabus;
			intent.putExtra("queryType", teacher ? "0" : "1");
			intent.putExtra("queryId", value);
			intent.putExtra("queryRole", UserInfoData.getInstance().getRole());
			intent.putExtra("queryName", getString(teacher ? R.string.str_tv_type_teachersyllabus
					: R.string.str_tv_type_classroomsyllabus) + " " + value);
		}
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// backView removes this page from the stack and sets the push-right animation, and the key
		// event is still passed on to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backView();
		}
		return super.onKeyDown(keyCode, event);
	}
}
