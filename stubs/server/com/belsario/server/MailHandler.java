package com.belsario.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Mail (com.belsario.email) and the new-mail check (LoadingActivity, NewEmailService). Each user
 * has a mailbox of mail.N copies (data/mail.properties): sending puts a read copy in the sender's
 * sent folder and an unread copy in each recipient's inbox; a draft lives in the drafts folder;
 * reading or the update call marks mails read. The caller is the account of the app token.
 */
public class MailHandler implements Handler {
	static final String MAIL_NS = "http://soap.backend.example/";
	static final String FOLDERS = "123";

	@Override
	public void register(CampusServer server) {
		server.soap(MAIL_NS, "getMailListByType", this::list);
		server.soap(MAIL_NS, "getMailInfoById", call -> info(call, "eid", "1,3"));
		server.soap(MAIL_NS, "getDraftInfoById", call -> info(call, "yjid", "2"));
		server.soap(MAIL_NS, "getFirstDepInfo", this::firstDeps);
		server.soap(MAIL_NS, "getDepAndUserInfoForSearch", this::search);
		server.soap(MAIL_NS, "saveToDraft", call -> save(call, false));
		server.soap(MAIL_NS, "sendMail", call -> save(call, true));
		server.soap(MAIL_NS, "updateMailByID", this::markRead);
		server.soap(NoticeHandler.OA_NS, "getNewEmailCount", this::newCount);
	}

	private static String result(String code, String message) {
		return "<Result>" + NoticeHandler.tag("code", code) + NoticeHandler.tag("message", message) + "</Result>";
	}

	/** The caller, or null when the token is unknown or yhm is not its account. */
	private static String caller(SoapCall call) {
		String account = NoticeHandler.caller(call);
		return account.isEmpty() || !account.equals(NoticeHandler.dec(call, "yhm")) ? null : account;
	}

	private static String name(CampusData data, String account) {
		String name = Users.field(data, account, "name");
		return name.isEmpty() ? account : name;
	}

	/** Names of comma-separated accounts. */
	private static String names(CampusData data, String accounts) {
		StringBuilder sb = new StringBuilder();
		for (String a : accounts.split(",")) {
			if (!a.trim().isEmpty()) {
				sb.append(sb.length() > 0 ? "," : "").append(name(data, a.trim()));
			}
		}
		return sb.toString();
	}

	private static String mail(CampusData data, int id, boolean full) {
		String p = "mail." + id + ".";
		StringBuilder sb = new StringBuilder("<mail>").append(NoticeHandler.tag("id", String.valueOf(id)))
				.append(NoticeHandler.tag("title", data.get(p + "title")))
				.append(NoticeHandler.tag("sender", name(data, data.get(p + "sender"))))
				.append(NoticeHandler.tag("senderCode", data.get(p + "sender")))
				.append(NoticeHandler.tag("receivers", names(data, data.get(p + "to"))))
				.append(NoticeHandler.tag("receiverCodes", data.get(p + "to")))
				.append(NoticeHandler.tag("date", data.get(p + "date")));
		if (full) {
			sb.append(NoticeHandler.tag("copyto", names(data, data.get(p + "cc"))))
					.append(NoticeHandler.tag("copytoCodes", data.get(p + "cc")))
					.append(NoticeHandler.tag("content", data.get(p + "content")));
		} else {
			sb.append(NoticeHandler.tag("read", data.get(p + "read")));
		}
		return sb.append("</mail>").toString();
	}

	private static List<Integer> folder(CampusData data, String account, String folder) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int id : data.ids("mail")) {
			if (data.get("mail." + id + ".owner").equals(account) && data.get("mail." + id + ".folder").equals(folder)) {
				ids.add(id);
			}
		}
		ids.sort((a, b) -> {
			int c = data.get("mail." + b + ".date").compareTo(data.get("mail." + a + ".date"));
			return c != 0 ? c : b - a;
		});
		return ids;
	}

	/** One page of a folder; start is the 1-based page. */
	String list(SoapCall call) {
		String account = caller(call);
		if (account == null) {
			return NoticeHandler.error("登录已失效，请重新登录");
		}
		String type = NoticeHandler.dec(call, "type");
		int page = Math.max(1, Integer.parseInt(NoticeHandler.dec(call, "start")));
		int size = Integer.parseInt(NoticeHandler.dec(call, "size"));
		List<Integer> ids = FOLDERS.contains(type) ? folder(call.data, account, type) : new ArrayList<Integer>();
		StringBuilder sb = new StringBuilder("<maillist>").append(NoticeHandler.tag("type", type))
				.append(NoticeHandler.tag("total", String.valueOf(ids.size())));
		for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
			sb.append(mail(call.data, ids.get(i), false));
		}
		return sb.append("</maillist>").toString();
	}

	/** One mail of the caller in one of the folders; reading an inbox mail marks it read. */
	String info(SoapCall call, String idParam, String folders) {
		String account = caller(call);
		if (account == null) {
			return NoticeHandler.error("登录已失效，请重新登录");
		}
		String id = NoticeHandler.dec(call, idParam);
		String p = "mail." + id + ".";
		if (!call.data.get(p + "owner").equals(account) || !folders.contains(call.data.get(p + "folder"))) {
			return NoticeHandler.error("邮件不存在");
		}
		call.data.put(p + "read", "1");
		return mail(call.data, Integer.parseInt(id), true);
	}

	private static Set<String> departments(CampusData data) {
		Set<String> deps = new LinkedHashSet<String>();
		for (int id : data.ids("user")) {
			if (!data.get("user." + id + ".org").isEmpty()) {
				deps.add(data.get("user." + id + ".org"));
			}
		}
		return deps;
	}

	String firstDeps(SoapCall call) {
		if (caller(call) == null) {
			return NoticeHandler.error("登录已失效，请重新登录");
		}
		StringBuilder sb = new StringBuilder("<result>");
		for (String dep : departments(call.data)) {
			sb.append("<dep>").append(NoticeHandler.tag("code", dep)).append(NoticeHandler.tag("name", dep)).append("</dep>");
		}
		return sb.append("</result>").toString();
	}

	/** A department's name lists its people; other text finds departments and people by name or account. */
	String search(SoapCall call) {
		if (caller(call) == null) {
			return NoticeHandler.error("登录已失效，请重新登录");
		}
		String name = NoticeHandler.dec(call, "name");
		Set<String> deps = departments(call.data);
		StringBuilder sb = new StringBuilder("<result>");
		if (!deps.contains(name)) {
			for (String dep : deps) {
				if (!name.isEmpty() && dep.contains(name)) {
					sb.append("<dep>").append(NoticeHandler.tag("code", dep)).append(NoticeHandler.tag("name", dep)).append("</dep>");
				}
			}
		}
		for (int id : call.data.ids("user")) {
			String p = "user." + id + ".";
			boolean match = deps.contains(name) ? call.data.get(p + "org").equals(name)
					: !name.isEmpty() && (call.data.get(p + "name").contains(name) || call.data.get(p + "account").contains(name));
			if (match) {
				sb.append("<user>").append(NoticeHandler.tag("code", call.data.get(p + "account")))
						.append(NoticeHandler.tag("name", call.data.get(p + "name"))).append("</user>");
			}
		}
		return sb.append("</result>").toString();
	}

	private static synchronized int newId(CampusData data) {
		int next = data.ids("mail").isEmpty() ? 1 : data.ids("mail").last() + 1;
		data.put("mail." + next + ".owner", "");
		return next;
	}

	private static void store(CampusData data, int id, String owner, String folder, String sender, String to,
			String cc, String title, String content, String date, String read) {
		String p = "mail." + id + ".";
		data.put(p + "folder", folder);
		data.put(p + "sender", sender);
		data.put(p + "to", to);
		data.put(p + "cc", cc);
		data.put(p + "title", title);
		data.put(p + "content", content);
		data.put(p + "date", date);
		data.put(p + "read", read);
		data.put(p + "owner", owner);
	}

	/**
	 * saveToDraft creates or updates the draft yjid; sendMail checks the recipients and the title,
	 * delivers the mail and (type 1, sent from a draft) removes that draft.
	 */
	String save(SoapCall call, boolean send) {
		String account = caller(call);
		if (account == null) {
			return result("1", "登录已失效，请重新登录");
		}
		String yjid = NoticeHandler.dec(call, "yjid");
		String to = NoticeHandler.dec(call, "sjrdm");
		String cc = NoticeHandler.dec(call, "csrdm");
		String title = NoticeHandler.dec(call, "title");
		String content = NoticeHandler.dec(call, "content");
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		boolean isDraft = call.data.get("mail." + yjid + ".owner").equals(account)
				&& call.data.get("mail." + yjid + ".folder").equals("2");
		if (!send) {
			int id = isDraft ? Integer.parseInt(yjid) : newId(call.data);
			store(call.data, id, account, "2", account, to, cc, title, content, date, "1");
			return result("0", "保存成功");
		}
		List<String> recipients = new ArrayList<String>();
		for (String a : (to + "," + cc).split(",")) {
			if (a.trim().isEmpty()) {
				continue;
			}
			if (Users.find(call.data, a.trim()) < 0) {
				return result("1", "收件人不存在：" + a.trim());
			}
			if (!recipients.contains(a.trim())) {
				recipients.add(a.trim());
			}
		}
		if (to.trim().isEmpty()) {
			return result("1", "请添加收件人");
		}
		if (title.trim().isEmpty()) {
			return result("1", "邮件主题不能为空");
		}
		store(call.data, newId(call.data), account, "3", account, to, cc, title, content, date, "1");
		for (String r : recipients) {
			store(call.data, newId(call.data), r, "1", account, to, cc, title, content, date, "0");
		}
		if (isDraft && "1".equals(NoticeHandler.dec(call, "type"))) {
			for (String f : new String[] { "owner", "folder", "sender", "to", "cc", "title", "content", "date", "read" }) {
				call.data.remove("mail." + yjid + "." + f);
			}
		}
		return result("0", "发送成功");
	}

	/** Marks the caller's mails eid (comma-separated) read. */
	String markRead(SoapCall call) {
		String account = caller(call);
		if (account == null) {
			return result("1", "登录已失效，请重新登录");
		}
		int changed = 0;
		for (String id : NoticeHandler.dec(call, "eid").split(",")) {
			if (call.data.get("mail." + id.trim() + ".owner").equals(account)) {
				call.data.put("mail." + id.trim() + ".read", "1");
				changed++;
			}
		}
		return changed > 0 ? result("0", "操作成功") : result("1", "邮件不存在");
	}

	/** Unread inbox mails of account; sign is computeSign(account). Plain parameters. */
	String newCount(SoapCall call) throws Exception {
		String account = call.param("account");
		if (Users.find(call.data, account) < 0
				|| !NoticeHandler.md5(account + LoginHandler.SIGN_SECRET).equals(call.param("sign"))) {
			return "签名错误";
		}
		int count = 0;
		for (int id : folder(call.data, account, "1")) {
			if ("0".equals(call.data.get("mail." + id + ".read"))) {
				count++;
			}
		}
		return String.valueOf(count);
	}
}
