/*
 * Search form built on CoursetaskSearchFun with five spinners. onCreate loads institutes, grades
 * and terms, and each show hook installs an OptionList with the previously chosen index. The
 * spinner's selection callback then cascades: an institute loads majors, and a major or grade
 * loads directions, while direction and term only record their index. One tip view carries the
 * loading text and every error message; clicking it reloads whichever of institutes and grades is
 * still empty.
 */
package com.belsario.coursetask.business.coursetask.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.controller.CoursetaskSearchFun;
import com.belsario.coursetask.business.coursetask.view.adapter.OptionList;

/**
 * 课程任务书查询页：学院、专业、专业方向、年级、学期
 */
public class CoursetaskSearchPage extends CoursetaskSearchFun implements OnClickListener, OnItemSelectedListener {

	private Spinner instituteSpinner = null;
	private Spinner majorSpinner = null;
	private Spinner directionSpinner = null;
	private Spinner gradeSpinner = null;
	private Spinner termSpinner = null;
	private TextView tipText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_coursetask_search);
		// Sets the inherited title field before any load starts.
		title = getString(R.string.str_tv_coursetask_title);

		((Button) findViewById(R.id.bt_coursetask_back)).setOnClickListener(this);
		((Button) findViewById(R.id.bt_coursetask_search)).setOnClickListener(this);
		tipText = (TextView) findViewById(R.id.tv_coursetask_search_tip);
		tipText.setOnClickListener(this);
		instituteSpinner = (Spinner) findViewById(R.id.sp_coursetask_institute);
		majorSpinner = (Spinner) findViewById(R.id.sp_coursetask_major);
		directionSpinner = (Spinner) findViewById(R.id.sp_coursetask_direction);
		gradeSpinner = (Spinner) findViewById(R.id.sp_coursetask_grade);
		termSpinner = (Spinner) findViewById(R.id.sp_coursetask_term);

		loadInstitutes();
		loadGrades();
		loadTerms();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_coursetask_back) {
			back();
		} else if (v.getId() == R.id.bt_coursetask_search) {
			openResults();
		} else if (v.getId() == R.id.tv_coursetask_search_tip) {
			// 加载失败后点击重新加载学院和年级
			if (getInstituteCount() == 0) {
				loadInstitutes();
			}
			if (getGradeCount() == 0) {
				loadGrades();
			}
		}
	}

	/**
	 * Each list change resets what depends on it: a new institute reloads the majors, a new major
	 * or grade reloads the directions.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (parent == instituteSpinner) {
			setInstituteIndex(position);
			// -1 marks no choice. Dependent indices and lists are cleared before the new majors
			// load, so no old major or direction survives an institute change.
			setMajorIndex(-1);
			setDirectionIndex(-1);
			clearMajors();
			clearDirections();
			loadMajors(getInstituteValueAt(position));
		} else if (parent == majorSpinner) {
			setMajorIndex(position);
			setDirectionIndex(-1);
			clearDirections();
			loadDirections();
		} else if (parent == gradeSpinner) {
			setGradeIndex(position);
			setDirectionIndex(-1);
			clearDirections();
			loadDirections();
		} else if (parent == directionSpinner) {
			setDirectionIndex(position);
		} else if (parent == termSpinner) {
			setSemesterIndex(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * A new list reports its (preselected) choice to onItemSelected at the next layout, which
	 * loads the lists that depend on it.
	 */
	private void setOptions(Spinner spinner, OptionList optionList, int selected) {
		spinner.setAdapter(optionList);
		// Skips an index from a find method that is -1 or past the new list, e.g. 3 for a two-item
		// list, leaving the spinner on its first item.
		if (selected >= 0 && selected < optionList.getCount()) {
			spinner.setSelection(selected);
		}
		// Attached after the selection is set, so the first report carries the chosen index rather
		// than a default.
		spinner.setOnItemSelectedListener(this);
	}

	@Override
	public void showInstitutes(OptionList optionList) {
		setOptions(instituteSpinner, optionList, findInstituteIndex());
	}

	@Override
	public void showMajors(OptionList optionList) {
		setOptions(majorSpinner, optionList, findMajorIndex());
	}

	@Override
	public void showDirections(OptionList optionList) {
		setOptions(directionSpinner, optionList, findDirectionIndex());
	}

	@Override
	public void showGrades(OptionList optionList) {
		setOptions(gradeSpinner, optionList, findGradeIndex());
	}

	@Override
	public void showTerms(OptionList optionList) {
		setOptions(termSpinner, optionList, findSemesterIndex());
	}

	/**
	 * 请求开始：显示加载提示
	 */
	@Override
	public void showRequestLoading() {
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(getString(R.string.str_tv_loading_text));
	}

	/**
	 * 列表已返回：隐藏加载提示
	 */
	@Override
	public void showLoading() {
		tipText.setVisibility(View.GONE);
	}

	private void showError(int textId) {
		tipText.setVisibility(View.VISIBLE);
		// All errors share the one tip view, so a later message replaces an earlier one.
		tipText.setText(getString(textId));
	}

	@Override
	public void showMajorsError() {
		showError(R.string.str_tv_coursetask_major_err);
	}

	@Override
	public void showDirectionsError() {
		showError(R.string.str_tv_coursetask_direction_err);
	}

	@Override
	public void showGradesError() {
		showError(R.string.str_tv_coursetask_grade_err);
	}

	/**
	 * 学院列表取不到时的提示（点击重试）
	 */
	@Override
	public void showTermsError() {
		showError(R.string.str_tv_get_data_err_text);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is routed to back() and consumed, so the default key handling does not run.
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
