package com.belsario.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Notices (com.belsario.notice, af.notice): category lists per system, notice lists per category
 * (OA paged, teaching system, student affairs), the tabbed browser's top types, tabs and paged
 * lists, and the notice detail (which marks it read for the caller). Data: data/notice.properties.
 * The caller is the account of the app token; lists hold only notices for the caller's role.
 */
public class NoticeHandler implements Handler {
	static final String TYPE_NS = "http://impl.service.noticelisttype.newBackMh.com";
	static final String TAB_NS = "http://service.noticelisttype.newBackMh.com/";
	static final String ZH_NS = "http://service.oa.zhInterface.com/";
	static final String OA_NS = "http://service.oa.com/";
	static final String JW_NS = "http://service.jw.com/";
	static final String XG_NS = "http://service.xg.xg.com";
	/** notictype of the detail call: the system a notice belongs to */
	static final String[] SYSTEMS = { "", "oa", "jw", "xg", "yx", "lx" };

	@Override
	public void register(CampusServer server) {
		server.soap(TYPE_NS, "getNoticeListTableType", call -> types(call, "oa"));
		server.soap(TYPE_NS, "getNoticeJwType", call -> types(call, "jw"));
		server.soap(TYPE_NS, "getNoticeXgType", call -> types(call, "xg"));
		server.soap(TYPE_NS, "getNoticeYxType", call -> types(call, "yx"));
		server.soap(TYPE_NS, "getNoticeLxType", call -> types(call, "lx"));
		server.soap(TAB_NS, "getMobileBackMhNewNoticeListType", this::topTypes);
		server.soap(TAB_NS, "getNoticeListNewTableType", this::tabs);
		server.soap(ZH_NS, "getNoticeList", this::tabList);
		server.soap(ZH_NS, "getNoticeInfo", this::info);
		server.soap(OA_NS, "getNoticeList", this::oaList);
		server.soap(JW_NS, "GetPostList", this::jwList);
		server.soap(XG_NS, "getLastNoticeList", call -> tzgg(call, "xg", "noticelist"));
		server.soap(XG_NS, "getYxTzggTeaList", call -> tzgg(call, "yx", "tzgglist"));
		server.soap(XG_NS, "getLxtzggList", call -> tzgg(call, "lx", "tzgglist"));
	}

	static String error(String message) {
		return "<ResultInfo><code>1</code><message>" + CampusServer.escape(message) + "</message></ResultInfo>";
	}

	/** The parameter decoded with the app token, or "" when absent or not decodable. */
	static String dec(SoapCall call, String name) {
		try {
			return call.param(name).isEmpty() ? "" : SoapCall.decrypt(call.param(name), call.param("apptoken"));
		} catch (Exception e) {
			return "";
		}
	}

	/** Lowercase hex MD5 of text (+ secret when given), as the app's signs. */
	static String md5(String text) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for (byte b : d) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	static String tag(String name, String value) {
		return "<" + name + ">" + CampusServer.escape(value == null ? "" : value) + "</" + name + ">";
	}

	/** The caller's account from the app token, or "" when the token is unknown. */
	static String caller(SoapCall call) {
		return Users.byToken(call.data, call.param("apptoken"));
	}

	private String system(CampusData data, String typeId) {
		for (int id : data.ids("notice.type")) {
			if (data.get("notice.type." + id + ".id").equals(typeId)) {
				return data.get("notice.type." + id + ".system");
			}
		}
		return "";
	}

	/** The notices of these categories (null = any) that the account may see, newest first. */
	private List<Integer> notices(CampusData data, String account, List<String> types) {
		String role = Users.field(data, account, "role");
		List<Integer> ids = new ArrayList<Integer>();
		for (int id : data.ids("notice")) {
			String p = "notice." + id + ".";
			if (!data.has(p + "title")) {
				continue;
			}
			String roles = data.get(p + "roles");
			if ((types == null || types.contains(data.get(p + "type")))
					&& (roles.isEmpty() || ("," + roles + ",").contains("," + role + ","))) {
				ids.add(id);
			}
		}
		ids.sort((a, b) -> data.get("notice." + b + ".date").compareTo(data.get("notice." + a + ".date")));
		return ids;
	}

	private List<String> typesOf(CampusData data, String system) {
		List<String> types = new ArrayList<String>();
		for (int id : data.ids("notice.type")) {
			if (data.get("notice.type." + id + ".system").equals(system)) {
				types.add(data.get("notice.type." + id + ".id"));
			}
		}
		return types;
	}

	private boolean isNew(CampusData data, String account, int id) {
		return !data.has("notice.read." + account + "." + id);
	}

	/**
	 * Category list of one system: &lt;types&gt;&lt;type&gt;&lt;id/&gt;&lt;name/&gt;&lt;/type&gt;... The
	 * teaching-system login holds no app token: an empty one gets the teaching categories.
	 */
	String types(SoapCall call, String system) {
		if (caller(call).isEmpty() && !(call.param("apptoken").isEmpty() && "jw".equals(system))) {
			return error("登录已失效，请重新登录");
		}
		StringBuilder sb = new StringBuilder("<types>");
		for (int id : call.data.ids("notice.type")) {
			String p = "notice.type." + id + ".";
			if (call.data.get(p + "system").equals(system)) {
				sb.append("<type>").append(tag("id", call.data.get(p + "id")))
						.append(tag("name", call.data.get(p + "name"))).append("</type>");
			}
		}
		return sb.append("</types>").toString();
	}

	/**
	 * Checks token, account and sign (computeSign of the account) of the tabbed browser's calls;
	 * with an empty token (the teaching-system login) the account is the signed userName.
	 */
	private String checkSigned(SoapCall call) throws Exception {
		String account = Users.caller(call.data, call.param("apptoken"), dec(call, "userName"));
		if (account.isEmpty() || !account.equals(dec(call, "userName"))) {
			return null;
		}
		if (!md5(account + LoginHandler.SIGN_SECRET).equals(dec(call, "sign"))) {
			return null;
		}
		return account;
	}

	String topTypes(SoapCall call) throws Exception {
		if (checkSigned(call) == null) {
			return error("签名错误");
		}
		StringBuilder sb = new StringBuilder("<tabs>");
		for (int id : call.data.ids("notice.top")) {
			String p = "notice.top." + id + ".";
			sb.append("<tabname>").append(tag("type", call.data.get(p + "type")))
					.append(tag("name", call.data.get(p + "name")))
					.append(tag("dataparsemethod", call.data.get(p + "dpm"))).append("</tabname>");
		}
		return sb.append("</tabs>").toString();
	}

	String tabs(SoapCall call) throws Exception {
		if (checkSigned(call) == null) {
			return error("签名错误");
		}
		String parent = dec(call, "parentTypeId");
		StringBuilder sb = new StringBuilder("<tabs>");
		for (int id : call.data.ids("notice.tab")) {
			String p = "notice.tab." + id + ".";
			if (call.data.get(p + "parent").equals(parent)) {
				sb.append("<tabname>").append(tag("type", call.data.get(p + "type")))
						.append(tag("name", call.data.get(p + "name")))
						.append(tag("dataparsemethod", call.data.get(p + "dpm"))).append("</tabname>");
			}
		}
		return sb.append("</tabs>").toString();
	}

	/** One page of a tab: toptype carries the tab's category, start the 1-based page. */
	String tabList(SoapCall call) throws Exception {
		String account = checkSigned(call);
		if (account == null) {
			return error("签名错误");
		}
		List<String> types = new ArrayList<String>();
		types.add(dec(call, "toptype"));
		List<Integer> ids = notices(call.data, account, types);
		int page = Math.max(1, Integer.parseInt(dec(call, "start")));
		int size = Integer.parseInt(dec(call, "size"));
		StringBuilder sb = new StringBuilder("<notices>").append(tag("pagesize", String.valueOf(size)));
		for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
			int id = ids.get(i);
			String p = "notice." + id + ".";
			String system = system(call.data, call.data.get(p + "type"));
			sb.append("<notice>").append(tag("id", String.valueOf(id)))
					.append(tag("kind", String.valueOf(java.util.Arrays.asList(SYSTEMS).indexOf(system))))
					.append(tag("title", call.data.get(p + "title"))).append(tag("source", call.data.get(p + "source")))
					.append(tag("sendDate", call.data.get(p + "date").substring(0, 10)))
					.append(tag("isNew", isNew(call.data, account, id) ? "1" : "0")).append("</notice>");
		}
		return sb.append("</notices>").toString();
	}

	/** The detail in the layout of its system (notictype 1 OA, 2 teaching, 3-5 student affairs). */
	String info(SoapCall call) throws Exception {
		String account = checkSigned(call);
		if (account == null) {
			return error("签名错误");
		}
		String id = dec(call, "noticeId");
		String p = "notice." + id + ".";
		if (!call.data.has(p + "title") || !notices(call.data, account, null).contains(Integer.valueOf(id))) {
			return error("通知不存在");
		}
		call.data.put("notice.read." + account + "." + id, "1");
		int kind = Integer.parseInt(dec(call, "notictype"));
		String[] names = kind == 1 ? new String[] { "notice", "id", "title", "source", "senddate", "content" }
				: kind == 2 ? new String[] { "Post", "PostID", "Title", "Publisher", "PostTime", "Content" }
						: new String[] { "tzgg", "xh", "bt", "fbbm", "fbsj", "nr" };
		return "<" + names[0] + ">" + tag(names[1], id) + tag(names[2], call.data.get(p + "title"))
				+ tag(names[3], call.data.get(p + "source")) + tag(names[4], call.data.get(p + "date"))
				+ tag(names[5], call.data.get(p + "content")) + "</" + names[0] + ">";
	}

	/** OA notices of one category, paged: start is the 1-based page. */
	String oaList(SoapCall call) throws Exception {
		String account = caller(call);
		if (account.isEmpty() || !account.equals(dec(call, "yhm"))) {
			return error("登录已失效，请重新登录");
		}
		List<String> types = new ArrayList<String>();
		types.add(dec(call, "type"));
		List<Integer> ids = notices(call.data, account, types);
		int page = Math.max(1, Integer.parseInt(dec(call, "start")));
		int size = Integer.parseInt(dec(call, "size"));
		return noticeList(call.data, account, ids, page, size);
	}

	private String noticeList(CampusData data, String account, List<Integer> ids, int page, int size) {
		StringBuilder sb = new StringBuilder("<noticelist>").append(tag("pageindex", String.valueOf(page)))
				.append(tag("total", String.valueOf(ids.size())));
		for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
			int id = ids.get(i);
			String p = "notice." + id + ".";
			sb.append("<notice>").append(tag("id", String.valueOf(id))).append(tag("title", data.get(p + "title")))
					.append(tag("source", data.get(p + "source"))).append(tag("senddate", data.get(p + "date").substring(0, 10)))
					.append(tag("isnew", isNew(data, account, id) ? "1" : "0")).append("</notice>");
		}
		return sb.append("</noticelist>").toString();
	}

	/** Teaching-system posts; strKey is signWithSecret of the user name, who an empty token names. */
	String jwList(SoapCall call) throws Exception {
		String user = dec(call, "userName");
		String account = Users.caller(call.data, call.param("apptoken"), user);
		if (account.isEmpty() || !account.equals(user)
				|| !md5(user + LoginHandler.SIGN_SECRET).equals(dec(call, "strKey"))) {
			return error("登录已失效，请重新登录");
		}
		StringBuilder sb = new StringBuilder("<PostList>");
		for (int id : notices(call.data, account, typesOf(call.data, "jw"))) {
			String p = "notice." + id + ".";
			sb.append("<Post>").append(tag("PostID", String.valueOf(id))).append(tag("Title", call.data.get(p + "title")))
					.append(tag("Publisher", call.data.get(p + "source")))
					.append(tag("PostTime", call.data.get(p + "date").substring(0, 10))).append("</Post>");
		}
		return sb.append("</PostList>").toString();
	}

	/** Student-affairs lists (first num notices of the system); sign is MD5 of the user name. */
	String tzgg(SoapCall call, String system, String layout) throws Exception {
		String account = caller(call);
		String user = dec(call, "userName");
		if (account.isEmpty() || !account.equals(user) || !md5(user).equals(dec(call, "sign"))) {
			return error("登录已失效，请重新登录");
		}
		List<Integer> ids = notices(call.data, account, typesOf(call.data, system));
		int num = Integer.parseInt(dec(call, "num"));
		if ("noticelist".equals(layout)) {
			return noticeList(call.data, account, ids, 1, num);
		}
		StringBuilder sb = new StringBuilder("<tzgglist>");
		for (int i = 0; i < ids.size() && i < num; i++) {
			String p = "notice." + ids.get(i) + ".";
			sb.append("<tzgg>").append(tag("xh", String.valueOf(ids.get(i)))).append(tag("bt", call.data.get(p + "title")))
					.append(tag("fbbm", call.data.get(p + "source")))
					.append(tag("fbsj", call.data.get(p + "date").substring(0, 10))).append("</tzgg>");
		}
		return sb.append("</tzgglist>").toString();
	}
}
