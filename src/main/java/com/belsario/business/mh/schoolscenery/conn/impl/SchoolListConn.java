/*
 * Requests one page of a scenery column over SOAP as soon as it is constructed, then turns the
 * reply into a SceneryListResult for a SceneryCallback. The constructor stores the context, the
 * column id and the callback before sending, and the SoapRequest base class delivers the outcome
 * to handleResult as the response text plus a connection-error flag. For the first page, the raw
 * reply text is also written to a cache file for the current account, named after the column id.
 * Connection, parse and cache-write failures are all reported through onFailed.
 */
package com.belsario.business.mh.schoolscenery.conn.impl;

import android.content.Context;
import android.util.Log;

import com.belsario.business.mh.schoolscenery.model.SceneryListResult;
import com.belsario.business.mh.schoolscenery.parser.SceneryListParser;
import com.belsario.business.mh.schoolscenery.conn.SceneryCallback;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 名称：SchoolListConn.java 描述: 校园风景的连接
 */
public class SchoolListConn extends SoapRequest {
	/**
	 * Controls two things: the hasMore flag set on every parsed page, and whether an existing
	 * first-page cache file is deleted before it is rewritten.
	 */
	private boolean cacheEnabled;
	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 保存缓存数据
	 */
	private String cacheName;

	/**
	 * 新闻的回调
	 */
	private SceneryCallback callback;

	/**
	 * columnId is both the request id and the cache file name. startPosition and pageSize are sent
	 * unchanged as decimal strings; the scenery controller passes its page number (1) and 10.
	 */
	public SchoolListConn(Context context, String columnId, int startPosition,
			int pageSize, SceneryCallback callback,
			String baseUrl, boolean isCacheEnabled) {
		this.context = context;
		this.cacheName = columnId;
		this.callback = callback;
		// Runs last so context, cacheName and callback are set before any result can arrive.
		requestNewsList(columnId, startPosition, pageSize,baseUrl);
	}

	/**
	 * 请求新闻列表
	 * 
	 * @param columnId
	 * @param startPosition
	 * @param pageSize
	 */
	private void requestNewsList(String columnId, int startPosition, int pageSize,String baseUrl) {
		// The request carries the column and paging as id/start/size. For example, column "7",
		// start 1 and size 10 are sent as id=7, start=1, size=10.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("id", columnId));
		params.add(new NameValuePair("start", "" + startPosition));
		params.add(new NameValuePair("size", "" + pageSize));
		execute2("http://service.login.campusapp.example/", "getNewsList",baseUrl,
				params);
	}

	@Override
	public void handleResult(String result, boolean hasConnectionError) {
		Log.e("SchoolListConn.java", "response = " + result);
		// A null body counts as a failure even without a connection error, and ErrorHandler builds
		// the message from both values.
		if (hasConnectionError || result == null) {
			callback.onFailed(ErrorHandler.getErrorMessage(result, hasConnectionError));
		} else {
			try{
				// Malformed XML makes parse throw DocumentException, which the first catch below
				// handles.
				SceneryListResult list = SceneryListParser.parse(result);
				// hasMore comes from cacheEnabled alone, not from the page counts in the reply.
				if(cacheEnabled)
					list.setHasMore(true);
				else
					list.setHasMore(false);
				// The callback runs before the cache is written. A failed write still reaches the
				// catch, so onFailed can follow an onLoaded that has already run.
				callback.onLoaded(list);
				
				
				// 把数据缓存起来
				if (list.getCurrentPage() == 1 && context != null) {
					// 当前页加载的是第一页，清空json缓存
					String url = ServerConfig.getCacheRoot(context)
							+ UserInfoData.getInstance().getAccount() + "/"
							+ "schoolscenery/";// 缓存文件的路径
					// The file is written to the cache root plus the account plus
					// "/schoolscenery/", under the column id. An existing readable file is removed
					// first only when cacheEnabled is true; the write runs in either case.
					if(cacheEnabled){
						boolean isFile = ServerConfig.fileExists(url,
							cacheName);
						if (isFile) {
							if (ServerConfig.readFile(url, cacheName) != null) {
								ServerConfig.deleteFile(url, cacheName);
							}
						}
					}
					// 缓存
					ServerConfig.writeFile(url, cacheName, result);
				}
			}catch (DocumentException e) {
				// Parse and cache-write failures reach handleException; the callback is told
				// through onFailed.
				ErrorHandler.handleException(e, this);
				callback.onFailed(ErrorHandler.getErrorMessage(result, false));
			} catch (Exception e) {
				ErrorHandler.handleException(e, this);
				callback.onFailed(ErrorHandler.getErrorMessage(result, false));
			}
		}
	}
}
