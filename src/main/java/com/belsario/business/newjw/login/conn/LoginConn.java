package com.belsario.business.newjw.login.conn;

import android.util.Log;

import com.belsario.business.newjw.login.callback.UserInfoCallback;
import com.belsario.business.newjw.login.parser.LoginXmlParser;
import com.belsario.core.model.SoapParam;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class LoginConn extends SoapRequest {

	private UserInfoCallback callback;

	
	public LoginConn(String username, String password, UserInfoCallback callback, String isJsCheck, String urlPath) {
		Log.e("newJwLoginConn.java", "newJwLoginConn() - 0");
		this.callback = callback;

		List<SoapParam> params = new ArrayList<SoapParam>();

		params.add(new SoapParam("userName", username));
		params.add(new SoapParam("passWord", password));

		String strKey = UserInfoData.getInstance().signWithSecret(
				username + "&" + password);

		params.add(new SoapParam("strKey", strKey));

		this.execute2("http://service.example/", "LoginNoJsCheck",
				urlPath, params);

	}

	@Override
	public void handleResult(String respones, boolean failed) {
		Log.e("newJwLoginConn.java", "respones = " + respones);
		
		if (failed || respones == null || respones.contains("<table></table>") || respones.contains("anyType{}") || respones.contains("验证失败")) {
			//若返回结果不含数据
			this.callback.onError(ErrorHandler.getErrorMessage(respones,failed));
		} else {
			if (respones != null) {
				try {
					UserInfoData userInfo = LoginXmlParser.parseUserInfo(respones);
					callback.onUserInfo(userInfo);
				} catch (DocumentException e) {
					ErrorHandler.handleException(e,this);
					this.callback.onError(ErrorHandler.getErrorMessage(respones, false));
				} catch (Exception e) {
					ErrorHandler.handleException(e,this);
				}
			}
		}

	}
}
