/*
 * Loads one page of a user's schedule list through a getScheduleList SOAP request, with a file
 * cache for the first page only. When caching is requested and startIdx is 1, a non-empty cached
 * reply is replayed through handleResult with fromCache raised, so the callback first receives a
 * list marked as cached. handleResult parses with ScheduleListParser, marks the list and hands it
 * to onScheduleListLoaded. For a first-page network reply it then replaces the cache entry keyed
 * by the user id.
 */
package com.belsario.schedule.business.schedule.protocol.impl;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.schedule.business.schedule.data.ScheduleList;
import com.belsario.schedule.business.schedule.parser.ScheduleListParser;
import com.belsario.schedule.business.schedule.protocol.ScheduleDataCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class ScheduleListConnection extends SoapRequest {
	
	/**
	 * 监听
	 */
	private ScheduleDataCallback callback;
	private Context context;
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * 起始位置
	 */
	private int start;
	/**
	 * 缓存标志位
	 */
	private boolean fromCache = false;
	/**
	 * ScheduleListConnection 构造方法
	 * @param context
	 * @param userId
	 * @param startIdx
	 * @param pageSize
	 * @param callback
	 * @param endpointUrl
	 * @param ifCache
	 */
	public ScheduleListConnection(Context context, String userId, int startIdx, int pageSize, ScheduleDataCallback callback, String endpointUrl, boolean ifCache) {
		
		this.callback = callback;
		this.context = context;
		this.userId = userId;
		// Kept because handleResult runs later and only writes the cache for first-page replies.
		this.start = startIdx;
		
		//缓存
		if (ifCache && startIdx==1) {
			String cachePath = ServerConfig.getCacheRoot(context) + UserInfoData.getInstance().getAccount() + "/" + "shcedule/";
		    String key = this.userId + "shceduleList";
		    //如果已经缓存了则加载缓存数据
		    if (ServerConfig.isCached(cachePath, key)){
		    	String cacheJson = ServerConfig.readCache(cachePath, key);
		    	if(cacheJson != null && !"".equals(cacheJson)){
		    		// Raised only for this replay, which runs synchronously, and lowered right
		    		// after. The network reply that follows is therefore treated as fresh and
		    		// written to the cache.
		    		fromCache = true;
		    		handleResult(cacheJson, false);
		    		fromCache = false;
		    	}
		    }
		}
	    
		// The network request is always sent, even after a cache hit. So the callback may get
		// onScheduleListLoaded twice: first the cached list, then the fresh one.
		requestList(userId, startIdx, pageSize, endpointUrl);
	}
	
	private void requestList(String userId, int startIdx, int pageSize, String endpointUrl){
		List params = new ArrayList();
		final String NAMESPACE = "http://service.oa.com/";
		final String method = "getScheduleList";
		params.add(new NameValuePair("yhm", UserInfoData.initInstance(context).getAccount()));
		params.add(new NameValuePair("yhid", userId));
		params.add(new NameValuePair("start", "" + startIdx));
		params.add(new NameValuePair("size", "" + pageSize));
		params.add(new NameValuePair("sign", UserInfoData.initInstance(context).getSign()));
		execute2(NAMESPACE, method, endpointUrl, params);
		
	}
	
	/**
	 * Every failure path in handleResult comes through here, so onScheduleError is the only error
	 * signal the callback gets.
	 */
	protected void onFailure(String reason) {
		callback.onScheduleError(reason);
	}

	
	@Override
	public void handleResult(String response, boolean timeout) {
		Logger.log("ScheduleListConn", "response = " + response);
		if (timeout || response == null) {
			onFailure(ErrorHandler.describe(response, timeout));
		} else {
			try {
				ScheduleList list = ScheduleListParser.parse(response);
				if(fromCache){
					list.setFromCache(true);
				} else {
					list.setFromCache(false);
				}
				
				callback.onScheduleListLoaded(list);
				
				
				// Cached replays and pages other than the first never write the cache. A replay
				// cannot rewrite the entry with itself, and later pages cannot replace page one.
				if (!fromCache && start==1) {
					String cachePath = ServerConfig.getCacheRoot(context) + UserInfoData.getInstance().getAccount() + "/" + "shcedule/";
		    		String key = this.userId + "shceduleList";
		    		if (ServerConfig.isCached(cachePath, key)){
		    			String cacheJson = ServerConfig.readCache(cachePath, key);
		    			if(cacheJson != null){
		    				ServerConfig.deleteCache(cachePath, key);
		    			}
		    		}
		    		ServerConfig.writeCache(cachePath, key, response);
        		}
				
			} catch (DocumentException e) {
				e.printStackTrace();
				// Passes the raw exception message, which may be null, rather than ErrorHandler's
				// description.
				onFailure(e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(e.getMessage());
			} 
		}
	}
	
}
