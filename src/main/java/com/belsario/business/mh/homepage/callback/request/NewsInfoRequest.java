/*
 * Fetches one news item by id and checks a per-account file cache before using the network. The
 * constructor looks for a cached response for newsId under cacheRoot/account/news/. A non-empty
 * cached response goes straight to handleResult with failed set to false. Otherwise the
 * constructor sends a getNewsInfo SOAP call with the id. handleResult parses the XML, hands the
 * NewsInfo to the listener, and then writes the raw response back to that cache file.
 */
package com.belsario.business.mh.homepage.callback.request;

import android.content.Context;
import android.util.Log;

import com.belsario.business.mh.homepage.callback.NewsInfoListener;
import com.belsario.business.mh.homepage.model.NewsInfo;
import com.belsario.business.mh.homepage.parser.NewsInfoParser;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class NewsInfoRequest extends SoapRequest {
	private NewsInfoListener listener;
	private String newsId;
	private Context context;
	public NewsInfoRequest(Context context, String newsId, NewsInfoListener listener,
			String url) {
		this.listener = listener;
		this.context=context;
		this.newsId=newsId;
		// The cache path includes the current account, so each account keeps its own cached news.
		String caches = ServerConfig.getCacheRootPath(context) + UserInfoData.getInstance().getAccount() + "/"+"news/";
		//针对有缓存的首页请求
		if(ServerConfig.existsFile(caches, newsId)){
			String content = ServerConfig.readFile(caches, newsId);
	        // Null or empty cached content is handled as if no cache existed, and the network
	        // request is sent.
	        if (content != null && !"".equals(content)) {
	            handleResult(content, false);
	        } else {
	            loadNewsInfo(newsId, url);
		 }
		}else{
			loadNewsInfo(newsId,url);
		}
		
	}

	private void loadNewsInfo(String newsId, String url) {
		List params = new ArrayList();
		params.add(new NameValuePair("id", newsId));
		execute2("http://service.news.backMh.com/", "getNewsInfo", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		Log.e("NewsInfoConn", "response =" + response);
		if (!failed && response != null) {
			try {
				NewsInfo news = NewsInfoParser.parseNewsInfo(response);
				listener.onNewsInfoLoaded(news);
				String newsCaches = ServerConfig.getCacheRootPath(context) + UserInfoData.getInstance().getAccount() + "/"+"news/";
		        if (ServerConfig.existsFile(newsCaches, newsId)) {
		        	String content = ServerConfig.readFile(newsCaches, newsId);
		        	if (content != null) {
		        		 ServerConfig.deleteFile(newsCaches, newsId);
		            }
		          
				}
		        // Any older file for this id has been removed above, so only the latest raw reply
		        // is stored.
		        ServerConfig.writeFile(newsCaches, newsId, response);
			} catch (DocumentException de) {
				// 处理解析XML异常
				ErrorHandler.handleException(de, this);
				// Only a DocumentException reaches the listener. Any other exception, including
				// one thrown by the listener, goes to ErrorHandler alone.
				listener.onNewsInfoFailed(ErrorHandler.getErrorMessage(response, false));
			} catch (Exception e) {
				// 处理其它异常
				ErrorHandler.handleException(e, this);
			}
		} else {
			listener.onNewsInfoFailed(ErrorHandler.getErrorMessage(response, failed));
		}

	}
}
