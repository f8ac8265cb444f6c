/*
 * Lets the user pick operators by tapping rows to toggle them, then returns the chosen row
 * positions as a comma-separated string. The inherited controller reads the intent, loads the
 * names and calls back showProgress, prepareList and showOperatorList. Cancel and the back key
 * both leave through back().
 */
package com.belsario.affairs.business.affairs.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.affairs.business.affairs.controller.AffairOperatorListFun;
import com.belsario.business.mh.affair.view.adapter.ReceiverAdapter;

import java.util.List;

/**
 * 选择操作人页面（extra yhms：逗号分隔的姓名），"添加"返回选中的序号，如"0,2,"
 */
public class AffairOperatorListPage extends AffairOperatorListFun implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ReceiverAdapter adapter = null;
	private ListView listView = null;
	private View loadingLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.page_affairs_operatorlist);

		findViewById(ViewIds.b_cancel).setOnClickListener(this);
		findViewById(ViewIds.b_add).setOnClickListener(this);
		listView = (ListView) findViewById(ViewIds.lv_affair_operatorlist);
		listView.setOnItemClickListener(this);
		loadingLayout = findViewById(ViewIds.ll_page_inner_loading);

		readIntentOperators();
		loadOperatorList();
	}

	@Override
	public void showProgress() {
		loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void prepareList() {
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void showOperatorList(List operators) {
		adapter = new ReceiverAdapter(this);
		for (int i = 0; i < operators.size(); i++) {
			// Every operator starts unselected (state 0).
			adapter.addReceiver((String) operators.get(i), 0);
		}
		listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// A tap flips the row between state 0 and state 1 and redraws the list.
		adapter.setState(index, adapter.getState(index) == 0 ? 1 : 0);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.b_cancel) {
			back();
		} else if (v.getId() == ViewIds.b_add) {
			// Positions with a non-zero state are joined with commas, and a comma follows each
			// except the list's last row: of three rows, picking 0 and 2 gives "0,2" and picking 0
			// and 1 gives "0,1,".
			String selected = "";
			// The adapter is null until the list has arrived; then nothing counts as selected and
			// the toast is shown.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				if (adapter.getState(i) != 0) {
					selected += i;
					if (i < adapter.getCount() - 1) {
						selected += ",";
					}
				}
			}
			if (!"".equals(selected)) {
				finishWithSelection(selected);
			} else {
				showToast(this, "您未选中操作人！");
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
