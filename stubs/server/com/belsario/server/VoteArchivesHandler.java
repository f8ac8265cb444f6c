package com.belsario.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Votes and personnel archives (vote, archives) on MobileLoginXMLService. Votes come from
 * vote.theme.*, vote.deadline and vote.item.N.* (voters = accounts); casting or withdrawing a vote
 * changes the voters, which the ranking counts. Archives come from archives.dept/person/category
 * and archives.doc.PERSON.CATEGORY.G; teachers (role JS) browse every department, everyone may
 * read their own archive. The caller is the account of the app token.
 */
public class VoteArchivesHandler implements Handler {
	static final String NS = "http://service.login.newmobile.com/";

	@Override
	public void register(CampusServer server) {
		server.soap(NS, "getVoteList", this::voteList);
		server.soap(NS, "likeVote", this::likeVote);
		server.soap(NS, "getVoteRank", this::voteRank);
		server.soap(NS, "getArchivesDepartment", this::departments);
		server.soap(NS, "getArchivesPersonList", this::persons);
		server.soap(NS, "getArchivesInformation", this::categories);
		server.soap(NS, "getArchivesPersonDocument", this::document);
	}

	static String tag(String name, String value) {
		return ScheduleContactHandler.tag(name, value);
	}

	static String error(String message) {
		return ScheduleContactHandler.result("1", message);
	}

	/**
	 * The token's account, or "" when the token is unknown or yhm (if sent) is someone else. The
	 * OA login holds no app token: with an empty one the caller is the user that yhm names.
	 */
	static String caller(SoapCall call) {
		String account = Users.caller(call.data, call.param("apptoken"), call.param("yhm").trim());
		if (call.params.containsKey("yhm") && !call.param("yhm").trim().equals(account)) {
			return "";
		}
		return account;
	}

	List<String> voters(CampusData data, int id) {
		List<String> list = new ArrayList<String>();
		for (String a : data.get("vote.item." + id + ".voters").split(",")) {
			if (!a.trim().isEmpty()) {
				list.add(a.trim());
			}
		}
		return list;
	}

	String voteItem(CampusData data, int id, String account) {
		String p = "vote.item." + id + ".";
		List<String> voters = voters(data, id);
		return "<item>" + tag("id", "" + id) + tag("title", data.get(p + "title"))
				+ tag("department", data.get(p + "department")) + tag("partner", data.get(p + "partner"))
				+ tag("image", data.get(p + "image")) + tag("status", voters.contains(account) ? "1" : "0")
				+ tag("count", "" + voters.size()) + "</item>";
	}

	String voteList(SoapCall call) {
		String account = caller(call);
		if (account.isEmpty()) {
			return error("登录已失效，请重新登录");
		}
		CampusData data = call.data;
		StringBuilder sb = new StringBuilder("<vote><theme>").append(tag("url", data.get("vote.theme.url")))
				.append(tag("style", data.get("vote.theme.style"))).append(tag("deadline", data.get("vote.deadline")))
				.append("</theme>");
		for (int id : data.ids("vote.item")) {
			sb.append(voteItem(data, id, account));
		}
		return sb.append("</vote>").toString();
	}

	/** status "1" casts the caller's vote, "0" withdraws it; refused after the deadline. */
	String likeVote(SoapCall call) {
		String account = caller(call);
		CampusData data = call.data;
		String id = call.param("id").trim();
		if (account.isEmpty()) {
			return error("登录已失效，请重新登录");
		}
		if (!data.has("vote.item." + id + ".title")) {
			return error("没有这个节目");
		}
		String deadline = data.get("vote.deadline");
		if (!deadline.isEmpty() && new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()).compareTo(deadline) > 0) {
			return error("投票已截止");
		}
		List<String> voters = voters(data, Integer.parseInt(id));
		voters.remove(account);
		if ("1".equals(call.param("status"))) {
			voters.add(account);
		}
		data.put("vote.item." + id + ".voters", String.join(",", voters));
		return ScheduleContactHandler.result("0", "投票成功");
	}

	/** The programmes by votes, most first (ties by number). */
	String voteRank(SoapCall call) {
		String account = caller(call);
		if (account.isEmpty()) {
			return error("登录已失效，请重新登录");
		}
		CampusData data = call.data;
		List<Integer> ids = new ArrayList<Integer>(data.ids("vote.item"));
		ids.sort((a, b) -> voters(data, b).size() != voters(data, a).size()
				? voters(data, b).size() - voters(data, a).size() : a - b);
		StringBuilder sb = new StringBuilder("<vote>");
		for (int id : ids) {
			sb.append(voteItem(data, id, account));
		}
		return sb.append("</vote>").toString();
	}

	static boolean browsesAll(CampusData data, String account) {
		return "JS".equals(Users.field(data, account, "role"));
	}

	String departments(SoapCall call) {
		String account = caller(call);
		StringBuilder sb = new StringBuilder("<departments>");
		if (!account.isEmpty() && browsesAll(call.data, account)) {
			for (int id : call.data.ids("archives.dept")) {
				String p = "archives.dept." + id + ".";
				sb.append("<department>").append(tag("id", call.data.get(p + "id")))
						.append(tag("name", call.data.get(p + "name"))).append("</department>");
			}
		}
		return sb.append("</departments>").toString();
	}

	/** One page (start, size) of a department's people whose name or number holds the keyword. */
	String persons(SoapCall call) {
		String account = caller(call);
		CampusData data = call.data;
		if (account.isEmpty() || !browsesAll(data, account)) {
			return error("暂无权限");
		}
		String keyword = call.param("keyword").trim();
		List<Integer> ids = new ArrayList<Integer>();
		for (int id : data.ids("archives.person")) {
			String p = "archives.person." + id + ".";
			if (data.get(p + "dept").equals(call.param("bmid").trim())
					&& (data.get(p + "name").contains(keyword) || data.get(p + "id").contains(keyword))) {
				ids.add(id);
			}
		}
		int page = Math.max(1, Integer.parseInt(call.param("start").trim()));
		int size = Math.max(1, Integer.parseInt(call.param("size").trim()));
		int total = (ids.size() + size - 1) / size;
		StringBuilder sb = new StringBuilder("<persons><page>").append(tag("index", "" + page))
				.append(tag("total", "" + total)).append("</page>");
		for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
			String p = "archives.person." + ids.get(i) + ".";
			sb.append("<person>").append(tag("id", data.get(p + "id"))).append(tag("name", data.get(p + "name")))
					.append(tag("icon", data.get(p + "icon"))).append(tag("phone", data.get(p + "phone")))
					.append("</person>");
		}
		return sb.append("</persons>").toString();
	}

	/** True when the caller may read this person's archive. */
	static boolean mayRead(CampusData data, String account, String person) {
		return !account.isEmpty() && (account.equals(person) || browsesAll(data, account));
	}

	String categories(SoapCall call) {
		String account = caller(call);
		CampusData data = call.data;
		String person = call.param("rybh").trim();
		// the same list for everyone: an empty token (the OA login, which names no user here) gets it too
		if (!mayRead(data, account, person) && !call.param("apptoken").isEmpty()) {
			return error("暂无权限");
		}
		StringBuilder sb = new StringBuilder("<categories>");
		for (int id : data.ids("archives.category")) {
			String p = "archives.category." + id + ".";
			sb.append("<category>").append(tag("id", data.get(p + "id"))).append(tag("name", data.get(p + "name")))
					.append(tag("icon", data.get(p + "icon"))).append("</category>");
		}
		return sb.append("</categories>").toString();
	}

	String document(SoapCall call) {
		String account = caller(call);
		CampusData data = call.data;
		String person = call.param("rybh").trim();
		if (!mayRead(data, account, person)) {
			return error("暂无权限");
		}
		StringBuilder sb = new StringBuilder("<document>");
		for (int g : data.ids("archives.doc." + person + "." + call.param("flid").trim())) {
			sb.append("<group>");
			for (String pair : Arrays.asList(data.get("archives.doc." + person + "." + call.param("flid").trim() + "." + g)
					.split(";"))) {
				int colon = pair.indexOf(':');
				sb.append("<item>").append(tag("name", pair.substring(0, colon)))
						.append(tag("value", pair.substring(colon + 1))).append("</item>");
			}
			sb.append("</group>");
		}
		return sb.append("</document>").toString();
	}
}
