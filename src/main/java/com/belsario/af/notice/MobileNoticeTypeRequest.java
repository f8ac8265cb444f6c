/*
 * Requests the list of notice types for the current user from the BackMhNoticeListTypeXMLService
 * SOAP endpoint and reports the outcome through a NoticeCallback. The constructor stores the
 * callback and then builds and sends the request at once. The inherited machinery later calls
 * handleResult, which parses the reply with TabListParser and calls one of onText or onList on
 * each path.
 */
package com.belsario.af.notice;

import android.content.Context;

import com.belsario.af.ApiResult;
import com.belsario.af.tabparse.TabListParser;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * webservice请求类，继承自SoapRequest
 * 用于向服务器发送请求并处理响应结果
 *
 */
public class MobileNoticeTypeRequest extends SoapRequest {

	private NoticeCallback callback;

	public MobileNoticeTypeRequest(Context context, NoticeCallback callback,
			String type) {
		this.callback = callback;
		//请求后台用户的表类型列表
		sendRequest(UserInfoData.getInstance().getAccount(), UserInfoData
				.getInstance().getRole(), ServerConfig.getServerUrl(context)
				+ "/zftal-mobile/webservice/newBackMh/BackMhNoticeListTypeXMLService",
				context, type);
	}

	/**
	 * 发送获取表类型列表的HTTP请求
	 * @param acctNum 用户账号
	 * @param role 用户角色
	 * @param type 服务地址
	 * @param ctx 应用上下文
	 * @param authToken 认证令牌
	 */
	private void sendRequest(String acctNum, String role, String type,
			Context ctx, String authToken) {
		// Every value except apptoken is encrypted with the constructor's type argument, which
		// arrives here as authToken and is also sent in plain as apptoken. The parameter named
		// type here holds the service URL used as the WSDL location.
		List pair_lt = new ArrayList();
		String sign = UserInfoData.getInstance().computeSign(acctNum);

		try {

			NameValuePair pair = new NameValuePair("userName", CryptUtil
					.encrypt(acctNum, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("role", CryptUtil.encrypt(role, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("bak", CryptUtil.encrypt("", authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("sign", CryptUtil.encrypt(sign, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("apptoken", authToken);
			pair_lt.add(pair);

		} catch (Exception e) {
			// An encryption error is only printed, and the request still goes out with whichever
			// pairs were added before it.
			e.printStackTrace();
		}

		String targetNameSpace = "http://service.noticelisttype.newBackMh.com/";
		String methodName = "getMobileBackMhNewNoticeListType";
		String wsdllocation = type;

		super.executeWithContext(targetNameSpace, methodName, wsdllocation,
				pair_lt, ctx);
	}

	/**
	 * 处理服务器返回的结果
	 * @param result 服务器返回的结果字符串
	 * @param timeOut 是否超时标志
	 */
	@Override
	public void handleResult(String result, boolean timeOut) {
		if (!timeOut) {
			TabListParser listParser = new TabListParser();
			ApiResult ar = listParser.parseTabList(result);
			// 返回的字符串或原始字符串不能为空
			if (null == ar) {
				// A null parse result is reported as empty text rather than as a list.
				callback.onText(this, "");
				return;
			}
			if (ar.isSuccess()) {
				callback.onList(this, ar.getData());
			} else {
				callback.onText(this, ar.getMessage());
			}
		} else {
			// A timeout never reaches the parser and always yields the fixed timeout text.
			callback.onText(this, "连接超时！");
		}
	}

}
