/*
 * Requests one page of notices from one of five sources, chosen by queryType, and delivers the
 * parsed NoticeList to a NoticeListCallback. The constructor builds an encrypted parameter list
 * for that source and starts the SOAP call at once. handleResult then picks the matching parser by
 * the same queryType and stamps the list with listType; some sources also get the refresh flag.
 * Source 2 also saves its first page on disk as educNoticeList. Every failure reaches onListFailed
 * through notifyError.
 */
package com.belsario.notice.business.notice.connection;

import android.content.Context;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.util.SignUtil;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.notice.business.notice.model.NoticeList;
import com.belsario.notice.business.notice.parser.NoticeListParser;
import com.belsario.notice.business.notice.callback.NoticeListCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 通知公告列表网络连接
 */
public class NoticeListConn extends SoapRequest {
	private NoticeListCallback callback;
	private String listType;// 通知公告类型
	/**
	 * queryType selects both the request built in the constructor and the parser in handleResult,
	 * so the two switches must stay in step. A value outside 1 to 5 sends no request at all.
	 */
	private int queryType;// 查询通知公告的类型
	/**
	 * This flag is copied onto the list only in handleResult's case 3, case 4 and default branch.
	 */
	private boolean refresh;// 是否刷新
	private Context context;
	private String appToken = null;// token

	/**
	 * @param context
	 * @param startNumber
	 * @param num
	 * @param callback
	 * @param listType
	 * @param url
	 * @param flag
	 * @param queryType
	 * @param appToken
	 */
	@SuppressWarnings("unchecked")
	public NoticeListConn(Context context, int startNumber, int num,
			NoticeListCallback callback, String listType, String url,
			boolean flag, int queryType, String appToken) {
		this.context = context;
		this.callback = callback;
		this.listType = listType;
		this.refresh = flag;
		this.queryType = queryType;
		this.appToken = appToken;
		// Only case 1 uses startNumber and num. Cases 3 to 5 always ask for page index 0 with num
		// 16.
		switch (queryType) {
		case 1:// OA通知公告
			List<NameValuePair> paramList1 = new ArrayList<NameValuePair>();
			// Every value except apptoken is encrypted with appToken. If an encryption throws, it
			// is only printed, and the call below still goes out with the pairs added so far.
			try {
				paramList1.add(new NameValuePair("yhm", CryptUtil.encrypt(
						UserInfoData.getInstance().getAccount(), appToken)));
				paramList1.add(new NameValuePair("type", CryptUtil.encrypt(
						this.listType, appToken)));
				paramList1.add(new NameValuePair("start", CryptUtil.encrypt(
						startNumber + "", appToken)));
				paramList1.add(new NameValuePair("size", CryptUtil.encrypt(num + "",
						appToken)));
				// Case 1 sends the sign stored in UserInfoData. Cases 3 to 5 instead compute a
				// sign with SignUtil.sign on the account.
				paramList1.add(new NameValuePair("sign", CryptUtil.encrypt(
						UserInfoData.getInstance().getSign(), appToken)));
				paramList1.add(new NameValuePair("apptoken", appToken));
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.executeWithContext("http://service.oa.com/",
					"getNoticeList", url,
					paramList1, context);
			break;
		case 2:// 查询教务的通知公告
			List<NameValuePair> paramList2 = new ArrayList<NameValuePair>();
			String account = UserInfoData.initInstance(context).getAccount();
			String strKey = "GetPostList";
			String[] strKeys = strKey.split(",");
			if (strKeys != null && strKeys.length > 1) {
				String directive = strKeys[0];
				String key = strKeys[1];
				account = UserInfoData.getInstance().getSettingValue(key);
			}
			try {
				paramList2.add(new NameValuePair("userName", CryptUtil.encrypt(
						account, appToken)));
				paramList2.add(new NameValuePair("role", CryptUtil.encrypt(
						UserInfoData.initInstance(context).getRole(), appToken)));
				paramList2.add(new NameValuePair("count", CryptUtil.encrypt(0 + "",
						appToken)));
				// strKey carries the account signed through signWithSecret. role and count 0 go
				// beside it.
				paramList2.add(new NameValuePair("strKey", CryptUtil.encrypt(
						UserInfoData.initInstance(context).signWithSecret(
								account), appToken)));
				paramList2.add(new NameValuePair("apptoken", appToken));
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.executeWithContext("http://service.jw.com/",
					"GetPostList", url, paramList2, context);
			break;
		case 3:// 最新通知公告
			List<NameValuePair> paramList3 = new ArrayList<NameValuePair>();
			String userName = UserInfoData.initInstance(context).getAccount();
			try {
				paramList3.add(new NameValuePair("userName", CryptUtil
						.encrypt(userName, appToken)));
				paramList3
						.add(new NameValuePair("yhlx", CryptUtil.encrypt(UserInfoData
								.initInstance(context).getRole(), appToken)));
				// type -1, num 16 and pageIndex 0 are fixed, so this query always asks for page 0
				// with a size of 16.
				paramList3.add(new NameValuePair("type", CryptUtil.encrypt("-1",
						appToken)));
				paramList3.add(new NameValuePair("num", CryptUtil.encrypt("16",
						appToken)));
				paramList3.add(new NameValuePair("sign", CryptUtil
						.encrypt(SignUtil.sign(userName), appToken)));
				paramList3
						.add(new NameValuePair("pageIndex", CryptUtil.encrypt("0",
								appToken)));
				paramList3.add(new NameValuePair("apptoken", appToken));
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.executeWithContext("http://service.xg.xg.com",
					"getLastNoticeList", url, paramList3, context);
			break;
		case 4:// 教师通知公告
			List<NameValuePair> paramList4 = new ArrayList<NameValuePair>();
			String teaName = UserInfoData.initInstance(context).getAccount();
			try {
				// Unlike cases 3 and 5, no role is sent here.
				paramList4.add(new NameValuePair("userName", CryptUtil.encrypt(
								teaName, appToken)));
				paramList4.add(new NameValuePair("num", CryptUtil.encrypt("16",
						appToken)));
				paramList4.add(new NameValuePair("sign", CryptUtil.encrypt(
								SignUtil.sign(teaName), appToken)));
				paramList4.add(new NameValuePair("pageIndex", CryptUtil.encrypt("0",
								appToken)));
				paramList4.add(new NameValuePair("apptoken", appToken));
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.executeWithContext("http://service.xg.xg.com",
					"getYxTzggTeaList", url, paramList4, context);
			break;
		case 5:// Lx通知公告
			List<NameValuePair> paramList5 = new ArrayList<NameValuePair>();
			String aName = UserInfoData.initInstance(context).getAccount();
			try {
				paramList5.add(new NameValuePair("userName", CryptUtil.encrypt(
								aName, appToken)));
				paramList5.add(new NameValuePair("yhlx", CryptUtil.encrypt(
						UserInfoData.initInstance(context).getRole(), appToken)));
				paramList5.add(new NameValuePair("num", CryptUtil.encrypt("16",
						appToken)));
				paramList5.add(new NameValuePair("sign", CryptUtil.encrypt(
								SignUtil.sign(aName), appToken)));
				paramList5.add(new NameValuePair("pageIndex", CryptUtil.encrypt("0",
						appToken)));
				paramList5.add(new NameValuePair("apptoken", appToken));
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.executeWithContext("http://service.xg.xg.com",
					"getLxtzggList", url, paramList5, context);
			break;
		}
	}

	/**
	 * notifyError is the single exit for every failure in handleResult and forwards the message to
	 * onListFailed. The exception messages passed in may be null, since getMessage can return
	 * null.
	 */
	protected void notifyError(String errorMsg) {
		callback.onListFailed(errorMsg);
	}

	@Override
	public void handleResult(String result, boolean error) {
		Logger.log("NoticeListConn", "response = " + result);
		if (!error && result != null) {// 如果没有错误
			try {
				NoticeList data = null;
				// Each parsed list is stamped with the constructor's listType before it is
				// delivered.
				switch (queryType) {
				case 1:
					data = NoticeListParser.parseNoticeList(result);
					data.setListType(listType);
					callback.onListLoaded(data);
					break;
				case 2:
					data = NoticeListParser.parseJwList(result);
					data.setListType(listType);
					String cacheDir = ServerConfig
							.getCacheRoot(context)
							+ UserInfoData.getInstance().getAccount()
							+ "/"
							+ "notice/";
					// The file name is fixed, so one Jw list is cached per account whatever
					// listType is.
					String path = "educNoticeList";
					boolean pathFlag = ServerConfig.fileExists(cacheDir, path);
					// When a cache file already exists, an empty page is not delivered at all.
					// With no cache file, even an empty page is delivered.
					if (pathFlag) {
						if (data.getItemCount() > 0) {
							callback.onListLoaded(data);
						}
					} else {
						callback.onListLoaded(data);
					}
					// 只缓存第一页
					if (data.getPageIndex() <= 1 && data.getItemCount() > 0) {
						// Only page index 0 or 1 with at least one item gets here, so page 2 or an
						// empty first page leaves the old file as it is. An existing file is
						// deleted before the new response is written, unless its content reads as
						// the empty string.
						if (pathFlag) {
							String cacheResult = ServerConfig.readFile(cacheDir, path);
							if (!"".equals(cacheResult)) {
								ServerConfig.deleteFile(cacheDir, path);
							}
						}
						ServerConfig.writeFile(cacheDir, path, result);
					}
					break;
				case 3:
					data = NoticeListParser.parseNoticeList(result);
					data.setListType(listType);
					// Cases 3, 4 and default copy the constructor's flag onto the list; cases 1
					// and 2 do not set it.
					if (refresh) {
						data.setRefresh(true);
					} else {
						data.setRefresh(false);
					}
					callback.onListLoaded(data);
					break;
				// Query 4 and any other value use the Tzgg parser.
				case 4:
					data = NoticeListParser.parseTzggList(result);
					data.setListType(listType);
					if (refresh) {
						data.setRefresh(true);
					} else {
						data.setRefresh(false);
					}
					callback.onListLoaded(data);
					break;
				default:
					data = NoticeListParser.parseTzggList(result);
					data.setListType(listType);
					if (refresh) {
						data.setRefresh(true);
					} else {
						data.setRefresh(false);
					}
					callback.onListLoaded(data);
					break;
				}
			} catch (DocumentException e) {
				// Parse errors and any other exception both end in notifyError with the
				// exception's own message. Only the log text tells the two apart.
				ErrorHandler.handle(e, this);
				Logger.log("NoticeDebug", "NoticeListConn DocumentException" + e.getMessage());
				notifyError(e.getMessage());
			} catch (Exception e) {
				ErrorHandler.handle(e, this);
				Logger.log("NoticeDebug", "NoticeListConn Exception" + e.getMessage());
				notifyError(e.getMessage());
			}
		} else {
			// Reached when the error flag is set or the response is null.
			notifyError(ErrorHandler.getErrorMessage(result,
					error));
		}
	}
}
