/*
 * Drives the schedule list screen on top of ScheduleListFun. This class owns the views and
 * overrides the hooks declared above it, while loading, paging, category switching and deletion
 * are started through inherited methods such as loadNextPage, selectCategory and deleteSelected.
 * The first load asks for page 1, 15 rows per page, of the user's own schedules. A
 * ScheduleListAdapter then arrives through bindAdapter, and category names through showCategories.
 * The shared state is editMode, the long-pressed position, and requestSent, which lets a footer
 * tap learn whether a next page was requested.
 */
package com.belsario.schedule.business.schedule.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.ServerConfig;
import com.belsario.schedule.R;
import com.belsario.schedule.business.schedule.controller.ScheduleListFun;
import com.belsario.schedule.business.schedule.protocol.impl.ScheduleListConnection;
import com.belsario.schedule.business.schedule.view.adapter.ScheduleListAdapter;

import java.util.List;

/**
 * 日程列表：我的日程和共享人的日程，分页显示；编辑状态下可勾选删除，长按删除单条
 */
public class ScheduleListPage extends ScheduleListFun implements OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private Button backButton;
	private Button addButton;
	private Button editButton;
	private Button deleteButton;
	private LinearLayout categoryLayout;
	private ListView listView;
	private TextView stateText;
	private TextView footerText;
	private ScheduleListAdapter listAdapter;
	private boolean editMode = false;
	/**
	 * Row index of the last long press, returned by getLongPressPos; it is set before
	 * deleteSelected runs for a long-press delete.
	 */
	private int pressedPos = 0;
	/** 本次操作是否发出了请求（showLoadingDialog 被调用） */
	private boolean requestSent = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_schedule_list);
		backButton = (Button) findViewById(R.id.bt_schedule_list_back);
		addButton = (Button) findViewById(R.id.bt_schedule_list_add);
		editButton = (Button) findViewById(R.id.bt_schedule_list_edit);
		deleteButton = (Button) findViewById(R.id.bt_schedule_list_delete);
		categoryLayout = (LinearLayout) findViewById(R.id.ll_schedule_category);
		listView = (ListView) findViewById(R.id.lv_schedulelist);
		stateText = (TextView) findViewById(R.id.tv_schedule_list_state);
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		stateText.setOnClickListener(this);
		footerText = new TextView(this);
		footerText.setGravity(Gravity.CENTER);
		footerText.setPadding(0, 20, 0, 20);
		footerText.setText(R.string.str_tip_click_load_more);
		footerText.setOnClickListener(this);
		listView.addFooterView(footerText);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		setCheckMode(2);
		loadMySchedules();
	}

	/**
	 * 加载"我的日程"第一页（先显示缓存）
	 */
	private void loadMySchedules() {
		stateText.setText(R.string.str_tv_loading_text);
		stateText.setVisibility(View.VISIBLE);
		showLoadingDialog();
		new ScheduleListConnection(this, UserInfoData.getInstance().getSettingValue("007"), 1, 15, this,
				ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService", true);
	}

	@Override
	public int getLongPressPos() {
		return pressedPos;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			back();
		} else if (v == addButton) {
			openAddPage();
		} else if (v == editButton) {
			editMode = !editMode;
			// Entering or leaving edit mode clears every check and, when a list is bound, shows or
			// hides its rows' check boxes.
			editButton.setText(editMode ? "完成" : "编辑");
			deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
			setSelectAll(false);
			if (listAdapter != null) {
				listAdapter.setEditMode(editMode);
			}
		} else if (v == deleteButton) {
			// The delete button sets check mode 2 and the long-press dialog sets mode 0, each
			// right before the same deleteSelected call.
			setCheckMode(2);
			deleteSelected();
		} else if (v == footerText) {
			// The adapter's loading flag stops a second footer tap from requesting while a page is
			// still loading.
			if (listAdapter != null && !listAdapter.isLoading()) {
				// requestSent is cleared here, and showLoadingDialog sets it if loadNextPage
				// starts a request; the test below only works if that call happens before
				// loadNextPage returns.
				requestSent = false;
				listAdapter.setLoading(true);
				loadNextPage();
				if (!requestSent) {
					// 没有下一页
					listAdapter.setLoading(false);
					listAdapter.setHasMore(false);
				}
				refreshAdapter();
			}
		} else if (v == stateText) {
			// A zero getItemCount() starts over with the user's own schedules; any other count
			// reloads through reloadSchedules.
			if (getItemCount() == 0) {
				loadMySchedules();
			} else {
				reloadSchedules();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer sits at position getCount(), so positions at or past it are ignored here and
		// in the long-press handler.
		if (listAdapter == null || position >= listAdapter.getCount()) {
			return;
		}
		if (editMode) {
			toggleItem(position);
		} else {
			openDetail(position);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (listAdapter == null || position >= listAdapter.getCount()) {
			return false;
		}
		// The position is stored before the dialog opens, because the delete runs later from the
		// dialog's button.
		pressedPos = position;
		new AlertDialog.Builder(this).setMessage("确定删除该日程吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						setCheckMode(0);
						deleteSelected();
					}
				}).setNegativeButton("取消", null).show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 新建日程成功后刷新当前列表
		if (resultCode == RESULT_OK) {
			reloadSchedules();
		}
	}

	@Override
	public void onNoData() {
		listView.setVisibility(View.GONE);
		stateText.setText(R.string.str_tv_no_schedule_data_text);
		stateText.setVisibility(View.VISIBLE);
		// 类别还未加载时，请求共享人列表
		if (getItemCount() == 0) {
			requestScheduleList();
		}
	}

	@Override
	public void updateEmptyView() {
		// Shows the list when the bound adapter has rows, and the no-data text otherwise,
		// including before any adapter is bound.
		if (listAdapter != null && listAdapter.getCount() > 0) {
			stateText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.GONE);
			stateText.setText(R.string.str_tv_no_schedule_data_text);
			stateText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setLoadingState(boolean loadingFlag, boolean nextPageFlag) {
		// The footer text depends first on loading, then on whether a next page exists, and
		// otherwise shows the all-loaded label.
		if (loadingFlag) {
			footerText.setText(R.string.str_tv_loading_text);
		} else if (nextPageFlag) {
			footerText.setText(R.string.str_tip_click_load_more);
		} else {
			footerText.setText("已加载全部");
		}
	}

	@Override
	public void onEmptyResult() {
		// The error text replaces the list only when nothing is shown, so rows already loaded stay
		// visible after a later request fails.
		if (listAdapter == null || listAdapter.getCount() == 0) {
			listView.setVisibility(View.GONE);
			stateText.setText(R.string.str_tv_get_data_err_text);
			stateText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadError() {
		// The wait dialog is closed first, then the same empty-list handling as onEmptyResult
		// applies.
		dismissLoading();
		onEmptyResult();
	}

	@Override
	public void bindAdapter(ScheduleListAdapter adapter) {
		listAdapter = adapter;
		// A newly bound adapter takes the current edit mode, so its check boxes match the edit
		// button's state.
		listAdapter.setEditMode(editMode);
		listView.setAdapter(listAdapter);
		updateEmptyView();
		refreshAdapter();
	}

	@Override
	public void onLoadMoreFinished() {
		if (listAdapter != null) {
			listAdapter.setLoading(false);
			refreshAdapter();
		}
	}

	@Override
	public void setLoading(boolean loadingFlag) {
		if (listAdapter != null) {
			listAdapter.setLoading(!loadingFlag);
		}
	}

	@Override
	public void showLoadingDialog() {
		// Setting requestSent here is how the footer handler detects that a page request went out.
		requestSent = true;
		showWaitDialog();
	}

	@Override
	public void showCategories(List list) {
		categoryLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			TextView item = new TextView(this);
			item.setText((String) list.get(i));
			item.setPadding(20, 12, 20, 12);
			// The tag carries each name's index, which the shared click listener reads back to
			// mark and select that category.
			item.setTag(Integer.valueOf(i));
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = ((Integer) v.getTag()).intValue();
					markCategory(pos);
					selectCategory(pos);
				}
			});
			categoryLayout.addView(item);
		}
		// After the views are rebuilt, the selection from getSelectedIndex is highlighted again.
		markCategory(getSelectedIndex());
	}

	private void markCategory(int pos) {
		// Records the index, then colours that entry blue and every other entry grey; an index
		// past the last child leaves them all grey.
		setSelectedIndex(pos);
		for (int i = 0; i < categoryLayout.getChildCount(); i++) {
			((TextView) categoryLayout.getChildAt(i)).setTextColor(i == pos ? Color.parseColor("#1E88E5")
					: Color.parseColor("#424242"));
		}
	}

	@Override
	public void dismissLoading() {
		stopDialog();
	}

	@Override
	public void onNoneChecked() {
		deleteButton.setEnabled(false);
	}

	@Override
	public void onSomeChecked() {
		deleteButton.setEnabled(true);
	}

	@Override
	public void hideLoading() {
		stateText.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
}
