/*
 * Loads one notice's detail over SOAP and hands it to a NoticeInfoCallback, showing a copy cached
 * on disk first when there is one. The constructor sends any cached response through handleResult.
 * It then calls requestNoticeInfo, which sends the encrypted parameters. The server's reply also
 * arrives in handleResult. That method picks a parser by noticeType, notifies the callback and
 * rewrites the cache file named by cacheKey. So the callback can get onInfoLoaded twice: once from
 * the cache and once from the server.
 */
package com.belsario.notice.business.notice.connection;

import android.content.Context;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.model.NameValuePair;
import com.belsario.notice.business.notice.model.NoticeInfo;
import com.belsario.notice.business.notice.parser.NoticeInfoParser;
import com.belsario.notice.business.notice.callback.NoticeInfoCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 通知公告详情
 */
public class NoticeInfoConn extends SoapRequest {
	private NoticeInfoCallback callback;
	private int noticeType;// 通知公告类型
	private String appToken = null;// token
	private Context context;
	/**
	 * Name of this notice's cache file inside the per-account notice folder. It is set once in the
	 * constructor and reused by handleResult, so both read and write the same file.
	 */
	private String cacheKey;

	/**
	 * @param context
	 * @param infoNumber
	 * @param callback
	 * @param type
	 * @param noticeType
	 * @param url
	 * @param appToken
	 */
	public NoticeInfoConn(Context context, String infoNumber,
			NoticeInfoCallback callback, String type, String noticeType,
			String url, String appToken) {
		this.callback = callback;
		this.appToken = appToken;
		this.context = context;
		// The cache is written and read under this key, with spaces and colons turned into dashes.
		this.cacheKey = infoNumber.replaceAll(" ", "-").replaceAll(":", "-");
		// The kind picks the parser, so it is set before the cached copy is parsed.
		this.noticeType = Integer.parseInt(noticeType);
		// The per-account cache folder is the cache root, then the account, then notice/.
		// handleResult builds the same path when it writes the reply.
		String cacheDir = ServerConfig.getCacheRoot(context)
				+ UserInfoData.initInstance(context).getAccount() + "/"
				+ "notice/";
		// 先显示缓存的详情
		if (ServerConfig.fileExists(cacheDir, cacheKey)) {
			String str = ServerConfig.readFile(cacheDir,
					cacheKey);
			// An empty or unreadable file is skipped, so nothing is shown until the server
			// answers.
			if (str != null && !"".equals(str)) {
				// Passing false as the error flag sends the cached text down the same parse,
				// notify and rewrite path as a server reply.
				handleResult(str, false);
			}
		}
		// The server request is made whether or not a cached copy was just shown.
		requestNoticeInfo(infoNumber, noticeType, type, url);
	}

	/**
	 * 请求通知公告详情
	 * 
	 * @param infoNumber
	 * @param noticeTypeText
	 * @param type
	 * @param url
	 */
	private void requestNoticeInfo(String infoNumber, String noticeTypeText,
			String type, String url) {
		// noticeType is parsed again from the same text, so the field matches the value sent as
		// notictype.
		noticeType = Integer.parseInt(noticeTypeText);
		String sign = UserInfoData.getInstance().computeSign(
				UserInfoData.getInstance().getAccount());
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		String bak = UserInfoData.getInstance().buildXmlPayload();
		// Every value except apptoken is encrypted with appToken as the key; apptoken itself is
		// sent as it is. If an encryption throws, only the stack trace is printed. The call below
		// still goes out with the pairs added before the failure.
		try {
			// 加密处理
			paramList.add(new NameValuePair("userName", CryptUtil
					.encrypt(UserInfoData.getInstance().getAccount(),
							appToken)));
			paramList.add(new NameValuePair("noticeId", CryptUtil.encrypt(
					infoNumber + "", appToken)));
			paramList.add(new NameValuePair("notictype", CryptUtil.encrypt(noticeTypeText,
					appToken)));
			paramList.add(new NameValuePair("type", CryptUtil.encrypt(type,
					appToken)));
			paramList.add(new NameValuePair("count", CryptUtil.encrypt("0", appToken)));
			paramList.add(new NameValuePair("sign", CryptUtil.encrypt(sign, appToken)));
			paramList.add(new NameValuePair("bak", CryptUtil.encrypt(bak, appToken)));
			paramList.add(new NameValuePair("apptoken", appToken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.executeWithContext("http://service.oa.zhInterface.com/",
				"getNoticeInfo", url,
				paramList, context);
	}

	@Override
	public void handleResult(String result, boolean error) {
		Logger.log("Result", "response=" + result);
		if (!error && result != null) {// 如果没有错误
			try {
				NoticeInfo data = null;
				// Type 1 uses the OA parser and type 2 the Jw parser; types 3, 4 and 5 all use the
				// Xg parser.
				switch (noticeType) {
				case 1:
					data = NoticeInfoParser.parseOaInfo(result);
					break;
				case 2:
					data = NoticeInfoParser.parseJwInfo(result);
					break;
				case 3:
					data = NoticeInfoParser.parseXgInfo(result);
					break;
				case 4:
					data = NoticeInfoParser.parseXgInfo(result);
					break;
				case 5:
					data = NoticeInfoParser.parseXgInfo(result);
					break;
				}
				// The callback is told before the cache is written. An exception thrown after this
				// point lands in the catch blocks below, which then also call onInfoFailed.
				callback.onInfoLoaded(data);
				String cacheDir = ServerConfig.getCacheRoot(context)
						+ UserInfoData.initInstance(context).getAccount()
						+ "/" + "notice/";
				// If the cache file exists and can be read, it is deleted first and then replaced
				// by this response text.
				if (ServerConfig.fileExists(cacheDir, cacheKey) && ServerConfig.readFile(cacheDir, cacheKey) != null) {
					ServerConfig.deleteFile(cacheDir, cacheKey);
				}
				ServerConfig.writeFile(cacheDir, cacheKey, result);
			} catch (DocumentException e) {
				ErrorHandler.handle(e, this);
				callback.onInfoFailed(ErrorHandler.getErrorMessage(result,
						error));
			} catch (Exception e) {
				ErrorHandler.handle(e, this);
				callback.onInfoFailed(ErrorHandler.getErrorMessage(null,
						error));
			}
		} else {
			// Reached when the error flag is set or the response is null.
			callback.onInfoFailed(ErrorHandler.getErrorMessage(result,
					error));
		}
	}
}
