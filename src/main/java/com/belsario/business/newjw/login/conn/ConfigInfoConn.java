package com.belsario.business.newjw.login.conn;

import com.belsario.business.newjw.login.account.LoginAccount;
import com.belsario.business.newjw.login.callback.LoginResultCallback;
import com.belsario.business.newjw.login.parser.ConfigInfoParser;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;

import org.dom4j.DocumentException;

public class ConfigInfoConn extends SoapRequest {

	private LoginResultCallback callback;

	public ConfigInfoConn(LoginResultCallback callback, String urlStr) {
		this.callback = callback;

		this.execute2("http://service.example/", "GetJwWebAppConfigInfo",
				urlStr, null);
	}
	
	@Override
	public void handleResult(String result, boolean failed) {
		Logger.log("NewJwGetWebAppConfigInfoConn", "response = " + result);
		if (!failed && result != null) {
			if (result != null) {
				try {
					LoginAccount account = ConfigInfoParser.parseConfig(result);
					callback.onResult(account);
				} catch (DocumentException e) {
					ErrorHandler.handleException(e,this);
					this.callback.onFailure(ErrorHandler.getErrorMessage(result, false));
				} catch (Exception e) {
					ErrorHandler.handleException(e,this);
				}
			}
		} else {
			this.callback.onFailure(ErrorHandler.getErrorMessage(result,failed));
		}

	}

}
