package com.belsario.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schedules and the address book (schedule, contact): OA namespace on EmailInformationXMLService.
 * Schedules come from schedule.N.* (owner, title, date, start, end, content) and
 * schedule.share.ACCOUNT; adds and deletes change them. Contacts come from contact.N.*; the
 * contact calls send yhm, updatetime, yhid and sign encrypted with the app token.
 */
public class ScheduleContactHandler implements Handler {
	static final String OA_NS = "http://service.oa.com/";

	@Override
	public void register(CampusServer server) {
		server.soap(OA_NS, "getSharePerson", this::sharePersons);
		server.soap(OA_NS, "getScheduleList", this::scheduleList);
		server.soap(OA_NS, "getScheduleInfo", this::scheduleInfo);
		server.soap(OA_NS, "addSchedule", this::addSchedule);
		server.soap(OA_NS, "deleteSchedule", this::deleteSchedule);
		server.soap(OA_NS, "getAddressList", this::addressList);
		server.soap(OA_NS, "getAddressInfo", this::addressInfo);
	}

	static String tag(String name, String value) {
		return "<" + name + ">" + CampusServer.escape(value == null ? "" : value) + "</" + name + ">";
	}

	static String result(String code, String message) {
		return "<result>" + tag("code", code) + tag("message", message) + "</result>";
	}

	/** Accounts whose schedules this account may read, its own first. */
	List<String> readable(CampusData data, String account) {
		List<String> list = new ArrayList<String>();
		list.add(account);
		for (String a : data.get("schedule.share." + account).split(",")) {
			if (!a.trim().isEmpty()) {
				list.add(a.trim());
			}
		}
		return list;
	}

	String sharePersons(SoapCall call) {
		String account = call.param("yhm").trim();
		StringBuilder sb = new StringBuilder("<persons>");
		List<String> accounts = readable(call.data, account);
		for (String a : accounts.subList(1, accounts.size())) {
			String name = Users.field(call.data, a, "name");
			sb.append("<person>").append(tag("account", a)).append(tag("name", name.isEmpty() ? a : name))
					.append("</person>");
		}
		return sb.append("</persons>").toString();
	}

	/** The ids of the owner's schedules, by date and start time. */
	List<Integer> schedulesOf(CampusData data, String owner) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int id : data.ids("schedule")) {
			if (data.get("schedule." + id + ".owner").equals(owner)) {
				ids.add(id);
			}
		}
		ids.sort((a, b) -> (data.get("schedule." + a + ".date") + data.get("schedule." + a + ".start"))
				.compareTo(data.get("schedule." + b + ".date") + data.get("schedule." + b + ".start")));
		return ids;
	}

	/** A page of the owner's schedules (start = 1-based page); an empty yhid is the caller. */
	String scheduleList(SoapCall call) {
		CampusData data = call.data;
		String account = call.param("yhm").trim();
		String type = call.param("yhid");
		String owner = type.trim().isEmpty() ? account : type.trim();
		if (Users.find(data, account) < 0 || !readable(data, account).contains(owner)) {
			return "<schedules/>";
		}
		int page = Math.max(1, Integer.parseInt(call.param("start").trim()));
		int size = Math.max(1, Integer.parseInt(call.param("size").trim()));
		List<Integer> ids = schedulesOf(data, owner);
		StringBuilder sb = new StringBuilder("<schedules>");
		for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
			String p = "schedule." + ids.get(i) + ".";
			sb.append("<schedule>").append(tag("id", "" + ids.get(i))).append(tag("title", data.get(p + "title")))
					.append(tag("time", data.get(p + "date") + " " + data.get(p + "start"))).append("</schedule>");
		}
		sb.append("<page>").append(tag("sum", "" + ids.size())).append(tag("type", type)).append("</page>");
		return sb.append("</schedules>").toString();
	}

	String scheduleInfo(SoapCall call) {
		CampusData data = call.data;
		String p = "schedule." + call.param("id").trim() + ".";
		if (!data.has(p + "owner") || !readable(data, call.param("yhm").trim()).contains(data.get(p + "owner"))) {
			return "<schedules/>";
		}
		String date = data.get(p + "date");
		return "<schedules><schedule>" + tag("id", call.param("id").trim()) + tag("zt", data.get(p + "title"))
				+ tag("zw", data.get(p + "content")) + tag("starttime", date + " " + data.get(p + "start"))
				+ tag("endtime", date + " " + data.get(p + "end")) + "</schedule></schedules>";
	}

	String addSchedule(SoapCall call) {
		CampusData data = call.data;
		String account = call.param("yhm").trim();
		String title = call.param("zt").trim();
		String date = call.param("date").trim();
		String start = call.param("starttime").trim();
		String end = call.param("endtime").trim();
		if (Users.find(data, account) < 0) {
			return result("1", "用户不存在");
		}
		if (title.isEmpty() || !date.matches("\\d{4}-\\d{2}-\\d{2}") || !start.matches("\\d{2}:\\d{2}")
				|| !end.matches("\\d{2}:\\d{2}") || start.compareTo(end) > 0) {
			return result("1", "日程信息不完整");
		}
		int id = data.ids("schedule").isEmpty() ? 1 : data.ids("schedule").last() + 1;
		String p = "schedule." + id + ".";
		data.put(p + "title", title);
		data.put(p + "date", date);
		data.put(p + "start", start);
		data.put(p + "end", end);
		data.put(p + "content", call.param("content"));
		data.put(p + "owner", account);
		return result("0", "保存成功");
	}

	/** Deletes the listed schedules if all of them are the caller's own. */
	String deleteSchedule(SoapCall call) {
		CampusData data = call.data;
		String account = call.param("yhm").trim();
		List<String> ids = Arrays.asList(call.param("id").split(","));
		for (String id : ids) {
			if (!data.get("schedule." + id.trim() + ".owner").equals(account)) {
				return result("1", "只能删除自己的日程");
			}
		}
		for (String id : ids) {
			for (String field : new String[] { "owner", "title", "date", "start", "end", "content" }) {
				data.remove("schedule." + id.trim() + "." + field);
			}
		}
		return result("0", "删除成功");
	}

	/**
	 * The caller of a contact call: the token's account, which must be the decrypted yhm; with an
	 * empty token (the OA login) the user that yhm names.
	 */
	String contactCaller(SoapCall call) throws Exception {
		String token = call.param("apptoken");
		String yhm = SoapCall.decrypt(call.param("yhm"), token);
		String account = Users.caller(call.data, token, yhm);
		if (account.isEmpty() || !yhm.equals(account)) {
			throw new Exception("登录已失效，请重新登录");
		}
		return account;
	}

	/** One contact as the app's parser reads it, each field in the slot its detail page shows. */
	String contact(CampusData data, int id) {
		String p = "contact." + id + ".";
		StringBuilder sb = new StringBuilder("<contact>");
		sb.append(tag("username", data.get(p + "username"))).append(tag("name", data.get(p + "name")))
				.append(tag("pinyin", data.get(p + "pinyin"))).append(tag("initials", data.get(p + "initials")))
				.append(tag("department", data.get(p + "department"))).append(tag("phone", data.get(p + "phone")))
				.append(tag("email", data.get(p + "shortnum"))).append(tag("address", data.get(p + "workaddress")))
				.append(tag("mobile", data.get(p + "hometel"))).append(tag("office", data.get(p + "othertel")))
				.append(tag("position", data.get(p + "mailbox"))).append(tag("remark", data.get(p + "unittel")))
				.append("<categories>");
		for (String m : new String[] { data.get(p + "mobile1"), data.get(p + "mobile2") }) {
			if (!m.isEmpty()) {
				sb.append(tag("category", m));
			}
		}
		return sb.append("</categories></contact>").toString();
	}

	/** The address book by pinyin; with an update time only the contacts changed after it. */
	String addressList(SoapCall call) throws Exception {
		CampusData data = call.data;
		contactCaller(call);
		String since = SoapCall.decrypt(call.param("updatetime"), call.param("apptoken")).trim();
		List<Integer> ids = new ArrayList<Integer>(data.ids("contact"));
		ids.removeIf(id -> !since.isEmpty() && data.get("contact." + id + ".updated").compareTo(since) <= 0);
		ids.sort((a, b) -> data.get("contact." + a + ".pinyin").compareTo(data.get("contact." + b + ".pinyin")));
		StringBuilder sb = new StringBuilder("<contacts>");
		for (int id : ids) {
			sb.append(contact(data, id));
		}
		return sb.append("</contacts>").toString();
	}

	String addressInfo(SoapCall call) throws Exception {
		CampusData data = call.data;
		contactCaller(call);
		String username = SoapCall.decrypt(call.param("yhid"), call.param("apptoken")).trim();
		for (int id : data.ids("contact")) {
			if (data.get("contact." + id + ".username").equals(username)) {
				return "<result>" + contact(data, id) + "</result>";
			}
		}
		return "<result/>";
	}
}
