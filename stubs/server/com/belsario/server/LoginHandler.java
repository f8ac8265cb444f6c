package com.belsario.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

/**
 * Logins (business.mh.login, business.newjw.login, business.oa.login): portal login, SSO ticket
 * and CATGC, SMS code for password recovery, teaching-system login and web-app address, OA login.
 * Users come from data/users.properties.
 */
public class LoginHandler implements Handler {
	static final String LOGIN_NS = "http://service.login.newmobile.com/";
	static final String MH_NS = "http://service.mh.com/";
	static final String JW_NS = "http://service.example/";
	static final String OA_NS = "http://service.oa.com/";
	/** The app's UserInfoData.signWithSecret: MD5 hex of the text plus this secret. */
	static final String SIGN_SECRET = "belsario-mobile";

	private final Random random = new Random();

	@Override
	public void register(CampusServer server) {
		server.soap(LOGIN_NS, "login", call -> portal(call, call.param("userName"), call.param("passWord")));
		server.soap(MH_NS, "getTicket", call -> portal(call, call.param("user"), call.param("password")));
		server.soap(MH_NS, "getCatgc", call -> Users.check(call.data, call.param("account"), call.param("password"))
				? "TGT-" + Users.login(call.data, call.param("account")) : "");
		server.soap(MH_NS, "sendSmsCode", this::sendSmsCode);
		server.soap(MH_NS, "checkSmsCode", this::checkSmsCode);
		server.soap(JW_NS, "LoginNoJsCheck", this::jwLogin);
		server.soap(JW_NS, "GetJwWebAppConfigInfo", call -> "<Result><WebAppUrl>"
				+ (call.data.get("jw.webapp.path").isEmpty() ? "" // no web app configured
						: CampusServer.escape(call.baseUrl() + call.data.get("jw.webapp.path"))) + "</WebAppUrl></Result>");
		server.soap(OA_NS, "checkLogin", this::oaLogin);
	}

	/** Portal login: the user's record as LoginResponseParser reads it, or a 404 ResultInfo. */
	String portal(SoapCall call, String account, String password) {
		CampusData data = call.data;
		if (!Users.check(data, account, password)) {
			return "<Result><ResultInfo/><code>404</code><message>用户名或密码错误</message></Result>";
		}
		String p = "user." + Users.find(data, account) + ".";
		return "<Result><mh>"
				+ tag("app_token", Users.login(data, account)) + tag("yhm", data.get(p + "account"))
				+ tag("xm", data.get(p + "name")) + tag("role", data.get(p + "role"))
				+ tag("xy", data.get(p + "college")) + tag("zymc", data.get(p + "major"))
				+ tag("zydm", data.get(p + "majorCode")) + tag("bj", data.get(p + "class"))
				+ tag("nj", data.get(p + "grade")) + tag("appname", data.get("apptype.name"))
				+ tag("bm", data.get(p + "org")) + "</mh></Result>";
	}

	/** Sends a six-digit code to the phone if a user has bound it; the code waits in sms.PHONE. */
	String sendSmsCode(SoapCall call) {
		String phone = call.param("phone");
		if (Users.findByPhone(call.data, phone) < 0) {
			return "您输入的手机号码未被绑定";
		}
		call.data.put("sms." + phone, String.format("%06d", random.nextInt(1000000)));
		return "验证码已发送";
	}

	String checkSmsCode(SoapCall call) {
		String key = "sms." + call.param("phone");
		if (!call.data.has(key) || !call.data.get(key).equals(call.param("code"))) {
			return "验证码错误";
		}
		call.data.remove(key);
		return "验证成功";
	}

	/**
	 * Teaching-system login: passWord is the password, or its signWithSecret form (after the
	 * portal ticket); strKey must be signWithSecret(userName&passWord). dqxnxq is the current
	 * school year and term (jw.term).
	 */
	String jwLogin(SoapCall call) throws Exception {
		CampusData data = call.data;
		String account = call.param("userName").trim();
		String password = call.param("passWord");
		String stored = Users.field(data, account, "password");
		boolean known = Users.find(data, account) >= 0
				&& (stored.equals(password) || sign(stored).equals(password));
		if (!known || !sign(call.param("userName") + "&" + password).equals(call.param("strKey"))) {
			return "<table></table>";
		}
		String p = "user." + Users.find(data, account) + ".";
		return "<table><row>" + tag("dqxnxq", data.get("jw.term"))
				+ tag("xy", data.get(p + "college")) + tag("zymc", data.get(p + "major"))
				+ tag("zydm", data.get(p + "majorCode")) + tag("bj", data.get(p + "class"))
				+ tag("nj", data.get(p + "grade")) + tag("xm", data.get(p + "name"))
				+ tag("jsxx", data.get(p + "jsxx")) + "</row></table>";
	}

	/** OA login: sign is the MD5 hex of the password (SignEncoder); success is the plain name. */
	String oaLogin(SoapCall call) throws Exception {
		String account = call.param("yhm");
		if (Users.find(call.data, account) < 0
				|| !md5(Users.field(call.data, account, "password")).equals(call.param("sign"))) {
			return "<Result><xm></xm></Result>";
		}
		return Users.field(call.data, account, "name");
	}

	static String sign(String text) throws Exception {
		return md5(text + SIGN_SECRET);
	}

	static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}

	static String tag(String name, String value) {
		return "<" + name + ">" + CampusServer.escape(value) + "</" + name + ">";
	}
}
