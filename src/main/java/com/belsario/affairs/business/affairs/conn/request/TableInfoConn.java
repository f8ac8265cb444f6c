/*
 * Loads the detail data for one process id and table name through getTableInfo, and delivers it to
 * a TableInfoCallback. The constructor encrypts the account, id, table name and sign with the app
 * token and starts the call. handleResult treats a reply with no code tag as detail data for
 * AffairDetailParser, and any other reply as a result message. Every path ends in onDetail or
 * onDetailError.
 */
package com.belsario.affairs.business.affairs.conn.request;

import android.content.Context;

import com.belsario.affairs.business.affairs.conn.TableInfoCallback;
import com.belsario.business.mh.affair.parser.ResultParser;
import com.belsario.business.mh.affair.parser.AffairDetailParser;
import com.belsario.core.model.ApiResult;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class TableInfoConn extends SoapRequest {

	private TableInfoCallback callback;
	
	public TableInfoConn(Context context, String processId, String tablename,
			TableInfoCallback callback, String url, String appToken) {
		
		this.callback = callback;
		
		List<NameValuePair> properties = new ArrayList<NameValuePair>();
		
		try {
			properties.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appToken)));
			properties.add(new NameValuePair("id", CryptUtil.encrypt(processId, appToken)));
			// The table name is encrypted and sent between the id and the sign.
			properties.add(new NameValuePair("tablename", CryptUtil.encrypt(tablename, appToken)));
			properties.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appToken)));
			properties.add(new NameValuePair("apptoken", appToken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		executeWithContext("http://service.oa.com/", "getTableInfo", url, properties, context);

	}

	@Override
	public void handleResult(String response, boolean isError) {
		
		Logger.log("GetAffairInfoConn", "response = " + response);
		
		// Transport errors and null bodies skip parsing; ErrorHandler builds their message.
		if(isError || response == null) {
			callback.onDetailError(ErrorHandler.handleResponse(response, isError));
		} else {
			try {
				// A <code> tag appearing anywhere in the reply, even inside detail content, routes
				// it to ResultParser, so it is reported as an error message rather than as detail.
				if(!response.contains("<code>")) {
					callback.onDetail(AffairDetailParser.parse(response));
				} else {
					ApiResult result = ResultParser.parse(response);
					callback.onDetailError(result.getMessage());
				}
			} catch (DocumentException e) {
				// Both catch blocks notify the callback with a fixed message first and only then
				// call ErrorHandler, which is the reverse of the order used in the sibling
				// requests.
				callback.onDetailError("数据解析出错");
				ErrorHandler.handleException(e, this);
			} catch (Exception e) {
				callback.onDetailError("数据解析出错");
				ErrorHandler.handleException(e, this);
			}
		}
		
	}

}
