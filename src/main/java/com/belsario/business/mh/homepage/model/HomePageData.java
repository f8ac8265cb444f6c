/*
 * Holds one page of news list results, or several pages joined with merge, and answers paging
 * questions from the 1-based start, the items and the total. Example: start 1, 10 items and total
 * 25 give a last index of 10, so a next page exists. Merging the page that starts at 11 with 10
 * more items gives start 1 and 20 items.
 */
package com.belsario.business.mh.homepage.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页资讯列表：total 为栏目资讯总数，start 为本页第一条的序号（从1起），count 为本页条数
 */
public class HomePageData {
	private int total;
	private int start;
	private int count;
	private List items = new ArrayList();
	private boolean loading = false;

	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setStart(int start) {
		this.start = start;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List getItems() {
		return items;
	}
	public void setItems(List items) {
		this.items = items;
	}

	/** 已取得的最后一条的序号 */
	public int getLastIndex() {
		// With no items this is start - 1, for example 0 for start 1, so hasNextPage is then true
		// whenever total is positive.
		return start + items.size() - 1;
	}

	public boolean hasNews() {
		return items.size() > 0;
	}

	public boolean hasNextPage() {
		return getLastIndex() < total;
	}

	/** 列表已有数据而还有下一页时，列表需要追加 */
	public boolean needsAppend() {
		return start > 1 && hasNextPage();
	}

	public boolean isLoading() {
		return loading;
	}

	/**
	 * 把下一页接在本页之后，返回合并后的结果
	 */
	public HomePageData merge(HomePageData next) {
		HomePageData merged = new HomePageData();
		// total comes from the newer page and start from this one, so the result begins at this
		// page's first item. Items are copied into a new list, so neither input list changes.
		merged.total = next.total;
		merged.start = start;
		merged.items = new ArrayList(items);
		merged.items.addAll(next.items);
		merged.count = merged.items.size();
		return merged;
	}
}
