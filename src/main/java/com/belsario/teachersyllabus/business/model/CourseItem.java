/*
 * One timetable entry shared by the teacher, classroom, class and date views, plus static helpers
 * that filter, group, sort and summarise lists of entries. CourseParser fills the items and runs
 * normalize so that no text field it sets is null. It then publishes the list in the two static
 * fields. The helpers call methods on the fields directly and so depend on that normalization.
 */
package com.belsario.teachersyllabus.business.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 教师、教室、班级与按日期查询的课表中的一节课
 */
public class CourseItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 最近一次解析的课表；courseCache 与 courseList 是同一个列表（两处的调用者各用一个名字）
	 */
	public static ArrayList courseCache = null;
	/**
	 * CourseParser assigns both fields together; setting only one would make the two names
	 * disagree.
	 */
	public static ArrayList courseList = null;

	public String courseCode = "";
	public String courseName = "";
	public String classId = "";
	public String className = "";
	public String teacherName = "";
	public String classroom = "";
	/** 上课周次，如 "3,4,5" */
	public String weeks = "";
	/** 星期几，1-7 */
	public String weekday = "";
	/** 节次，如 "1-2" */
	public String sections = "";
	/** 上课日期（按日期查询时），yyyy-MM-dd */
	public String date = "";
	/** 服务器给出的当前教学周 */
	public String currentWeek = "";

	/** 周次中是否有第week周 */
	public static boolean hasWeek(String weeks, String week) {
		for (String w : weeks.split(",")) {
			// Entries are compared as trimmed whole strings, so "3,4,5" contains "4" but a range
			// such as "3-5" does not; an empty week matches nothing.
			if (w.trim().length() > 0 && w.trim().equals(week.trim())) {
				return true;
			}
		}
		return false;
	}

	private static int toInt(String s) {
		try {
			// Only the leading number counts: "1-2" and "1,3" both give 1, while null or
			// non-numeric text gives 0.
			return Integer.parseInt(s.trim().split("[-,]")[0]);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 第week周有课的课程
	 */
	public static ArrayList filter(ArrayList courses, String week) {
		ArrayList list = new ArrayList();
		// A null list yields an empty list rather than an error.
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
	 * 第week周星期day的课程
	 */
	public static ArrayList filterByWeek(ArrayList courses, String week, String day) {
		ArrayList list = new ArrayList();
		// A null week becomes "", which hasWeek never matches, so the result is empty.
		ArrayList weekCourses = filter(courses, week == null ? "" : week);
		for (int i = 0; i < weekCourses.size(); i++) {
			CourseItem item = (CourseItem) weekCourses.get(i);
			// Values are compared as numbers, so " 3" and "3" match; two unparsable values both
			// become 0 and also match.
			if (toInt(item.weekday) == toInt(day)) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * 整理服务器给的值：去掉首尾空白，缺少的值记为""
	 */
	public static void normalize(ArrayList courses) {
		for (int i = 0; i < courses.size(); i++) {
			CourseItem item = (CourseItem) courses.get(i);
			item.courseCode = clean(item.courseCode);
			item.courseName = clean(item.courseName);
			item.classId = clean(item.classId);
			item.className = clean(item.className);
			item.teacherName = clean(item.teacherName);
			item.classroom = clean(item.classroom);
			// Spaces inside the week list are removed too, so "3, 4" becomes "3,4" before hasWeek
			// splits it.
			item.weeks = clean(item.weeks).replace(" ", "");
			item.weekday = clean(item.weekday);
			item.sections = clean(item.sections);
			// currentWeek is left as the parser set it.
			item.date = clean(item.date);
		}
	}

	private static String clean(String s) {
		return s == null ? "" : s.trim();
	}

	/** 上课时间的键：星期-节次 */
	public static String timeKey(CourseItem item) {
		// For example, weekday "2" and sections "3-4" give "2-3-4".
		return item.weekday + "-" + item.sections;
	}

	/**
	 * 按上课时间分组：时间键 → 该时间的课程
	 */
	public static HashMap groupCourses(ArrayList courses) {
		// Each group keeps its courses in input order.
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
	 * 按星期、节次排好的新列表
	 */
	public static ArrayList sortCourses(ArrayList courses) {
		ArrayList list = new ArrayList(courses);
		// Sorting a copy leaves the caller's list unchanged; Collections.sort is stable, so items
		// with the same weekday and first section keep their input order.
		Collections.sort(list, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				CourseItem x = (CourseItem) a, y = (CourseItem) b;
				int d = toInt(x.weekday) - toInt(y.weekday);
				// Sections compare by their first number only, so "1-2" sorts before "3-4".
				return d != 0 ? d : toInt(x.sections) - toInt(y.sections);
			}
		});
		return list;
	}

	/**
	 * 课表中的当前教学周
	 */
	public static String getCurrentWeek(ArrayList courses) {
		if (courses == null || courses.size() == 0) return "";
		// The parser gives every item the same current week, so the first item stands for the
		// whole list.
		return ((CourseItem) courses.get(0)).currentWeek;
	}

	/**
	 * 班级代码（不重复，保持顺序）
	 */
	public static ArrayList getClassIds(ArrayList courses) {
		ArrayList ids = new ArrayList();
		for (int i = 0; i < courses.size(); i++) {
			String id = ((CourseItem) courses.get(i)).classId;
			// contains keeps only the first occurrence, so ids come out in first-seen order.
			if (!ids.contains(id)) {
				ids.add(id);
			}
		}
		return ids;
	}
}
