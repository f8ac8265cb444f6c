package com.belsario.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Timetables (syllabus, teachersyllabus): the caller's own timetable, a teacher's, a classroom's,
 * a class's, and the courses by date, institute and teacher. Data: data/syllabus.properties
 * (rooms, course slots, the current teaching week) plus the classes and institutes of
 * data/studentinfo.properties. The institute list (GetInstituteList) is StudentInfoHandler's.
 * Every call is signed (strKey); a bad signature or session gets the server's error text.
 */
public class SyllabusHandler implements Handler {
	static final String NS = "http://service.jw.com/";
	private static final String ERROR = ScoresExamsHandler.ERROR;
	/** Longest date range the by-date query expands */
	private static final int MAX_DAYS = 31;

	@Override
	public void register(CampusServer server) {
		server.soap(NS, "GetPersonalCourseSchedule", this::personal);
		server.soap(NS, "TeacherCourseScheduleSearch", this::teacher);
		server.soap(NS, "GetClassRoomCourseSchedule", this::classroom);
		server.soap(NS, "GetIAllCourseSchedule1", this::allCourses);
	}

	/**
	 * The caller's own courses (sid, xn, xq and strKey encrypted, sid the caller): a student's
	 * class courses, a teacher's taught courses. Rows carry week ranges as stored.
	 */
	String personal(SoapCall call) throws Exception {
		Map<String, String> p = ScoresExamsHandler.own(call, "sid", "xn", "xq");
		if (p == null) {
			return ERROR;
		}
		String account = p.get("account");
		boolean teacher = Users.field(call.data, account, "role").equals("JS");
		String classCode = classCode(call.data, Users.field(call.data, account, "class"));
		StringBuilder sb = new StringBuilder("<Result dqz=\"" + currentWeek(call.data) + "\">");
		for (int id : call.data.ids("course")) {
			String c = "course." + id + ".";
			if (teacher ? call.data.get(c + "teacher").equals(account) : call.data.get(c + "class").equals(classCode)) {
				sb.append("<row>").append(tag("kcdm", call.data.get(c + "code"))).append(tag("kcmc", call.data.get(c + "name")))
						.append(tag("kcxz", call.data.get(c + "nature"))).append(tag("xf", call.data.get(c + "credit")))
						.append(tag("jsxm", teacher ? "" : call.data.get(c + "teacherName")))
						.append(tag("bjmc", className(call.data, call.data.get(c + "class"))))
						.append(tag("zc", call.data.get(c + "weeks"))).append(tag("xqj", call.data.get(c + "day")))
						.append(tag("jc", call.data.get(c + "sections"))).append(tag("jsmc", roomName(call.data, call.data.get(c + "room"))))
						.append("</row>");
			}
		}
		return sb.append("</Result>").toString();
	}

	/** A teacher's courses (teachername = account or name), signed teachername&year&term */
	String teacher(SoapCall call) throws Exception {
		String id = call.param("teachername");
		if (!LoginHandler.sign(id + "&" + call.param("year") + "&" + call.param("term")).equals(call.param("strKey"))) {
			return ERROR;
		}
		List<Integer> found = new ArrayList<Integer>();
		for (int n : call.data.ids("course")) {
			String c = "course." + n + ".";
			if (!id.isEmpty() && (call.data.get(c + "teacher").equals(id) || call.data.get(c + "teacherName").equals(id))) {
				found.add(n);
			}
		}
		return rows(call.data, found, null);
	}

	/** A classroom's courses (jsbh = room code or name), signed xn&xq&&&&jsbh& */
	String classroom(SoapCall call) throws Exception {
		String room = call.param("jsbh");
		if (!LoginHandler.sign(call.param("xn") + "&" + call.param("xq") + "&&&&" + room + "&").equals(call.param("strKey"))) {
			return ERROR;
		}
		List<Integer> found = new ArrayList<Integer>();
		for (int n : call.data.ids("course")) {
			String code = call.data.get("course." + n + ".room");
			if (!room.isEmpty() && (code.equals(room) || roomName(call.data, code).equals(room))) {
				found.add(n);
			}
		}
		return rows(call.data, found, null);
	}

	/**
	 * Courses of a class (classcode), an institute (schoolname) and a teacher (teaname, part of the
	 * name or the account); empty values do not narrow. With both dates, one row per lesson on
	 * each day of the range (at most 31 days), with its date. Sent plain, or encrypted with the
	 * key of a login session (then without apptoken: the session whose key opens it is the
	 * caller); strKey signs the seven values.
	 */
	String allCourses(SoapCall call) throws Exception {
		Map<String, String> p = plainOrSession(call);
		if (p == null) {
			return ERROR;
		}
		String classCode = p.get("classcode"), school = p.get("schoolname"), teacher = p.get("teaname");
		List<Integer> found = new ArrayList<Integer>();
		for (int n : call.data.ids("course")) {
			String c = "course." + n + ".";
			String cls = call.data.get(c + "class");
			if ((classCode.isEmpty() || cls.equals(classCode) || className(call.data, cls).equals(classCode))
					&& (school.isEmpty() || instituteOf(call.data, cls).contains(school))
					&& (teacher.isEmpty() || call.data.get(c + "teacherName").contains(teacher)
							|| call.data.get(c + "teacher").equals(teacher))) {
				found.add(n);
			}
		}
		if (p.get("startdate").isEmpty() || p.get("enddate").isEmpty()) {
			return rows(call.data, found, null);
		}
		LocalDate start = LocalDate.parse(p.get("startdate")), end = LocalDate.parse(p.get("enddate"));
		if (end.isBefore(start) || ChronoUnit.DAYS.between(start, end) >= MAX_DAYS) {
			return ERROR;
		}
		return rows(call.data, found, new LocalDate[] { start, end });
	}

	/** The plain parameters if strKey signs them; else decrypted with the session key that opens them */
	private static Map<String, String> plainOrSession(SoapCall call) throws Exception {
		String[] names = { "xn", "xq", "classcode", "startdate", "enddate", "schoolname", "teaname" };
		if (signed(call.params, names)) {
			return call.params;
		}
		for (String key : call.data.keys("session.")) {
			String token = key.substring("session.".length());
			Map<String, String> plain = new java.util.HashMap<String, String>();
			try {
				for (Map.Entry<String, String> e : call.params.entrySet()) {
					plain.put(e.getKey(), e.getKey().equals("strKey") ? e.getValue() : SoapCall.decrypt(e.getValue(), token));
				}
			} catch (Exception e) {
				continue;
			}
			if (signed(plain, names)) {
				return plain;
			}
		}
		return null;
	}

	private static boolean signed(Map<String, String> params, String[] names) throws Exception {
		StringBuilder source = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			String value = params.get(names[i]);
			if (value == null) {
				return false;
			}
			source.append(i == 0 ? "" : "&").append(value);
		}
		return LoginHandler.sign(source.toString()).equals(params.get("strKey"));
	}

	/**
	 * Rows of the found courses with weeks as a list ("3,4,5"); with a date range, one row per
	 * lesson day in it (the course's weekday, in one of its weeks) carrying rq.
	 */
	private static String rows(CampusData data, List<Integer> found, LocalDate[] range) {
		StringBuilder sb = new StringBuilder("<Result dqz=\"" + currentWeek(data) + "\">");
		if (range == null) {
			for (int n : found) {
				sb.append(row(data, n, null));
			}
		} else {
			LocalDate first = termStart(data);
			for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
				long week = Math.floorDiv(ChronoUnit.DAYS.between(first, d), 7) + 1;
				for (int n : found) {
					String c = "course." + n + ".";
					if (data.get(c + "day").equals(String.valueOf(d.getDayOfWeek().getValue()))
							&& weeks(data.get(c + "weeks")).contains((int) week)) {
						sb.append(row(data, n, d.toString()));
					}
				}
			}
		}
		return sb.append("</Result>").toString();
	}

	private static String row(CampusData data, int n, String date) {
		String c = "course." + n + ".";
		StringBuilder weeks = new StringBuilder();
		for (int w : weeks(data.get(c + "weeks"))) {
			weeks.append(weeks.length() == 0 ? "" : ",").append(w);
		}
		return "<row>" + tag("kcdm", data.get(c + "code")) + tag("kcmc", data.get(c + "name"))
				+ tag("bjdm", data.get(c + "class")) + tag("bjmc", className(data, data.get(c + "class")))
				+ tag("jsxm", data.get(c + "teacherName")) + tag("jsmc", roomName(data, data.get(c + "room")))
				+ tag("zc", weeks.toString()) + tag("xqj", data.get(c + "day")) + tag("jc", data.get(c + "sections"))
				+ (date == null ? "" : tag("rq", date)) + "</row>";
	}

	/** The week numbers of "1-16", "1-8,10-16" or "2,4,6" */
	static List<Integer> weeks(String text) {
		List<Integer> list = new ArrayList<Integer>();
		for (String part : text.split(",")) {
			String[] range = part.trim().split("-");
			if (range[0].isEmpty()) {
				continue;
			}
			int from = Integer.parseInt(range[0].trim());
			int to = range.length > 1 ? Integer.parseInt(range[1].trim()) : from;
			for (int w = from; w <= to; w++) {
				list.add(w);
			}
		}
		return list;
	}

	static String currentWeek(CampusData data) {
		return data.get("syllabus.week");
	}

	/** Monday of week 1: this week's Monday, syllabus.week - 1 weeks back */
	static LocalDate termStart(CampusData data) {
		int week = Integer.parseInt(currentWeek(data));
		return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(week - 1);
	}

	/** The code of the class with this code or name, or "" */
	static String classCode(CampusData data, String codeOrName) {
		for (int id : data.ids("class")) {
			if (!codeOrName.isEmpty() && (data.get("class." + id + ".code").equals(codeOrName)
					|| data.get("class." + id + ".name").equals(codeOrName))) {
				return data.get("class." + id + ".code");
			}
		}
		return "";
	}

	static String className(CampusData data, String code) {
		for (int id : data.ids("class")) {
			if (data.get("class." + id + ".code").equals(code)) {
				return data.get("class." + id + ".name");
			}
		}
		return code;
	}

	/** "code name" of the institute the class belongs to */
	static String instituteOf(CampusData data, String classCode) {
		for (int id : data.ids("class")) {
			if (data.get("class." + id + ".code").equals(classCode)) {
				String code = data.get("class." + id + ".institute");
				for (int i : data.ids("institute")) {
					if (data.get("institute." + i + ".code").equals(code)) {
						return code + " " + data.get("institute." + i + ".name");
					}
				}
			}
		}
		return "";
	}

	static String roomName(CampusData data, String code) {
		for (int id : data.ids("room")) {
			if (data.get("room." + id + ".code").equals(code)) {
				return data.get("room." + id + ".name");
			}
		}
		return code;
	}

	private static String tag(String name, String value) {
		return ScoresExamsHandler.tag(name, value);
	}
}
