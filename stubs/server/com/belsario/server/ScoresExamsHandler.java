package com.belsario.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Scores, grade exams, exam arrangements, supervision and the exam query (scoreinquiry,
 * examarrange, examquery). Data: data/scores_exams.properties. Every parameter comes encrypted
 * with the app token of a login session; sid must be that session's account and strKey its
 * signature, otherwise the answer is the server's error text.
 */
public class ScoresExamsHandler implements Handler {
	static final String SCORE_NS = "http://ws.portal.example/";
	static final String EXAM_NS = "http://service.campus.example/";
	static final String ERROR = "执行错误";

	@Override
	public void register(CampusServer server) {
		server.soap(SCORE_NS, "GradeScoreInfoSearch", this::gradeScores);
		server.soap(SCORE_NS, "ScoreSearch", this::scores);
		server.soap(SCORE_NS, "ScoreInfoSearch", this::scoreInfo);
		server.soap(EXAM_NS, "ExamArrange", call -> exams(call, "1"));
		server.soap(EXAM_NS, "MakeUpExamArrange", call -> exams(call, "2"));
		server.soap(EXAM_NS, "GraduationMakeUpExamArrange", call -> exams(call, "3"));
		server.soap(EXAM_NS, "TeacherSuperviseArrangementSearch", this::supervise);
		server.soap(EXAM_NS, "ExamQuery", this::examQuery);
	}

	/**
	 * The call's parameters decrypted with its apptoken, plus "account" (the session's account);
	 * null when the token is no session, a parameter does not decrypt or strKey is not the
	 * signature of the named parameters joined by '&' (no names: nothing is signed). The
	 * teaching-system login holds no app token: its calls come with an empty one (the empty key
	 * encrypts them), and their account is the user that a signed sid or _sid names.
	 */
	static Map<String, String> open(SoapCall call, String... signed) {
		String token = call.param("apptoken");
		String account = Users.byToken(call.data, token);
		if (!token.isEmpty() && account.isEmpty()) {
			return null;
		}
		Map<String, String> plain = new LinkedHashMap<String, String>();
		try {
			for (Map.Entry<String, String> p : call.params.entrySet()) {
				if (!p.getKey().equals("apptoken")) {
					plain.put(p.getKey(), SoapCall.decrypt(p.getValue(), token));
				}
			}
			StringBuilder source = new StringBuilder();
			for (int i = 0; i < signed.length; i++) {
				source.append(i == 0 ? "" : "&").append(plain.get(signed[i]) == null ? "" : plain.get(signed[i]));
			}
			if (signed.length > 0 && !LoginHandler.sign(source.toString()).equals(plain.get("strKey"))) {
				return null;
			}
			if (token.isEmpty()) {
				List<String> names = Arrays.asList(signed);
				String sid = names.contains("sid") ? plain.get("sid") : names.contains("_sid") ? plain.get("_sid") : "";
				account = sid == null || Users.find(call.data, sid) < 0 ? "" : sid.trim();
			}
		} catch (Exception e) {
			return null;
		}
		plain.put("account", account);
		return plain;
	}

	/** Like open, and sid must be the session's own account. */
	static Map<String, String> own(SoapCall call, String... signed) {
		Map<String, String> p = open(call, signed);
		return p == null || !p.get("account").equals(p.get("sid")) ? null : p;
	}

	static String tag(String name, String value) {
		return "<" + name + ">" + CampusServer.escape(value) + "</" + name + ">";
	}

	/** prefix.N.name for each name, as row elements */
	static String row(CampusData data, String prefix, String... names) {
		StringBuilder sb = new StringBuilder("<row>");
		for (String name : names) {
			sb.append(tag(name, data.get(prefix + name)));
		}
		return sb.append("</row>").toString();
	}

	/** The N of list entries whose field has the value. */
	static List<Integer> where(CampusData data, String list, String field, String value) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int id : data.ids(list)) {
			if (data.get(list + "." + id + "." + field).equals(value)) {
				ids.add(id);
			}
		}
		return ids;
	}

	/** Grade exam results of the user; a user with none gets {@code <Empty>}. */
	String gradeScores(SoapCall call) {
		Map<String, String> p = own(call, "sid");
		if (p == null) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder();
		for (int id : where(call.data, "grade", "account", p.get("sid"))) {
			sb.append(row(call.data, "grade." + id + ".", "xn", "xq", "ksmc", "cj"));
		}
		return sb.length() == 0 ? "<Result><Empty>没有等级考试成绩</Empty></Result>" : "<Result>" + sb + "</Result>";
	}

	String scores(SoapCall call) {
		Map<String, String> p = own(call, "sid");
		if (p == null) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : where(call.data, "score", "account", p.get("sid"))) {
			sb.append(row(call.data, "score." + id + ".", "xn", "xq", "id", "kcmc", "cj", "xf"));
		}
		return sb.append("</Result>").toString();
	}

	/** The detail of one of the user's own results; an unknown id is anyType{}. */
	String scoreInfo(SoapCall call) {
		Map<String, String> p = own(call, "sid", "classId");
		if (p == null) {
			return ERROR;
		}
		for (int id : where(call.data, "score", "account", p.get("sid"))) {
			String prefix = "score." + id + ".";
			if (!p.get("classId").isEmpty() && call.data.get(prefix + "id").equals(p.get("classId"))) {
				StringBuilder sb = new StringBuilder("<Result><row>");
				sb.append(tag("kcdm", call.data.get(prefix + "kcdm"))).append(tag("kcxz", call.data.get(prefix + "kcxz")))
						.append(tag("jsxm", call.data.get(prefix + "jsxm")));
				for (String pair : call.data.get(prefix + "detail").split(";")) {
					int colon = pair.indexOf(':');
					if (colon > 0) {
						sb.append("<detail>").append(tag("mc", pair.substring(0, colon)))
								.append(tag("z", pair.substring(colon + 1))).append("</detail>");
					}
				}
				return sb.append("</row></Result>").toString();
			}
		}
		return "anyType{}";
	}

	/** The user's exams of one kind (lx) */
	String exams(SoapCall call, String lx) {
		Map<String, String> p = own(call, "sid");
		if (p == null) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : where(call.data, "exam", "account", p.get("sid"))) {
			if (call.data.get("exam." + id + ".lx").equals(lx)) {
				sb.append(row(call.data, "exam." + id + ".", "kcmc", "kssj", "jsmc", "zwh", "lx"));
			}
		}
		return sb.append("</Result>").toString();
	}

	/** The teacher's supervision rows of one type (2, 3 or 4); none is anyType{}. */
	String supervise(SoapCall call) {
		Map<String, String> p = own(call, "sid", "type");
		if (p == null) {
			return ERROR;
		}
		StringBuilder sb = new StringBuilder();
		for (int id : where(call.data, "supervise", "account", p.get("sid"))) {
			if (call.data.get("supervise." + id + ".type").equals(p.get("type"))) {
				sb.append(row(call.data, "supervise." + id + ".", "kcdm", "kcmc", "kssj", "ksdd", "zwh", "bjmc", "ksrs",
						"rkjs", "kkxy", "zxkjs", "fxkjs", "jkjs"));
			}
		}
		return sb.length() == 0 ? "anyType{}" : "<Result>" + sb + "</Result>";
	}

	/**
	 * Exams (each course, time and room once) whose course, class and room contain the texts sent
	 * and whose day lies between ksrq1 and ksrq2 (yyyy-MM-dd); empty values do not narrow.
	 */
	String examQuery(SoapCall call) {
		Map<String, String> p = own(call, "sid");
		if (p == null) {
			return ERROR;
		}
		Set<String> seen = new LinkedHashSet<String>();
		StringBuilder sb = new StringBuilder("<Result>");
		for (int id : call.data.ids("exam")) {
			String prefix = "exam." + id + ".";
			String day = call.data.get(prefix + "kssj").length() >= 10 ? call.data.get(prefix + "kssj").substring(0, 10) : "";
			if (call.data.get(prefix + "kcmc").contains(p.get("kcmc")) && call.data.get(prefix + "bjmc").contains(p.get("bjmc"))
					&& call.data.get(prefix + "jsmc").contains(p.get("jsmc"))
					&& (p.get("ksrq1").isEmpty() || day.compareTo(p.get("ksrq1")) >= 0)
					&& (p.get("ksrq2").isEmpty() || day.compareTo(p.get("ksrq2")) <= 0)
					&& seen.add(call.data.get(prefix + "kcmc") + "|" + call.data.get(prefix + "kssj") + "|" + call.data.get(prefix + "jsmc"))) {
				sb.append("<row>").append(tag("kcmc", call.data.get(prefix + "kcmc")))
						.append(tag("kssj", call.data.get(prefix + "kssj")))
						.append(tag("ksdd", call.data.get(prefix + "jsmc"))).append("</row>");
			}
		}
		return sb.append("</Result>").toString();
	}
}
