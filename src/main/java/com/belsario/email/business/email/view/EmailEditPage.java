/*
 * Composes a new mail, a reply or an edited draft. Recipients and copy recipients are kept as
 * pairs of parallel vectors, names beside codes. They are filled from the reply extras, a loaded
 * draft and EmailReceiverPage results, always through addContact so the indexes stay aligned.
 * Sending goes through a confirm dialog and SendMailTask, while saving goes straight to
 * SaveDraftTask. Both close the page on success and show the server's message on failure.
 */
package com.belsario.email.business.email.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.R;
import com.belsario.ViewIds;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.util.StringUtil;
import com.belsario.email.business.email.entity.MailDetail;
import com.belsario.email.business.email.protocol.DraftCallback;
import com.belsario.email.business.email.protocol.SaveDraftCallback;
import com.belsario.email.business.email.protocol.SendMailCallback;
import com.belsario.email.business.email.protocol.conn.DraftInfoTask;
import com.belsario.email.business.email.protocol.conn.SaveDraftTask;
import com.belsario.email.business.email.protocol.conn.SendMailTask;

import java.util.Vector;

/**
 * 写邮件：extras yjid（打开草稿）、to_name/to_code/title（回复）。收件人和抄送人从选择页添加，
 * 发送前确认；也可存为草稿。失败时提示服务器的消息。
 */
public class EmailEditPage extends AppBaseActivity implements DraftCallback, SaveDraftCallback,
		SendMailCallback, View.OnClickListener {

	/**
	 * Request codes for EmailReceiverPage. onActivityResult uses them to choose which list the
	 * picked person joins.
	 */
	static final int PICK_TO = 1;
	static final int PICK_COPY = 2;

	/**
	 * Empty for a new mail and the draft's id when opened with yjid. It is the id passed to save
	 * and send, and it picks the send type.
	 */
	private String draftId = "";
	private Vector toNames = new Vector();
	private Vector toCodes = new Vector();
	private Vector copyNames = new Vector();
	private Vector copyCodes = new Vector();

	private TextView toView;
	private TextView copyView;
	private EditText titleView;
	private EditText contentView;
	private Dialog sendDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(this);
		setContentView(LayoutIds.page_email_edit);
		findViewById(ViewIds.b_emaileditcancel).setOnClickListener(this);
		findViewById(ViewIds.b_emaileditsend).setOnClickListener(this);
		findViewById(ViewIds.b_emailrecipientsadd).setOnClickListener(this);
		findViewById(ViewIds.b_emailcopytoadd).setOnClickListener(this);
		findViewById(R.id.b_emailsavedraft).setOnClickListener(this);
		toView = (TextView) findViewById(ViewIds.tv_emailrecipients);
		copyView = (TextView) findViewById(R.id.tv_emailcopyto);
		titleView = (EditText) findViewById(ViewIds.et_emailtitle);
		contentView = (EditText) findViewById(ViewIds.et_emailcontent);

		Intent intent = getIntent();
		// A reply passes the original sender as the first recipient, along with a prefilled
		// subject.
		if (intent.getStringExtra("to_code") != null) {
			addContact(toNames, toCodes, intent.getStringExtra("to_name"), intent.getStringExtra("to_code"));
			titleView.setText(intent.getStringExtra("title"));
		}
		if (intent.getStringExtra("yjid") != null) {
			draftId = intent.getStringExtra("yjid");
			((TextView) findViewById(ViewIds.tv_emailedittitle)).setText(R.string.str_tv_email_edit);
			// The draft arrives later in onDraftLoaded; meanwhile showContacts below shows any
			// reply recipient.
			new DraftInfoTask(this, draftId, this, url(), AppConfig.getToken(this));
		}
		showContacts();
	}

	private String url() {
		return ServerConfig.getServerUrl(this) + EmailListPage.MAIL_PATH;
	}

	private void addContact(Vector names, Vector codes, String name, String code) {
		// A null or empty code, or a code already in the list, is skipped, so a person is never
		// added twice and names and codes keep the same index. The name itself is not checked.
		if (code != null && !"".equals(code) && !codes.contains(code)) {
			names.add(name);
			codes.add(code);
		}
	}

	private void showContacts() {
		toView.setText(StringUtil.vectorToString(toNames));
		copyView.setText(StringUtil.vectorToString(copyNames));
	}

	@Override
	public void onDraftLoaded(MailDetail mail) {
		// Names and codes are split on commas and paired by index, stopping at the shorter list:
		// "A,B" with "a1,b2,c3" adds A/a1 and B/b2. An empty field splits to one empty string,
		// which addContact drops.
		String[] names = mail.getReceivers().split(",");
		String[] codes = mail.getReceiverCodes().split(",");
		for (int i = 0; i < codes.length && i < names.length; i++) {
			addContact(toNames, toCodes, names[i], codes[i]);
		}
		names = mail.getCopyTo().split(",");
		codes = mail.getCopyToCodes().split(",");
		for (int i = 0; i < codes.length && i < names.length; i++) {
			addContact(copyNames, copyCodes, names[i], codes[i]);
		}
		showContacts();
		titleView.setText(mail.getTitle());
		contentView.setText(mail.getContent());
	}

	@Override
	public void onSaveDraftSuccess() {
		showToast(this, getString(R.string.msg_email_save_succes));
		// The page closes only once the server confirms; on error it stays open with the typed
		// content.
		finish();
	}

	@Override
	public void onSendMailSuccess() {
		showToast(this, getString(R.string.msg_email_send_succes));
		finish();
	}

	@Override
	public void onError(String message) {
		showToast(this, message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or missing data leaves both lists unchanged.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == PICK_TO) {
			addContact(toNames, toCodes, data.getStringExtra("name"), data.getStringExtra("code"));
		} else if (requestCode == PICK_COPY) {
			addContact(copyNames, copyCodes, data.getStringExtra("name"), data.getStringExtra("code"));
		}
		showContacts();
	}

	/**
	 * 发送前的确认框
	 */
	private void showSendDialog() {
		sendDialog = new Dialog(this);
		sendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		sendDialog.setContentView(LayoutIds.email_send_dialog);
		// The dialog's buttons report to this activity's onClick, which dismisses the dialog
		// before acting.
		sendDialog.findViewById(ViewIds.bt_email_send_dialog_send).setOnClickListener(this);
		sendDialog.findViewById(ViewIds.bt_email_send_dialog_cancel).setOnClickListener(this);
		sendDialog.show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.b_emaileditcancel) {
			backView();
		} else if (id == ViewIds.b_emailrecipientsadd) {
			startActivityForResult(new Intent(this, EmailReceiverPage.class), PICK_TO);
		} else if (id == ViewIds.b_emailcopytoadd) {
			startActivityForResult(new Intent(this, EmailReceiverPage.class), PICK_COPY);
		} else if (id == ViewIds.b_emaileditsend) {
			// Checks run in order: at least one recipient, then a subject that is not blank after
			// trimming. Only then is the confirm dialog shown.
			if (toCodes.isEmpty()) {
				showToast(this, getString(R.string.msg_add_email_receiver));
			} else if ("".equals(titleView.getText().toString().trim())) {
				showToast(this, getString(R.string.msg_write_email_theme));
			} else {
				showSendDialog();
			}
		} else if (id == ViewIds.bt_email_send_dialog_send) {
			sendDialog.dismiss();
			// 从草稿发出时type为1，服务器同时删除该草稿
			new SendMailTask(this, draftId, toNames, toCodes, copyNames, copyCodes, titleView.getText().toString(),
					contentView.getText().toString(), "".equals(draftId) ? "0" : "1", this, url(),
					AppConfig.getToken(this));
		} else if (id == ViewIds.bt_email_send_dialog_cancel) {
			sendDialog.dismiss();
		} else if (id == R.id.b_emailsavedraft) {
			// Drafts are saved without the recipient or subject checks.
			new SaveDraftTask(this, draftId, toNames, toCodes, copyNames, copyCodes, titleView.getText().toString(),
					contentView.getText().toString(), this, url(), AppConfig.getToken(this));
		}
	}
}
