package com.belsario.server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Idle classrooms, campus card, library card, net fee, salary, scenery, school introduction and
 * meetings. Data: data/classroom_card_scenery.properties. The card-style calls (card, books, net
 * fee, salary) send the account as username and its signature as strKey; the classroom calls send
 * encrypted parameters with the app token of a login session; introduction and meetings send the
 * app token. A call that fails these checks gets a SOAP fault.
 */
public class CardSceneryHandler implements Handler {
	static final String JW_NS = "http://service.jw.com/";
	static final String IDLE_NS = "http://imp.service.jsInfromation.sjzx.com/";
	static final String CARD_NS = "http://service.onecard.example/";
	static final String BOOK_NS = "http://imp.service.book.sjzx.com";
	static final String NETFEE_NS = "http://service.netfee.example/";
	static final String SALARY_NS = "http://service.salary.example/";
	static final String SCENERY_NS = "http://service.login.campusapp.example/";
	static final String INTRODUCE_NS = "http://service.introduce.newmobile.com/";
	static final String MEETING_NS = "http://service.meeting.oa.com/";
	/** Pay items added up (应发) and deducted (扣款); sk (tax) is a deduction too. */
	static final List<String> ADD = Arrays.asList("gw", "xj", "zb", "bl", "tz", "shb", "fubu", "fb", "gt", "wj");
	static final List<String> DEDUCT = Arrays.asList("sybx", "gjj", "sf", "df", "sk", "fgf", "qtkk", "syys");

	@Override
	public void register(CampusServer server) {
		server.soap(JW_NS, "IClassPeriodTime", this::periods);
		server.soap(JW_NS, "ICampus", call -> list(call, "campus", "xqdm", "xqmc", "xqjp"));
		server.soap(JW_NS, "IClassroomCategory", call -> list(call, "roomtype", "jslbdm", "jslbmc"));
		server.soap(IDLE_NS, "getTeachingSiteIdle", this::idleRooms);
		server.soap(CARD_NS, "getyktye", this::balance);
		server.soap(CARD_NS, "getIcCardConsumeInfo", this::consume);
		server.soap(BOOK_NS, "jyxxb", this::books);
		server.soap(NETFEE_NS, "getNetFee", this::netFee);
		server.soap(SALARY_NS, "getSalary", this::salary);
		server.soap(SCENERY_NS, "getNewsList", CardSceneryHandler::sceneryList);
		server.soap(SCENERY_NS, "getSceneryTypes", call -> {
			StringBuilder sb = new StringBuilder("<types>");
			for (int id : call.data.ids("scenerytype")) {
				sb.append("<type>").append(tag("id", call.data.get("scenerytype." + id + ".column")))
						.append(tag("name", call.data.get("scenerytype." + id + ".name"))).append("</type>");
			}
			return sb.append("</types>").toString();
		});
		server.soap(INTRODUCE_NS, "getIntroduceList", this::introduceList);
		server.soap(INTRODUCE_NS, "getIntroduceInfo", this::introduceInfo);
		server.soap(MEETING_NS, "getMeetingList", this::meetings);
		// scenery pictures: the list fetches them with GET, the new grid with POST
		server.get("/scenery/", (exchange, rest) -> picture(server.data(), exchange, rest));
		server.post("/scenery/", (exchange, rest) -> picture(server.data(), exchange, rest));
	}

	static String tag(String name, String value) {
		return ScoresExamsHandler.tag(name, value);
	}

	/** The session's account of a call whose parameters are encrypted with its apptoken. */
	private static Map<String, String> session(SoapCall call, String... signed) {
		Map<String, String> p = ScoresExamsHandler.open(call, signed);
		if (p == null) {
			throw new IllegalArgumentException("身份验证失败");
		}
		return p;
	}

	/** The account of a card-style call: username must exist and strKey be its signature. */
	private static String cardUser(SoapCall call) throws Exception {
		String account = call.param("username");
		if (Users.find(call.data, account) < 0 || !LoginHandler.sign(account).equals(call.param("strKey"))) {
			throw new IllegalArgumentException("身份验证失败");
		}
		return account;
	}

	/** The account of an apptoken session; "" for the teaching-system login, which holds no app token. */
	private static String tokenUser(SoapCall call) {
		String account = Users.byToken(call.data, call.param("apptoken"));
		if (!call.param("apptoken").isEmpty() && account.isEmpty()) {
			throw new IllegalArgumentException("请先登录");
		}
		return account;
	}

	// ---------------------------------------------------------------- idle classrooms

	/** The periods of the year and term (xn, xq; empty: the current ones, jw.term), in sequence. */
	String periods(SoapCall call) {
		Map<String, String> p = session(call, "xn", "xq");
		String term = call.data.get("jw.term");
		p.replace("xn", "", term.substring(0, term.lastIndexOf('-')));
		p.replace("xq", "", term.substring(term.lastIndexOf('-') + 1));
		StringBuilder sb = new StringBuilder("<periods>");
		for (int id : call.data.ids("period")) {
			String k = "period." + id + ".";
			if (call.data.get(k + "xn").equals(p.get("xn")) && call.data.get(k + "xq").equals(p.get("xq"))) {
				sb.append("<period>").append(tag("zwsjd", call.data.get(k + "name"))).append(tag("xh", call.data.get(k + "xh")))
						.append(tag("xn", p.get("xn"))).append(tag("xq", p.get("xq"))).append("</period>");
			}
		}
		return sb.append("</periods>").toString();
	}

	/** Every entry of a list (prefix.N.field), for a logged-in user. */
	String list(SoapCall call, String prefix, String... fields) {
		tokenUser(call);
		StringBuilder sb = new StringBuilder("<" + prefix + "s>");
		for (int id : call.data.ids(prefix)) {
			sb.append(ScoresExamsHandler.row(call.data, prefix + "." + id + ".", fields).replace("row>", prefix + ">"));
		}
		return sb.append("</" + prefix + "s>").toString();
	}

	/**
	 * Rooms of the campus (xqdm) and type (jslbdm) without a booking on the day (sendtime) in the
	 * period (ksjc); yyqk lists the room's bookings in the other periods of that day.
	 */
	String idleRooms(SoapCall call) {
		Map<String, String> p;
		try {
			p = session(call, "xn", "xq", "kssj", "jssj", "xqj", "ksjc", "-", "-", "xqdm", "jslbdm", "-", "-", "lh", "ch");
		} catch (IllegalArgumentException e) {
			return "<errors><error>身份验证失败</error></errors>";
		}
		CampusData data = call.data;
		String day = p.get("sendtime");
		StringBuilder sb = new StringBuilder("<rooms>");
		for (int id : data.ids("room")) {
			String k = "room." + id + ".";
			if (!data.get(k + "xqdm").equals(p.get("xqdm")) || !data.get(k + "jslbdm").equals(p.get("jslbdm"))) {
				continue;
			}
			boolean busy = false;
			StringBuilder usage = new StringBuilder();
			for (int b : data.ids("booking")) {
				String bk = "booking." + b + ".";
				if (data.get(bk + "room").equals(data.get(k + "jsbh")) && data.get(bk + "date").equals(day)) {
					if (data.get(bk + "period").equals(p.get("ksjc"))) {
						busy = true;
					} else {
						usage.append(usage.length() == 0 ? "" : "<br>").append(data.get(bk + "period")).append("：")
								.append(data.get(bk + "course"));
					}
				}
			}
			if (!busy) {
				sb.append("<room>").append(tag("jsmc", data.get(k + "jsmc"))).append(tag("jsbh", data.get(k + "jsbh")))
						.append(tag("zws", data.get(k + "zws"))).append(tag("jslb", p.get("jslb")))
						.append(tag("xq", p.get("xqmc"))).append(tag("kssj", day)).append(tag("jssj", day))
						.append("<yyqk>").append(CampusServer.escape(usage.toString()).replace("&lt;br&gt;", "<br>"))
						.append("</yyqk></room>");
			}
		}
		return sb.append("</rooms>").toString();
	}

	// ---------------------------------------------------------------- campus card, books

	String balance(SoapCall call) throws Exception {
		String account = cardUser(call);
		String k = "card." + account + ".";
		if (!call.data.has(k + "kh")) {
			throw new IllegalArgumentException("没有一卡通");
		}
		return "<ykt>" + tag("xm", Users.field(call.data, account, "name")) + tag("rybh", account)
				+ tag("bm", Users.field(call.data, account, "org")) + tag("kh", call.data.get(k + "kh"))
				+ tag("ye", call.data.get(k + "ye")) + tag("fksj", call.data.get(k + "fksj")) + "</ykt>";
	}

	/** The account's transactions from startdate to enddate (yyyy-MM-dd, both included), newest first. */
	String consume(SoapCall call) throws Exception {
		String account = cardUser(call);
		String begin = call.param("startdate");
		String end = call.param("enddate");
		List<Integer> ids = new ArrayList<Integer>();
		for (int id : ScoresExamsHandler.where(call.data, "consume", "account", account)) {
			String day = call.data.get("consume." + id + ".time").substring(0, 10);
			if (day.compareTo(begin) >= 0 && day.compareTo(end) <= 0) {
				ids.add(id);
			}
		}
		ids.sort(Comparator.comparing((Integer id) -> call.data.get("consume." + id + ".time")).reversed());
		StringBuilder sb = new StringBuilder("<rows>");
		for (int id : ids) {
			String k = "consume." + id + ".";
			sb.append("<row>").append(tag("jysj", call.data.get(k + "time"))).append(tag("dd", call.data.get(k + "area")))
					.append(tag("je", call.data.get(k + "bill"))).append(tag("ye", call.data.get(k + "balance"))).append("</row>");
		}
		return sb.append("</rows>").toString();
	}

	String books(SoapCall call) throws Exception {
		String account = cardUser(call);
		StringBuilder sb = new StringBuilder("<books>");
		for (int id : ScoresExamsHandler.where(call.data, "book", "account", account)) {
			String k = "book." + id + ".";
			sb.append("<book>").append(tag("sm", call.data.get(k + "name"))).append(tag("jsrq", call.data.get(k + "borrowed")))
					.append(tag("yhrq", call.data.get(k + "due"))).append("</book>");
		}
		return sb.append("</books>").toString();
	}

	// ---------------------------------------------------------------- net fee, salary

	/** The account's net fee; owed = the plan's monthly fee minus the balance, when positive. */
	String netFee(SoapCall call) throws Exception {
		String account = cardUser(call);
		String k = "netfee." + account + ".";
		if (!call.data.has(k + "plan")) {
			return "<netfee/>";
		}
		BigDecimal balance = new BigDecimal(call.data.get(k + "balance"));
		BigDecimal fee = new BigDecimal(call.data.get(k + "fee"));
		BigDecimal owed = fee.subtract(balance).max(BigDecimal.ZERO);
		return "<netfee>" + tag("url", call.baseUrl() + "/netfee/") + item("上网帐号", account)
				+ item("套餐", call.data.get(k + "plan")) + item("月租（元）", fee.toPlainString())
				+ item("账户余额（元）", balance.toPlainString()) + item("欠费（元）", owed.toPlainString())
				+ item("本月流量（GB）", call.data.get(k + "traffic")) + "</netfee>";
	}

	private static String item(String name, String value) {
		return "<item>" + tag("name", name) + tag("value", value) + "</item>";
	}

	/**
	 * The pay slip of the month yf ("" = the latest), with the neighbouring months that have one and
	 * the totals: yfhj/addamount = sum of ADD, kkhj/deductamount = sum of DEDUCT, tax = sk,
	 * sfje/realamount = yfhj - kkhj. No pay slip: an empty salary element.
	 */
	String salary(SoapCall call) throws Exception {
		String account = cardUser(call);
		List<String> months = new ArrayList<String>();
		for (int id : ScoresExamsHandler.where(call.data, "salary", "account", account)) {
			months.add(call.data.get("salary." + id + ".yf"));
		}
		Collections.sort(months);
		String month = call.param("yf").isEmpty() && !months.isEmpty() ? months.get(months.size() - 1) : call.param("yf");
		int at = months.indexOf(month);
		if (at < 0) {
			return "<salary/>";
		}
		int id = -1;
		for (int s : ScoresExamsHandler.where(call.data, "salary", "account", account)) {
			if (call.data.get("salary." + s + ".yf").equals(month)) {
				id = s;
			}
		}
		String k = "salary." + id + ".";
		StringBuilder sb = new StringBuilder("<salary>").append(tag("yf", month))
				.append(tag("prev", at > 0 ? months.get(at - 1) : "")).append(tag("next", at < months.size() - 1 ? months.get(at + 1) : ""));
		BigDecimal add = BigDecimal.ZERO;
		BigDecimal deduct = BigDecimal.ZERO;
		for (String code : ADD) {
			BigDecimal v = new BigDecimal(call.data.get(k + code).isEmpty() ? "0" : call.data.get(k + code));
			add = add.add(v);
			sb.append(tag(code, v.toPlainString()));
		}
		for (String code : DEDUCT) {
			BigDecimal v = new BigDecimal(call.data.get(k + code).isEmpty() ? "0" : call.data.get(k + code));
			deduct = deduct.add(v);
			sb.append(tag(code, v.toPlainString()));
		}
		String tax = call.data.get(k + "sk").isEmpty() ? "0" : call.data.get(k + "sk");
		String real = add.subtract(deduct).toPlainString();
		return sb.append(tag("jgh", account)).append(tag("yfhj", add.toPlainString())).append(tag("kkhj", deduct.toPlainString()))
				.append(tag("sfje", real)).append(tag("addamount", add.toPlainString()))
				.append(tag("deductamount", deduct.toPlainString())).append(tag("tax", tax)).append(tag("realamount", real))
				.append("</salary>").toString();
	}

	// ---------------------------------------------------------------- scenery

	/**
	 * Page start (1-based, size items each) of the scenery column id. Root attributes in order:
	 * total pages, current page, items on this page. An empty column answers page 1 of 0. Also
	 * the home page's scenery columns (HomeAppCenterHandler).
	 */
	static String sceneryList(SoapCall call) {
		CampusData data = call.data;
		String column = call.param("id");
		List<Integer> ids = ScoresExamsHandler.where(data, "scenery", "column", column);
		int page = Math.max(1, Integer.parseInt(call.param("start").trim()));
		int size = Math.max(1, Integer.parseInt(call.param("size").trim()));
		int pages = (ids.size() + size - 1) / size;
		int from = (page - 1) * size;
		int to = Math.min(ids.size(), from + size);
		StringBuilder sb = new StringBuilder("<newslist total=\"" + pages + "\" start=\"" + page + "\" count=\""
				+ Math.max(0, to - from) + "\">");
		for (int i = from; i < to; i++) {
			String k = "scenery." + ids.get(i) + ".";
			sb.append("<news>").append(tag("id", String.valueOf(ids.get(i)))).append(tag("timecreate", data.get(k + "time")))
					.append(tag("title", data.get(k + "title"))).append(tag("picPath", call.baseUrl() + "/scenery/" + data.get(k + "pic")))
					.append(tag("blogopath", call.baseUrl() + "/scenery/big/" + data.get(k + "pic")))
					.append(tag("author", data.get(k + "author"))).append(tag("catalog", column)).append("</news>");
		}
		return sb.append("</newslist>").toString();
	}

	/** A picture of the scenery data (scenery.N.pic = name.png), drawn in its colour. */
	void picture(CampusData data, HttpExchange exchange, String rest) throws Exception {
		String name = rest.startsWith("big/") ? rest.substring(4) : rest;
		String color = null;
		for (int id : ScoresExamsHandler.where(data, "scenery", "pic", name)) {
			color = data.get("scenery." + id + ".color");
		}
		if (color == null) {
			CampusServer.send(exchange, 404, "text/plain; charset=utf-8", "no picture".getBytes("UTF-8"));
			return;
		}
		int w = rest.startsWith("big/") ? 64 : 32;
		BufferedImage image = new BufferedImage(w, w * 3 / 4, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, Color.decode("#" + color).getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		CampusServer.send(exchange, 200, "image/png", out.toByteArray());
	}

	// ---------------------------------------------------------------- introduction, meetings

	String introduceList(SoapCall call) {
		tokenUser(call);
		StringBuilder sb = new StringBuilder("<types>");
		for (int id : call.data.ids("introduce")) {
			sb.append("<type>").append(tag("id", String.valueOf(id))).append(tag("title", call.data.get("introduce." + id + ".title")))
					.append("</type>");
		}
		return sb.append("</types>").toString();
	}

	String introduceInfo(SoapCall call) {
		tokenUser(call);
		String k = "introduce." + call.param("id") + ".";
		if (!call.data.has(k + "title")) {
			throw new IllegalArgumentException("没有这一类介绍");
		}
		return "<introduce>" + tag("title", call.data.get(k + "title")) + tag("content", call.data.get(k + "content"))
				+ "</introduce>";
	}

	/** The meetings whose attendees include the caller (yhm must be the session's account), newest first. */
	String meetings(SoapCall call) throws Exception {
		String account = tokenUser(call);
		if (!account.equals(SoapCall.decrypt(call.param("yhm"), call.param("apptoken")))) {
			throw new IllegalArgumentException("身份验证失败");
		}
		List<Integer> ids = new ArrayList<Integer>();
		for (int id : call.data.ids("meeting")) {
			if (Arrays.asList(call.data.get("meeting." + id + ".attendees").split(",")).contains(account)) {
				ids.add(id);
			}
		}
		ids.sort(Comparator.comparing((Integer id) -> call.data.get("meeting." + id + ".date")).reversed());
		StringBuilder sb = new StringBuilder("<meetings>");
		for (int id : ids) {
			String k = "meeting." + id + ".";
			sb.append("<meeting>").append(tag("id", String.valueOf(id))).append(tag("title", call.data.get(k + "title")))
					.append(tag("date", call.data.get(k + "date"))).append(tag("place", call.data.get(k + "place")))
					.append(tag("senddate", call.data.get(k + "senddate"))).append("</meeting>");
		}
		return sb.append("</meetings>").toString();
	}
}
