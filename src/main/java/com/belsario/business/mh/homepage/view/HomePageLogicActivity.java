/*
 * A home screen built on ActivityGroup: tabs along the top each embed a different sub-activity
 * below them. loadHomePageData starts a column request and shows a loading overlay.
 * onSubscribeLoaded takes the column list, applies the saved order, and buildNavItems creates one
 * NavItemView per column and opens the first one. Each column's type string, parsed as an int,
 * picks the activity class in openPage. That activity's window is placed in mContentContainer
 * through the local activity manager. A failed load turns the overlay into a tap-to-retry message,
 * and onResume reloads once when a preference flag is "1".
 */
package com.belsario.business.mh.homepage.view;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.business.mh.affair.view.mhAffairsListPage;
import com.belsario.business.mh.appcenter.callback.HomePageTypeListener;
import com.belsario.business.mh.appcenter.callback.request.HomePageTypeRequest;
import com.belsario.business.mh.homepage.callback.SubscribeListListener;
import com.belsario.business.mh.homepage.callback.request.NewsTabRequest;
import com.belsario.business.mh.homepage.controller.HomePageSubscribeFun;
import com.belsario.business.mh.homepage.model.HomePageType;
import com.belsario.business.mh.homepage.view.SubFrameWork.HomePageSubscribaPage;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.business.mh.newschoolscenery.view.newHomePageSchoolSceneryListpage;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.util.StringUtils;
import com.belsario.core.model.AppState;
import com.belsario.core.model.MenuCodes;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.view.NavItemClickListener;
import com.belsario.core.view.NavItemView;
import com.belsario.email.business.email.view.EmailListPage;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.notice.business.notice.view.TheNoticePage;
import com.belsario.webmodule.view.WebModuleActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：首页，按栏目切换显示不同的子页面
 */

public class HomePageLogicActivity extends ActivityGroup implements View.OnClickListener, HomePageTypeListener,SubscribeListListener,NavItemClickListener {

	private final String mTag = "HomePageLogicActivity";
	/**
	 * Sent as the "appType" extra to every embedded page. It is empty unless set from outside.
	 */
	public String mAppType = "";
	// 是否已提示再按一次退出
	private int mExitPending = 0;
	// -------------加载动画相关----------------------
	private LinearLayout mLoadingLayout = null;
	private ImageView mLoadingImage = null;
	private AnimationDrawable mLoadingAnimation = null;
	private TextView mLoadingText = null;
	/**
	 * Raw list of HomePageType. Index i matches nav item i, child i of mNavContainer and intro
	 * view i.
	 */
	private List mHomePageItems = null;
	// 介绍空间数
	private List mIntroViews = null;
	// 导航页面
	private HorizontalScrollView mNavScroll = null;
	// 当前索引值
	private int mCurrentIndex = 0;
	// 导航按钮
	private ArrayList mNavItems;
	// 显示不同页面的容器
	private FrameLayout mContentContainer;
	//屏幕宽度
    int mScreenWidth;
    //时间判断
    private Date mLastBackPressTime = null;
    private LinearLayout mNavContainer;
    //标题
    private TextView mTitleText = null;
    
    //打开订阅页的按钮
    Button mSelectButton;

	/**
	 * 在页面中加载不同的Activity
	 * 
	 * @param index
	 */
	private void openPage(int index, String columnid) {
		// Types 0 to 5 each map to one page class. Any other value opens nothing and leaves the
		// current page in place.
		if (index==0) {
			startPageActivity(HomePage.class,columnid,"TELETEXT_SHOW");

		} else if (index==1) {// 图文
			startPageActivity(newHomePageSchoolSceneryListpage.class,columnid,"IMAGE_SHOW");
			
		} else if (index==2) {
			startPageActivity(WebModuleActivity.class,columnid,"DETAIL_SHOW");

		} else if (index==3) {// 代办
			startPageActivity(mhAffairsListPage.class,columnid,"");

		} else if (index==4) {// 邮件
			startPageActivity(EmailListPage.class,columnid,"LIST_SHOW");

		} else if (index==5) {// 通知公告
			startPageActivity(TheNoticePage.class,columnid,"");
			
		}
	}

	/**
	 * 页面跳转处理
	 * 
	 * @param activityClass
	 */
	private void startPageActivity(Class<?> activityClass,String columnid,String homepagetype) {
		// The embedded activity's id is the class's simple name, so columns of the same type share
		// one slot in the local activity manager.
		Intent intent = new Intent(this, activityClass);
		intent.putExtra("appType", mAppType);
		intent.putExtra("StrName", MenuCodes.menuCode13);
		intent.putExtra("columnid",columnid);
		intent.putExtra("homepagetype",homepagetype);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Window subActivityWindow = getLocalActivityManager().startActivity(activityClass.getSimpleName(), intent);
		View subActivityView = subActivityWindow.getDecorView();
		// The container only ever holds the current page's window; the previous one is removed
		// first.
		if (mContentContainer.getChildCount() != 0)
			mContentContainer.removeAllViews();
		mContentContainer.addView(subActivityView);
	}
    
    /**
     * 设置到指定位置的NavItem状态为选中
     * @param index
     */
	private void selectNavItem(int index) {
		((NavItemView)mNavItems.get(index)).select();
	}
	
    /**
     * 取消全部NavItem的选中状态
     */
	private void deselectAllNavItems() {
		int itemNum = 0;
		if ((itemNum = mNavItems.size()) == 0)
			return;
		
        for(int i = 0;i < itemNum;i++)
        	((NavItemView)mNavItems.get(i)).deselect();
    }
	
	@Override
	public void NavItemOnClick(View view) {
		// The clicked view's index in mNavContainer is used directly as the column index, because
		// buildNavItems adds views and data in the same order.
		Logger.log("NavItemOnClick","tag = " + mNavContainer.indexOfChild(view));
		
		// 取得相应的位置
		int position = mNavContainer.indexOfChild(view);

		// 点击之后作出相应反应
		deselectAllNavItems();
		setCurrentIndex(position);
		selectNavItem(position);
		
		// getHomePageType returns "0" for a blank type, so a column with no type opens the
		// HomePage variant.
		Logger.log("NavItemOnClick","getHomePageType = " + Integer.parseInt(getHomePageType(position)));
		
		if(getHomePageType(position) == null || "".equals(Integer.parseInt(getHomePageType(position)))) {
			openPage(0,"");
		}else{
			String columnid = ((HomePageType)mHomePageItems.get(position)).getColumnId();
			openPage(Integer.parseInt(getHomePageType(position)), columnid);
		}
	}
	
	public void requestLogin() {
		// The endpoint is the configured server base with the service path appended. The app info
		// is sent along with the request.
		new HomePageTypeRequest(this,this, new StringBuilder(String.valueOf(ServerConfig.getServerUrl(this)))
		.append("/zftal-mobile/webservice/newmobile/MobileLoginXMLService").toString(),AppConfig.getAppInfo(getApplicationContext()));
		
	}
	
	/**
	 * 设置当前索引值
	 * 
	 * @param index
	 */
	public void setCurrentIndex(int index) {
		mCurrentIndex = index;
	}

	@Override
	public void onSubscribeLoaded(List subscribeList) {
	    // A null list counts as a failure and shows the retry text on the overlay.
	    if (subscribeList != null) {
	        hideLoading();
	        // The saved order is applied before the list is stored, so tab order and column
	        // indices both follow it.
	        HomePageSubscribeFun.applySavedOrder(this, subscribeList);
            mHomePageItems = subscribeList;
            buildNavItems();
        }else {
            showLoadError();
        }
	}
	
	/**
     * 获得首页Title文字
     * 
     * @param index
     * @return
     */
    public String getHomePageTitle(int index) {
        // Returns "" when no list is loaded. An index beyond the list size makes get throw.
        String homeTab= "";
        if (mHomePageItems != null && mHomePageItems.get(index) != null) {
        	homeTab = ((HomePageType) mHomePageItems.get(index)).getName();
        }
        if (StringUtils.isNotEmpty(homeTab))
        	return homeTab;
        return homeTab;
    }

    /**
     * 初始化各个组件
     */
    protected void initViews() {
    	// Must run after setContentView. It also sets up the loading overlay, which the show and
    	// hide methods rely on.
    	mSelectButton  = (Button)findViewById(ViewIds.homepage_top_bar_btn_select);
    	mSelectButton.setOnClickListener(this);
    	
    	mTitleText = (TextView)findViewById(ViewIds.tv_commmon_top_bar_title);
    	mTitleText.setText(getResources().getString(StringRes.str_tv_appname));
    	
        mNavScroll = (HorizontalScrollView)findViewById(ViewIds.homepage_hsv_common_horizontal_slide_nav);
        mContentContainer = (FrameLayout)findViewById(ViewIds.fl_logicview);
        // 进度条
        initLoadingView();
        // 导航
        mNavContainer=(LinearLayout)findViewById(ViewIds.homepage_ll_common_horizontal_slide_nav_container);
    }
    @Override
    public void onTypeListLoaded(List catList) {
    }
    /**
     * Example: a column with an empty type returns "0", which openPage maps to HomePage with
     * "TELETEXT_SHOW".
     */
    public String getHomePageType(int index) {
    	String homePageType = "";
    	if (mHomePageItems != null && mHomePageItems.size() != 0) {
			if (mHomePageItems.get(index) != null) {
				homePageType = ((HomePageType) mHomePageItems.get(index)).getType();
			}
		}
    	if (StringUtils.isNotEmpty(homePageType))
    		return homePageType;
    	return "0";
    }
    /**
     * 加载细目列表数据
     */
    public void loadHomePageData() {
        // Both branches use the same URL. The not-logged-in branch passes an extra empty string
        // argument to NewsTabRequest.
        showLoading();
        // 已登录
        if (UserInfoData.initInstance(this).isLoggedIn()) {
        	new NewsTabRequest(this, new StringBuilder(String.valueOf(ServerConfig.getServerUrl(this)))
			.append("/zftal-mobile/webservice/newmobile/MobileLoginXMLService").toString());

        } else {
        	new NewsTabRequest(this, "", new StringBuilder(String.valueOf(ServerConfig.getServerUrl(this)))
			.append("/zftal-mobile/webservice/newmobile/MobileLoginXMLService").toString());
        }
    }
    /**
     * 初始化Loading界面
     */
    public void initLoadingView() {
    	mLoadingLayout = (LinearLayout)findViewById(ViewIds.ll_page_homepage_logic_inner_loading);
    	mLoadingLayout.setOnClickListener(this);
    	
 		mLoadingImage = (ImageView)mLoadingLayout.findViewById(ViewIds.iv_page_inner_loading);
 		// The image is measured before layout so the text can be given the same height as the
 		// image.
 		mLoadingImage.measure(0, 0);
 		int loadingImageHeight = mLoadingImage.getMeasuredHeight();
 		
    	mLoadingText = (TextView)findViewById(ViewIds.tv_page_inner_loading_text);
    	mLoadingText.setHeight(loadingImageHeight);
 		
    	mLoadingAnimation = (AnimationDrawable)mLoadingImage.getBackground();
    }
    /**
     * 展示Loading界面
     */
    public void showLoading() {
    	// Before initViews runs, the overlay is null and this does nothing.
    	if(mLoadingLayout != null) {
        	mLoadingLayout.setVisibility(View.VISIBLE);
        	mLoadingImage.setVisibility(View.VISIBLE);
        	mLoadingText.setText(getResources().getString(StringRes.str_tv_loading_text));
        	
        	mLoadingAnimation.start();
        }
    }
    /**
     * 隐藏Loading界面
     */
    public void hideLoading() {
    	if(mLoadingLayout != null) {
    		// The whole loading layout is set to GONE until showLoading shows it again.
    		mLoadingLayout.setVisibility(View.GONE);
    		
    		mLoadingAnimation.stop();
    	}

    	
    }
    
	@Override
	public void onSubscribeFailed(String errMsg) {
		// 提示：获取数据失败，点击重试
		if(mLoadingLayout != null && mLoadingLayout.isShown()) {
			mLoadingImage.setVisibility(View.GONE);
			mLoadingText.setText(getResources().getString(StringRes.str_tv_get_data_err_text));
		}
	}
	
	/**
	 * 动态构建导航按钮
	 */
	public void buildNavItems(){
		
        // Both lists are rebuilt on every load. With one item or none, the nav bar is hidden
        // instead of cleared.
        mNavItems = new ArrayList();
        mIntroViews = new ArrayList();
        if(mIntroViews != null) {
            //在只有一项数据的时候隐藏导航栏
            if(getItemCount() <= 1) {
                mNavContainer.setVisibility(View.GONE);
            } else {
                mNavContainer.removeAllViews();
                mNavContainer.setVisibility(View.VISIBLE);
            }
            try{
            
            for(int i=0;i<getItemCount();i++) {
                NavItemView item = new NavItemView(this);
                
                item.setOnNavItemClickListener(this);
                item.setTitle(getHomePageTitle(i));
                
                View itemView = item.getView();
                // Each tab is a quarter of the screen width, set in onCreate, so four fit on
                // screen and more scroll inside mNavScroll.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(mScreenWidth/4, ViewGroup.LayoutParams.WRAP_CONTENT));
                mNavContainer.addView(itemView);
                mNavItems.add(item);
                //默认选中左边的那个按钮
                if(i==0)
                    selectNavItem(i);
                LinearLayout mIntroducv = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.adapter_introduceview, null);
                mIntroViews.add(mIntroducv);
                // Each intro view is tagged with its column's type string.
                mIntroducv.setTag(getHomePageType(i));
            }
            Logger.log("","initDefaultIndex = " + Integer.parseInt(getHomePageType(0)));
            // Any exception in the loop or in the default selection is caught and printed, leaving
            // the bar as far as it was built.
            selectDefaultItem();
            }catch (Exception e) {
            	e.printStackTrace();
			}
        }
	}

	@Override
	public void onMessage5(String msg) {
    }
	
	/**
     * 展示读取失败的情况
     */
    public void showLoadError() {
    	// 提示：获取数据失败，点击重试
    	if(mLoadingLayout != null && mLoadingLayout.isShown()) {
    		mLoadingImage.setVisibility(View.GONE);
    		mLoadingText.setText(getResources().getString(StringRes.str_tv_get_data_err_text));
    	}

    }
    
	/** 
     * 选中默认索引位置的项
     */	
	protected void selectDefaultItem() {
        if(mIntroViews != null){

        	// 判断TYPE 将第一个放入到Content里面
        	if(!"".equals(getHomePageType(0)) && null != getHomePageType(0)) {
        		// Opens the first column's page with its column id, then marks tab 0 as selected
        		// and current.
        		String columnid = ((HomePageType)mHomePageItems.get(0)).getColumnId();
            	openPage(Integer.parseInt(getHomePageType(0)),columnid);
        	}else{
        		openPage(0, "");
        	}
        	
			deselectAllNavItems();
			setCurrentIndex(0);
			selectNavItem(0);
        }
     }

	
	 /**
     * 取得浏览项的数目
     * @return
     */
    public int getItemCount() {
        // Returns 0 while no list is loaded, which hides the nav bar and skips the loop in
        // buildNavItems.
        return mHomePageItems != null ? mHomePageItems.size() : 0;
    }
	
	/**
	 * 重新加载首页数据
	 */
	public void reload() {
		
		showLoading();
		loadHomePageData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 点击事件处理方法
	 */
	@Override
	public void onClick(View v) {
		// 获取数据事件
		if(ViewIds.ll_page_homepage_logic_inner_loading == v.getId() && !mLoadingImage.isShown()) {
			reload();
		// 点击登录按钮事件
		}else if(v.getId() == ViewIds.btn_commmon_top_bar_login) {
			Intent intent = new Intent(this,MhLoginPage.class);
			// 从首页切换进入
			intent.putExtra("type", "HomePage");
			startActivity(intent);
		//打开订阅页
		}else if(v.getId() == ViewIds.homepage_top_bar_btn_select){
			Intent intent = new Intent(this,HomePageSubscribaPage.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(android.R.style.Theme_NoTitleBar);
		setContentView(LayoutIds.page_homepage_logic);
		// Views are found before the first load, so showLoading has an overlay to show.
		initViews();// 初始化页面
		loadHomePageData();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		mScreenWidth = dm.widthPixels;
		
		requestLogin();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(mExitPending == 0 || !AppState.getInstance().isOfflineMode()) {
				mExitPending = 1;
				mLastBackPressTime = new Date();
				Toast.makeText(this,new StringBuilder(String.valueOf(getResources().getString(StringRes.msg_againBackWord)))
					.append(getResources().getString(StringRes.app_name)).toString(),Toast.LENGTH_SHORT).show();

				AppState.getInstance().setOfflineMode(true);
			}
		}else {
			return true;
		}
		return false;
	}
	
	protected void onPause() {
		super.onPause();
		com.e.a.b.b(mTag);
		com.e.a.b.a(this);
	}
	
	protected void onResume() {
		com.e.a.b.a(mTag);
		com.e.a.b.b(this);
		
		// A value of "1" in this preference file triggers one reload. Writing "0" back stops later
		// resumes from reloading again.
		SharedPreferences preferences = this.getSharedPreferences("homePageLogicActivity", Context.MODE_PRIVATE);  
		if("1".equals(preferences.getString("homePageLogicActivity", ""))){
			loadHomePageData();

			SharedPreferences.Editor editor = preferences.edit();  
			editor.putString("homePageLogicActivity", "0");  
			editor.commit();
		}
		
		super.onResume();
	}
}
