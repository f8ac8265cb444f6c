/*
 * Sends a SOAP checkLogin request as soon as it is constructed and reports the outcome to one
 * LoginCallback. The constructor builds the user name and encoded password parameters and starts
 * the request; the SoapRequest base then calls handleResult, which turns the raw response into
 * onLoginSuccess or onLoginFailure.
 */
package com.belsario.business.oa.login.callback.conn;

import android.util.Log;

import com.crypto.codec.sign.SignEncoder;
import com.belsario.business.oa.login.callback.LoginCallback;
import com.belsario.business.oa.login.parser.LoginResultParser;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 校园OA登录请求
 */
public class OaLoginConn extends SoapRequest {
	private LoginCallback callback = null;

	/**
	 * 初始化
	 * 
	 * @param userName
	 *            用户名
	 * @param pw
	 *            密码
	 */
	public OaLoginConn(String userName, String pw, LoginCallback back,
			String url) {
		// The callback is stored before the request starts so it is in place when handleResult
		// runs.
		this.callback = back;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("yhm", userName));
		SignEncoder encode = new SignEncoder();
		// The password is not sent as typed; it goes under the "sign" key after passing through
		// SignEncoder.
		params.add(new NameValuePair("sign", encode.encode(pw)));
		super.execute2("http://service.oa.com/", "checkLogin", url, params);
	}

	@Override
	public void handleResult(String result, boolean fail) {
		Log.e("== xh ==", "OaLoginConn() response = " + result);
		if (fail || result == null) {
			callback.onLoginFailure(ErrorHandler.getErrorMessage(result, fail));
		} else if (result != null) {
			try {
				// A response without the substring "></" goes straight to onLoginSuccess unparsed;
				// one containing it is run through LoginResultParser, and an empty parse result
				// counts as a failure.
				if (!result.contains("></")){
					callback.onLoginSuccess(result);
				}else{
					String resultString = LoginResultParser.parse(result);
					if (!resultString.equals(""))
						callback.onLoginSuccess(resultString);
					else
						callback.onLoginFailure("登录失败");
				}
			} catch (DocumentException e) {
				// A response that cannot be parsed as a document is reported as a failure, using
				// ErrorHandler's message for the raw text.
				ErrorHandler.handle(e, this);
				callback.onLoginFailure(ErrorHandler.getErrorMessage(result, false));
			} catch (Exception e) {
				ErrorHandler.handle(e, this);
			}
		}
	}
}
