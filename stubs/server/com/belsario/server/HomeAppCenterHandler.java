package com.belsario.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

/**
 * Home page, app center, my portal, web modules, QR code and account binding
 * (business.mh.homepage, business.mh.appcenter, business.mh.myportal, business.mh.more,
 * business.qrcodepage, webmodule). Data: data/home.properties and the users' phone/email.
 */
public class HomeAppCenterHandler implements Handler {
	static final String LOGIN_NS = "http://service.login.newmobile.com/";
	static final String NEWS_NS = "http://service.news.backMh.com/";
	static final String RECOMMEND_NS = "http://service.recommend.backMh.com/";
	static final String URL_NS = "http://imp.service.mobileWebUrl.com/";

	private final Random random = new Random();

	@Override
	public void register(CampusServer server) {
		server.soap(LOGIN_NS, "getNewsTab", this::newsTab);
		server.soap(LOGIN_NS, "getNewsList", this::newsList);
		server.soap(NEWS_NS, "getNewsInfo", this::newsInfo);
		server.soap(RECOMMEND_NS, "getRecommendInfo", this::recommendInfo);
		server.soap(LOGIN_NS, "getHomePageType", this::homePageTypes);
		server.soap(LOGIN_NS, "getCommonFunction", this::commonFunction);
		server.soap(LOGIN_NS, "getCommonOtherFunction", call -> groups(call, group(3, "我的订阅", subscribed(call))));
		server.soap(LOGIN_NS, "getFunctionByType", this::functionByType);
		server.soap(LOGIN_NS, "submitCommonFunction", this::submitCommon);
		server.soap(LOGIN_NS, "getPortalItem", this::portalItems);
		server.soap(LOGIN_NS, "getAvatar", call -> call.data.has("avatar." + account(call))
				? call.baseUrl() + "/avatars/" + account(call) + ".jpg" : "");
		server.soap(LOGIN_NS, "getModuleUrl", call -> call.data.has("module." + call.param("menuCode"))
				? call.baseUrl() + "/web/" + call.param("menuCode") : "");
		server.soap(LOGIN_NS, "getBindInfo", call -> Users.find(call.data, account(call)) < 0
				? "<result code=\"1\">请先登录</result>"
				: "<result code=\"0\">" + CampusServer.escape(Users.field(call.data, account(call), field(call))) + "</result>");
		server.soap(LOGIN_NS, "sendBindCode", this::sendBindCode);
		server.soap(LOGIN_NS, "bindAccount", this::bindAccount);
		server.soap(LOGIN_NS, "unbindAccount", this::unbindAccount);
		server.soap(URL_NS, "getMobileAPKDOWNURL", call -> call.data.get("version.apk").isEmpty() ? ""
				: call.baseUrl() + "/download/" + call.data.get("version.apk"));
		server.post("/zftal-mobile/servlet/FileServlet", (exchange, rest) -> {
			java.util.Map<String, byte[]> parts = Multipart.parse(exchange);
			String account = new String(parts.getOrDefault("username", new byte[0]), java.nio.charset.StandardCharsets.UTF_8);
			boolean ok = Users.find(server.data(), account) >= 0 && parts.containsKey("file");
			if (ok) {
				storeAvatar(server.data(), account, parts.get("file"));
			}
			CampusServer.send(exchange, ok ? 200 : 400, "text/plain; charset=utf-8",
					(ok ? "/avatars/" + account + ".jpg" : "unknown user").getBytes(java.nio.charset.StandardCharsets.UTF_8));
		});
		server.get("/avatars/", (exchange, name) -> {
			String stored = server.data().get("avatar." + name.replace(".jpg", ""));
			if (stored.isEmpty()) {
				CampusServer.send(exchange, 404, "text/plain; charset=utf-8", new byte[0]);
			} else {
				CampusServer.send(exchange, 200, "image/jpeg", Base64.getDecoder().decode(stored));
			}
		});
		server.get("/web/", (exchange, code) -> {
			// a module's page, or a news article (/web/news/ID)
			String title = server.data().get(code.startsWith("news/")
					? "news." + code.substring(5) + ".title" : "module." + code);
			byte[] page = ("<html><head><meta charset=\"utf-8\"><title>" + CampusServer.escape(title)
					+ "</title></head><body><h1>" + CampusServer.escape(title) + "</h1>"
					+ (code.startsWith("news/") ? server.data().get("news." + code.substring(5) + ".content") : "")
					+ "</body></html>")
					.getBytes(StandardCharsets.UTF_8);
			CampusServer.send(exchange, title.isEmpty() ? 404 : 200, "text/html; charset=utf-8", page);
		});
		server.get("/apk/", (exchange, name) -> {
			boolean known = false;
			for (int id : server.data().ids("app")) {
				known |= name.equals(server.data().get("app." + id + ".fileName"));
			}
			CampusServer.send(exchange, known ? 200 : 404, "application/vnd.android.package-archive",
					known ? ("APK " + name).getBytes(StandardCharsets.UTF_8) : new byte[0]);
		});
	}

	/** Stores an uploaded avatar (JPEG bytes) for the account; served again under /avatars/. */
	public static void storeAvatar(CampusData data, String account, byte[] jpeg) {
		data.put("avatar." + account, Base64.getEncoder().encodeToString(jpeg));
	}

	private static String account(SoapCall call) {
		String account = call.param("username");
		return account.isEmpty() ? Users.byToken(call.data, call.param("apptoken")) : account;
	}

	private static String tag(String name, String value) {
		return "<" + name + ">" + CampusServer.escape(value) + "</" + name + ">";
	}

	/** The columns the user sees: logged out (no username) only the default ones. */
	String newsTab(SoapCall call) {
		CampusData data = call.data;
		String user = call.param("username");
		StringBuilder sb = new StringBuilder("<columns>");
		for (int id : data.ids("column")) {
			String p = "column." + id + ".";
			if (user.isEmpty() ? !"1".equals(data.get(p + "default")) : Users.find(data, user) < 0) {
				continue;
			}
			sb.append("<column>").append(tag("id", String.valueOf(id))).append(tag("name", data.get(p + "name")))
					.append(tag("title", data.get(p + "title"))).append(tag("type", data.get(p + "type")))
					.append(tag("columnId", data.get(p + "columnId")))
					.append(tag("url", data.get(p + "url"))).append("</column>");
		}
		return sb.append("</columns>").toString();
	}

	/** News of a column, newest first. */
	private static List<Integer> columnNews(CampusData data, String column) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int id : data.ids("news")) {
			if (data.get("news." + id + ".column").equals(column)) {
				ids.add(id);
			}
		}
		return ids;
	}

	/**
	 * Items start..start+size-1 (1-based) of the column; total is the column's item count. A
	 * scenery column (type 1) answers its pictures page by page, as CardSceneryHandler does.
	 */
	String newsList(SoapCall call) {
		CampusData data = call.data;
		for (int id : data.ids("column")) {
			if (data.get("column." + id + ".columnId").equals(call.param("id"))
					&& "1".equals(data.get("column." + id + ".type"))) {
				return CardSceneryHandler.sceneryList(call);
			}
		}
		List<Integer> ids = columnNews(data, call.param("id"));
		int start = Math.max(1, Integer.parseInt(call.param("start").trim()));
		int size = Integer.parseInt(call.param("size").trim());
		if (ids.isEmpty() || start > ids.size()) {
			return "暂无资讯";
		}
		int end = Math.min(ids.size(), start + size - 1);
		StringBuilder sb = new StringBuilder("<newslist total=\"" + ids.size() + "\" start=\"" + start
				+ "\" count=\"" + (end - start + 1) + "\">");
		for (int i = start; i <= end; i++) {
			String p = "news." + ids.get(i - 1) + ".";
			sb.append("<news>").append(tag("id", String.valueOf(ids.get(i - 1))))
					.append(tag("timecreate", data.get(p + "time"))).append(tag("title", data.get(p + "title")))
					.append(tag("picPath", data.get(p + "picPath"))).append(tag("author", data.get(p + "author")))
					.append(tag("url", call.baseUrl() + "/web/news/" + ids.get(i - 1))).append("</news>");
		}
		return sb.append("</newslist>").toString();
	}

	String newsInfo(SoapCall call) {
		String p = "news." + call.param("id") + ".";
		if (!call.data.has(p + "title")) {
			return "执行错误";
		}
		return "<news>" + tag("id", call.param("id")) + tag("title", call.data.get(p + "title"))
				+ tag("logoPath", call.data.get(p + "picPath")) + tag("content", call.data.get(p + "content"))
				+ tag("time", call.data.get(p + "time")) + tag("dataSource", call.data.get(p + "author"))
				+ "</news>";
	}

	String recommendInfo(SoapCall call) {
		String p = "recommend." + call.param("id") + ".";
		if (!call.data.has(p + "title")) {
			return "执行错误";
		}
		return "<recommend>" + tag("id", call.param("id")) + tag("title", call.data.get(p + "title"))
				+ tag("logoPath", call.data.get(p + "logoPath")) + tag("content", call.data.get(p + "content"))
				+ tag("from", call.data.get(p + "from")) + tag("source", call.data.get(p + "source"))
				+ "</recommend>";
	}

	String homePageTypes(SoapCall call) {
		StringBuilder sb = new StringBuilder("<types>");
		for (int id : call.data.ids("appcenter.type")) {
			String p = "appcenter.type." + id + ".";
			sb.append("<type>").append(tag("code", call.data.get(p + "code")))
					.append(tag("name", call.data.get(p + "name"))).append("</type>");
		}
		return sb.append("</types>").toString();
	}

	/** The app with this AppRegistry id (fwbm), or -1. */
	private static int appByCode(CampusData data, String fwbm) {
		for (int id : data.ids("app")) {
			if (data.get("app." + id + ".fwbm").equals(fwbm.trim())) {
				return id;
			}
		}
		return -1;
	}

	private static String app(SoapCall call, int id) {
		CampusData data = call.data;
		String p = "app." + id + ".";
		String file = data.get(p + "fileName");
		String url = data.get(p + "url");
		return "<app>" + tag("id", String.valueOf(id)) + tag("fwbm", data.get(p + "fwbm"))
				+ tag("name", data.get(p + "name")) + tag("type", data.get(p + "type"))
				+ tag("url", url.startsWith("/") ? call.baseUrl() + url : url)
				+ tag("downloadUrl", file.isEmpty() ? "" : call.baseUrl() + "/apk/" + file)
				+ tag("packageName", data.get(p + "packageName")) + tag("fileName", file) + "</app>";
	}

	/** The user's subscriptions in order (subs.default when the user has none). */
	private static List<Integer> subscribed(SoapCall call) {
		String key = "subs." + account(call);
		String list = call.data.has(key) ? call.data.get(key) : call.data.get("subs.default");
		List<Integer> ids = new ArrayList<Integer>();
		for (String code : list.split(",")) {
			int id = appByCode(call.data, code);
			if (id >= 0) {
				ids.add(id);
			}
		}
		return ids;
	}

	private static Object[] group(int typeId, String name, List<Integer> apps) {
		return new Object[] { typeId, name, apps };
	}

	@SuppressWarnings("unchecked")
	private String groups(SoapCall call, Object[]... groups) {
		StringBuilder sb = new StringBuilder("<groups>");
		for (Object[] g : groups) {
			sb.append("<group typeId=\"").append(g[0]).append("\" name=\"")
					.append(CampusServer.escape((String) g[1])).append("\">");
			for (int id : (List<Integer>) g[2]) {
				sb.append(app(call, id));
			}
			sb.append("</group>");
		}
		return sb.append("</groups>").toString();
	}

	/** 常用服务 (the subscriptions), then every other app as the last group. */
	String commonFunction(SoapCall call) {
		List<Integer> mine = subscribed(call);
		List<Integer> others = new ArrayList<Integer>();
		for (int id : call.data.ids("app")) {
			if (!mine.contains(id)) {
				others.add(id);
			}
		}
		return groups(call, group(3, "常用服务", mine), group(0, "全部应用", others));
	}

	String functionByType(SoapCall call) {
		String code = call.param("typeCode");
		if ("common".equals(code)) {
			return groups(call, group(3, "常用服务", subscribed(call)));
		}
		List<Integer> apps = new ArrayList<Integer>();
		for (int id : call.data.ids("app")) {
			if (call.data.get("app." + id + ".typeCode").equals(code)) {
				apps.add(id);
			}
		}
		return apps.isEmpty() ? "执行错误" : groups(call, group(1, code, apps));
	}

	/** Replaces the user's subscriptions and their order; every code must be a known app. */
	String submitCommon(SoapCall call) {
		String account = account(call);
		String list = call.param("appIdList").trim();
		if (Users.find(call.data, account) < 0) {
			return "<result code=\"1\">请先登录</result>";
		}
		if (list.isEmpty()) {
			return "<result code=\"1\">请至少保留一个订阅应用</result>";
		}
		for (String code : list.split(",")) {
			if (appByCode(call.data, code) < 0) {
				return "<result code=\"1\">没有编号为" + CampusServer.escape(code) + "的应用</result>";
			}
		}
		call.data.put("subs." + account, list);
		return "<result code=\"0\">提交成功</result>";
	}

	String portalItems(SoapCall call) {
		List<Integer> apps = new ArrayList<Integer>();
		for (int id : call.data.ids("app")) {
			if ("1".equals(call.data.get("app." + id + ".portal"))) {
				apps.add(id);
			}
		}
		return groups(call, group(4, "我的门户", apps));
	}

	/** type 0 binds a phone, 1 an e-mail address. */
	private static String field(SoapCall call) {
		return "1".equals(call.param("type")) ? "email" : "phone";
	}

	/** Sends a six-digit code to the phone or address; it waits in bind.ACCOUNT.TARGET. */
	String sendBindCode(SoapCall call) {
		String account = account(call);
		String target = call.param("target").trim();
		if (Users.find(call.data, account) < 0) {
			return "<result code=\"1\">请先登录</result>";
		}
		boolean phone = "phone".equals(field(call));
		if (phone ? !target.matches("1\\d{10}") : !target.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			return "<result code=\"1\">" + (phone ? "手机号码格式不正确" : "邮箱地址格式不正确") + "</result>";
		}
		call.data.put("bind." + account + "." + target, String.format("%06d", random.nextInt(1000000)));
		return "<result code=\"0\">验证码已发送</result>";
	}

	/** Binds the target when the code is the one sent; password recovery then uses the phone. */
	String bindAccount(SoapCall call) {
		String account = account(call);
		String target = call.param("target").trim();
		String key = "bind." + account + "." + target;
		if (!call.data.has(key) || !call.data.get(key).equals(call.param("code").trim())) {
			return "<result code=\"1\">验证码错误</result>";
		}
		call.data.remove(key);
		call.data.put("user." + Users.find(call.data, account) + "." + field(call), target);
		return "<result code=\"0\">绑定成功</result>";
	}

	String unbindAccount(SoapCall call) {
		int id = Users.find(call.data, account(call));
		if (id < 0) {
			return "<result code=\"1\">请先登录</result>";
		}
		call.data.put("user." + id + "." + field(call), "");
		return "<result code=\"0\">已解除绑定</result>";
	}
}
