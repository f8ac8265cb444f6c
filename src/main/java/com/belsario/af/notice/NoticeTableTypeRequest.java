/*
 * Requests the table types under one parent notice type from the BackMhNoticeListTypeXMLService
 * SOAP endpoint and reports them through a NoticeCallback. The constructor sends at once.
 * handleResult parses the reply with TabListParser into TabItem entries and calls one of onText or
 * onList.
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
 * 通知请求实现类，继承自SoapRequest
 * 用于向服务器发送通知相关请求并处理响应
 *
 */
public class NoticeTableTypeRequest extends SoapRequest {

	private NoticeCallback callback;

	public NoticeTableTypeRequest(Context context, NoticeCallback callback,
			String parentTabType, String tableType) {
		this.callback = callback;
		//请求后台用户的表类型列表
		sendRequest(UserInfoData.getInstance().getAccount(), UserInfoData
				.getInstance().getRole(), parentTabType, ServerConfig
				.getServerUrl(context)
				+ "/zftal-mobile/webservice/newBackMh/BackMhNoticeListTypeXMLService",
				tableType, context);
	}

	/**
	 * 发送获取表类型列表的HTTP请求
	 * @param acctNum 账号号码
	 * @param role 用户角色
	 * @param parentTabType 父选项卡类型
	 * @param type 服务地址
	 * @param authToken 认证令牌
	 * @param ctx 应用上下文
	 */
	private void sendRequest(String acctNum, String role, String parentTabType,
			String type, String authToken, Context ctx) {
		// The constructor's tableType arrives here as authToken: it keys the encryption of every
		// other value and is sent in plain as apptoken. The parameter named type carries the
		// service URL used as the WSDL location.
		List pair_lt = new ArrayList();
		String sign = UserInfoData.getInstance().computeSign(acctNum);

		try {

			NameValuePair pair = new NameValuePair("userName", CryptUtil
					.encrypt(acctNum, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("role", CryptUtil.encrypt(role, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("parentTypeId", CryptUtil.encrypt(parentTabType, authToken));
			pair_lt.add(pair);

			pair = new NameValuePair("bak", CryptUtil.encrypt("", authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("sign", CryptUtil.encrypt(sign, authToken));
			pair_lt.add(pair);
			pair = new NameValuePair("apptoken", authToken);
			pair_lt.add(pair);
		} catch (Exception e) {
			// An encryption error is only printed, and the request still goes out with the pairs
			// added so far.
			e.printStackTrace();
		}

		String targetNameSpace = "http://service.noticelisttype.newBackMh.com/";
		// Same namespace and service as the notice type request, but a different method name.
		String methodName = "getNoticeListNewTableType";
		String wsdllocation = type;

		super.executeWithContext(targetNameSpace, methodName, wsdllocation,
				pair_lt, ctx);
	}

	/**
	 * 处理服务器返回的结果
	 * @param result 服务器返回的结果字符串
	 * @param timeOut 是否超时
	 */
	@Override
	public void handleResult(String result, boolean timeOut) {
		if (!timeOut) {
			TabListParser listParser = new TabListParser();
			ApiResult ar = listParser.parseTabList(result);
			// 返回的字符串或原始字符串不能为空
			if (null == ar) {
				// A null parse result is reported as empty text.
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
