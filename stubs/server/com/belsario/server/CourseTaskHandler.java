package com.belsario.server;

import java.util.Map;

/**
 * Course tasks: the search conditions, the search, a task's detail and its teaching outline
 * (coursetask). Data: data/coursetask.properties, plus the institutes, majors and grades of
 * data/studentinfo.properties (the same row shapes as the people query's lists). Every parameter
 * comes encrypted with the app token of a login session.
 */
public class CourseTaskHandler implements Handler {
	static final String NS = "http://soap.example/";
	private static final String ERROR = ScoresExamsHandler.ERROR;

	@Override
	public void register(CampusServer server) {
		server.soap(NS, "GetInstituteList", call -> ScoresExamsHandler.open(call) == null ? ERROR
				: StudentInfoHandler.institutes(call.data));
		server.soap(NS, "GetGradeList", call -> ScoresExamsHandler.open(call) == null ? ERROR
				: StudentInfoHandler.grades(call.data));
		server.soap(NS, "GetMajorList", call -> {
			Map<String, String> p = ScoresExamsHandler.open(call, "schoolCode");
			return p == null ? ERROR : StudentInfoHandler.majors(call.data, p.get("schoolCode"));
		});
		server.soap(NS, "GetMajorFieldList", this::directions);
		server.soap(NS, "CourseTaskSearch", this::search);
		server.soap(NS, "CourseTaskInfo", this::info);
		server.soap(NS, "CourseJxdgInfo", call -> outline(call, "jxdginfo"));
		server.soap(NS, "CourseJxdgTextInfo", call -> outline(call, "jxdg"));
	}

	/** Directions of the major that apply to the grade (a direction without a grade fits all) */
	String directions(SoapCall call) {
		Map<String, String> p = ScoresExamsHandler.open(call, "grade", "SpecialtyCode");
		if (p == null) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : ScoresExamsHandler.where(call.data, "direction", "major", p.get("SpecialtyCode"))) {
			String grade = call.data.get("direction." + id + ".grade");
			if (grade.isEmpty() || grade.equals(p.get("grade"))) {
				sb.append("<row>").append(ScoresExamsHandler.tag("zyfxdm", call.data.get("direction." + id + ".code")))
						.append(ScoresExamsHandler.tag("zyfxmc", call.data.get("direction." + id + ".name"))).append("</row>");
			}
		}
		return sb.append("</Result>").toString();
	}

	/**
	 * Tasks of the major, grade and term sent (an empty value does not narrow); with a direction,
	 * the tasks of that direction and those of every direction.
	 */
	String search(SoapCall call) {
		Map<String, String> p = ScoresExamsHandler.open(call, "specialtyCode", "grade", "inTerm", "zyfx");
		if (p == null) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : call.data.ids("task")) {
			String t = "task." + id + ".";
			if (fits(call.data.get(t + "major"), p.get("specialtyCode")) && fits(call.data.get(t + "grade"), p.get("grade"))
					&& fits(call.data.get(t + "term"), p.get("inTerm"))
					&& (call.data.get(t + "zyfx").isEmpty() || fits(call.data.get(t + "zyfx"), p.get("zyfx")))) {
				sb.append(ScoresExamsHandler.row(call.data, t, "id", "kcmc", "xf"));
			}
		}
		return sb.append("</Result>").toString();
	}

	private static boolean fits(String value, String wanted) {
		return wanted.isEmpty() || value.equals(wanted);
	}

	/** The task with this id; an unknown id gives an empty result */
	String info(SoapCall call) {
		Map<String, String> p = ScoresExamsHandler.open(call, "courseId");
		if (p == null) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : ScoresExamsHandler.where(call.data, "task", "id", p.get("courseId"))) {
			String t = "task." + id + ".";
			sb.append("<row>");
			for (String[] f : new String[][] { { "kcdm", "kcdm" }, { "xf", "xf" }, { "zks", "zks" }, { "qzz", "qzz" },
					{ "khfs", "khfs" }, { "kcxz", "kcxz" }, { "KKXY", "kkxy" }, { "ZHXS", "zhxs" }, { "sfxwk", "sfxwk" } }) {
				sb.append(ScoresExamsHandler.tag(f[0], call.data.get(t + f[1])));
			}
			sb.append("</row>");
		}
		return sb.append("</Result>").toString();
	}

	/** An outline part of the course with this code; none is anyType{} */
	String outline(SoapCall call, String field) {
		Map<String, String> p = ScoresExamsHandler.open(call, "kcdm");
		if (p == null) {
			return ERROR;
		}
		for (int id : ScoresExamsHandler.where(call.data, "task", "kcdm", p.get("kcdm"))) {
			if (!call.data.get("task." + id + "." + field).isEmpty()) {
				return call.data.get("task." + id + "." + field);
			}
		}
		return "anyType{}";
	}
}
