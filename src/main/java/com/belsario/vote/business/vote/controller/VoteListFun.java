/*
 * Base activity for the voting page. loadVotes and likeVote send requests whose callbacks feed the
 * subclass hooks. onVotesLoaded also stores the deadline that isBeforeDeadline compares with the
 * current time, so the check reflects the last loaded list. Errors are told apart by index: failed
 * likes go to onLikeFailure, and all others go to showMessage.
 */
package com.belsario.vote.business.vote.controller;

import android.util.DisplayMetrics;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.vote.business.vote.service.VoteListener;
import com.belsario.vote.business.vote.service.request.VoteRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 投票：加载主题和节目，投票或取消投票，截止时间之后不能再投
 */
public abstract class VoteListFun extends AppBaseActivity implements VoteListener {
	/** 截止时间，"yyyy-MM-dd HH:mm"，空为不限 */
	private String deadline = "";

	public VoteListFun() {
		addView(this);
	}

	/**
	 * Endpoint shared by both vote requests.
	 */
	private String url() {
		return ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService";
	}

	public void loadVotes() {
		VoteRequest.loadVotes(UserInfoData.getInstance().getAccount(), this, url(),
				AppConfig.getToken(getApplicationContext()));
	}

	/**
	 * @param status "1" 投票，"0" 取消
	 * @param index 节目在列表中的位置
	 */
	public void likeVote(String id, String status, int index) {
		VoteRequest.likeVote(UserInfoData.getInstance().getAccount(), id, status, index, this, url(),
				AppConfig.getToken(getApplicationContext()));
	}

	/**
	 * 当前是否还在投票时间内（没有截止时间时总在）
	 */
	public boolean isBeforeDeadline() {
		// A null or blank deadline means there is no limit.
		if (deadline == null || deadline.trim().equals("")) {
			return true;
		}
		try {
			// Parsed in the fixed minute-precision format, and now must be strictly before it;
			// text that does not parse returns false, which closes voting.
			Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(deadline.trim());
			return new Date().before(end);
		} catch (Exception e) {
			return false;
		}
	}

	public int screenWidthPixels() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels;
	}

	@Override
	public void onVotesLoaded(ArrayList themes, ArrayList items, String deadline) {
		// Stored before the empty check, so even a result with no theme updates the deadline.
		this.deadline = deadline;
		// With no theme only the message is shown, and the items are not passed on.
		if (themes.size() == 0) {
			showMessage("暂无投票");
			return;
		}
		showThemes(themes);
		showVotes(items);
	}

	@Override
	public void onLiked(int index) {
		refreshItem(index);
	}

	@Override
	public void onVoteError(String message, int index) {
		// VoteRequest keeps index -1 for every call except likeVote, so a non-negative index marks
		// a failed like.
		if (index >= 0) {
			onLikeFailure();
		} else {
			showMessage(message);
		}
	}

	public abstract void showMessage(String message);

	public abstract void showThemes(ArrayList themes);

	public abstract void showVotes(ArrayList voteitems);

	public abstract void refreshItem(int index);

	public abstract void onLikeFailure();
}
