/*
 * Search form for exams. The user enters course, class and classroom and picks two dates through
 * DatePickerDialog; the dates are shown as yyyy-MM-dd plus a weekday. query checks the date order,
 * clears the results, shows a loading tip and starts an ExamQueryTask with this page as its
 * callback. onExamsFound refills the shared exams list and notifies the inner ExamListAdapter,
 * which reads that list directly. tipText carries every status: loading, date error, result count,
 * no data or request error.
 */
package com.belsario.examquery.business.examquery.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.R;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.examquery.business.examquery.model.ExamQueryItem;
import com.belsario.examquery.business.examquery.service.ExamQueryCallback;
import com.belsario.examquery.business.examquery.service.request.ExamQueryTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 考试查询：按课程、班级、教室和考试日期范围查询考试安排，结果列在表单下方
 */
public class ExamQueryPage extends AppBaseActivity implements OnClickListener, ExamQueryCallback {

	private EditText lessonInput = null;
	private EditText classInput = null;
	private EditText classroomInput = null;
	private TextView date1Text = null;
	private TextView week1Text = null;
	private TextView date2Text = null;
	private TextView week2Text = null;
	private TextView tipText = null;
	private ListView listView = null;
	/**
	 * Backing list for ExamListAdapter; each change here must be followed by
	 * adapter.notifyDataSetChanged().
	 */
	private List exams = new ArrayList();
	private ExamListAdapter adapter = new ExamListAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.exam_query_page);
		addView(this);

		findViewById(R.id.bt_exam_list_back).setOnClickListener(this);
		lessonInput = (EditText) findViewById(R.id.ev_exam_query_lesson_name);
		classInput = (EditText) findViewById(R.id.tv_exam_query_class_name);
		classroomInput = (EditText) findViewById(R.id.tv_exam_query_classroom_name);
		findViewById(R.id.rl_exam_query_date1).setOnClickListener(this);
		findViewById(R.id.rl_exam_query_date2).setOnClickListener(this);
		date1Text = (TextView) findViewById(R.id.tv_exam_query_date1);
		week1Text = (TextView) findViewById(R.id.tv_exam_query_week1);
		date2Text = (TextView) findViewById(R.id.tv_exam_query_date2);
		week2Text = (TextView) findViewById(R.id.tv_exam_query_week2);
		tipText = (TextView) findViewById(R.id.tv_exam_query_tip);
		((Button) findViewById(R.id.btn_exam_query)).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_exam_list);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_exam_list_back) {
			backView();
		} else if (id == R.id.rl_exam_query_date1) {
			pickDate(date1Text, week1Text);
		} else if (id == R.id.rl_exam_query_date2) {
			pickDate(date2Text, week2Text);
		} else if (id == R.id.btn_exam_query) {
			query();
		}
	}

	/**
	 * 查询；结束日期早于开始日期时只提示
	 */
	private void query() {
		String begin = date1Text.getText().toString();
		String end = date2Text.getText().toString();
		// Plain string comparison works because dates are zero-padded yyyy-MM-dd, so text order
		// equals date order; for example, month "09" sorts before "10", while "9" would sort after
		// it. If either date is empty, the check is skipped.
		if (!"".equals(begin) && !"".equals(end) && begin.compareTo(end) > 0) {
			tipText.setText(getString(R.string.str_tv_exam_query_date_err));
			// Returns before clearing, so results from the last search stay visible next to the
			// date error.
			return;
		}
		// Clears old results before sending, so earlier rows are not shown while the new search
		// loads.
		exams.clear();
		adapter.notifyDataSetChanged();
		tipText.setText(getString(R.string.str_tv_loading_text));
		// Text inputs are trimmed; date texts are sent exactly as shown.
		new ExamQueryTask(this, this, lessonInput.getText().toString().trim(), classInput.getText().toString().trim(),
				classroomInput.getText().toString().trim(), begin, end,
				ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService",
				AppConfig.getAppToken(getApplicationContext()));
	}

	/**
	 * 选择日期，显示为 yyyy-MM-dd 和星期
	 */
	private void pickDate(final TextView dateText, final TextView weekText) {
		// The dialog always opens on today's date, not on the date picked before.
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				showDate(dateText, weekText, year, month, day);
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/** month is 0-based */
	private void showDate(TextView dateText, TextView weekText, int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		// Only the weekday is read from c, so the current time of day that set() leaves in place
		// does not matter.
		c.set(year, month, day);
		// DatePicker months are 0-based, so month 0 is written as "01"; %02d pads day 5 to "05".
		dateText.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index is 0 to 6; the array
		// needs seven entries starting with Sunday.
		weekText.setText(getResources().getStringArray(R.array.str_arr_exam_query_weeks)[c.get(Calendar.DAY_OF_WEEK) - 1]);
	}

	@Override
	public void onExamsFound(List list) {
		// Replaces the old results instead of appending, so repeated searches do not pile up.
		exams.clear();
		exams.addAll(list);
		adapter.notifyDataSetChanged();
		// An empty list shows the no-data text; otherwise the count string's format is filled with
		// the number of rows.
		tipText.setText(list.isEmpty() ? getString(R.string.str_tv_no_data_text)
				: String.format(getString(R.string.str_tv_exam_query_count), list.size()));
	}

	@Override
	public void onQueryError(String msg) {
		// A null message falls back to the generic data error text.
		tipText.setText(msg == null ? getString(R.string.str_tv_get_data_err_text) : msg);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key closes through backView, like the back button, and the event is
			// consumed.
			backView();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 结果列表：课程、时间、地点
	 */
	private class ExamListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return exams.size();
		}

		@Override
		public Object getItem(int position) {
			return exams.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates only when there is no row to recycle; all three texts are set on every
			// call, so a reused row shows no stale values.
			if (convertView == null) {
				convertView = LayoutInflater.from(ExamQueryPage.this).inflate(R.layout.exam_list_item, parent, false);
			}
			ExamQueryItem item = (ExamQueryItem) exams.get(position);
			((TextView) convertView.findViewById(R.id.tv_exam_item_title)).setText(item.getTitle());
			((TextView) convertView.findViewById(R.id.tv_exam_item_time)).setText(item.getTime());
			((TextView) convertView.findViewById(R.id.tv_exam_item_position)).setText(item.getPosition());
			return convertView;
		}
	}
}
