package com.belsario.server;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Affairs (business.mh.affair, affairs, alreadyaffairs): to-do, done and concluded lists, the form
 * of an affair, its flow history, the next steps, approving, the send-back check and sending back,
 * stock opinions, and the attachment download. Data: data/affairs.properties (keys "affairs.").
 * Every call decodes its parameters with the plain apptoken and needs a session whose account is
 * the decoded yhm; approving and sending back need the affair's current handler.
 */
public class AffairsHandler implements Handler {
	static final String NS = "http://service.oa.com/";
	static final String P = "affairs.";
	/** Path of the attachment download (FileDownLoadPage.DOWNLOAD_PATH). */
	static final String DOWNLOAD = "/zftal-mobile/webservice/oa/AttachmentDownload";

	@Override
	public void register(CampusServer server) {
		server.soap(NS, "getTodoTaskList", call -> list(call, "todo"));
		server.soap(NS, "getDoneTaskList", call -> list(call, "done"));
		server.soap(NS, "getSoluteTaskList", call -> list(call, "solute"));
		server.soap(NS, "getTableInfo", this::tableInfo);
		server.soap(NS, "getFlowInfo", this::flowInfo);
		server.soap(NS, "doSubmitBefore", this::submitBefore);
		server.soap(NS, "doSubmitFlowNew", this::submitFlow);
		server.soap(NS, "getDoBackBefore", this::backBefore);
		server.soap(NS, "getdoBackFlow", this::backFlow);
		server.soap(NS, "getLdcyyjbList", this::opinions);
		server.get(DOWNLOAD, (exchange, rest) -> download(server.data(), exchange));
	}

	// ------------------------------------------------------------------ helpers

	/** The decoded parameter (all but apptoken are encrypted with the apptoken). */
	static String param(SoapCall call, String name) throws Exception {
		String value = call.param(name);
		return value.isEmpty() ? "" : SoapCall.decrypt(value, call.param("apptoken"));
	}

	/** The caller's account when its session is valid, else null. */
	static String account(CampusData data, String yhm, String token) {
		return !yhm.isEmpty() && yhm.equals(Users.byToken(data, token)) ? yhm : null;
	}

	static String result(String code, String message) {
		return "<result><code>" + code + "</code><message>" + CampusServer.escape(message) + "</message></result>";
	}

	static String tag(String name, String value) {
		return "<" + name + ">" + CampusServer.escape(value) + "</" + name + ">";
	}

	static List<String> split(String csv) {
		List<String> list = new ArrayList<String>();
		for (String s : csv.split(",")) {
			if (!s.trim().isEmpty()) {
				list.add(s.trim());
			}
		}
		return list;
	}

	static String a(String id, String field) {
		return P + "affair." + id + "." + field;
	}

	static boolean exists(CampusData data, String id) {
		return data.has(a(id, "title"));
	}

	static boolean isHandler(CampusData data, String id, String account) {
		return split(data.get(a(id, "handler"))).contains(account);
	}

	/** Handler now or earlier: may read the affair. */
	static boolean mayRead(CampusData data, String id, String account) {
		return isHandler(data, id, account) || split(data.get(a(id, "trail"))).contains(account);
	}

	static String userName(CampusData data, String account) {
		String name = Users.field(data, account, "name");
		return name.isEmpty() ? account : name;
	}

	static void addStep(CampusData data, String id, String name, String person, String state, String opinion) {
		int n = data.ids(a(id, "step")).isEmpty() ? 1 : data.ids(a(id, "step")).last() + 1;
		String s = a(id, "step." + n + ".");
		data.put(s + "name", name);
		data.put(s + "person", person);
		data.put(s + "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		data.put(s + "state", state);
		data.put(s + "opinion", opinion);
	}

	// ------------------------------------------------------------------ calls

	/** One page (start = page number from 1) of the to-do, done or concluded affairs, newest first. */
	String list(SoapCall call, String kind) throws Exception {
		CampusData data = call.data;
		synchronized (data) {
			String account = account(data, param(call, "yhm"), call.param("apptoken"));
			if (account == null) {
				return result("1", "登录已失效，请重新登录");
			}
			int page = Math.max(1, Integer.parseInt(param(call, "start").trim()));
			int size = Math.max(1, Integer.parseInt(param(call, "size").trim()));
			List<String> ids = new ArrayList<String>();
			for (int id : data.ids(P + "affair")) {
				String s = String.valueOf(id);
				boolean handled = split(data.get(a(s, "trail"))).contains(account);
				boolean concluded = "true".equals(data.get(a(s, "concluded")));
				if (("todo".equals(kind) && isHandler(data, s, account))
						|| ("done".equals(kind) && handled && !isHandler(data, s, account))
						|| ("solute".equals(kind) && handled && concluded)) {
					ids.add(s);
				}
			}
			ids.sort((x, y) -> data.get(a(y, "time")).compareTo(data.get(a(x, "time"))));
			StringBuilder sb = new StringBuilder("<tasks>");
			for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
				String id = ids.get(i);
				sb.append("<task>").append(tag("id", id)).append(tag("title", data.get(a(id, "title"))))
						.append(tag("time", data.get(a(id, "time")))).append(tag("qcr", data.get(a(id, "qcr"))))
						.append(tag("lx", data.get(a(id, "lx")))).append(tag("tablename", data.get(a(id, "tablename"))))
						.append("</task>");
			}
			sb.append("<page>").append(tag("sum", String.valueOf(ids.size()))).append("</page></tasks>");
			return sb.toString();
		}
	}

	/** The form rows (by xh), then exactly one fjinfo (comma ids, '|' names, comma sizes like 0.4M). */
	String tableInfo(SoapCall call) throws Exception {
		CampusData data = call.data;
		synchronized (data) {
			String account = account(data, param(call, "yhm"), call.param("apptoken"));
			String id = param(call, "id");
			if (account == null) {
				return result("1", "登录已失效，请重新登录");
			}
			if (!exists(data, id) || !mayRead(data, id, account)) {
				return result("1", "该事务不存在或无权查看");
			}
			if (!data.get(a(id, "tablename")).equals(param(call, "tablename"))) {
				return result("1", "表单不匹配");
			}
			StringBuilder sb = new StringBuilder("<table><task>");
			sb.append(tag("id", id)).append(tag("zid", data.get(a(id, "zid")))).append(tag("ftfs", data.get(a(id, "ftfs"))))
					.append(tag("ftzd", data.get(a(id, "ftzd")))).append(tag("tablename", data.get(a(id, "tablename"))))
					.append("</task>");
			for (int k : data.ids(a(id, "field"))) {
				String f = a(id, "field." + k + ".");
				sb.append("<info>").append(tag("xh", data.get(f + "xh"))).append(tag("coloum", data.get(f + "coloum")))
						.append(tag("coloumName", data.get(f + "name"))).append(tag("coloumValue", data.get(f + "value")))
						.append("</info>");
			}
			List<String> names = new ArrayList<String>();
			List<String> sizes = new ArrayList<String>();
			List<String> atts = split(data.get(a(id, "att")));
			for (String att : atts) {
				names.add(data.get(P + "att." + att + ".name"));
				sizes.add(String.format("%.1fM", Long.parseLong(data.get(P + "att." + att + ".bytes")) / 1048576.0));
			}
			sb.append("<fjinfo>").append(tag("id", String.join(",", atts))).append(tag("name", String.join("|", names)))
					.append(tag("size", String.join(",", sizes))).append("</fjinfo></table>");
			return sb.toString();
		}
	}

	/** The flow history under a flowinfo root. */
	String flowInfo(SoapCall call) throws Exception {
		CampusData data = call.data;
		synchronized (data) {
			String account = account(data, param(call, "yhm"), call.param("apptoken"));
			String id = param(call, "id");
			if (account == null) {
				return result("1", "登录已失效，请重新登录");
			}
			if (!exists(data, id) || !mayRead(data, id, account)) {
				return result("1", "该事务不存在或无权查看");
			}
			StringBuilder sb = new StringBuilder("<flowinfo>");
			for (int k : data.ids(a(id, "step"))) {
				String s = a(id, "step." + k + ".");
				sb.append("<step>").append(tag("name", data.get(s + "name"))).append(tag("person", data.get(s + "person")))
						.append(tag("time", data.get(s + "time"))).append(tag("state", data.get(s + "state")))
						.append(tag("opinion", data.get(s + "opinion"))).append("</step>");
			}
			return sb.append("</flowinfo>").toString();
		}
	}

	/** The next steps from the affair's current node, as info/lx/nextid with no whitespace. */
	String submitBefore(SoapCall call) throws Exception {
		CampusData data = call.data;
		synchronized (data) {
			String account = account(data, param(call, "yhm"), call.param("apptoken"));
			String id = param(call, "id");
			if (account == null) {
				return result("1", "登录已失效，请重新登录");
			}
			if (!exists(data, id) || !mayRead(data, id, account)) {
				return result("1", "该事务不存在或无权查看");
			}
			List<String> next = split(data.get(P + "node." + data.get(a(id, "node")) + ".next"));
			if (next.isEmpty()) {
				return result("1", "该事务已办结");
			}
			StringBuilder sb = new StringBuilder("<info>");
			for (String node : next) {
				String n = P + "node." + node + ".";
				List<String> names = new ArrayList<String>();
				for (String user : split(data.get(n + "users"))) {
					names.add(userName(data, user));
				}
				sb.append("<lx>").append(tag("nextid", node)).append(tag("nextname", data.get(n + "name")))
						.append(tag("sfdx", data.get(n + "sfdx"))).append(tag("hjlx", data.get(n + "hjlx")))
						.append(tag("yhm", data.get(n + "users"))).append(tag("xm", String.join(",", names)))
						.append("</lx>");
			}
			return sb.append("</info>").toString();
		}
	}

	/**
	 * Approves: the caller must be the current handler, nextid a next step of the current node and
	 * nextuser (comma accounts) operators of that step, unless the step has none. The affair moves
	 * to the next handlers (concluded at 结束) and the flow gains a step with the comment.
	 */
	String submitFlow(SoapCall call) throws Exception {
		CampusData data = call.data;
		synchronized (data) {
			String account = account(data, param(call, "yhm"), call.param("apptoken"));
			String id = param(call, "id");
			if (account == null) {
				return result("1", "登录已失效，请重新登录");
			}
			if (!exists(data, id) || !isHandler(data, id, account)) {
				return result("1", "您不是该事务的当前处理人");
			}
			if (!data.get(a(id, "tablename")).equals(param(call, "tablename"))
					|| !data.get(a(id, "zid")).equals(param(call, "zid"))
					|| !data.get(a(id, "ftzd")).equals(param(call, "ftzd"))
					|| !data.get(a(id, "ftfs")).equals(param(call, "ftfs"))) {
				return result("1", "表单不匹配");
			}
			String node = data.get(a(id, "node"));
			String nextId = param(call, "nextid");
			if (!split(data.get(P + "node." + node + ".next")).contains(nextId)) {
				return result("1", "请选择流向");
			}
			String comment = param(call, "comment");
			if (comment.trim().isEmpty()) {
				return result("1", "请填写意见");
			}
			List<String> allowed = split(data.get(P + "node." + nextId + ".users"));
			List<String> users = split(param(call, "nextuser"));
			boolean end = "end".equals(nextId);
			if (!end && !"20".equals(data.get(P + "node." + nextId + ".hjlx"))
					&& (users.isEmpty() || !allowed.containsAll(users))) {
				return result("1", "请选择操作人");
			}
			addStep(data, id, data.get(P + "node." + node + ".name"), userName(data, account), "已处理", comment);
			data.put(a(id, "trail"), join(data.get(a(id, "trail")), account));
			data.put(a(id, "nodes"), join(data.get(a(id, "nodes")), node));
			data.put(a(id, "node"), nextId);
			data.put(a(id, "handler"), end ? "" : String.join(",", users));
			if (end) {
				data.put(a(id, "concluded"), "true");
			}
			return result("0", "提交成功");
		}
	}

	static String join(String csv, String item) {
		return csv.trim().isEmpty() ? item : csv + "," + item;
	}

	/** num "0" when the affair can go back: not concluded and an earlier handler exists. */
	String backBefore(SoapCall call) throws Exception {
		CampusData data = call.data;
		synchronized (data) {
			String account = account(data, param(call, "yhm"), call.param("apptoken"));
			String id = param(call, "id");
			String info;
			if (account == null) {
				info = "登录已失效，请重新登录";
			} else if (!exists(data, id) || !mayRead(data, id, account)) {
				info = "该事务不存在或无权查看";
			} else if ("true".equals(data.get(a(id, "concluded")))) {
				info = "该事务已办结，不能退回";
			} else if (split(data.get(a(id, "trail"))).isEmpty()) {
				info = "当前环节为第一个环节，不能退回";
			} else {
				return "<result><num>0</num><info></info></result>";
			}
			return "<result><num>1</num>" + tag("info", info) + "</result>";
		}
	}

	/** Sends back to the previous handler and node; the flow gains a step with the comment. */
	String backFlow(SoapCall call) throws Exception {
		CampusData data = call.data;
		synchronized (data) {
			String account = account(data, param(call, "yhm"), call.param("apptoken"));
			String id = param(call, "id");
			if (account == null) {
				return result("1", "登录已失效，请重新登录");
			}
			if (!exists(data, id) || !isHandler(data, id, account)) {
				return result("1", "您不是该事务的当前处理人");
			}
			List<String> trail = split(data.get(a(id, "trail")));
			List<String> nodes = split(data.get(a(id, "nodes")));
			if (trail.isEmpty() || nodes.isEmpty()) {
				return result("1", "当前环节为第一个环节，不能退回");
			}
			String comment = param(call, "comment");
			if (comment.trim().isEmpty()) {
				return result("1", "请填写意见");
			}
			addStep(data, id, data.get(P + "node." + data.get(a(id, "node")) + ".name"), userName(data, account), "退回", comment);
			data.put(a(id, "handler"), trail.remove(trail.size() - 1));
			data.put(a(id, "node"), nodes.remove(nodes.size() - 1));
			data.put(a(id, "trail"), String.join(",", trail));
			data.put(a(id, "nodes"), String.join(",", nodes));
			return result("0", "退回成功");
		}
	}

	/** Stock opinions; "执行错误" without a valid session. */
	String opinions(SoapCall call) throws Exception {
		CampusData data = call.data;
		if (account(data, param(call, "yhm"), call.param("apptoken")) == null) {
			return "执行错误";
		}
		StringBuilder sb = new StringBuilder("<list>");
		for (int k : data.ids(P + "opinion")) {
			sb.append("<yj>").append(tag("nr", data.get(P + "opinion." + k))).append("</yj>");
		}
		return sb.append("</list>").toString();
	}

	/** GET ?yhm&id&sign&apptoken: the attachment's bytes for a user who may read its affair. */
	void download(CampusData data, com.sun.net.httpserver.HttpExchange exchange) throws Exception {
		Map<String, String> q = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : (query == null ? "" : query).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String token = q.getOrDefault("apptoken", "");
		byte[] body = null;
		synchronized (data) {
			try {
				String account = account(data, SoapCall.decrypt(q.getOrDefault("yhm", ""), token), token);
				String att = SoapCall.decrypt(q.getOrDefault("id", ""), token);
				for (int id : data.ids(P + "affair")) {
					String s = String.valueOf(id);
					if (account != null && split(data.get(a(s, "att"))).contains(att) && mayRead(data, s, account)) {
						body = content(data.get(P + "att." + att + ".name"), Integer.parseInt(data.get(P + "att." + att + ".bytes")));
					}
				}
			} catch (Exception e) {
				body = null;
			}
		}
		if (body == null) {
			CampusServer.send(exchange, 404, "text/plain; charset=utf-8", new byte[0]);
		} else {
			CampusServer.send(exchange, 200, "application/octet-stream", body);
		}
	}

	/** A file of the given size: its name repeated. */
	static byte[] content(String name, int size) {
		byte[] line = (name + "\n").getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream out = new ByteArrayOutputStream(size);
		while (out.size() + line.length <= size) {
			out.write(line, 0, line.length);
		}
		byte[] pad = new byte[size - out.size()];
		Arrays.fill(pad, (byte) ' ');
		out.write(pad, 0, pad.length);
		return out.toByteArray();
	}
}
