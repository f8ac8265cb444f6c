/*
 * Fetches the list of scenery categories as soon as it is constructed, sending getSceneryTypes
 * with no parameters, and reports to its Callback. The reply's type children are read in document
 * order into two parallel lists, so ids.get(i) and names.get(i) always describe the same category.
 */
package com.belsario.schoolscenery.business.schoolscenery.conn;

import android.content.Context;

import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 校园风光分类：getSceneryTypes，根元素下 type 元素（id 为风光栏目编号，name 为名称）
 */
public class SceneryTypeRequest extends SoapRequest {
	public interface Callback {
		/**
		 * Both lists have the same length and order; a reply with no type elements gives two empty
		 * lists.
		 */
		void onTypesLoaded(List ids, List names);

		void onError(String error);
	}

	private Callback callback;

	public SceneryTypeRequest(Context context, Callback callback) {
		this.callback = callback;
		execute("http://service.login.campusapp.example/", "getSceneryTypes",
				ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
				new ArrayList());
	}

	@Override
	public void handleResult(String result, boolean error) {
		if (error || result == null) {
			callback.onError(ErrorHandler.getErrorMessage(result, error));
			return;
		}
		try {
			List ids = new ArrayList();
			List names = new ArrayList();
			for (Iterator it = DocumentHelper.parseText(result).getRootElement().elementIterator("type"); it.hasNext();) {
				Element type = (Element) it.next();
				ids.add(type.elementTextTrim("id"));
				names.add(type.elementTextTrim("name"));
			}
			callback.onTypesLoaded(ids, names);
		} catch (Exception e) {
			// A reply that cannot be parsed becomes an error message with the error flag set, like
			// a transport failure.
			callback.onError(ErrorHandler.getErrorMessage(result, true));
		}
	}
}
