package com.belsario.vote.business.vote.service;

import java.util.ArrayList;

/**
 * 投票请求的回调；投票页和排行页各实现自己用到的方法
 */
public interface VoteListener {
	/** 主题（VoteTheme）、节目（VoteItem）和截止时间（"yyyy-MM-dd HH:mm"，空为不限） */
	default void onVotesLoaded(ArrayList themes, ArrayList items, String deadline) {
	}

	/** 投票或取消成功 */
	default void onLiked(int index) {
	}

	/** 排行（按票数从高到低的 VoteItem） */
	default void onRanksLoaded(ArrayList items) {
	}

	/** 请求失败；index 为投票的节目位置，其他请求为 -1 */
	public void onVoteError(String message, int index);
}
