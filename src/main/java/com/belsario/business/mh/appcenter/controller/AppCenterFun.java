/*
 * Base activity for the app center. It loads a list of top-level service types and a grid of app
 * groups, and it opens the app, web page or archive screen that the user picks. Each loader first
 * shows any cached XML it finds through CacheManager, then sends a request to the same mobile
 * web-service endpoint with this activity as the listener. The listener callbacks replace the
 * shared `items` or `topTypes` field and call the abstract display hooks that a subclass supplies.
 * The subclass draws the UI; this class also builds the intents for taking and cropping a profile
 * photo.
 */
package com.belsario.business.mh.appcenter.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.belsario.AppBaseActivity;
import com.belsario.archives.business.archives.service.ArchivesDpListener;
import com.belsario.archives.business.archives.service.request.ArchivesDpRequest;
import com.belsario.business.mh.appcenter.callback.BrushFunctionListener;
import com.belsario.business.mh.appcenter.callback.CommonFunctionListener;
import com.belsario.business.mh.appcenter.callback.HomePageTypeListener;
import com.belsario.business.mh.appcenter.callback.PortalItemListener;
import com.belsario.business.mh.appcenter.callback.request.BrushFunctionRequest;
import com.belsario.business.mh.appcenter.callback.request.CommonFunctionRequest;
import com.belsario.business.mh.appcenter.callback.request.HomePageTypeRequest;
import com.belsario.business.mh.appcenter.callback.request.PortalItemRequest;
import com.belsario.business.mh.appcenter.model.AppRegistry;
import com.belsario.business.mh.appcenter.model.AppTypeGroup;
import com.belsario.business.mh.appcenter.parser.AppModuleParser;
import com.belsario.business.mh.appcenter.parser.HomePageTypeParser;
import com.belsario.core.model.CacheManager;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * Implements five listener interfaces, so the same instance both sends each request and receives
 * its results or errors.
 */
public abstract class AppCenterFun extends AppBaseActivity
        implements ArchivesDpListener, HomePageTypeListener, CommonFunctionListener,
        BrushFunctionListener, PortalItemListener{
    /**
     * Raw list whose entries are cast to AppTypeGroup. An entry's position here is the group index
     * that onAppItemSelected and the subclass's grid tags use. Callbacks replace it wholesale and
     * set it to null on failure.
     */
    protected  ArrayList items = null;
    /**
     * Raw list of SystemInfo entries for the top-level types. It is filled from the cache or from
     * onTypeListLoaded, and set to null by onMessage5.
     */
    protected List topTypes;
    /**
     * Written by setSelectedIndex, but not read by any shown code.
     */
    private int selectedIndex =0;

    public AppCenterFun() {
        // Registers the instance with the base activity as soon as it is constructed, before
        // onCreate runs.
        addView(this);
    }

    private void requestLogin(){
        // Every request in this class targets this same endpoint. The request class decides which
        // service call is made.
        String url = ServerConfig.getServiceUrl(this)
                +"/zftal-mobile/webservice/newmobile/MobileLoginXMLService";
        // The constructor call itself sends the request. No reference is kept, because results
        // come back through this class's listener methods.
        new CommonFunctionRequest(this,this,url,AppConfig.getToken(getApplicationContext()));
    }

    protected void loadData(){
        requestLogin();
    }

    public void setSelectedIndex(int i){
        this.selectedIndex = i;
    }

    /**
     * index selects the group in items and id is the item key within that group. The first check
     * is on the item's name: an item with that name sends an archive request whatever its type.
     * Otherwise APP_SERVICE and WEB_SERVICE items open a screen, and any other type does nothing.
     */
    public void onAppItemSelected(int index, long id){
        // The long id is narrowed to an int before it is used as the item key in every lookup.
        int params = (int)id;
        System.out.println("-----------key-----------"+params+"-----------key-----------");
        String type = ((AppTypeGroup) items.get(index)).getItemType(params);
        HashMap<String, String> extras = new HashMap<String, String>();

        // The item name is sent twice, under "title" and "StrName", together with its url, as
        // string extras for the next screen.
        extras.put("title", ((AppTypeGroup) items.get(index)).getItemName(params));
        extras.put("StrName",((AppTypeGroup) items.get(index)).getItemName(params));
        extras.put("url", ((AppTypeGroup) items.get(index)).getItemUrl(params));
        if("数字档案".equals(((AppTypeGroup) items.get(index)).getItemName(params))){
            new ArchivesDpRequest(this,UserInfoData.initInstance(this).getAccount(),this,ServerConfig.getServiceUrl(this)
                    +"/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
                    AppConfig.getToken(getApplicationContext()));
        }else if(type.equals("APP_SERVICE")){
            // For APP_SERVICE items, AppRegistry maps the same int key to the activity class to
            // open.
            changeView(AppRegistry.getActivityClass(params),extras,false);
        }else if(type.equals("WEB_SERVICE")){
            try {
                // The web screen class is loaded by name at run time. If it cannot be found, the
                // stack trace is printed and no screen opens.
                Class<?> c = Class.forName("com.belsario.webmodule.view.WebModuleOaActivity");
                changeView(c, extras ,false);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void showLoading(String msg);

    public abstract void showError(String msg);

    public abstract void showFailure(String msg);

    public abstract void showTopTypes(List list);

    public abstract void showToast(String msg);



    @Override
    public  void onItemsLoaded(ArrayList items) {
        this.items = items;
        refreshView();
    }

    @Override
    public void onItemsLoaded2(ArrayList appTypeGroups) {
        this.items = appTypeGroups;
        refreshView();
    }

    @Override
    public void onItemsLoaded3(ArrayList appTypeGroups) {
        this.items = appTypeGroups;
        refreshView();
    }

    @Override
    public void onTypeListLoaded(List list) {
        this.topTypes = list;
        showTopTypes(list);
    }

    @Override
    public void onMessage(String stringUrl) {
        // Clears the items before showing the message, so a later redraw does not reuse an old
        // list.
        items = null;
        showLoading(stringUrl);
    }

    /**
     * Shows cached types first, then always asks the server. When the cache holds nothing, the
     * screen waits for the network callback.
     */
    protected void loadTopTypes(){
        String entity = CacheManager.getInstance(getApplicationContext()).getCache("AppCenterTopTypeConn");
        if(entity != null){
            try {
                // If parsing fails, topTypes keeps its previous value, which may be null, and that
                // value is still passed to showTopTypes.
                topTypes = HomePageTypeParser.parseHomePageTypes( entity);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
            showTopTypes(topTypes);
            System.out.println("******************AppCenterTopTypeConn走了缓存**********************");
            System.out.println("AppCenterTopTypeConn缓存内容:  "+entity);
        }
        String stringUrl = ServerConfig.getServiceUrl(this)+"/zftal-mobile/webservice/newmobile/MobileLoginXMLService";
        // Sent even after a cache hit, so fresher server data can replace the cached list through
        // onTypeListLoaded.
        new HomePageTypeRequest(this, this, stringUrl, AppConfig.getToken(getApplicationContext()));

    }

    /**
     * 先显示缓存内容，再向服务器请求
     */
    public void loadPortalInfo() {
        System.out.println("------------getPortalInfo--------------------");
        // Uses the same cache-then-network order as loadTopTypes, but fills items and redraws the
        // grid.
        String entity = CacheManager.getInstance(getApplicationContext()).getCache("PortalItemDataListConn");
        if(entity != null){
            items = AppModuleParser.parseModules(entity);
            refreshView();
            System.out.println("******************PortalItemDataListConn走了缓存**********************");
            System.out.println("PortalItemDataListConn缓存内容:  "+entity);
        }
        String url = ServerConfig.getServiceUrl(this) + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService";
        new PortalItemRequest(this, this, url, AppConfig.getToken(getApplicationContext()));
    }

    /**
     * 先显示缓存内容，再向服务器请求
     */
    public void loadItemType(String urlStr){
        // The type code is appended to the cache key, so each type has its own cache entry. For
        // example, code "X" reads "AppItemTypeDataListConnX".
        String entity = CacheManager.getInstance(getApplicationContext()).getCache("AppItemTypeDataListConn" + urlStr);
        if(entity != null){
            items = AppModuleParser.parseModules(entity);
            refreshView();
            System.out.println("******************AppItemTypeDataListConn走了缓存**********************");
            System.out.println("AppItemTypeDataListConn缓存内容:  "+entity);
        }
        String url = ServerConfig.getServiceUrl(this) + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService";
        // Sends both the type code and the endpoint URL, so the server reply is filtered to that
        // type.
        new BrushFunctionRequest(this, this, urlStr, url, AppConfig.getToken(getApplicationContext()));
    }

    /**
     * @param msg
     */
    @Override
    public void onMessage3(String msg) {
        showToast(msg);
    }

    /**
     * @param msg
     */
    @Override
    public void onMessage4(String msg) {
        // A failed item load empties the grid data before the failure is shown.
        items = null;
        showFailure(msg);
    }

    /**
     * @param msg
     */
    @Override
    public void onMessage5(String msg) {
        // A failed type load clears topTypes. Code that indexes topTypes afterwards needs a fresh
        // load first.
        topTypes = null;
        showError(msg);
    }

    protected abstract void refreshView();

    /****************************添加照片******************************************/
    public String photoName = "";
    /** 按当前时间生成照片文件名 */
    String buildTimestamp() {
        long now = System.currentTimeMillis();
        String string = Long.toString(now);
        String stringout = string.substring(
                string.length() - 11, string.length() - 6).trim()
                + "-"
                + string.substring(string.length() - 6, string.length())
                .trim();
        return stringout;
    }

    public void cropImage(Uri uri) {

        // Uses the camera app's crop action with a 1:1 aspect ratio and a 172 by 172 output. With
        // return-data set, the crop comes back in the result intent and not as a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 172);
        intent.putExtra("outputY", 172);
        intent.putExtra("return-data", true);
        // Request code 3 marks the crop result, as 2 marks the camera capture in
        // CameraDialogListener.
        startActivityForResult(intent, 3);
    }

    /**
     * Dialog选择菜单
     */
    public void showPhotoDialog() {
        // The negative button goes to the gallery and the positive one to the camera. Both
        // listeners get this activity so they can start activities on it.
        new AlertDialog.Builder(this)
                .setTitle("设置头像...")
                .setNegativeButton("相册", new GalleryDialogListener(this))
                .setPositiveButton("拍照", new CameraDialogListener(this)).show();

    }

}
