package com.belsario.core.pushmessage.registration;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.belsario.af.XmlDocument;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.ServerConfig;
import com.belsario.util.DateUtil;

import org.dom4j.Element;

public class RegistrationRequest {
    private String deviceId = "";
    private String userId = "";
    private String imei = "";
    private String sign = "";
    private String url = "";
    private String namespace = "";
    private String methodName = "";
    /**
     * Up to 7 attempts one minute apart, so a failing registration gives up after about 6 minutes
     * of waiting plus request time.
     */
    private int retryCount = 7;
    private long retryIntervalMillis = 1000
                                       * 60;
    private Handler mainHandler = null;
    private RegistrationCallback callback = null;
    private boolean posted = false;
    private boolean cancelled = false;

    public RegistrationRequest() {
        // Bound to the main looper so callbacks run on the main thread, even though the worker
        // thread produces the results.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns null when the XML cannot be parsed. Missing code or message elements become "".
     */
    public static Pair parseResult(String xml) {
        XmlDocument xmlDocument = XmlDocument.parse(xml);
        if (null == xmlDocument) {
            return null;
        }
        Element root = xmlDocument.getRootElement();
        String code = root.elementText("code");
        String message = root.elementText("message");

        if (message == null) {
            message = "";
        }
        if (code == null) {
            code = "";
        }
        Pair result = Pair.create(code, message);
        // 主动释放XML Document
        XmlDocument.release(xmlDocument);
        return result;
    }

    /**
     * Falls back to the stored device id. Returns null when neither the argument nor preferences
     * supply one.
     */
    public static RegistrationRequest create(Context ctx, String paramUserId, String deviceId, RegistrationCallback callback) {
        RegistrationRequest result = new RegistrationRequest();

        if (DateUtil.isEmpty(deviceId)) {
            deviceId = result.readDeviceId(ctx);
        }

        if (DateUtil.isEmpty(deviceId)) {
            result = null;
        } else {
            // Without a user id, the login name is used. If nobody is logged in, the literal
            // "null" is sent as the user name.
            if (DateUtil.isEmpty(paramUserId)) {
                paramUserId = UserInfoData.initInstance(ctx).getLoginName();

                // not logged in: register under the user name "null"
                if(!UserInfoData.initInstance(ctx).isLoggedIn()) {
                    paramUserId = "null";
                }
            }

            String imei = ServerConfig.getImei(ctx);
            // Sign input joins user, device and IMEI with "&". Example: "u1&dev42&860001".
            String signStr = paramUserId + "&" + deviceId + "&" + imei;
            UserInfoData userInfoDataInstance = UserInfoData.getInstance();
            String sign = userInfoDataInstance.computeSign(signStr);
            String url = ServerConfig.getServerUrl(ctx) + "/zftal-mobile/webservice/ts/MobilePushXMLService";
            String namespace = "http://service.ts.com/";
            String methodName = "SetUserIdAndRegistrationId";

            result.configure(deviceId, paramUserId, imei, sign, url, namespace, methodName, callback);

            // Persists the device id so later calls without one reuse it.
            result.saveDeviceId(ctx);
        }

        return result;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String readDeviceId(Context ctx) {
        return DateUtil.getPref(ctx, "msgpush_register_info", Context.MODE_PRIVATE, "ri_device_id");
    }

    public void configure(String deviceId, String userId, String imei, String sign, String url, String namespace,
            String methodName, RegistrationCallback callback) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.imei = imei;
        this.sign = sign;
        this.url = url;
        this.namespace = namespace;
        this.methodName = methodName;
        this.callback = callback;
    }

    public String getUserId() {
        return userId;
    }

    public void saveDeviceId(Context ctx) {
        DateUtil.setPref(ctx, "msgpush_register_info", Context.MODE_PRIVATE, "ri_device_id",
                deviceId);
    }

    public void postResult(String result) {
        // Without a callback nothing is posted, and posted stays false.
        if (mainHandler != null && callback != null) {
            CallbackRunnable callbackRunnable = new CallbackRunnable(this, callback, result);
            mainHandler.post(callbackRunnable);
            markPosted();
        }
    }

    public String getImei() {
        return imei;
    }

    public String getSign() {
        return sign;
    }

    public String getUrl() {
        return url;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getMethodName() {
        return methodName;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getRetryInterval() {
        return retryIntervalMillis;
    }

    public void markPosted() {
        posted = true;
    }

    /**
     * Checked by the worker only between attempts, so an attempt already in flight still
     * completes.
     */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
