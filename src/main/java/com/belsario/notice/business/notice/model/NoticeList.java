/*
 * One page of notices with its page number and total count, filled by NoticeListParser. items is
 * the live list the parsers append to directly, and getItemCount reports its size. listType and
 * refresh are never set by the parsers here.
 */
package com.belsario.notice.business.notice.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知公告列表：一页通知、页码和总数
 */
public class NoticeList {
	private String listType = "";
	private boolean refresh = false;
	/**
	 * Stays 1 for the formats that carry no page index; parseNoticeList also falls back to 1 when
	 * the value is missing or not a number.
	 */
	private int pageIndex = 1;
	private int totalCount = 0;
	private List<NoticeInfo> items = new ArrayList<NoticeInfo>();

	public String getListType() {
		return listType;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}

	public boolean isRefresh() {
		return refresh;
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<NoticeInfo> getItems() {
		return items;
	}

	public int getItemCount() {
		return items.size();
	}
}
