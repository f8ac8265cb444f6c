/*
 * Holds one timetable slot of a course and offers static helpers that filter, sort, group and
 * collapse slot lists by their week, weekday and section strings. The parser fills the public
 * string fields and stores its latest list in the shared static cachedCourses. Numbers stay as
 * strings; the helpers parse them when needed, and unparseable text counts as no week match or as
 * 0.
 */
package com.belsario.syllabus.business.syllabus.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 课表中的一节课（一门课程的一个上课时间）
 */
public class CourseItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 最近一次取得的本人课表 */
	public static ArrayList cachedCourses = null;

	public String courseCode = "";
	public String courseName = "";
	public String courseNature = "";
	public String credit = "";
	public String teacherName = "";
	public String className = "";
	/** 上课周次，如 "1-16"、"1-8,10-16" 或 "2,4,6" */
	public String weeks = "";
	/** 星期几，1-7 */
	public String weekDay = "";
	/** 节次，如 "1-2" */
	public String sections = "";
	public String location = "";
	/** 服务器给出的当前教学周 */
	public String currentWeek = "";

	/**
	 * 周次文字是否包含第week周
	 */
	public static boolean hasWeek(String weeks, String week) {
		// Example: weeks "1-8,10-16" with week "9" tests 1..8 and then 10..16, so it returns
		// false, while week "10" matches. A part such as "3" acts as 3-3. Non-numeric parts are
		// skipped, and a week that does not parse gives false.
		int w;
		try {
			w = Integer.parseInt(week.trim());
		} catch (Exception e) {
			return false;
		}
		for (String part : weeks.split(",")) {
			String[] range = part.trim().split("-");
			try {
				int from = Integer.parseInt(range[0].trim());
				// Only the first two hyphen pieces are read, so "1-4-9" acts as 1-4.
				int to = range.length > 1 ? Integer.parseInt(range[1].trim()) : from;
				if (w >= from && w <= to) {
					return true;
				}
			} catch (NumberFormatException e) {
				// 不是数字的部分跳过
			}
		}
		return false;
	}

	/** 节次中的第一节 */
	private static int firstSection(String sections) {
		try {
			// Example: "3-4" and "3,5" both give 3; empty or non-numeric text gives 0, which sorts
			// before real sections.
			return Integer.parseInt(sections.split("[-,]")[0].trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Null, empty or non-numeric text all map to 0, since any exception is caught.
	 */
	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 第week周有课的课程
	 */
	public static ArrayList filterByWeek(ArrayList courses, String week) {
		ArrayList list = new ArrayList();
		if (courses == null) return list;
		for (int i = 0; i < courses.size(); i++) {
			CourseItem item = (CourseItem) courses.get(i);
			if (hasWeek(item.weeks, week)) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * 第week周星期day有课的课程
	 */
	public static ArrayList filterByWeekAndDay(ArrayList courses, String week, String day) {
		ArrayList list = new ArrayList();
		// A null week becomes "", which hasWeek cannot parse, so the result is empty.
		ArrayList weekCourses = filterByWeek(courses, week == null ? "" : week);
		for (int i = 0; i < weekCourses.size(); i++) {
			CourseItem item = (CourseItem) weekCourses.get(i);
			// Compared as numbers, so "3" and " 3" match; a weekday and a day that both fail to
			// parse both become 0 and also match.
			if (toInt(item.weekDay) == toInt(day)) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * 按星期、节次排序
	 */
	public static void sortCourses(ArrayList courses) {
		// Sorts in place by weekday, then by first section; Collections.sort is stable, so ties
		// keep their input order.
		Collections.sort(courses, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				CourseItem x = (CourseItem) a, y = (CourseItem) b;
				int d = toInt(x.weekDay) - toInt(y.weekDay);
				return d != 0 ? d : firstSection(x.sections) - firstSection(y.sections);
			}
		});
	}

	/** 上课时间的键：星期-节次 */
	public static String timeKey(CourseItem item) {
		// Built from the raw strings: weekDay "3" with sections "1-2" gives "3-1-2", while "3"
		// with "01-2" is a different key.
		return item.weekDay + "-" + item.sections;
	}

	/**
	 * 按上课时间分组：时间键 → 该时间的课程
	 */
	public static HashMap groupByTime(ArrayList courses) {
		// HashMap gives no key order; each group keeps its courses in input order.
		HashMap map = new HashMap();
		for (int i = 0; i < courses.size(); i++) {
			CourseItem item = (CourseItem) courses.get(i);
			ArrayList group = (ArrayList) map.get(timeKey(item));
			if (group == null) {
				group = new ArrayList();
				map.put(timeKey(item), group);
			}
			group.add(item);
		}
		return map;
	}

	/**
	 * 同一上课时间只留第一门课程
	 */
	public static ArrayList collapseCourses(ArrayList courses) {
		ArrayList list = new ArrayList();
		ArrayList keys = new ArrayList();
		for (int i = 0; i < courses.size(); i++) {
			CourseItem item = (CourseItem) courses.get(i);
			// The first course in list order wins each time key; keys.contains is a linear scan,
			// so the cost grows quadratically with list size.
			if (!keys.contains(timeKey(item))) {
				keys.add(timeKey(item));
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * 课表中的当前教学周
	 */
	public static String extractWeekText(ArrayList courses) {
		if (courses == null || courses.size() == 0) return "";
		// Reads only the first item; the parser gives every item the same root dqz value.
		return ((CourseItem) courses.get(0)).currentWeek;
	}

	/**
	 * 课程代码（不重复，保持顺序）
	 */
	public static ArrayList extractIds(ArrayList courses) {
		ArrayList ids = new ArrayList();
		if (courses == null) return ids;
		for (int i = 0; i < courses.size(); i++) {
			String code = ((CourseItem) courses.get(i)).courseCode;
			// Uses equals, so the first occurrence of each code fixes its position.
			if (!ids.contains(code)) {
				ids.add(code);
			}
		}
		return ids;
	}
}
