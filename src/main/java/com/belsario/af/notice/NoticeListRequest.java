/*
 * Fetches one page of notices for a tab from the MobileInterfaceXMLService SOAP endpoint and
 * delivers them to a NoticeListener. The constructor derives the page position, reads the user's
 * account and role, and sends at once. handleResult later parses the reply with TabResponseParser,
 * choosing the parse style from the two tabs' dataParseMethod values. Cancelling makes
 * handleResult drop the reply without calling the listener.
 */
package com.belsario.af.notice;

import android.content.Context;

import com.belsario.af.ApiResult;
import com.belsario.af.tab.TabItem;
import com.belsario.af.tabparse.TabResponseParser;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表请求处理类
 * 继承自SoapRequest，用于处理通知列表相关的网络请求
 *
 */
public class NoticeListRequest extends SoapRequest {

	private NoticeListener callback = null;
	private TabItem tab = null;
	private TabItem parentTab = null;
	
	/**
	 * Set by cancel and checked in handleResult so that a cancelled request never reaches the
	 * listener.
	 */
	private boolean cancelled = false;
	private boolean responded = false;
	
	/**
	 * Both are overwritten by the constructor; start is one more than the caller's zero-based page
	 * index.
	 */
	private int start = 0;
	private int size = 17;

	/**
	 * 构造函数，初始化通知列表请求
	 * 
	 * @param context 应用上下文
	 * @param callback 通知监听器回调
	 * @param tab 标签项
	 * @param parentTab 父标签项
	 * @param pageIndex 页码索引
	 * @param pageSize 每页大小
	 * @param type 类型参数
	 */
	public NoticeListRequest(Context context, NoticeListener callback,
			TabItem tab, TabItem parentTab, int pageIndex, int pageSize,
			String type) {
		this.callback = callback;
		this.tab = tab;
		this.parentTab = parentTab;

		// Both tabs must be non-null. Because of the argument order passed to sendRequest, the
		// tab's type is sent as toptype and the parent tab's type as type.
		String parentTabType = parentTab.type;
		String pTabType = tab.type;

		String account = UserInfoData.getInstance().getAccount();
		String role = UserInfoData.getInstance().getRole();

		String method = ServerConfig
				.getServerUrl(context)
				+ "/zftal-mobile/webservice/zhInterface/MobileInterfaceXMLService";

		// For example pageIndex 0 sends start 1, and pageIndex 2 sends start 3.
		start = (pageIndex + 1);
		size = pageSize;

		sendRequest(account, role, pTabType, parentTabType, start, size,
				method, context, type);
	}

	/**
	 * 发送通知列表请求到服务器
	 * 
	 * @param account 用户账号
	 * @param role 用户角色
	 * @param msgClass 消息类别
	 * @param msgType 消息类型
	 * @param start 起始索引
	 * @param size 页面大小
	 * @param method WebService地址
	 * @param context 应用上下文
	 * @param authToken 认证令牌
	 */
	private void sendRequest(String account, String role, String msgClass,
			String msgType, int start, int size, String method,
			Context context, String authToken) {
		// Every value but apptoken is encrypted with the constructor's type argument, passed here
		// as authToken; bak carries the user's XML payload. An encryption error is only printed,
		// and the pairs added so far are still sent.
		List pair_lt = new ArrayList();
		try {

			NameValuePair pair = new NameValuePair("userName", CryptUtil.encrypt(
					account, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("role", CryptUtil.encrypt(role, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("type", CryptUtil.encrypt(msgType, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("start", CryptUtil.encrypt(String.valueOf(start),
					authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("size", CryptUtil.encrypt(String.valueOf(size),
					authToken));
			pair_lt.add(pair);
			String sign = UserInfoData.getInstance().computeSign(account);
			pair = new NameValuePair("sign", CryptUtil.encrypt(sign, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("toptype", CryptUtil.encrypt(msgClass,
					authToken));
			pair_lt.add(pair);
			String sb = UserInfoData.getInstance().buildXmlPayload();
			pair = new NameValuePair("bak", CryptUtil.encrypt(sb, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("apptoken", authToken);
			pair_lt.add(pair);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String targetNameSpace = "http://service.oa.zhInterface.com/";
		String methodName = "getNoticeList";
		String wsdllocation = method;

		super.executeWithContext(targetNameSpace, methodName, wsdllocation,
				pair_lt, context);
	}

	/**
	 * 取消请求，设置取消标志
	 */
	@Override
	public void cancel() {
		// Set before the base cancel so that results handled from now on are ignored.
		this.cancelled = true;
		super.cancel();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * 处理服务器返回的结果
	 * 
	 * @param result 服务器返回的结果字符串
	 * @param isTimeOut 是否超时
	 */
	@Override
	public void handleResult(String result, boolean isTimeOut) {
		responded = true;
		if (!isCancelled()) {
			if (isTimeOut) {
				callback.onText(this, "连接超时!");
			} else {
				// The parent tab's dataParseMethod wins when it is non-empty; otherwise the tab's
				// own is used.
				TabResponseParser tabParser = new TabResponseParser(
						tab.dataParseMethod, parentTab.dataParseMethod);
				ApiResult ar = tabParser.parseByType(result);

				// 返回的字符串或原始字符串不能为空
				if (null == ar || !ar.isSuccess()) {
					// A null result is reported as empty text, and a failed one as its message.
					String msg = ar == null ? "" : ar.getMessage();
					callback.onText(this, msg);
				} else {
					callback.onList(this, ar.getData());
				}
			}
		}
	}
}
