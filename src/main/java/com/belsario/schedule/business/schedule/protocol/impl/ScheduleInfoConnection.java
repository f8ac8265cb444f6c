/*
 * Loads one schedule's detail, either from a file cache or through a getScheduleInfo SOAP request.
 * The cache lives under the cache root, the current account and a fixed subfolder, keyed by the
 * schedule id. A non-empty cached reply is fed straight into handleResult inside the constructor,
 * so onInfo can fire before the constructor returns; otherwise requestInfo sends the request.
 * handleResult parses with ScheduleItemParser and passes the item to onInfo before touching the
 * cache.
 */
package com.belsario.schedule.business.schedule.protocol.impl;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.schedule.business.schedule.data.ScheduleItem;
import com.belsario.schedule.business.schedule.parser.ScheduleItemParser;
import com.belsario.schedule.business.schedule.protocol.ScheduleInfoCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * Fetches one schedule entry. It serves the entry from the per-account cache when one exists and
 * rewrites the cache after each successful parse of a reply that holds a schedule.
 */
public class ScheduleInfoConnection extends SoapRequest {
	

	private ScheduleInfoCallback callback;
	private Context context;
	private String scheduleId;
	
	public ScheduleInfoConnection(Context context, String scheduleId, ScheduleInfoCallback callback, String endpointUrl) {
		// All three fields are set before the cache check, because handleResult and requestInfo
		// read them and may run inside this constructor.
		this.callback = callback;
		this.context = context;
		this.scheduleId = scheduleId;
		
		String cachePath = ServerConfig.getCacheRoot(context) + UserInfoData.getInstance().getAccount() + "/" + "shcedule/";
	    //如果已经缓存了则加载缓存数据
	    if (ServerConfig.isCached(cachePath, scheduleId)){
	    	String cacheJson = ServerConfig.readCache(cachePath, scheduleId);
	    	// An empty or unreadable cache entry counts as a miss and falls back to the network.
	    	if(cacheJson != null && !"".equals(cacheJson)){
	    		handleResult(cacheJson, false);
	    	}else {
	    		requestInfo(endpointUrl);
	    	}
	    }else {
	    	requestInfo(endpointUrl);
	    }
	}

	private void requestInfo(String endpointUrl){
		List params = new ArrayList();
		final String NAMESPACE = "http://service.oa.com/";
		final String method = "getScheduleInfo";
		params.add(new NameValuePair("yhm", UserInfoData.initInstance(context).getAccount()));
		params.add(new NameValuePair("id", scheduleId));
		params.add(new NameValuePair("sign", UserInfoData.initInstance(context).getSign()));
		execute2(NAMESPACE, method, endpointUrl, params);
	}
	@Override
	public void handleResult(String response, boolean timeout) {
		Logger.log("dev", "ScheduleInfoConn response=" + response);
		if (timeout || response == null) {
			callback.onFailure(ErrorHandler.describe(response, timeout));
		} else {
			try {
				ScheduleItem item = ScheduleItemParser.parse(response);
				callback.onInfo(item);
				String cachePath = ServerConfig.getCacheRoot(context) + UserInfoData.getInstance().getAccount() + "/" + "shcedule/";
				if (ServerConfig.isCached(cachePath, scheduleId)) {
					String cacheJson = ServerConfig.readCache(cachePath, scheduleId);
					if(cacheJson != null)
					{
						// The old entry is deleted before writing. A cached reply replayed from
						// the constructor also passes through here, so it is deleted and written
						// back unchanged.
						ServerConfig.deleteCache(cachePath, scheduleId);
					}
				}
				// A reply without a schedule is not kept, so the server is asked again next time.
				if (!"".equals(item.getId())) {
					ServerConfig.writeCache(cachePath, scheduleId, response);
				}
			} catch (DocumentException e) {
				ErrorHandler.handle(e, this);
				callback.onFailure(ErrorHandler.describe(response, timeout));
				Logger.log("dev", "ScheduleInfoConn DocumentException=" + e.getMessage());
			} catch (Exception e) {
				ErrorHandler.handle(e, this);
				// Other exceptions are handled and logged only; unlike the branch above, no
				// callback method is called.
				Logger.log("dev", "ScheduleInfoConn Exception=" + e.getMessage());
			} 
		}
	}
	
	
}
