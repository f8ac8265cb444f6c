/*
 * Sends the course score search and keeps the last non-empty raw reply in a per-account cache
 * file. The constructor first replays a cached reply through handleResult, so the list is drawn
 * from cache before the request is sent. It then builds the parameters and calls execute.
 * handleResult parses with ScoreSearchParser, passes a non-empty list to setScores and overwrites
 * the cache with that reply.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.protocol.request;

import android.content.Context;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.scoreinquiry.business.scoreinquiry.protocol.ScoreListCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.parser.ScoreSearchParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class ScoreSearchConnection extends SoapRequest {
    /**
     * Kept for handleResult, which needs it to locate the cache folder.
     */
    private Context context = null;
    private ScoreListCallback callback;
    public ScoreSearchConnection(Context ctx, ScoreListCallback callback, String url, String mid) {
        
    	this.callback = callback;
    	// Must be set before the cached replay below, because handleResult reads this.context.
    	this.context = ctx;  
		
    	// show the cached result first, if there is one
    	String cachePath = new StringBuilder(String.valueOf(ServerConfig.getCacheRoot(this.context))).append(UserInfoData.getInstance().getAccount()).append("/").append("scoreInquiry/").toString();
    	// Cache location: the cache root, then the account, then "scoreInquiry/", with the file
    	// "scoreInquiryList".
    	if (ServerConfig.exists(cachePath, "scoreInquiryList")) {
    		String cached = ServerConfig.read(cachePath, "scoreInquiryList");
    		if (!cached.equals("")) {
    			// A replay failure is printed and the live request is still sent; a successful
    			// replay writes the same reply back to the cache.
    			try {
    				handleResult(cached, false);
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
    	}
        
        // The parameters match the graded request: the encrypted user key, count "0", the
        // encrypted signature of the user key and the plain app key.
        List params = new ArrayList();
        String sid = UserInfoData.initInstance(ctx).getUserKey();
     
        String resInfo="ScoreSearch";

        String[] parts = resInfo.split(",");
        if (parts != null && parts.length > 1) {
            String tag = parts[0];
            String key = parts[1];
            sid = UserInfoData.getInstance().getSettingValue(key);
        }
    
        int index=0;
    
        try {
            params.add(new NameValuePair("sid", CryptUtil.encrypt(sid, mid)));
            params.add(new NameValuePair("count", CryptUtil.encrypt(index+"", mid)));
            params.add(new NameValuePair("strKey", CryptUtil.encrypt(UserInfoData.initInstance(this.context).signWithSecret(sid), mid)));
            params.add(new NameValuePair("apptoken", mid));

        } catch (Exception e) {
            e.printStackTrace();
        }

        execute("http://ws.portal.example/", "ScoreSearch", url, params, ctx);
    }
    
    @Override
    public void handleResult(String result, boolean isError) {
       
        // Failures report through onRequestFailed, which shows the empty view on the list screen;
        // the cache stays as it was.
        if (isError || result == null || result.equals("执行错误")) {
            this.callback.onRequestFailed(ErrorHandler.getMessage(result, isError));
            
            return;
        }
        
        try {
            List<Object> myScores = ScoreSearchParser.parseScoreSearch(result);
            // An empty parsed list calls no callback and leaves the cache alone, so the last good
            // reply remains for the next load.
            if(myScores.size()!= 0){	
            	this.callback.setScores(myScores);
            	
            	String baseUrl = ServerConfig.getCacheRoot(this.context);
        		baseUrl = baseUrl + UserInfoData.getInstance().getAccount() + "/" + "scoreInquiry/";
        		boolean result1 = ServerConfig.exists(baseUrl,"scoreInquiryList");
        		// An existing non-empty cache file is removed before the new reply is written.
        		if(result1){	
        			String compareResult=ServerConfig.read(baseUrl, "scoreInquiryList");
        			if(!compareResult.equals("")){
        				ServerConfig.remove(baseUrl, "scoreInquiryList");
        			}        			
        		}        		
        		ServerConfig.write(baseUrl,  "scoreInquiryList",result);
        	
            }
        } catch (DocumentException e) {
            // A parse error reports through onRequestFailed; other exceptions reach only
            // ErrorHandler, with no callback.
            ErrorHandler.handle(e, this);
            this.callback.onRequestFailed(ErrorHandler.getMessage(result, isError));
           
        } catch (Exception e) {
            ErrorHandler.handle(e, this);
        }
   
    }
}
