/*
 * Sends device details and the app version as a SOAP versionCompare call and reports the outcome
 * to a VersionListener. Parameters are added in a fixed order: imei, imsi, sysinfo, ua, phonum,
 * account, and then the appType value under the name "v". VersionParser is used only when the
 * reply contains the text VERSION.
 */
package com.belsario.business.loading.callback.request;

import android.util.Log;

import com.belsario.business.loading.callback.VersionListener;
import com.belsario.business.loading.model.VersionInfo;
import com.belsario.business.loading.parser.VersionParser;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class VersionConn extends SoapRequest {

	private VersionListener listener;
	
	public VersionConn(String imei, String imsi, String sysinfo, String ua,
			String phonum, String account, String appType, VersionListener listener, String url) {

		this.listener = listener;
		
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new NameValuePair("imei", imei));
		nvps.add(new NameValuePair("imsi", imsi));
		nvps.add(new NameValuePair("sysinfo", sysinfo));
		nvps.add(new NameValuePair("ua", ua));
		nvps.add(new NameValuePair("phonum", phonum));
		nvps.add(new NameValuePair("account", account));
		nvps.add(new NameValuePair("v", appType));
		execute2("http://service.version.webservice.general.belsario.com/","versionCompare", url, nvps);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		Log.e("== xh ==", "VersionCompareConn() response = " + result);
		if (isError || result == null) {
			listener.onVersionFailed(ErrorHandler.getErrorMessage(result, isError));
		} else {
			try {
				// A reply without the text VERSION holds no version record, so a default
				// VersionInfo is delivered as a success instead of being parsed.
				if (!result.contains("VERSION"))
				{
					listener.onVersionLoaded(new VersionInfo());
				}
				else
				{
					listener.onVersionLoaded(VersionParser.parseVersion(result));
				}
			} catch (DocumentException e) {
				e.printStackTrace();
				// A malformed reply goes to the failure callback, with its message built as a
				// non-transport error.
				listener.onVersionFailed(ErrorHandler.getErrorMessage(result, false));
			}
		}
	}
}
