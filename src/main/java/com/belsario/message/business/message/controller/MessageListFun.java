/*
 * Base activity that holds the message list and its filtered view, leaving the showing of each
 * state to subclasses. initData creates the filtered list and adapter. loadMessages then reads
 * stored push messages from the session, picks the loading, failed, empty or content state, copies
 * the messages into filteredMessages and hands a fresh adapter to refreshList. search rebuilds
 * filteredMessages from messages by type text and by the date part of each message id. openDetail
 * looks rows up in filteredMessages, so that list must match the adapter's order.
 */
package com.belsario.message.business.message.controller;

import android.content.Intent;

import com.stats.agent.ErrorReporter;
import com.belsario.AppBaseActivity;
import com.belsario.core.pushmessage.model.PushMessageBean;
import com.belsario.core.util.Logger;
import com.belsario.data.session.SessionManager;
import com.belsario.message.business.message.view.MessageInfoPage;
import com.belsario.message.business.message.view.adapter.MessageListAdapter;
import com.belsario.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤处理类
 */
public abstract class MessageListFun extends AppBaseActivity {
	/**
	 * Full list from the session; null when loading failed, which makes search do nothing.
	 */
	public List messages = null;

	/**
	 * Rows currently shown; openDetail indexes it by list position.
	 */
	public List filteredMessages = null;

	public MessageListAdapter adapter = null;

	public MessageListFun() {
		addView(this);
	}

	public abstract void showContent();

	public abstract void showLoading();

	public abstract void refreshList();

	public abstract void showLoadFailed();

	public abstract void showEmpty();

	public void initData() {
		if (filteredMessages == null) {
			filteredMessages = new ArrayList();
		}

		if (adapter == null) {
			adapter = new MessageListAdapter(this);
		}

		loadMessages();
	}

	public void loadMessages() {
		showLoading();
		SessionManager manager = SessionManager.getInstance(this);
		messages = manager.getPushMessages();

		if (messages == null) {
			showLoadFailed();
		} else if (messages.size() == 0) {
			showEmpty();
		} else {
			showContent();
		}
		
		// Clears first, so a reload replaces the stored messages in filteredMessages and the
		// adapter.
		filteredMessages.clear();
		if (messages != null) {
			for (int i = 0; i < messages.size(); i++) {
				filteredMessages.add(messages.get(i));
			}
		}

		// Built from messages rather than filteredMessages, but both hold the same items in the
		// same order here, so openDetail's positions still match.
		adapter = new MessageListAdapter(this);
		adapter.addMessages(messages);

		refreshList();
	}

	public void search(String key, String time) {

		Logger.log("MessageListFun getSearchInput", "keyword = " + key
				+ " dateTime = " + time);

		if (messages != null) {
			filteredMessages.clear();

			// Both filters are set, so first keep messages whose type contains the key ignoring
			// case, then keep those whose id has a matching date.
			if (!"".equals(key) && !"".equals(time)) {
				List temList = new ArrayList();

				for (int i = 0; i < messages.size(); i++) {

					if (((PushMessageBean) messages.get(i)).getMessageType()
							.toUpperCase().contains(key.toUpperCase())) {
						temList.add(messages.get(i));
					}
				}

				for (int i = 0; i < temList.size(); i++) {
					if (isSameDate(((PushMessageBean) temList.get(i))
							.getMessageId(), time)) {
						filteredMessages.add(temList.get(i));
					}
				}

			} else if (!"".equals(time) && "".equals(key)) {
				for (int i = 0; i < messages.size(); i++) {
					String temStr = ((PushMessageBean) messages.get(i))
							.getMessageId();
					Logger.log("", "temStr =" + temStr + "dateTime =" + time);

					if (isSameDate(temStr, time)) {
						filteredMessages.add(messages.get(i));
					}
				}
			} else if (!"".equals(key) && "".equals(time)) {

				for (int i = 0; i < messages.size(); i++) {

					if (((PushMessageBean) messages.get(i)).getMessageType()
							.toUpperCase().contains(key.toUpperCase())) {
						filteredMessages.add(messages.get(i));
					}
				}
			} else {
				// no filter
				for (int i = 0; i < messages.size(); i++) {
					filteredMessages.add(messages.get(i));
				}
			}

			// A fresh adapter is made for each search; refreshList attaches it to the list.
			adapter = new MessageListAdapter(this);
			adapter.addMessages(filteredMessages);

			refreshList();
		}
	}

	/**
	 * Compares the leading yyyy-MM-dd part of two strings as numbers, so 05 and 5 match. Text
	 * before the first space is split on dashes; with fewer than three pieces the fields stay 0,
	 * so two such strings compare equal. A non-numeric piece throws, which is reported and yields
	 * false.
	 */
	public boolean isSameDate(String item, String dateTime) {

		int year1 = 0;
		int month1 = 0;
		int day1 = 0;
		int year2 = 0;
		int month2 = 0;
		int day2 = 0;
		boolean isCompare = true;

		try {
			String str1 = item.split(" ")[0];

			if (str1 != null && !"".equals(str1) && !"".equals(str1.split(" "))) {
				if (str1.split("-").length > 2) {
					year1 = Integer.parseInt(str1.split("-")[0]);
					month1 = Integer.parseInt(str1.split("-")[1]);
					day1 = Integer.parseInt(str1.split("-")[2]);
				}
			}

			String str2 = dateTime.split(" ")[0];

			if (str2 != null && !"".equals(str2) && !"".equals(str2.split(" "))) {
				if (str2.split("-").length > 2) {
					year2 = Integer.parseInt(str2.split("-")[0]);
					month2 = Integer.parseInt(str2.split("-")[1]);
					day2 = Integer.parseInt(str2.split("-")[2]);
				}
			}

			if ((year1 == year2) && (month1 == month2) && (day1 == day2)) {
				isCompare = true;
			} else {
				isCompare = false;
			}
		} catch (Exception e) {
			ErrorReporter.reportError(this, e);
			e.printStackTrace();
			isCompare = false;
		}

		Logger.log("", "isCompare = " + isCompare);

		return isCompare;
	}

	public String formatDate(int year, int month, int day) {
		// The time is fixed to 23:59:59 of the given day and the result is formatted as
		// yyyy-MM-dd, so the time never appears in the output.
		return DateUtil.format(DateUtil.createDate(year, month, day, 23, 59, 59), "yyyy-MM-dd");
	}

	public void openDetail(int index) {
		Intent intent = new Intent(this, MessageInfoPage.class);
		intent.putExtra("message", (PushMessageBean) filteredMessages.get(index));
		startActivity(intent);
	}
}
