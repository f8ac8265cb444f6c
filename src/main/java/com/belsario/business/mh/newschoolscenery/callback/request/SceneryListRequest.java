/*
 * Sends a paged scenery-list request for one column as soon as it is constructed, and hands the
 * outcome to a SceneryListCallback. The constructor calls requestPage, which packs the column id,
 * page number and page size into name-value pairs for execute2, inherited from SoapRequest.
 * handleResult parses the XML reply with SceneryListParser and reports it through onLoaded or
 * onError. The raw reply of a first page is also stored on disk under the current account.
 */
package com.belsario.business.mh.newschoolscenery.callback.request;

import android.content.Context;
import android.util.Log;

import com.belsario.business.mh.newschoolscenery.callback.SceneryListCallback;
import com.belsario.business.mh.newschoolscenery.model.SceneryPage;
import com.belsario.business.mh.newschoolscenery.parser.SceneryListParser;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/** 
 * 类名称：SceneryListRequest  请求类  (校园风光)
 */
public class SceneryListRequest extends SoapRequest
{
	private SceneryListCallback callback;
	// 信息类文件路径
	private String cacheName;
	// 标识是否从缓存中获取
	private boolean refresh;
	
	private Context context;

	public SceneryListRequest(Context context, String schoolId, int start, int count, SceneryListCallback callback, String url, boolean flag) 
	{
		this.context = context;
		// The column id doubles as the cache file name, so each column keeps one cached first-page
		// reply.
		cacheName = schoolId;
		this.callback = callback;
		requestPage(schoolId, start, count, url);
	}

	/**
	 * 请求页面信息类
	 * @param tag  二级页面标签ID
	 * @param start 页码
	 * @param num   每页显示记录数
	 */
	private void requestPage(String tag, int start, int num, String url) 
	{
		List properties = new ArrayList();
		properties.add(new NameValuePair("id", tag));
		// The numbers are sent as text, so start 2 and count 8 go out as "2" and "8".
		properties.add(new NameValuePair("start", (new StringBuilder()).append(start).toString()));
		properties.add(new NameValuePair("size", (new StringBuilder()).append(num).toString()));
		
		// execute2 receives a fixed service URI, the operation name getNewsList, the endpoint url
		// and the three parameters.
		execute2("http://service.login.newmobile.com/", "getNewsList", url, properties);
	}
	
	@Override
	public void handleResult(String result, boolean failed) 
	{
		Log.e("SchoolListConn.java", "response = " + result);
		if (!failed && result != null) {
			try {
				// Besides DocumentException, the parser can throw runtime errors for bad root
				// attributes, and these land in the generic catch below.
				SceneryPage page = SceneryListParser.parse(result);
				if (refresh)
					page.setFromCache(true);
				else
					page.setFromCache(false);
				
				callback.onLoaded(page);
				// Only replies for page 1 are written to disk. The write runs after onLoaded, and
				// because it sits inside the try, a failed write is reported through onError after
				// onLoaded has already run.
				if (page.getStart() == 1 && context != null) {
					// Builds the cache directory as storage dir + account + "/schoolscenery/".
					String scripts = (new StringBuilder(String.valueOf(ServerConfig.getStorageDir(context)))).append(UserInfoData.getInstance().getAccount()).append("/").append("schoolscenery/").toString();
					if (refresh && ServerConfig.fileExists(scripts, cacheName) && ServerConfig.readFile(scripts, cacheName) != null)
						ServerConfig.deleteFile(scripts, cacheName);
					ServerConfig.writeFile(scripts, cacheName, result);
				}
			} catch (DocumentException e) {
				// Parse failures go to the error handler and to callback.onError.
				ErrorHandler.handleException(e, this);
				callback.onError(ErrorHandler.getErrorMessage(result, false));
			} catch (Exception e) {
				ErrorHandler.handleException(e, this);
				callback.onError(ErrorHandler.getErrorMessage(result, false));
			}
		} else {
			// A failed call or a null reply skips parsing, and the message is built with the
			// failed flag passed through.
			callback.onError(ErrorHandler.getErrorMessage(result, failed));
		}
	}

}
