/*
 * Shows one mail. onCreate starts a MailInfoTask for the id extra behind a loading view, and the
 * task answers through onMailInfoLoaded or onError. The loaded mail is kept so the reply button
 * can open EmailEditPage with the sender as recipient and a prefixed subject. Until the mail
 * arrives, reply does nothing.
 */
package com.belsario.email.business.email.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.R;
import com.belsario.ViewIds;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.email.business.email.entity.MailDetail;
import com.belsario.email.business.email.protocol.MailInfoCallback;
import com.belsario.email.business.email.protocol.conn.MailInfoTask;

/**
 * 读邮件：extra id。读过的邮件从缓存显示；回复打开写信页，收件人为原发件人。
 */
public class EmailDetailPage extends AppBaseActivity implements MailInfoCallback, View.OnClickListener {

	private PageInnerLoadingView loadingView;
	private MailDetail mail = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(this);
		setContentView(LayoutIds.page_email_detail);
		findViewById(R.id.bt_email_detail_back).setOnClickListener(this);
		findViewById(R.id.bt_email_detail_reply).setOnClickListener(this);
		loadingView = (PageInnerLoadingView) findViewById(R.id.email_detail_loading);
		loadingView.showStatus("", false, true);
		new MailInfoTask(this, getIntent().getStringExtra("id"), this,
				ServerConfig.getServerUrl(this) + EmailListPage.MAIL_PATH, AppConfig.getToken(this));
	}

	@Override
	public void onMailInfoLoaded(MailDetail mail) {
		this.mail = mail;
		loadingView.stopLoading();
		loadingView.setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_email_detail_title)).setText(mail.getTitle());
		((TextView) findViewById(R.id.tv_email_detail_sender))
				.setText(getString(R.string.str_tv_email_sender) + mail.getSender());
		String receivers = getString(R.string.str_tv_email_receiver) + mail.getReceivers();
		// The copy part is added only when the mail has copy recipients. For example, receivers
		// "A" and copyTo "B" show the receiver label and A, two spaces, then the copy label and B.
		if (!"".equals(mail.getCopyTo())) {
			receivers += "  " + getString(R.string.str_tv_email_copyto) + mail.getCopyTo();
		}
		((TextView) findViewById(ViewIds.tv_detail_receiver)).setText(receivers);
		((TextView) findViewById(ViewIds.tv_detail_receiver_date))
				.setText(getString(R.string.str_tv_email_receive_time) + mail.getDate());
		((TextView) findViewById(R.id.tv_email_detail_content)).setText(mail.getContent());
	}

	@Override
	public void onError(String message) {
		// The spinner stops and the message takes its place; nothing here retries the request.
		loadingView.showStatus(message, false, false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_email_detail_reply) {
			if (mail == null) {
				return;
			}
			Intent intent = new Intent(this, EmailEditPage.class);
			intent.putExtra("to_name", mail.getSender());
			intent.putExtra("to_code", mail.getSenderCode());
			// The subject becomes the reply label, a full-width colon and the original title.
			intent.putExtra("title", getString(R.string.str_tv_email_reply) + "：" + mail.getTitle());
			startActivity(intent);
		} else {
			// Only the back and reply buttons use this listener, so any other click means back.
			backView();
		}
	}
}
