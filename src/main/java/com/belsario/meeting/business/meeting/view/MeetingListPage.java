/*
 * Shows the user's meetings in a list. load hides the list and starts a MeetingListRequest.
 * onMeetingsLoaded refills the single adapter created in onCreate and reveals the list. An empty
 * result or an error keeps the loading view visible with a message. The back button leaves the
 * page, and a tap on the loading view retries unless a load is in progress.
 */
package com.belsario.meeting.business.meeting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belsario.AppBaseActivity;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.meeting.R;
import com.belsario.meeting.business.meeting.conn.MeetingListRequest;
import com.belsario.meeting.business.meeting.view.list.MeetingListAdapter;

import java.util.List;

/**
 * 会议通知：当前用户的会议（标题、时间和地点、发送日期）
 */
public class MeetingListPage extends AppBaseActivity implements MeetingListRequest.Callback, View.OnClickListener {
	private PageInnerLoadingView loadingView = null;
	private ListView listView = null;
	private MeetingListAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_meeting_list);
		addView(this);
		findViewById(R.id.b_back).setOnClickListener(this);
		loadingView = (PageInnerLoadingView) findViewById(R.id.ll_meetinglist_page_inner_loading);
		loadingView.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_refreshablemeetinglist);
		// Created once and reused across reloads; onMeetingsLoaded clears it before adding the new
		// rows.
		adapter = new MeetingListAdapter(this, 0);
		listView.setAdapter(adapter);
		load();
	}

	private void load() {
		listView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showStatus("", false, true);
		new MeetingListRequest(this, this);
	}

	@Override
	public void onMeetingsLoaded(List meetings) {
		// On an empty result the adapter keeps any earlier rows, but the list stays hidden behind
		// the no-data message.
		if (meetings.isEmpty()) {
			loadingView.showStatus(getString(R.string.str_tv_meeting_no_data), false, false);
			return;
		}
		adapter.clear();
		for (int i = 0; i < meetings.size(); i++) {
			String[] m = (String[]) meetings.get(i);
			// Date and place are joined with two spaces into one line; for example, date "D" and
			// place "Room 1" give "D  Room 1".
			adapter.addItem(m[0], m[1], m[2] + "  " + m[3], m[4]);
		}
		// Notifying once, after every row is added, makes the list redraw a single time.
		adapter.notifyDataSetChanged();
		loadingView.hide();
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(String error) {
		loadingView.showStatus(getString(R.string.str_tv_get_data_err_text), false, false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b_back) {
			backView();
		} else if (v.getId() == R.id.ll_meetinglist_page_inner_loading) {
			if (!loadingView.isLoading()) {
				load();
			}
		}
	}
}
