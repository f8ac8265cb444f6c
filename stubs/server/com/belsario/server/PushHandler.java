package com.belsario.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Push messages (core.pushmessage, message): device registration binds a user to the push
 * registration id (push.device.ACCOUNT); {@link #push} records a message for a user (push.msg.N)
 * and names the device it goes to; the history call lists a user's messages, newest first.
 */
public class PushHandler implements Handler {
	static final String TS_NS = "http://service.ts.com/";
	static final String MSG_NS = "http://ns.example/";

	@Override
	public void register(CampusServer server) {
		server.soap(TS_NS, "SetUserIdAndRegistrationId", this::register);
		server.soap(MSG_NS, "GetPushMsg", this::history);
	}

	private static String reply(String code, String message) {
		return "<Result>" + NoticeHandler.tag("code", code) + NoticeHandler.tag("msg", "")
				+ NoticeHandler.tag("message", message) + "</Result>";
	}

	/** sign = computeSign(user&amp;registration id&amp;device id); plain parameters. */
	String register(SoapCall call) throws Exception {
		String user = call.param("_userName");
		String rid = call.param("imei");
		String sign = NoticeHandler.md5(user + "&" + rid + "&" + call.param("configurationType") + LoginHandler.SIGN_SECRET);
		if (!sign.equals(call.param("sign"))) {
			return reply("001", "签名错误");
		}
		if (Users.find(call.data, user) < 0 || rid.isEmpty()) {
			return reply("002", "用户不存在");
		}
		call.data.put("push.device." + user, rid);
		return reply("000", "注册成功");
	}

	/** A page of the user's messages; sign = computeSign(user&amp;pushType&amp;configurationType). */
	String history(SoapCall call) throws Exception {
		String user = call.param("userName");
		String sign = NoticeHandler.md5(user + "&" + call.param("pushType") + "&" + call.param("configurationType")
				+ LoginHandler.SIGN_SECRET);
		if (!sign.equals(call.param("sign"))) {
			return reply("001", "签名错误");
		}
		List<Integer> ids = new ArrayList<Integer>(call.data.ids("push.msg"));
		ids.removeIf(id -> !call.data.get("push.msg." + id + ".account").equals(user));
		ids.sort((a, b) -> b - a);
		int page = Math.max(1, Integer.parseInt(call.param("page")));
		int size = Integer.parseInt(call.param("size"));
		StringBuilder sb = new StringBuilder("<Result>").append(NoticeHandler.tag("code", "000"));
		for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
			String p = "push.msg." + ids.get(i) + ".";
			sb.append("<msg>").append(NoticeHandler.tag("title", call.data.get(p + "title")))
					.append(NoticeHandler.tag("content", call.data.get(p + "content")))
					.append(NoticeHandler.tag("time", call.data.get(p + "time")))
					.append(NoticeHandler.tag("extras", call.data.get(p + "extras"))).append("</msg>");
		}
		return sb.append("</Result>").toString();
	}

	/**
	 * Records a message for the account and returns the registration id of the account's device,
	 * to which the push service (the JPush stand-in) delivers it; "" when no device is registered.
	 */
	public static synchronized String push(CampusData data, String account, String title, String content,
			String extras) {
		int id = data.ids("push.msg").isEmpty() ? 1 : data.ids("push.msg").last() + 1;
		String p = "push.msg." + id + ".";
		data.put(p + "title", title);
		data.put(p + "content", content);
		data.put(p + "extras", extras);
		data.put(p + "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		data.put(p + "account", account);
		return data.get("push.device." + account);
	}
}
