/*
 * Activity for the my-portal screen. It shows the user's avatar, display name and org id, and
 * lists the portal app groups as two-column grids. onCreate binds the views once. Each onResume
 * looks for the avatar in the external-storage cache or asks the server for it, hooks the one-time
 * avatar sizing, and calls loadPortalInfo, while refreshView renders the inherited items list. The
 * avatarView, visitorId, firstLayout and handler fields are package-visible because the helper
 * tasks and listeners in this package read or write them.
 */
package com.belsario.business.mh.myportal.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.archives.business.archives.view.CategoryListPage;
import com.belsario.archives.business.archives.view.PersonnelListPage;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.appcenter.controller.AppCenterFun;
import com.belsario.business.mh.appcenter.model.AppInfo;
import com.belsario.business.mh.appcenter.model.AppTypeGroup;
import com.belsario.business.mh.appcenter.view.widget.PortalGridAdapter;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.business.mh.more.view.n_setting.New_Setting_Activity;
import com.belsario.business.mh.myportal.conn.GetAvatarConn;
import com.belsario.core.model.AppState;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.MyAvatarView;
import com.belsario.core.view.NoScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 手机OA主界面-我的门户
 */
public class MyPortalPage_new extends AppCenterFun implements View.OnClickListener, AdapterView.OnItemClickListener {

	private final String logTag = "MyPortalPage_new";

	private Button settingButton = null;

	//圆形头像
	MyAvatarView avatarView = null;

	//姓名
	private TextView nicknameView = null;

	//职务
	private TextView departmentView=null;

	//退出码
	private int exitState = 0;

	//头像用户标识
	String visitorId = "";

	//门户条目列表
	private LinearLayout itemListLayout;

	//屏幕宽度（像素）
	private int screenWidth;

	/**
	 * AvatarLayoutListener clears this flag on its first run. Nothing sets it back to true, so the
	 * avatar is sized only once for the life of this activity.
	 */
	boolean firstLayout = true;
	//默认未获取过头像
	private boolean avatarMissing = true;

	//上传头像时显示提示消息
	Handler handler = new UploadMessageHandler(this);

	/**
	 * 功能描述：初始化界面
	 */
	private void requestLogin() {

		/*
		 * 顶部标题
		 */
		TextView titleTextView = (TextView) findViewById(ViewIds.tv_commmon_top_bar_title);
		titleTextView.setText(StringRes.str_tv_my_portal);

		settingButton = (Button) findViewById(ViewIds.btn_commmon_top_bar_login);
		settingButton.setVisibility(View.VISIBLE);

		avatarView = (MyAvatarView) findViewById(ViewIds.iv_my_portal_user_avatar);
		avatarView.setOnClickListener(this);

		nicknameView = (TextView) findViewById(ViewIds.tv_my_portal_user_nickname);

		departmentView=(TextView) findViewById(ViewIds.tv_my_portal_user_department);

		itemListLayout = (LinearLayout) findViewById(ViewIds.ll_myportal_item_list);

		/*
		*设置按钮
		*/
		settingButton.setText("");
		// The settings button shows an icon background instead of text, and it sends clicks to
		// onClick just as the avatar does.
		settingButton.setBackgroundResource(DrawableIds.ico_my_portal_setting);
		settingButton.setOnClickListener(this);
	}

	/**
	 * 功能描述：读取本地保存的用户头像
	 */
	private void buildTimestamp(){
		// visitorId is the account name. It is the base name of the cached avatar file, the id
		// sent to GetAvatarConn, and the user id given to the upload.
		visitorId= UserInfoData.initInstance(this).getAccount();
		Log.e("MyAvatarView", "**the visiter is "+visitorId);

		// Cached avatars sit in the ydxy_avatars folder on external storage. The crop upload in
		// onActivityResult reads its file from the same folder.
		File dir = new File(Environment.getExternalStorageDirectory()
				+ "/ydxy_avatars");
		if (dir.exists()) {
			// 先遍历，判断是否有
			File[] files = dir.listFiles();
			Log.e("MyAvatarView", "file exist" + ", Ergodic");
			// listFiles() returns null if the directory cannot be read, and a file name without a
			// dot has no base name to compare; both cases are skipped.
			for(int i=0;files!=null&&i<files.length;i++){
				int dot = files[i].getName().lastIndexOf(".");
				if (dot < 0) {
					continue;
				}
				String baseName = files[i]
						.getName().substring(0,dot);
				// A file whose name before the last dot equals the account is decoded and shown,
				// and the avatar is marked as found. For example, alice.jpg matches the account
				// alice.
				if(visitorId.equals(baseName)){
					Log.e("MyAvatarView", "getting visiter's avatar");
					avatarMissing=false;
					File file=new File(files[i].getAbsolutePath());

					Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					avatarView.setImageBitmap(bitmap);
				}
			}
			// requestAvatar is called in both branches, but it only contacts the server when no
			// cached file matched above.
			requestAvatar();
		} else {
			// A missing folder means there is no cache, so the flag stays true and the server is
			// asked.
			dir.mkdirs();
			Log.e("MyAvatarView" , "file not exist" + ", mkdirs");
			requestAvatar();
		}
	}

	/**
	 * 功能描述：发送头像请求
	 */
	private void requestAvatar(){
		// Only when no cached file matched does this show the default image and start a
		// GetAvatarConn. Its AvatarCallback then starts the download that saves and shows the
		// image.
		if(avatarMissing){
			Log.e("MyAvatarView", "NO visiter's avatar,set default");
			avatarView.setImageResource(DrawableIds.ico_user_avatar_default);
			new GetAvatarConn(this, visitorId, new AvatarCallback(this),ServerConfig.getServerUrl(MyPortalPage_new.this)+"/zftal-mobile/webservice/newmobile/MobileLoginXMLService", AppConfig.getAppToken(getApplicationContext()));

		}
		// Resetting the flag means the next buildTimestamp, on the next resume, decides again from
		// the cache alone.
		avatarMissing=true;
	}


	@Override
	public void showToast(String text) {
	}

	@Override
	public void showTopTypes(List topTypes) {
	}

	@Override
	public void showFailure(String text) {
	}

	@Override
	protected void refreshView() {

		System.out.println("---------getinappInfo_callback--------------");

		// Old rows are removed first, so each refresh rebuilds the list instead of appending to
		// it.
		if (itemListLayout.getChildCount() > 0) {
			itemListLayout.removeAllViews();
		}

		if (items != null) {
			System.out.println("---------mAppCenterItemList != null--------------");
			// Each non-null group becomes one inflated row holding a two-column grid, and the
			// grid's adapter gets the screen width.
			for (int i = 0; i < items.size(); i++) {
				AppTypeGroup groupInfo = (AppTypeGroup) items.get(i);

				if (groupInfo != null) {
					ArrayList<AppInfo> itemInfos = groupInfo.getAppList();
					//组item
					System.out.println("-----------appItemList-------------");
					for(AppInfo info : itemInfos){
						System.out.println(info);
					}
					System.out.println("-----------appItemList-------------");
					View rowView = LayoutInflater.from(this).inflate(LayoutIds.item_appcnter_app_list, null);
					NoScrollGridView gridView = (NoScrollGridView) rowView.findViewById(ViewIds.gv_appcenter_app_item_grid);
					gridView.setNumColumns(2);//每行显示2个
					gridView.setAdapter(new PortalGridAdapter(this, groupInfo.getAppList(), screenWidth));
					gridView.setOnItemClickListener(this);
					// The group index stored as the grid's tag is what onItemClick reads to know
					// which group was tapped.
					gridView.setTag(i);
					itemListLayout.addView(rowView);
				}
			}	
			System.out.println("---------mAppCenterItemList != null end--------------");
		}
	}

	@Override
	public void onRequestFinished(String id) {
	}

	@Override
	public void onLoaded(ArrayList aDeviceList) {
		// An empty list shows a no-permission toast; otherwise the personnel list page opens. The
		// duration 0 is Toast.LENGTH_SHORT.
		if (aDeviceList.size() == 0) {
			Toast.makeText(MyPortalPage_new.this, "暂无权限", 0).show();
		} else {
			startActivity(new Intent(MyPortalPage_new.this, PersonnelListPage.class));
		}
	}

	@Override
	public void showLoading(String loadingMessage) {
		Toast.makeText(MyPortalPage_new.this, loadingMessage, 0).show();
	}

	@Override
	public void showError(String message) {
	}

	@Override
	public void onMessage5(String state) {
	}

	public void gotoMyArchives(View v) {
		Intent toIntent = new Intent(this, CategoryListPage.class);
		startActivity(toIntent);
	}

	/**
	 * 回调用
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		// Request code 0 is the login page started from onClick, and a successful login reloads
		// the portal.
		if (resultCode == RESULT_OK && requestCode == 0) {
			loadPortalInfo();
		}

		if (data != null) {

			switch (requestCode) {
			// Code 1 returns a picked image URI, code 3 returns the cropped result, and code 2
			// (camera) returns no data, so its photo is read from the DCIM path built from
			// photoName.
			case 1:
				Uri uri = data.getData();
				cropImage(uri);
				break;
			case 3:
				// The avatar view handles the cropped data first. Then the file
				// ydxy_avatars/<visitorId>.jpg is uploaded to the FileServlet address.
				avatarView.setCroppedImage(data, avatarView, this);
				final String url = "" + ServerConfig.getServerUrl(MyPortalPage_new.this)
				+ "/zftal-mobile/servlet/FileServlet";
				// The argument order must be file path, server URL, then user id, because
				// AvatarUploadTask reads the parameters by position.
				new AvatarUploadTask(this).execute(new String[] {
						Environment.getExternalStorageDirectory()
						+ "/ydxy_avatars/" + visitorId + ".jpg",
						url, visitorId });
				break;
			default: break;
			}
		} else if (requestCode == 2) {
			// photoName is inherited. For a photoName of 123, the file read is DCIM/P123.jpg.
			Uri uri2 = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
					+ "/DCIM/" + "P" + photoName
					+ ".jpg"));
			cropImage(uri2);
		}
	}

	@Override
	public void onClick(View v) {

		// The top-bar button opens the settings page.
		if (v.getId() == ViewIds.btn_commmon_top_bar_login) {

			Intent intent = new Intent(this, New_Setting_Activity.class);
			startActivity(intent);
		} else if (v.getId() == ViewIds.iv_my_portal_user_avatar) {
			showPhotoDialog();
		} else if (v.getId() == ViewIds.tv_my_portal_user_nickname || v.getId() == ViewIds.iv_my_portal_user_avatar) {

			// 登录
			if (!UserInfoData.initInstance(this).isLoggedIn()) {

				Intent intent = new Intent(MyPortalPage_new.this, MhLoginPage.class);
				intent.putExtra("type", "MorePage");
				// Request code 0 routes the login result back to onActivityResult, which reloads
				// the portal when the login succeeds.
				MyPortalPage_new.this.startActivityForResult(intent, 0);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.page_my_portal_new);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// The width is stored for refreshView, which passes it to each PortalGridAdapter.
		screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
		
		// requestLogin only binds views and listeners. It must run after setContentView and before
		// onResume uses avatarView and the text views.
		requestLogin();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The tag is the group index set in refreshView. Together with the item id, it identifies
		// the tapped app.
		int itemIndex = (Integer)parent.getTag();
		onAppItemSelected(itemIndex, id);
	}

	/**
	 * 屏蔽返回键
	 *
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);

		/*
		 * 判断是否是可阅读的状态清况下退出
		 */
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			/*
			 * 判断是否是可阅读的状态清况
			 */
			if (exitState != 0 && AppState.getInstance().isOfflineMode()) {

				// This is reached on a back press in offline mode once exitState is non-zero. With
				// exitState 1, isKillProcess decides between killProcess and resetting the state
				// to 0.
				if (exitState == 1) {

					//判断是否是属于杀进程操作
					if (isKillProcess(null)) {
						killProcess();
					} else {
						exitState = 0;
						return false;
					}
				} else {
					return false;
				}
			} else {
				// A first back press, or any back press outside offline mode, only sets exitState
				// to 1 and returns false.
				exitState = 1;

				Date current = new Date();

				return false;
			}
		}
		// Other keys, and a back press that reaches killProcess, return true. The superclass call
		// above runs in every case.
		return true;
	}

	/*
	 * 用户进行的操作可能将程序运行到最前端，到后台
	 */
	@Override
	protected void onPause() {
		super.onPause();

		com.e.a.b.b(logTag);
		com.e.a.b.a(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * 用户操作回到当前程序时
	 */
	@Override
	protected void onResume() {
		com.e.a.b.a(logTag);
		com.e.a.b.b(this);
		// This runs on every resume, so the cache is searched and, if needed, the server is asked
		// each time the page returns.
		buildTimestamp();

		//适配头像高宽
		LinearLayout contentView = (LinearLayout) findViewById(ViewIds.vertical);
		// A new listener is added on each resume. After the first sizing, firstLayout stays false,
		// so the later listeners return at once.
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new AvatarLayoutListener(this,contentView));


		//没有登陆，自动登陆
		LogicActivity logic;
		if(!UserInfoData.initInstance(this).isLoggedIn()){
			// When the user is not logged in, the shared settings helper must hold a LogicActivity
			// under the key logic, or the cast or the following call fails.
			logic= (LogicActivity) AppState.getInstance().settingsHelper.get("logic");
			logic.updateUnreadBadge();


			//重设httpurl
			ServerConfig.setHttpUrl(ServerConfig.getHttpUrl(MyPortalPage_new.this) + UserInfoData.initInstance(this).getAccount());
			logic.openHomePageTab();
		}
		super.onResume();
		this.nicknameView.setText(UserInfoData.initInstance(this).getDisplayName());
		String departmentViewString=UserInfoData.initInstance(getApplicationContext()).getOrgId();
		// An org id equal to the literal string null is shown as empty text.
		this.departmentView.setText("null".equals(departmentViewString)?"":departmentViewString);
		Log.e("onResume", "onResumeonResumeonResumeonResumeonResumeonResumeonResumeonResumeonResume");
		// The portal data is loaded last, after the name and org views are filled.
		loadPortalInfo();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

}
