/*
 * Serializable holder for the date-query conditions, passed as the "params" extra. Months follow
 * Calendar's 0-based count, and an empty schoolName means all academies.
 */
package com.belsario.teachersyllabus.business.datesyllabus.view;

import java.io.Serializable;

/**
 * 按日期查询课表的条件：起止日期（月份从0开始）与学院
 */
public class QueryParams implements Serializable {
	private static final long serialVersionUID = 1L;

	public int startYear, startMonth, startDay;
	public int endYear, endMonth, endDay;
	public String schoolName = "";
}
