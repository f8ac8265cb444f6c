/*
 * Asks the mobileWebUrl SOAP service for the APK download URL when constructed and delivers the
 * answer at most once to a UrlListener; the finished flag also blocks delivery after cancel.
 */
package com.belsario.business.qrcodepage;

import android.content.Context;

import com.belsario.core.util.ServerConfig;
import com.belsario.core.net.SoapRequest;

public class MobileUrlTask extends SoapRequest{
	private UrlListener listener = null;
	private Context context = null;
	private boolean finished = false;
	
	public MobileUrlTask(Context context, UrlListener listener) {
		super();
		this.listener = listener;
		this.context = context;
		execute2("http://imp.service.mobileWebUrl.com/", "getMobileAPKDOWNURL",
				ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/mobileWebUrl/MobileURLService",
				null);
	}

	@Override
	public void cancel() {
		this.finished = true;
		super.cancel();
	}

	@Override
	public void handleResult(String result, boolean isFail) {
		// A failure or a null body is reported as an empty string, so the listener only has to
		// test for emptiness.
		if (result == null || isFail)
			result = "";
		if (!this.finished)
			listener.onUrlReceived(result);
		this.finished = true;
	}

}
