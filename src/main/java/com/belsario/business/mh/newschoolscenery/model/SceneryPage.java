/*
 * One page of a scenery list reply: start, count and total from the root attributes, the parsed
 * SceneryNews list, and the catalog naming the column the entries belong to.
 */
package com.belsario.business.mh.newschoolscenery.model;

import java.util.List;

/** 
 * 类名称：SceneryPage  页面实体类
 */
public class SceneryPage 
{
   /**
    * start is the page number sent in the request; loadMore asks for start + 1.
    */
   private int start;
   private int count;
   private int total;
   // 内容集合
   private List list;
   // 图片展示目录  （目录名称）  校园风光
   private String catalog;   
   
   /**
    * Set by SceneryListRequest after parsing.
    */
   private boolean fromCache;
   
   public int getStart() {
	return start;
}

public void setStart(int start) {
	this.start = start;
}

public void setCatalog(String catalog) {
	this.catalog = catalog;
}

public void setList(List list) {
	this.list = list;
}

public void setFromCache(boolean fromCache) {
	this.fromCache = fromCache;
}

public int getCount() {
	return count;
}

public void setCount(int count) {
	this.count = count;
}

public int getTotal() {
	return total;
}

public void setTotal(int total) {
	this.total = total;
}

public List getList() {
	return list;
}

public String getCatalog() {
	return catalog;
}
   
}
