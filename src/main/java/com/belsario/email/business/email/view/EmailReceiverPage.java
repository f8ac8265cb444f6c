/*
 * Lets the user pick one person for EmailEditPage. It starts with the top-level departments from
 * FirstDepInfoTask. Tapping a department or pressing search runs DepUserSearchTask, and both kinds
 * of reply replace the shared contacts list through show. Tapping a person returns their name and
 * code as the activity result and closes the page.
 */
package com.belsario.email.business.email.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.R;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.email.business.email.entity.MailContact;
import com.belsario.email.business.email.protocol.DepCallback;
import com.belsario.email.business.email.protocol.DepUserCallback;
import com.belsario.email.business.email.protocol.conn.DepUserSearchTask;
import com.belsario.email.business.email.protocol.conn.FirstDepInfoTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收件人：先列出一级部门；点部门列出其人员，也可按部门或姓名查找。
 * 选中的人以extras name、code返回。
 */
public class EmailReceiverPage extends AppBaseActivity implements DepCallback, DepUserCallback,
		View.OnClickListener, AdapterView.OnItemClickListener {

	private List<MailContact> contacts = new ArrayList<MailContact>();
	private PageInnerLoadingView loadingView;
	private ListView listView;
	private EditText searchView;
	private ContactAdapter adapter = new ContactAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(this);
		setContentView(LayoutIds.page_email_receiverlist);
		findViewById(R.id.bt_email_receiver_back).setOnClickListener(this);
		findViewById(R.id.bt_email_receiver_search).setOnClickListener(this);
		searchView = (EditText) findViewById(R.id.et_email_receiver_search);
		loadingView = (PageInnerLoadingView) findViewById(R.id.email_receiver_loading);
		listView = (ListView) findViewById(R.id.lv_email_receiver);
		listView.setOnItemClickListener(this);
		// The adapter is set once and reads contacts directly, so show only needs to refill that
		// list and notify.
		listView.setAdapter(adapter);
		loadingView.showStatus("", false, true);
		new FirstDepInfoTask(this, this, url(), AppConfig.getToken(this));
	}

	private String url() {
		return ServerConfig.getServerUrl(this) + EmailListPage.MAIL_PATH;
	}

	private void search(String name) {
		// The loading view is made visible again because show hides it after each load. An empty
		// search text is still sent.
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showStatus("", false, true);
		new DepUserSearchTask(this, name, this, url(), AppConfig.getToken(this));
	}

	private void show(List<MailContact> list) {
		// Each reply replaces the whole list, so nothing from an earlier level is kept.
		contacts.clear();
		contacts.addAll(list);
		adapter.notifyDataSetChanged();
		loadingView.stopLoading();
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void onDepLoaded(List<MailContact> deps) {
		show(deps);
	}

	@Override
	public void onDepUserLoaded(List<MailContact> result) {
		show(result);
	}

	@Override
	public void onError(String message) {
		// On failure the message appears in the loading view and contacts is left unchanged.
		loadingView.showStatus(message, false, false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_email_receiver_search) {
			search(searchView.getText().toString().trim());
		} else {
			// Only the back and search buttons use this listener, so any other click goes back.
			backView();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MailContact contact = contacts.get(position);
		if (contact.isDepartment()) {
			// A department is opened by searching its name, not its code, so the people listed are
			// whatever that name search returns.
			search(contact.getName());
			return;
		}
		Intent data = new Intent();
		data.putExtra("name", contact.getName());
		data.putExtra("code", contact.getCode());
		// EmailEditPage reads the name and code extras and adds the pair to the list it asked for.
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * 部门和人员行
	 */
	class ContactAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return contacts.size();
		}

		@Override
		public Object getItem(int position) {
			return contacts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(EmailReceiverPage.this).inflate(LayoutIds.item_email_receiver,
						parent, false);
			}
			MailContact contact = contacts.get(position);
			((TextView) convertView.findViewById(R.id.tv_email_receiver_name)).setText(contact.getName());
			((TextView) convertView.findViewById(R.id.tv_email_receiver_kind))
					.setText(contact.isDepartment() ? "部门" : contact.getCode());
			return convertView;
		}
	}
}
