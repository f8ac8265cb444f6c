/*
 * Fetches the detail record of one item from getTableInfo, keyed by id and tableName, and passes
 * it to a TableInfoCallback. handleResult treats any reply without a <code> tag as detail data for
 * AffairDetailParser. A reply with <code> is read by SubmitResultParser, and its message goes to
 * showError2.
 */
package com.belsario.business.mh.affair.conn;

import android.content.Context;

import com.belsario.business.mh.affair.callback.TableInfoCallback;
import com.belsario.business.mh.affair.parser.AffairDetailParser;
import com.belsario.business.mh.affair.parser.SubmitResultParser;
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

/**
* <p>Title: 获取事务具体信息的连接</p>
 */
public class TableInfoConn extends SoapRequest{
	private TableInfoCallback listener;
	
	public TableInfoConn( Context context,String id,String tableName,
			TableInfoCallback callback,String c,String appActionKey) {
		listener = callback;
		List params = new ArrayList();
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appActionKey)));
			params.add(new NameValuePair("id", CryptUtil.encrypt(id, appActionKey)));
			// tableName is encrypted with appActionKey like the id; only apptoken is sent as plain
			// text.
			params.add(new NameValuePair("tablename", CryptUtil.encrypt(tableName, appActionKey)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appActionKey)));
			params.add(new NameValuePair("apptoken",appActionKey));
		} catch (Exception e) {
			e.printStackTrace();
		}
		executeWithContext("http://service.oa.com/", 
				"getTableInfo", c, 
				params, context);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		Logger.log("GetAffairInfoConn",
				"response = " + result);
		if (!isError && result != null) {
			try {
                //根据解析的内容决定是显示具体事务还是显示错误信息
				if (!result.contains("<code>")) {
					// Any exception from AffairDetailParser lands in the generic catch below,
					// including a NumberFormatException from a non-numeric xh.
					listener.showAffairDetail(AffairDetailParser.parse(result));		
				} else {
					//包含code，显示返回的错误信息
					ApiResult resultInfo =SubmitResultParser.parse(result);
					listener.showError2(resultInfo.getMessage());
				}

			} catch (DocumentException e) {
				// On a parse failure the listener gets a fixed message first and
				// ErrorHandler.handle runs after it. The other connection classes call
				// ErrorHandler first.
				listener.showError2("数据解析出错");
				ErrorHandler.handle(e, this);
			} catch (Exception e) {
				listener.showError2("数据解析出错");
				ErrorHandler.handle(e, this);
			}
		} else {
			listener.showError2(ErrorHandler.errorMessage(result,
					isError));
		}
		
	}

}
