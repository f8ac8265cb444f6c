package com.belsario.book.service;

import android.content.Context;

import com.belsario.book.parser.BookXmlParser;
import com.belsario.core.model.AppState;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * Singleton that issues the book-list SOAP call and routes the parsed result to the most recently
 * registered callback.
 */
public class BookCardConn extends SoapRequest {

	private static BookCardConn instance = null;

	private BookCardCallback callback = null;

	private Context context = null;
	
	//是否闲置状态
    private boolean ready = true;

	public BookCardConn(){}

	/**
	 * Calling this both obtains the instance and triggers the request; there is no separate start
	 * method.
	 */
	public static BookCardConn getInstance(Context context, BookCardCallback callback){
		if (instance == null) {
			instance = new BookCardConn();
		}
		// Every call takes the new context and callback; only an idle instance starts a request,
		// while one is in flight the result is routed to the latest callback.
		instance.context = context;
		instance.callback = callback;
		if(instance.ready == true){
		    instance.ready = false;
	        instance.requestBookList();
		}
		return instance;
	}
	
	private void requestBookList(){
	    List<NameValuePair> params = new ArrayList<NameValuePair>();
	    params.clear();
	    params.add(new NameValuePair("username", UserInfoData.getInstance().getAccount()));
	    params.add(new NameValuePair("strKey", AppState.getInstance().getSessionToken()));
	    execute2("http://imp.service.book.sjzx.com", "jyxxb", ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/sjzx/BookXMLService", params);
	}

	@Override
	public void handleResult(String response, boolean failed){
		Logger.log("OneCardBalanceConn", "response = " + response);
        // Cleared before dispatch so the next getInstance call can start a fresh request even if
        // parsing throws.
        this.ready = true;
        // The parser runs only when failed is false and a response exists; every other
        // combination is reported through onLoadFailed.
        if(!failed && response != null){
            try{
                callback.onBookListLoaded(BookXmlParser.parse(response));
            }catch(DocumentException e){
                ErrorHandler.handle(e, this);
                callback.onLoadFailed(ErrorHandler.getErrorMessage(response, false));
            }
            catch(Exception e){
                ErrorHandler.handle(e, this);
            }
        }else{
            callback.onLoadFailed(ErrorHandler.getErrorMessage(response, failed));
        }
	}
}
