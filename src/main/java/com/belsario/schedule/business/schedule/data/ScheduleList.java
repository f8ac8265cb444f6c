/*
 * Holds one page of parsed schedule items, the server's total count, a type string, and a flag
 * saying whether the list came from the cache. The page count is derived from the total at a fixed
 * page size of 15, and hasMore compares that count with the current page. merge appends another
 * list's items and takes over its total, so setItems must first have been given a list that
 * accepts additions and removals.
 */
package com.belsario.schedule.business.schedule.data;

import com.belsario.core.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ScheduleList implements Serializable {
		
	private int page;
	private int total = 0;
	private int pageCount = 0;
	private List items;
	private String type;
	private boolean fromCache;
	
	public ScheduleList merge(ScheduleList scheduleList) {
		List list = scheduleList.getItems();
		
		for(int i=0; i<list.size(); i++) {
			items.add((ScheduleItem)list.get(i));
		}
		
		total = scheduleList.getTotal();
		
		return this;
	}
	
	public void setPage(int page) {
		this.page = page;
	}
	
	public void setTotal(String total) {
		this.total = StringUtil.toInt(total);
	}
	
	public void setItems(List items) {
		this.items = items;
	}
	
	public boolean hasMore() {
		return (page < getPageCount());
	}

	public int getPage() {
		return page;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public int getTotal() {
		return total;
	}
	
	public void removeItem(String scheduleId) {
		int idx = 0;
		for(int i=0; i<items.size(); i++) {
			if(((ScheduleItem)items.get(i)).getId().equals(scheduleId)) {
				idx = i;
				break;
			}
		}
		
		items.remove(idx);
		total -= 1;
	}
	
	public int getPageCount() {
		pageCount = total / 15;
		// Rounds up: a total of 31 gives 31 / 15 = 2 with remainder 1, so 3 pages.
		if(total % 15  > 0) pageCount = total / 15 + 1;
		return pageCount;
	}
	
	public List getItems() {
		return items;
	}
	
	public String getType() {
		return type;
	}

	public boolean isFromCache() {
		return fromCache;
	}

	public void setFromCache(boolean fromCache) {
		this.fromCache = fromCache;
	}


}
