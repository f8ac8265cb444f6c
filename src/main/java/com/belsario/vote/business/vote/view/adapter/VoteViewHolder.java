/*
 * A plain holder for one vote row's child views. VoteListAdapter.getView fills it field by field
 * and stores it as the row's tag, so a recycled row skips the findViewById lookups.
 */
package com.belsario.vote.business.vote.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class VoteViewHolder {
	/** 点击调用的接口 */
	VoteItemClickCallback itemClickCallback;
	/** 标题 */
	TextView titleText;
	/** 部门 */
	TextView departmentText;
	/** 合作单位 */
	TextView partnerText;
	/** 图像 */
	NetworkImageView image;
	/** 节目序号 */
	TextView voteNameText;
	/** 状态图标 */
	ImageView statusIcon;
	/** 背景 */
	LinearLayout container;
	/** 投票按钮 */
	LinearLayout voteButton;
	final VoteListAdapter adapter;

	public VoteViewHolder(final VoteListAdapter adap,
			final VoteItemClickCallback itemClickBack) {
		adapter = adap;
	}
}
