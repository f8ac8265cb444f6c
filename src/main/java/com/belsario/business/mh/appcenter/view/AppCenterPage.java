/*
 * Concrete app center screen. It draws each AppTypeGroup as a row holding a non-scrolling grid,
 * and a TopTypeBar lets the user switch between top-level types. Clicking a type loads that type's
 * items. Clicking an item either opens it through the base class, launches an installed app
 * package, or offers to download the APK through APKDownloadService. A broadcast receiver
 * registered between onStart and onStop posts a message to UpdateHandler, which calls refreshUI on
 * the main thread. Back-key handling and a shared-preference flag control process exit and full
 * reloads.
 */
package com.belsario.business.mh.appcenter.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.StyleIds;
import com.belsario.ViewIds;
import com.belsario.archives.business.archives.view.PersonnelListPage;
import com.belsario.business.mh.appcenter.controller.AppCenterFun;
import com.belsario.business.mh.appcenter.model.AppTypeGroup;
import com.belsario.business.mh.appcenter.model.SystemInfo;
import com.belsario.business.mh.appcenter.view.widget.AppCenterGridAdapter;
import com.belsario.core.model.AppState;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.view.DialogCallback;
import com.belsario.core.view.MessageDialog;
import com.belsario.core.view.NoScrollGridView;
import com.belsario.core.view.RetryListener;
import com.belsario.core.view.TopBarListener;
import com.belsario.core.view.TopTypeBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppCenterPage extends AppCenterFun
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        TopBarListener, RetryListener, DialogCallback {
    private final String TAG = "AppCenterPage";
    private AppCenterGridAdapter gridAdapter;

    /**
     * Back-press state: 0 before the first press, 1 afterwards. onKeyDown sets it back to 0 when
     * the process is not killed.
     */
    private int backPressCount = 0;

    private TextView titleView = null;
    private TopTypeBar topTypeBar = null;
    private RelativeLayout menuLayout = null;
    private ImageView arrowView = null;
    private LinearLayout topBarLayout = null;
    /**
     * Read by isTopBarShown, and therefore gates onMenuClick. No shown code assigns it.
     */
    private boolean topBarShown = false;

    private Button loginButton;

    private LinearLayout appListContainer;
    private ScrollView scrollView;

    private NoScrollGridView gridView;

    private BroadcastReceiver updateReceiver;

    /**
     * File name for the APK download. It can be null after onItemClick, which is why onRetry falls
     * back to a default name.
     */
    private String fileName = "";

    /**
     * arrowView, titleView and topBarLayout must be assigned before loadTopTypes, because a cache
     * hit calls showTopTypes at once and that method uses all three.
     */
    private void initViews() {
        topBarLayout = (LinearLayout)findViewById(ViewIds.ll_top);
        titleView = (TextView) findViewById(ViewIds.tv_mhfunc);
        titleView.setText(getResources().getString(StringRes.str_tv_app));
        items = null;

        menuLayout = (RelativeLayout) findViewById(ViewIds.rl_mhfunc);
        // Gives the menu layout a fixed id of 3 so that onClick can recognise it.
        menuLayout.setId(3);
        menuLayout.setOnClickListener(this);
        arrowView = (ImageView) findViewById(ViewIds.iv_mh_show);

        appListContainer = (LinearLayout) findViewById(ViewIds.ll_appcenter_app_list);
        scrollView = (ScrollView) findViewById(ViewIds.sv_appcenter_app_list_scrollview);

        loadTopTypes();

        loginButton = (Button) findViewById(ViewIds.btn_mh_top_bar_login);
        loginButton.setOnClickListener(new SubscribeClickListener(this));
    }

    /**
     * Any exception is ignored, for example when topTypeBar is still null because no type list has
     * arrived yet.
     */
    private void onMenuClick() {
        if(!isTopBarShown()){
            try {
                topTypeBar.show(topBarLayout);
            }catch (Exception exc){

            }
        }
    }

    private void refreshTopBar(){
        topTypeBar.hide();
    }

    public boolean isTopBarShown() {
        return topBarShown;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showTopTypes(List list){
        if(list != null){
            List<String> listString = new ArrayList<>();
            for(int i =0; i< list.size();i++ ){
                listString.add(((SystemInfo)list.get(i)).getName());
            }
            topTypeBar = new TopTypeBar(topBarLayout, this, this);
            topTypeBar.setItems(listString);
            topTypeBar.setSelected(0);
            if(list.size() == 1){
                arrowView.setVisibility(View.GONE);
                titleView.setClickable(false);
            }
        }
    }

    @Override
    public void onError3(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onListLoaded(ArrayList list){
        if (list.size() == 0) {
            Toast.makeText(this, "暂无权限", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, PersonnelListPage.class));
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        arrowView.setVisibility(View.GONE);
        titleView.setClickable(false);
    }

    @Override
    public void showFailure(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case 3:
                onMenuClick();
                break;
        }

    }

    @Override
    public void showArrowUp() {
        arrowView.setBackgroundResource(DrawableIds.ico_drop_up);
        arrowView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showArrowDown() {
        arrowView.setBackgroundResource(DrawableIds.ico_drop_down);
        arrowView.setVisibility(View.VISIBLE);
    }

    /**
     * position indexes topTypes, which must hold that many entries. The old rows are removed
     * before loadItemType runs, because a cache hit redraws at once. The subscribe button is shown
     * only for the type with that exact name.
     */
    @Override
    public void onTypeSelected(int position) {
        appListContainer.removeAllViews();
        topTypeBar.setSelected(position);

        setSelectedIndex(position);

        titleView.setText(((SystemInfo)topTypes.get(position)).getName());
        loadItemType(((SystemInfo)topTypes.get(position)).getCode());
        if("常用服务".equals(((SystemInfo)topTypes.get(position)).getName())) {
            loginButton.setVisibility(View.VISIBLE);
            loginButton.setClickable(true);
        }else {
            loginButton.setVisibility(View.GONE);
            loginButton.setClickable(false);
        }
        refreshTopBar();

    }

    /**
     * 确认下载
     */
    @Override
    public void onRetry() {
        // Called when the dialog's download button is pressed. The service receives the file name,
        // falling back to "a.apk" when it is null, plus the download URL and the display name
        // saved by onItemClick.
        if(dialog != null){
            dialog.close();
        }
        Intent intent = new Intent(this, APKDownloadService.class);
        intent.putExtra("_fileName",fileName==null?"a.apk":fileName);
        intent.putExtra("_uri",downloadUrl);
        intent.putExtra("_apkName",apkName);
        startService(intent);
    }

    /**
     * 取消
     */
    @Override
    public void onExit() {
        if(dialog != null){
            dialog.close();
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.mh_page_appcenter);

        initViews();
        loadData();

    }

    @Override
    protected void onStart() {
        super.onStart();

        updateReceiver = new UpdateReceiver(this);
        // The action string is the only filter, so any broadcast with this action triggers a UI
        // refresh.
        IntentFilter filter = new IntentFilter("com.belsario.business.mh.appcenter.view");
        registerReceiver(updateReceiver, filter);

        // Shows the button on every start, whichever type is selected.
        loginButton.setVisibility(View.VISIBLE);
        loginButton.setClickable(true);

    }

    @Override
    protected void onStop() {
        super.onStop();


        // Matches the registration in onStart. onStop always follows onStart, so the receiver is
        // registered here.
        unregisterReceiver(updateReceiver);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
         SharedPreferences sp = getSharedPreferences("homePageLogicActivity",
                MODE_PRIVATE);
        // When another screen has set the flag to "1", the types and data are reloaded. The flag
        // is then set back to "0", so one setting triggers only one reload.
        if("1".equals(sp.getString("appcenterpage",""))){
            appListContainer.removeAllViews();
            titleView.setText(getResources().getString(StringRes.str_tv_service));
            loadTopTypes();
            loadData();
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("appcenterpage","0");
            editor.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A RESULT_OK answer to request code 0 reloads the data.
                case 0:
                    loadData();
                    break;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        com.e.a.b.b(TAG);
        com.e.a.b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.e.a.b.a(TAG);
        com.e.a.b.b(this);

        refreshUI();
        Log.e("onResume","onResumeonResumeonResumeonResumeonResumeonResumeonResumeonResumeonResume");
        Log.e("-------UserInfoData.getInstance().getName()--------",UserInfoData.getInstance().getName());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onDialogKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if(dialog != null ){
                    dialog.close();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * super.onKeyDown runs for every key. Non-back keys return true. The first back press sets the
     * count to 1 and returns false. A later back press in offline mode either kills the process or
     * resets the count to 0. Outside offline mode every back press takes the first-press branch.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressCount != 0
                    && AppState.getInstance().isOfflineMode()) {
                if (backPressCount == 1) {
                    // 判断是否要关闭
                    if (isKillProcess(null)) {
                        killProcess();
                    } else {
                        backPressCount = 0;
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                backPressCount = 1;
                Date date = new Date();

                return false;
            }
        }

        return true;
    }



    @Override
    protected void refreshView() {

        if(appListContainer.getChildCount()>0){
            appListContainer.removeAllViews();
        }
        if(items != null){
            for(int i = 0;i < items.size(); i++){

                AppTypeGroup appTypeGroup = (AppTypeGroup)items.get(i);
                if(appTypeGroup != null){

                    View view = LayoutInflater.from(this).inflate(LayoutIds.item_appcnter_app_list, null);
                    gridView = (NoScrollGridView) view.findViewById(ViewIds.gv_appcenter_app_item_grid);
                    // Only a group with type id 3 has its adapter kept in gridAdapter. That stored
                    // adapter is what makes refreshUI do nothing later.
                    if(appTypeGroup.getTypeId()==3){
                        gridAdapter = new AppCenterGridAdapter(this, appTypeGroup.getItems());
                        gridView.setAdapter(gridAdapter);
                    }else{
                        gridView.setAdapter(new AppCenterGridAdapter(this, appTypeGroup.getItems()));
                    }

                    gridView.setOnItemClickListener(this);
                    // The row index is stored as the grid's tag. onItemClick reads it back to find
                    // the group in items.
                    gridView.setTag(i);
                    appListContainer.addView(view);
                }
            }
        }
    }

    /**
     * Same drawing as refreshView, but it runs only while gridAdapter is null, that is, before any
     * type-3 group has been drawn. After that, onResume and broadcast updates leave the rows
     * unchanged.
     */
    final void refreshUI(){
        System.out.println("更新UI");
        if(gridAdapter == null){
            if(appListContainer.getChildCount()>0){
                appListContainer.removeAllViews();
            }
            if(items != null){
                for(int i = 0;i < items.size(); i++){

                    AppTypeGroup appTypeGroup = (AppTypeGroup)items.get(i);
                    if(appTypeGroup != null){

                        View view = LayoutInflater.from(this).inflate(LayoutIds.item_appcnter_app_list, null);
                        gridView = (NoScrollGridView) view.findViewById(ViewIds.gv_appcenter_app_item_grid);
                        if(appTypeGroup.getTypeId()==3){
                            gridAdapter = new AppCenterGridAdapter(this, appTypeGroup.getItems());
                            gridView.setAdapter(gridAdapter);
                        }else{
                            gridView.setAdapter(new AppCenterGridAdapter(this, appTypeGroup.getItems()));
                        }

                        gridView.setOnItemClickListener(this);
                        gridView.setTag(i);
                        appListContainer.addView(view);
                    }
                }
            }

        }
    }
    private MessageDialog dialog ;
    /**
     * Created during the activity's construction, on the main thread, so messages from
     * UpdateReceiver are handled on that thread.
     */
    Handler handler = new UpdateHandler(this);

    private String downloadUrl;
    private String packageName;
    private String apkName;

	@Override
	public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        if(((AppTypeGroup) items.get((Integer)parent.getTag())).getItemType((int)id).equals("APP_APPLICATION")){
            downloadUrl = ((AppTypeGroup) items.get((Integer)parent.getTag())).getItemDownloadUrl((int)id);
            packageName = ((AppTypeGroup) items.get((Integer)parent.getTag())).getItemPackage((int)id);
            fileName = ((AppTypeGroup) items.get((Integer)parent.getTag())).getItemFileName((int)id);
            apkName = ((AppTypeGroup) items.get((Integer)parent.getTag())).getItemName((int)id);
            // Without both a URL and a package, the item cannot be launched or downloaded, so it
            // is handled as an ordinary item.
            if(downloadUrl == null || packageName == null || "".equals(downloadUrl) || "".equals(packageName)){
                onAppItemSelected((Integer)parent.getTag(), id);
                return;
            }
            try {
                PackageManager packageManager = getPackageManager();
                Intent intent = new Intent();

                // getLaunchIntentForPackage returns null when no launchable app with that package
                // is installed. Any exception from this lookup or the launch leads to the download
                // prompt.
                intent = packageManager.getLaunchIntentForPackage(packageName);
                startActivity(intent);
            } catch (Exception e) {
                // The dialog is created once and reused. Later prompts only change its message.
                if(dialog == null){
                    dialog = new MessageDialog(this, StyleIds.MyDialog);
                    dialog.setRetryListener(this);
                    dialog.setDialogCallback(this);
                    dialog.setButtonText("下载", "取消");
                }
                dialog.showMessage("是否下载 " + apkName + " ?");
            }


        }else {
            onAppItemSelected((Integer)parent.getTag(), id);
        }
	}
}
