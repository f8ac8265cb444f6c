/*
 * Plain data holder for one votable entry as read from an item element; every field is kept as
 * text, including the vote count and status, without any checks.
 */
package com.belsario.vote.business.vote.entity;

/**
 * 投票节目：标题、部门、合作单位、图片、当前用户是否已投（status "0" 未投）和票数
 */
public class VoteItem {
	private String id;
	private String title;
	private String department;
	private String partner;
	private String imageUrl;
	/**
	 * "0" means the current user has not voted; VoteListFun.likeVote sends "1" to vote and "0" to
	 * cancel.
	 */
	private String status;
	private String voteCount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getVoteCount() {
		return voteCount;
	}

	public void setVoteCount(String voteCount) {
		this.voteCount = voteCount;
	}
}
