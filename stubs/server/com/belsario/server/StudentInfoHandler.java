package com.belsario.server;

import java.util.Map;
import java.util.TreeSet;

/**
 * Student and teacher records, photos, rewards, punishments, status changes, and the people query
 * with its condition lists (studentinfo, studentinfoquery). Data: data/studentinfo.properties.
 * A record call with _sid asks for the caller's own record, one with sid for that person's; the
 * query calls are sent plain and signed.
 */
public class StudentInfoHandler implements Handler {
	static final String INFO_NS = ScoresExamsHandler.EXAM_NS;
	static final String QUERY_NS = "http://service.jw.com/";
	private static final String ERROR = ScoresExamsHandler.ERROR;

	@Override
	public void register(CampusServer server) {
		server.soap(INFO_NS, "StudentInfoSearch", this::record);
		server.soap(INFO_NS, "GetTeacherInfoSearch", this::record);
		server.soap(INFO_NS, "StudentPhotosSearch", this::photo);
		server.soap(INFO_NS, "TeacherPhotosSearch", this::photo);
		server.soap(INFO_NS, "StudentRewardSearch", call -> rows(call, "reward", REWARD));
		server.soap(INFO_NS, "StudentPunishmentSearch", call -> rows(call, "punishment", PUNISHMENT));
		server.soap(INFO_NS, "StudentChangedSearch", call -> rows(call, "change", CHANGE));
		server.soap(QUERY_NS, "GetInstituteList", call -> institutes(call.data));
		server.soap(QUERY_NS, "GetGradeList", call -> grades(call.data));
		server.soap(QUERY_NS, "GetMajorList", call -> signed(call, "schoolCode")
				? majors(call.data, call.param("schoolCode")) : ERROR);
		server.soap(QUERY_NS, "GetClassList", this::classes);
		server.soap(QUERY_NS, "GetStudentList", this::students);
		server.soap(QUERY_NS, "GetTeacherList", this::teachers);
	}

	/** The person a record call is about: _sid (the caller) or sid (another person); null if refused. */
	private static String person(SoapCall call) {
		Map<String, String> p = call.params.containsKey("_sid") ? ScoresExamsHandler.open(call, "_sid")
				: ScoresExamsHandler.open(call, "sid");
		if (p == null) {
			return null;
		}
		if (p.containsKey("_sid")) {
			return p.get("_sid").equals(p.get("account")) ? p.get("_sid") : null;
		}
		return p.get("sid");
	}

	/** One row (mc label, z value) per field of the person's record. */
	String record(SoapCall call) {
		String id = person(call);
		if (id == null || call.data.ids("info." + id).isEmpty()) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (int n : call.data.ids("info." + id)) {
			String field = call.data.get("info." + id + "." + n);
			int bar = field.indexOf('|');
			sb.append("<row>").append(ScoresExamsHandler.tag("mc", field.substring(0, bar)))
					.append(ScoresExamsHandler.tag("z", field.substring(bar + 1))).append("</row>");
		}
		return sb.append("</Result>").toString();
	}

	/**
	 * The photo as Base64. The own student photo comes plain (_sid, strKey, no apptoken), the
	 * others encrypted.
	 */
	String photo(SoapCall call) throws Exception {
		String id;
		if (!call.params.containsKey("apptoken")) {
			id = LoginHandler.sign(call.param("_sid")).equals(call.param("strKey"))
					&& Users.find(call.data, call.param("_sid")) >= 0 ? call.param("_sid") : null;
		} else {
			id = person(call);
		}
		return id == null || !call.data.has("photo." + id) ? ERROR : call.data.get("photo." + id);
	}

	/** The row elements of each list, as the app's connections name them */
	private static final String[] REWARD = { "CFLB", "CFLB_DM", "CFRQ", "CLWH", "JL", "JL_DM", "NJ", "SY", "XN", "XQ" };
	private static final String[] PUNISHMENT = { "CFSJ", "CFYY", "JCSJ", "JCYY", "XN", "CFCLWH", "JCCLWH", "CFJGDM",
			"CFJGMC", "JCJGDM", "JCJGMC", "CFLBDM", "CFLBMC", "JCLBDM", "JCLBMC", "XGBJ", "ZHGXSJ" };
	private static final String[] CHANGE = { "CLWH", "XH", "XM", "XB", "YDLB", "YDYY", "YDSJ", "YDSM", "XN", "XQ",
			"YDQXY", "YDQXI", "YDQZY", "YDQXZ", "YDQXZB", "YDQXJZT", "YDQSZNJ", "YDHXY", "YDHXI", "YDHZY", "YDHXZ",
			"YDHXZB", "YDHXJZT", "YDHSZNJ" };

	/**
	 * The caller's own rows of a list (reward, punishment, change). The punishment call sends no
	 * apptoken, so its encrypted parameters cannot be read and it gets the error text.
	 */
	String rows(SoapCall call, String list, String[] fields) {
		Map<String, String> p = ScoresExamsHandler.own(call, "sid");
		if (p == null) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : ScoresExamsHandler.where(call.data, list, "account", p.get("sid"))) {
			sb.append(ScoresExamsHandler.row(call.data, list + "." + id + ".", fields));
		}
		return sb.append("</Result>").toString();
	}

	private static boolean signed(SoapCall call, String... names) throws Exception {
		StringBuilder source = new StringBuilder();
		for (String name : names) {
			source.append(source.length() == 0 ? "" : "&").append(call.param(name));
		}
		return LoginHandler.sign(source.toString()).equals(call.param("strKey"));
	}

	static String institutes(CampusData data) {
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : data.ids("institute")) {
			sb.append(ScoresExamsHandler.row(data, "institute." + id + ".", "code", "name")
					.replace("<code>", "<xydm>").replace("</code>", "</xydm>")
					.replace("<name>", "<xymc>").replace("</name>", "</xymc>"));
		}
		return sb.append("</Result>").toString();
	}

	/** The grades of the classes, newest first */
	static String grades(CampusData data) {
		TreeSet<String> grades = new TreeSet<String>(java.util.Collections.reverseOrder());
		for (int id : data.ids("class")) {
			grades.add(data.get("class." + id + ".grade"));
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (String grade : grades) {
			sb.append("<row>").append(ScoresExamsHandler.tag("nj", grade)).append("</row>");
		}
		return sb.append("</Result>").toString();
	}

	static String majors(CampusData data, String institute) {
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : ScoresExamsHandler.where(data, "major", "institute", institute)) {
			sb.append("<row>").append(ScoresExamsHandler.tag("zydm", data.get("major." + id + ".code")))
					.append(ScoresExamsHandler.tag("zymc", data.get("major." + id + ".name"))).append("</row>");
		}
		return sb.append("</Result>").toString();
	}

	/** Classes of the college, narrowed by major code and grade when sent */
	String classes(SoapCall call) throws Exception {
		if (!signed(call, "xysid", "zysid", "nj")) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : ScoresExamsHandler.where(call.data, "class", "institute", call.param("xysid"))) {
			String p = "class." + id + ".";
			if ((call.param("zysid").isEmpty() || call.data.get(p + "major").equals(call.param("zysid")))
					&& (call.param("nj").isEmpty() || call.data.get(p + "grade").equals(call.param("nj")))) {
				sb.append("<row>").append(ScoresExamsHandler.tag("bjmc", call.data.get(p + "name")))
						.append(ScoresExamsHandler.tag("bjdm", call.data.get(p + "code"))).append("</row>");
			}
		}
		return sb.append("</Result>").toString();
	}

	/** Students matching every condition sent (names; the name by part) */
	String students(SoapCall call) throws Exception {
		if (!signed(call, "nj", "xy", "zy", "bj", "xm")) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : call.data.ids("student")) {
			String p = "student." + id + ".";
			if (matches(call, p, "nj") && matches(call, p, "xy") && matches(call, p, "zy") && matches(call, p, "bj")
					&& call.data.get(p + "xm").contains(call.param("xm"))) {
				sb.append("<row>").append(ScoresExamsHandler.tag("DQSZJ", call.data.get(p + "nj")))
						.append(ScoresExamsHandler.tag("XY", call.data.get(p + "xy")))
						.append(ScoresExamsHandler.tag("ZYMC", call.data.get(p + "zy")))
						.append(ScoresExamsHandler.tag("XZB", call.data.get(p + "bj")))
						.append(ScoresExamsHandler.tag("XH", call.data.get(p + "xh")))
						.append(ScoresExamsHandler.tag("XM", call.data.get(p + "xm"))).append("</row>");
			}
		}
		return sb.append("</Result>").toString();
	}

	private static boolean matches(SoapCall call, String prefix, String field) {
		return call.param(field).isEmpty() || call.data.get(prefix + field).equals(call.param(field));
	}

	/** Teachers of the college (name) whose name contains teachername */
	String teachers(SoapCall call) throws Exception {
		if (!signed(call, "xymc", "teachername")) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : call.data.ids("teacher")) {
			String p = "teacher." + id + ".";
			if ((call.param("xymc").isEmpty() || call.data.get(p + "bm").equals(call.param("xymc")))
					&& call.data.get(p + "xm").contains(call.param("teachername"))) {
				sb.append(ScoresExamsHandler.row(call.data, p, "bm", "zgh", "xm"));
			}
		}
		return sb.append("</Result>").toString();
	}
}
