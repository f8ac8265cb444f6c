package com.belsario.core.pushmessage;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.belsario.core.model.TextValue;
import com.belsario.core.pushmessage.model.PushMessageBean;
import com.belsario.core.pushmessage.registration.RegistrationCallback;
import com.belsario.core.pushmessage.registration.RegistrationRequest;
import com.belsario.core.pushmessage.registration.RegistrationWorker;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageUtil {
	/**
	 * Returns 0 when nothing is stored for the key or the stored text is empty. Uses appContext,
	 * so getInstance must have been called first.
	 */
	public static int getPushMessageCount(String key){
		int messageCount = 0;
		String strCount = DateUtil.getPref(appContext, "push_message_count", Context.MODE_PRIVATE, key);
		if(strCount != null && !"".equals(strCount)){
			messageCount = Integer.parseInt(strCount);
		}
		
		return messageCount;
	}
	
	private static PushMessageUtil instance = null;
	private static Context appContext;
	
	public static Map pendingMessageIds = null;
	public static TextValue funcTypeHandler = null;
	//true：当前登陆界面。false：当前未登录界面
	public static boolean loggedIn = false;
	public static String msg = "";
	public static Class classMessageInfoPage = null;
	public static boolean fromExternalPush = false;
	//消息类型
	public static String msgType = "";
	//消息子类型
	public static String sysSubtype = "";
	//功能类型
	public static String funcType = "";
	//登录标识
	public static String loginFlag = "";
	//消息发送时间
	public static String sendTime = "";
	//未读数目
	public static String thisUnread = "";

	public static PushMessageBean curMessage = null;

    /**
     * The first call creates funcTypeHandler and pendingMessageIds. Every call replaces
     * appContext, so all static helpers use the context of the most recent caller.
     */
    public static PushMessageUtil getInstance(Context context){
		if (null == instance) {
			instance = new PushMessageUtil();
			funcTypeHandler = new TextValue();
			pendingMessageIds = new HashMap();
		}

		appContext = context;
		return instance;
	}
	
	/**
	 * Cancels every active request before queueing the new one, so only the latest registration
	 * keeps retrying. If create returns null (no device id anywhere), nothing is cancelled or
	 * queued.
	 */
	public static void registerPush(Context ctx, String paramUserId, String deviceId, RegistrationCallback callback){
		RegistrationRequest requestModel = RegistrationRequest.create(ctx, paramUserId, deviceId, callback);
		if (null != requestModel) {
			RegistrationWorker worker = RegistrationWorker.getInstance();
			worker.cancelAll();
			worker.enqueue(requestModel);
		}
	}
	
    /**
     * Appends to the list for the key and creates the list on first use. Duplicate ids are kept.
     * pendingMessageIds exists only after getInstance.
     */
    public static void addMessageId(String key, int messageId){
		List idList = (List)PushMessageUtil.pendingMessageIds.get(key);
		if (idList != null) {
			idList.add(Integer.valueOf(messageId));
		} else {
			idList = new ArrayList();
			idList.add(Integer.valueOf(messageId));
		}

		PushMessageUtil.pendingMessageIds.put(key, idList);
	}    
	
	/**
	 * 功能：   判断App界面是否在前台
	 * @return true：APP在前台。false:APP在后台
	 */
	public static boolean isAppInForeground(){
		// Scans at most 100 tasks. Returns true if any of them has this package as its top or base
		// activity.
		ActivityManager am = (ActivityManager)PushMessageUtil.appContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(100);
		String strPackageName = PushMessageUtil.appContext.getPackageName();
		if ("".equals(strPackageName) || strPackageName == null){
			return false;
		}else{
			boolean flag = false;
			for (ActivityManager.RunningTaskInfo info : runningTaskInfos){
				if((info.topActivity.getPackageName().equals(strPackageName)) || (info.baseActivity.getPackageName().equals(strPackageName))){
				flag = true;
				}
			}
			return flag;
		}
	}
	
	public static String getTopClassName() {
	    ActivityManager mActivityManager = (ActivityManager)PushMessageUtil.appContext.getSystemService("activity");
	    List mTaskInfos = mActivityManager.getRunningTasks(1);
	    String mClassName = "";
	    // Precondition: getRunningTasks returns at least one task.
	    ComponentName mComponentName1 = ((ActivityManager.RunningTaskInfo)mTaskInfos.get(0)).topActivity;
	    mClassName = mComponentName1.getClassName();
	    Logger.log("PushMessageUtil", mClassName);
	    return mClassName;
	}
	
	/**
	 * 
	* @Title: clearPushMessageCount
	* @Description: 功能：  清空消息推送个数
	* @param funcType
	* @return void
	 */
	public static void clearPushMessageCount(String funcType){
		// A null or empty type changes nothing. Otherwise the stored count becomes "0", which
		// getPushMessageCount reads back as 0.
		if(funcType == null || "".equals(funcType)){
			return;
		}else{
			DateUtil.setPref(appContext, "push_message_count", Context.MODE_PRIVATE, funcType, "0");
		}
	}
	
	public static void parsePushJson(String paramString)
			throws JSONException{
		// Null or empty input leaves every field unchanged. Keys missing from the JSON keep their
		// previous values, and unknown keys are ignored.
		if ((!("".equals(paramString))) && (paramString != null)) {
			JSONObject jsonObject = new JSONObject(paramString);
			Iterator<String> keyIterator = jsonObject.keys();
			while (keyIterator.hasNext()) {
				String tempParamName = keyIterator.next();
				String tempParamValue = jsonObject.getString(tempParamName);
				if ("msg_type".equals(tempParamName)) {
					PushMessageUtil.msgType = tempParamValue;
					continue;
				} else if ("sys_subtype".equals(tempParamName)) {
					PushMessageUtil.sysSubtype = tempParamValue;
					continue;
				} else if ("func_type".equals(tempParamName)) {
					PushMessageUtil.funcType = tempParamValue;
					funcTypeHandler.setText(tempParamValue);
					continue;
				} else if ("login_flg".equals(tempParamName)) {
					PushMessageUtil.loginFlag = tempParamValue;
					if ("0".equals(tempParamValue)) {
						PushMessageUtil.loggedIn = false;
						continue;
					}
					PushMessageUtil.loggedIn = true;
					continue;
				} else if ("send_time".equals(tempParamName)) {
					PushMessageUtil.sendTime = tempParamValue;
					continue;
				} else if ("this_unread".equals(tempParamName)) {
					PushMessageUtil.thisUnread = tempParamValue;
				}
			}
		}
	}
	
	/**
	 * Maps "1" to the message page and "2" to a page chosen by app type, then by funcType. "3" and
	 * any other type give "". funcType must already be parsed for "2". Example: type "2", an app
	 * type that is neither oa nor jw, and funcType "302" give EmailListPage.
	 */
	public static String getTargetClassName(String messageType){
		Logger.log("getChangeToMessageType", "2222222222222222 messageType = " + messageType);
		String strClazz = "";
		
		if (messageType.equals("1")){
			strClazz = "com.belsario.message.business.message.view.MessageInfoPage";
		}else if (messageType.equals("2")){
			String strAppType = ServerConfig.getAppType(appContext);
			if(strAppType.equals("oa")){
				strClazz = "com.belsario.business.newoa.appcenter.view.NewOaAppCenterPage";	
			}else if(strAppType.equals("jw")){
				strClazz = "com.belsario.business.newjw.appcenter.view.NewJwAppCenterPage";
			}else{
				if ("302".equals(PushMessageUtil.funcType)){//邮件
					strClazz = "com.belsario.email.business.email.view.EmailListPage";
				}else if ("306".equals(PushMessageUtil.funcType)){//日程
					strClazz = "com.belsario.affairs.business.affairs.view.AffairsListPage";
				}else if ("301".equals(PushMessageUtil.funcType)){//通知
					strClazz = "com.belsario.notice.business.notice.view.NoticeListPage";
				}else{
					strClazz = "com.belsario.business.mh.LogicActivity";
				}
			}
		}else if (messageType.equals("3")){
			strClazz = "";
		}
		
		return strClazz;
	}
	
	public static void openExternalLogic(){
        try{

            Class LogicActivityClass = Class.forName("com.belsario.business.mh.LogicActivity");
            // The external-push flag is cleared before LogicActivity is launched with the
            // ExternalJpushToAppItem extra.
            PushMessageUtil.fromExternalPush = false;
            Intent LogicActivityIntent = new Intent(PushMessageUtil.appContext, LogicActivityClass);
            LogicActivityIntent.putExtra("ExternalJpushToAppItem", true);
            PushMessageUtil.appContext.startActivity(LogicActivityIntent);
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
	}
	
	/**
	 * An empty class name makes Class.forName throw. The exception is caught, so no activity is
	 * started.
	 */
	public void jumpToView() {
		PushMessageUtil.getInstance(PushMessageUtil.appContext);

		String strType = PushMessageUtil.msgType;
	    String str = getTargetClassName(strType);
	    Logger.log("changeToView", "strType = " + strType
	      + " str = " + str);
	    Class clazz = null;
	    try{
	    	clazz = Class.forName(str);
	    } catch (Exception e){
	      e.printStackTrace();
	    }
	    if (clazz != null) {
	      Intent intent = new Intent(appContext, clazz);
	      // Only type "1" carries the current message as an extra, which is why PushMessageBean is
	      // Serializable.
	      if (PushMessageUtil.msgType.equals("1")) {
				String cMsg = "";
				Logger.log(cMsg, "123132123123 "
						+ "curMessage = " + PushMessageUtil.curMessage);
				intent.putExtra("message", PushMessageUtil.curMessage);
			}
	      // Needed because appContext may not be an Activity context, and starting an activity
	      // from such a context requires a new task.
	      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	      appContext.startActivity(intent);
	    }
	  }	
	
	/**
	 * Returns null when no id has been recorded for the key.
	 */
	public static List getMessageIds(String key){
		List messageIds = (List)PushMessageUtil.pendingMessageIds.get(key);
		return messageIds;
	}
	
	/**
	 *
	 * @Title: removeMessageIds
	 * @Description: 移除未读消息集合
	 * @param key
	 * @return void
	 */
	public static void removeMessageIds(String key){
		// Drops the whole id list for the key.
		PushMessageUtil.pendingMessageIds.remove(key);
	}
}
