/*
 * Hosts the portal's main frame as an ActivityGroup with four bottom tabs. Three of them embed a
 * page activity into the content FrameLayout through openTab, and the community tab instead
 * launches a separate activity. The launch intent's extras, or an empty Bundle, are handed to
 * every embedded page. A push receiver registered in onCreate calls onMessageArrived, which
 * recounts the unread badge, and onDestroy unregisters it.
 */
package com.belsario.business.mh;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belsario.R;
import com.belsario.ViewIds;
import com.belsario.business.mh.appcenter.view.AppCenterPage;
import com.belsario.business.mh.homepage.view.HomePageLogicActivity;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.business.mh.myportal.view.MyPortalPage_new;
import com.belsario.core.model.AppState;
import com.belsario.core.model.MenuCodes;
import com.belsario.core.model.PushConstants;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.pushmessage.PushBroadcastReceiver;
import com.belsario.core.pushmessage.PushListener;
import com.belsario.core.pushmessage.PushMessageUtil;
import com.belsario.webmodule.view.WebModuleOaActivity;

/**
 * 移动门户主框架：底部栏切换首页、应用中心、社区、我的门户
 */
public class LogicActivity extends ActivityGroup implements View.OnClickListener, PushListener {

	// 有推送消息的应用：通知公告、邮件、待办
	private static final String[] PUSH_KEYS = { "301", "302", "306" };

	private FrameLayout contentContainer;
	private TextView[] tabs;
	private TextView unreadCount;
	private Bundle extras;
	private int currentTab = -1;
	private PushBroadcastReceiver pushReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logic_main);
		AppState.getInstance().settingsHelper.put("logic", this);
		// 已进入过门户，下次启动不再展示引导页
		SharedPreferences.Editor editor = getSharedPreferences("belsarioCheckFirstTimeIn", MODE_PRIVATE).edit();
		editor.putBoolean("belsarioCheckFirstTimeIn", false);
		// commit() writes synchronously, so the flag is stored before the rest of onCreate runs.
		editor.commit();

		// Never null after this line, so openTab can pass it to putExtras without a check; the
		// same Bundle goes to every tab page.
		extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
		contentContainer = (FrameLayout) findViewById(R.id.fl_logic_content);
		// The array order fixes the tab indexes 0 to 3 that onClick compares against and that
		// openTab uses for the selected state, so it must be built before openHomePageTab runs.
		tabs = new TextView[] { (TextView) findViewById(ViewIds.tv_tab_item_home_page),
				(TextView) findViewById(ViewIds.tv_tab_item_app_center),
				(TextView) findViewById(ViewIds.tv_tab_item_comment),
				(TextView) findViewById(ViewIds.tv_tab_item_my_portal) };
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		unreadCount = (TextView) findViewById(ViewIds.tv_unread_count);
		// The home tab is opened first, and updateUnreadBadge needs unreadCount, which was looked
		// up on the line above.
		openHomePageTab();
		updateUnreadBadge();
		// 推送消息到达时更新角标
		pushReceiver = new PushBroadcastReceiver(this);
		// Paired with unregisterReceiver in onDestroy; Android throws IllegalArgumentException
		// when unregistering a receiver that is not registered.
		registerReceiver(pushReceiver, new IntentFilter(PushConstants.pushCountAction));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(pushReceiver);
		super.onDestroy();
	}

	@Override
	public void onMessageArrived() {
		updateUnreadBadge();
	}

	@Override
	public void onClick(View v) {
		if (v == tabs[0]) {
			openHomePageTab();
		} else if (v == tabs[1]) {
			openAppCenterTab();
		} else if (v == tabs[2]) {
			// Community is not embedded: it changes neither currentTab nor the selected tab.
			openCommunity();
		} else if (v == tabs[3]) {
			openTab(3, MyPortalPage_new.class);
		}
	}

	public void openHomePageTab() {
		openTab(0, HomePageLogicActivity.class);
	}

	public void openAppCenterTab() {
		openTab(1, AppCenterPage.class);
	}

	/**
	 * 社区需登录后进入
	 */
	private void openCommunity() {
		// Logged-in users get the community web module; others get the login page with type
		// "CommunityPage".
		if (UserInfoData.initInstance(this).isLoggedIn()) {
			Intent intent = new Intent(this, WebModuleOaActivity.class);
			intent.putExtra("StrName", MenuCodes.menuCode13);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, MhLoginPage.class);
			intent.putExtra("type", "CommunityPage");
			startActivity(intent);
		}
	}

	private void openTab(int index, Class<?> page) {
		Intent intent = new Intent(this, page);
		intent.putExtras(extras);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// currentTab is set before the page starts, so an openTab call made while that page starts
		// overwrites it. The check below then detects this.
		currentTab = index;
		// The class's simple name is the id inside the local activity manager, so each page class
		// has one slot.
		Window window = getLocalActivityManager().startActivity(page.getSimpleName(), intent);
		// For example, tapping my portal sets currentTab to 3; if that page calls openHomePageTab
		// while starting, currentTab becomes 0 and home is attached; back here 0 != 3, so the
		// stale portal window is not attached over it.
		if (currentTab != index) {
			// the page opened another tab while it started (my portal sends a logged-out user home)
			return;
		}
		contentContainer.removeAllViews();
		// The embedded page's decor view replaces whatever tab content was shown.
		contentContainer.addView(window.getDecorView());
		for (int i = 0; i < tabs.length; i++) {
			// Exactly one tab, the one at index, ends up selected.
			tabs[i].setSelected(i == index);
		}
	}

	/**
	 * 应用中心角标：未读推送消息数
	 */
	public void updateUnreadBadge() {
		int count = 0;
		PushMessageUtil.getInstance(this);
		// Sums the stored counts of the three push keys, for example 2, 0 and 1 give "3" shown; a
		// total of 0 hides the badge.
		for (String key : PUSH_KEYS) {
			count += PushMessageUtil.getPushMessageCount(key);
		}
		unreadCount.setText(String.valueOf(count));
		unreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}
}
