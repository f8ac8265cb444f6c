/*
 * Lists one mail folder at a time, numbered 1 inbox, 2 drafts and 3 sent. openFolder resets the
 * page state, shows a cached first page at once if one parses, then asks MailListTask for page 1.
 * Every reply, cached or fresh, goes through onMailListLoaded, which ignores replies for a folder
 * no longer shown and rebuilds the rows and the load-more footer. The mails list is shared by the
 * adapter, the mark-as-read button and row clicks.
 */
package com.belsario.email.business.email.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.R;
import com.belsario.ViewIds;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.email.business.email.entity.MailDetail;
import com.belsario.email.business.email.entity.MailListResult;
import com.belsario.email.business.email.parser.MailListParser;
import com.belsario.email.business.email.protocol.MailListCallback;
import com.belsario.email.business.email.protocol.UpdateMailCallback;
import com.belsario.email.business.email.protocol.conn.MailListTask;
import com.belsario.email.business.email.protocol.conn.UpdateMailTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮件：收件箱（1）、草稿箱（2）、已发送（3）。先显示缓存的第一页，再取服务器的；
 * 收件箱可把本页未读邮件标为已读。作为首页栏目嵌入时不显示返回按钮。
 */
public class EmailListPage extends AppBaseActivity implements MailListCallback, UpdateMailCallback,
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Shared with the reading, writing and picker pages, which append it to the server URL.
	 */
	static final String MAIL_PATH = "/zftal-mobile/webservice/oa/EmailInformationXMLService";
	/**
	 * Indexed by folder number, so slot 0 is filler; the title array in openFolder works the same
	 * way.
	 */
	static final String[] CACHE_NAMES = { "", "inbox", "drafts", "send" };
	static final int PAGE_SIZE = 10;

	private int type = 1;
	private int page = 1;
	private int total = 0;
	private List<MailDetail> mails = new ArrayList<MailDetail>();
	/**
	 * False until the first onResume. That call follows onCreate's own openFolder, so it must not
	 * load again.
	 */
	private boolean resumed = false;

	private TextView folderName;
	private PageInnerLoadingView loadingView;
	private ListView listView;
	private View moreView;
	private View remarkBar;
	private MailAdapter adapter = new MailAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(this);
		setContentView(LayoutIds.page_email_list);
		View back = findViewById(R.id.bt_email_list_back);
		back.setOnClickListener(this);
		if (getParent() != null) {
			back.setVisibility(View.GONE);
		}
		folderName = (TextView) findViewById(ViewIds.tv_mailfunc);
		findViewById(ViewIds.btn_newEmail).setOnClickListener(this);
		findViewById(R.id.bt_email_inbox).setOnClickListener(this);
		findViewById(R.id.bt_email_drafts).setOnClickListener(this);
		findViewById(R.id.bt_email_sent).setOnClickListener(this);
		findViewById(R.id.bt_email_remark).setOnClickListener(this);
		remarkBar = findViewById(ViewIds.ll_email_selectallanddelete);
		loadingView = (PageInnerLoadingView) findViewById(R.id.email_list_loading);
		loadingView.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_email_list);
		listView.setOnItemClickListener(this);
		moreView = LayoutInflater.from(this).inflate(LayoutIds.item_email_list_more, null);
		moreView.setOnClickListener(this);
		openFolder(1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从写信、读信页面回来时刷新当前文件夹
		if (resumed) {
			openFolder(type);
		}
		resumed = true;
	}

	private String url() {
		return ServerConfig.getServerUrl(this) + MAIL_PATH;
	}

	/**
	 * 打开文件夹：先显示缓存的第一页，再请求第一页
	 */
	void openFolder(int folder) {
		// folder must be 1 to 3, or it falls outside the name arrays.
		type = folder;
		page = 1;
		mails.clear();
		int[] names = { 0, R.string.str_tv_email_inbox, R.string.str_tv_email_drafts, R.string.str_tv_email_send };
		folderName.setText(names[folder]);
		remarkBar.setVisibility(folder == 1 ? View.VISIBLE : View.GONE);
		// The cache is kept per account under the data path, in one file per folder.
		String cache = ServerConfig.readFile(ServerConfig.getDataPath(this) + UserInfoData.getInstance().getAccount()
				+ "/email/", CACHE_NAMES[folder]);
		if (cache != null && !"".equals(cache)) {
			try {
				MailListResult cached = MailListParser.parse(cache);
				cached.setCacheData(true);
				onMailListLoaded(cached);
			} catch (Exception e) {
				// 缓存损坏时等服务器的结果
			}
		}
		// The spinner shows only when the cache gave no rows. Otherwise the cached rows stay
		// visible while the fresh page loads and replaces them.
		if (mails.isEmpty()) {
			listView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			loadingView.showStatus("", false, true);
		}
		new MailListTask(this, type, page, PAGE_SIZE, this, url(), AppConfig.getToken(this));
	}

	@Override
	public void onMailListLoaded(MailListResult result) {
		// A reply for another folder is ignored, such as a slow inbox page arriving after
		// switching to drafts.
		if (result.getType() != type) {
			return;
		}
		// A start of 1 or less means a first page, which replaces the rows; a later page is
		// appended.
		if (result.getStart() <= 1) {
			mails.clear();
		}
		mails.addAll(result.getMails());
		total = result.getTotal();
		loadingView.stopLoading();
		if (mails.isEmpty()) {
			listView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			loadingView.showStatus(getString(R.string.str_tv_no_email_data_text), false, false);
			return;
		}
		// The footer is removed and re-added so it appears once, at the end, and only while rows
		// remain unloaded. With 10 of 23 loaded it shows; with 23 of 23 it does not.
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(moreView);
		}
		if (mails.size() < total) {
			listView.addFooterView(moreView);
		}
		listView.setAdapter(adapter);
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(String message) {
		// With no rows, the message replaces the spinner and tapping it reloads the folder. With
		// rows shown, a toast is used so they stay visible.
		if (mails.isEmpty()) {
			loadingView.showStatus(message, false, false);
		} else {
			showToast(this, message);
		}
	}

	@Override
	public void onUpdateMailSuccess() {
		// Every loaded row is marked read locally, which covers all the ids that were sent.
		for (MailDetail mail : mails) {
			mail.setRead(true);
		}
		adapter.notifyDataSetChanged();
		showToast(this, getString(R.string.msg_email_remark_succes));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_email_list_back) {
			backView();
		} else if (id == ViewIds.btn_newEmail) {
			startActivity(new Intent(this, EmailEditPage.class));
		} else if (id == R.id.bt_email_inbox) {
			openFolder(1);
		} else if (id == R.id.bt_email_drafts) {
			openFolder(2);
		} else if (id == R.id.bt_email_sent) {
			openFolder(3);
		} else if (id == R.id.bt_email_remark) {
			// Only unread rows already loaded are sent, and with none no request is made.
			List<String> ids = new ArrayList<String>();
			for (MailDetail mail : mails) {
				if (!mail.isRead()) {
					ids.add(mail.getId());
				}
			}
			if (!ids.isEmpty()) {
				new UpdateMailTask(this, ids.toArray(new String[ids.size()]), this, url(), AppConfig.getToken(this));
			}
		} else if (v == moreView) {
			// The next page follows from the number of rows held: 20 rows give 20 / 10 + 1 = page
			// 3.
			page = mails.size() / PAGE_SIZE + 1;
			new MailListTask(this, type, page, PAGE_SIZE, this, url(), AppConfig.getToken(this));
		} else if (v == loadingView && !loadingView.isLoading()) {
			openFolder(type);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the mail rows, such as the footer row, are ignored.
		if (position >= mails.size()) {
			return;
		}
		MailDetail mail = mails.get(position);
		Intent intent;
		// Drafts open in the editor. Other folders open the reading page and mark the row read
		// locally.
		if (type == 2) {
			intent = new Intent(this, EmailEditPage.class);
			intent.putExtra("yjid", mail.getId());
		} else {
			intent = new Intent(this, EmailDetailPage.class);
			intent.putExtra("id", mail.getId());
			mail.setRead(true);
		}
		startActivity(intent);
	}

	/**
	 * 邮件行：发件人（已发送和草稿显示收件人）、日期、主题；未读的加粗
	 */
	class MailAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mails.size();
		}

		@Override
		public Object getItem(int position) {
			return mails.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(EmailListPage.this).inflate(LayoutIds.email_adapter_emaillist,
						parent, false);
			}
			MailDetail mail = mails.get(position);
			TextView sender = (TextView) convertView.findViewById(R.id.tv_email_item_sender);
			sender.setText(type == 1 ? mail.getSender() : mail.getReceivers());
			sender.setTypeface(null, mail.isRead() ? Typeface.NORMAL : Typeface.BOLD);
			((TextView) convertView.findViewById(R.id.tv_email_item_date)).setText(mail.getDate());
			((TextView) convertView.findViewById(ViewIds.tv_email_theme)).setText(mail.getTitle());
			return convertView;
		}
	}
}
