/*
 * Keeps the login session in the private "session" preferences: fourteen string slots, a loggedIn
 * flag and extra.-prefixed extras. Push messages live in a separate push_message_list file.
 * Writers commit to disk at once and change at most the loggedIn flag of the UserInfoData
 * singleton. The other fields reach it through loadUserInfo, which init and checkSession call. The
 * single instance holds the application context, so getInstance accepts any Context.
 */
package com.belsario.data.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsario.core.model.UserInfoData;
import com.belsario.core.pushmessage.model.PushMessageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 登录会话：保存登录用户的信息，下次启动时由loadUserInfo恢复到UserInfoData。
 */
public class SessionManager {

	private static final String PREFS = "session";
	private static final String PUSH_PREFS = "push_message_list";
	private static final String KEY_LOGGED_IN = "loggedIn";
	/**
	 * Extras share the session file; the prefix keeps them apart from the slots and the flag, and
	 * clearSession removes them too.
	 */
	private static final String EXTRA_PREFIX = "extra.";
	/** saveSession的14个参数依次保存的键 */
	private static final String[] SLOTS = { "account", "loginName", "displayName", "password", "orgId",
			"email", "phone", "avatarUrl", "address", "classId", "token", "nickname", "role", "appType" };

	private static SessionManager instance;

	private Context context;
	private SharedPreferences prefs;

	private SessionManager(Context context) {
		this.context = context;
		this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized SessionManager getInstance(Context context) {
		if (instance == null) {
			// The application context is kept, so the instance does not hold on to the calling
			// Activity.
			instance = new SessionManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 从保存的会话读取用户信息到UserInfoData（只覆盖保存了值的字段）
	 */
	public static UserInfoData loadUserInfo(Context context) {
		UserInfoData user = UserInfoData.getInstance();
		SharedPreferences sp = getInstance(context).prefs;
		String[] values = new String[SLOTS.length];
		for (int i = 0; i < SLOTS.length; i++) {
			// A missing key reads as "", the same value saveSession stores for null, so "" means
			// no value.
			values[i] = sp.getString(SLOTS[i], "");
		}
		// Only non-empty values overwrite, so a field already set in memory survives an empty
		// slot; each index follows the order of SLOTS.
		if (!"".equals(values[0])) user.setAccount(values[0]);
		if (!"".equals(values[1])) user.setLoginName(values[1]);
		if (!"".equals(values[2])) user.setDisplayName(values[2]);
		if (!"".equals(values[3])) user.setPassword(values[3]);
		if (!"".equals(values[4])) user.setOrgId(values[4]);
		if (!"".equals(values[5])) user.setEmail(values[5]);
		if (!"".equals(values[6])) user.setPhone(values[6]);
		if (!"".equals(values[7])) user.setAvatarUrl(values[7]);
		if (!"".equals(values[8])) user.setAddress(values[8]);
		if (!"".equals(values[9])) user.setClassId(values[9]);
		if (!"".equals(values[10])) user.setToken(values[10]);
		if (!"".equals(values[11])) user.setNickname(values[11]);
		if (!"".equals(values[12])) user.setRole(values[12]);
		if (!"".equals(values[13])) user.setPushToken(values[13]);
		// Every key with the prefix becomes an extra without it; e.g. extra.school=X gives the
		// extra school=X. String.valueOf also turns non-string values into text.
		for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
			if (e.getKey().startsWith(EXTRA_PREFIX)) {
				user.getExtras().put(e.getKey().substring(EXTRA_PREFIX.length()), String.valueOf(e.getValue()));
			}
		}
		// Defaults to false when nothing has been saved.
		user.setLoggedIn(sp.getBoolean(KEY_LOGGED_IN, false));
		return user;
	}

	/**
	 * 保存登录成功的用户信息，并记为已登录
	 */
	public void saveSession(String account, String loginName, String displayName, String password,
			String orgId, String email, String phone, String avatarUrl, String address, String classId,
			String token, String nickname, String role, String appType) {
		// Must list the parameters in the order of SLOTS, since values[i] is stored under
		// SLOTS[i].
		String[] values = { account, loginName, displayName, password, orgId, email, phone, avatarUrl,
				address, classId, token, nickname, role, appType };
		SharedPreferences.Editor editor = prefs.edit();
		for (int i = 0; i < SLOTS.length; i++) {
			editor.putString(SLOTS[i], values[i] == null ? "" : values[i]);
		}
		editor.putBoolean(KEY_LOGGED_IN, true);
		editor.commit();
		// Only the flag is set in memory; the saved fields reach UserInfoData on the next
		// loadUserInfo.
		UserInfoData.getInstance().setLoggedIn(true);
	}

	public void saveLogin(String account, String loginName, String displayName, String password,
			String orgId, String email, String phone, String avatarUrl, String address, String classId,
			String token, String nickname, String role, String appType) {
		saveSession(account, loginName, displayName, password, orgId, email, phone, avatarUrl, address,
				classId, token, nickname, role, appType);
	}

	public void saveUser(String account, String loginName, String displayName, String password,
			String orgId, String email, String phone, String avatarUrl, String address, String classId,
			String token, String nickname, String role, String appType) {
		saveSession(account, loginName, displayName, password, orgId, email, phone, avatarUrl, address,
				classId, token, nickname, role, appType);
	}

	/**
	 * 清除保存的会话
	 */
	public void clearSession() {
		// Clears the whole session file, extras and flag included; the push message file is
		// separate and is kept.
		prefs.edit().clear().commit();
		UserInfoData.getInstance().setLoggedIn(false);
	}

	public void clear() {
		clearSession();
	}

	public void clearUsers() {
		clearSession();
	}

	public void reset() {
		clearSession();
	}

	/**
	 * 提交会话：当前用户记为已登录
	 */
	public void commit() {
		// The session is marked logged in only when an account is saved in slot 0; with none
		// saved, this does nothing.
		if (!"".equals(prefs.getString(SLOTS[0], ""))) {
			prefs.edit().putBoolean(KEY_LOGGED_IN, true).commit();
			UserInfoData.getInstance().setLoggedIn(true);
		}
	}

	/**
	 * 保存一项附加信息
	 */
	public void saveExtra(String key, String value) {
		// A null value is stored as "", like the slots; the extra reaches UserInfoData only on the
		// next loadUserInfo.
		prefs.edit().putString(EXTRA_PREFIX + key, value == null ? "" : value).commit();
	}

	/**
	 * 附加信息保存完毕，会话开始
	 */
	public void startSession() {
		commit();
	}

	/**
	 * 把保存的会话读入UserInfoData
	 */
	public void init() {
		loadUserInfo(context);
	}

	/**
	 * 请求前确认用户信息已从会话恢复
	 * @return 是否已登录
	 */
	public boolean checkSession() {
		// Reloads only when the in-memory account is exactly the empty string; either way, the
		// answer is the in-memory loggedIn flag.
		if ("".equals(UserInfoData.getInstance().getAccount())) {
			loadUserInfo(context);
		}
		return UserInfoData.getInstance().isLoggedIn();
	}

	/**
	 * 退出登录：保留帐号信息，记为未登录
	 */
	public void logout() {
		// Only the flag changes, so the saved slots and extras remain for a later commit or
		// loadUserInfo.
		prefs.edit().putBoolean(KEY_LOGGED_IN, false).commit();
		UserInfoData.getInstance().setLoggedIn(false);
	}

	/**
	 * 保存一条收到的推送消息，最新的在前。键与getPushMessages读取的相同：
	 * msg_type为列表和详情显示的文字，msg_id为收到的时间，send_time为推送的消息类型
	 */
	public void addPushMessage(String title, String text, String time, String type, String funcType, String extra) {
		SharedPreferences sp = context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE);
		try {
			// Stored JSON that fails to parse sends control to the catch, so the new message is
			// not saved.
			JSONArray old = new JSONArray(sp.getString("messages", "[]"));
			JSONArray array = new JSONArray();
			JSONObject o = new JSONObject();
			o.put("title", title);
			o.put("content", text);
			o.put("msg_type", text);
			o.put("msg_id", time);
			o.put("url", funcType);
			o.put("send_time", type);
			o.put("extra", extra);
			// The new object goes in first and the old ones are copied after it; e.g. stored [A,B]
			// becomes [new,A,B].
			array.put(o);
			for (int i = 0; i < old.length(); i++) {
				array.put(old.get(i));
			}
			sp.edit().putString("messages", array.toString()).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 本机保存的推送消息（JSON数组），读取失败返回null
	 */
	public List getPushMessages() {
		String json = context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE).getString("messages", "[]");
		try {
			JSONArray array = new JSONArray(json);
			List<PushMessageBean> list = new ArrayList<PushMessageBean>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				PushMessageBean bean = new PushMessageBean();
				// optString gives "" for a missing key, so entries lacking a key still load.
				bean.setTitle(o.optString("title"));
				bean.setContent(o.optString("content"));
				bean.setMessageType(o.optString("msg_type"));
				bean.setMessageId(o.optString("msg_id"));
				bean.setUrl(o.optString("url"));
				bean.setSendTime(o.optString("send_time"));
				bean.setExtra(o.optString("extra"));
				list.add(bean);
			}
			return list;
		} catch (Exception e) {
			// Callers must tell null (unreadable JSON) apart from an empty list (nothing stored).
			return null;
		}
	}
}
