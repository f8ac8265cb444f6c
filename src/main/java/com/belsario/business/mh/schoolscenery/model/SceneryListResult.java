/*
 * Paging data and items of one scenery list response; SceneryListParser fills total pages, current
 * page, page size, catalog and the news list.
 */
package com.belsario.business.mh.schoolscenery.model;

import java.util.List;

public class SceneryListResult {
	private int totalPages;
	private int pageSize;
	private boolean hasMore;
	/**
	 * Raw list; SceneryListParser puts NewsItem objects in it.
	 */
	private List news;
	private int currentPage;
	/**
	 * Holds the catalog value of the last news element parsed.
	 */
	private String catalog;
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}
	public void setNews(List news) {
		this.news = news;
	}
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List getNews() {
		return news;
	}
	public String getCatalog() {
		return catalog;
	}
}
