/*
 * Holds one page of affairs: the raw task list, stored under three getter names, and the server's
 * total count, from which the page count is derived.
 */
package com.belsario.business.mh.affair.model;

import java.util.List;

/**
 * <p>Title: 事务列表的一页</p>
 * <p>Description: 本页事务（AffairDetail）和总数；页数由总数和每页条数算出。</p>
 */
public class AffairPage {
	/** 列表请求每页的条数 */
	public static final int PAGE_SIZE = 10;

	private int sum = 0;
	private List tasks;

	public void setSum(int sum) {
		this.sum = sum;
	}

	public int getTotalCount() {
		return sum;
	}

	/** 总页数，总数为0时为0 */
	public int getPageCount() {
		// Rounds up: sum 0 gives 0, sum 10 gives 1, sum 11 gives (11 + 9) / 10 = 2.
		return (sum + PAGE_SIZE - 1) / PAGE_SIZE;
	}

	public void setTasks(List tasks) {
		this.tasks = tasks;
	}

	public void setAffairList(List affairList) {
		setTasks(affairList);
	}

	public List getList() {
		return tasks;
	}

	public List getItems() {
		return tasks;
	}

	public List getAffairList() {
		return tasks;
	}
}
