/*
 * Decides at startup between the intro slides and the loading screen, using a boolean
 * SharedPreferences flag that reads as true when it was never written. On the intro path it builds
 * three image pages plus an inflated final page, hands them to IntroductionPager, and sizes the
 * final page's login button from the screen width; that button's listener opens the login screen.
 */
package com.belsario.business.Introduction;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belsario.business.loading.view.LoadingActivity;
import com.belsario.DrawableIds;
import com.belsario.ViewIds;
import com.belsario.LayoutIds;

/**
 * 引导页
 */
public class IntroductionPage extends Activity {

	// 屏幕宽度
	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws when the
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(LayoutIds.intro_main);

		init();
	}

	// 初始化资源
	private void init() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// screenWidth must be set here, before showIntroPages uses it to size the login button.
		screenWidth = dm.widthPixels;
		// 首次进入，展示引导页
		// 否则直接进入加载页
		if (isFirstTimeIn()) {
			showIntroPages();
		} else {
			goToLoading();
		}
	}

	// 跳转到加载页面
	private void goToLoading() {
		Intent loadingIntent = new Intent(this, LoadingActivity.class);
		this.startActivity(loadingIntent);
		// Finishing keeps this routing screen out of the back stack.
		this.finish();
	}

	// 展示引导页
	private void showIntroPages() {
		IntroductionPager introPager = new IntroductionPager(this);
		// 自定义图片引导页
		int[] imageIds = new int[] { DrawableIds.intro_info1, DrawableIds.intro_info2,
				DrawableIds.intro_info3 };
		// 引导最后一页资源
		View returnTop = LayoutInflater.from(this).inflate(
				LayoutIds.intro_pager_four, null);
		introPager.setPages(imageIds, returnTop);
		// 设置最后登录按钮的大小和位置
		ImageView imageViewLogin = (ImageView) returnTop
				.findViewById(ViewIds.intro_iv_login);
		// On a screen 1080 px wide the button is 594 x 91 px (0.085 * 1080 = 91.8, truncated),
		// with a 216 px bottom margin set below.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int) (0.55 * screenWidth), (int) (0.085 * screenWidth));
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// -1 is the value of RelativeLayout.TRUE, so this rule is switched on like the one above.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		layoutParams.setMargins(0, 0, 0, (int) (screenWidth * 0.2));// 设置间距
		imageViewLogin.setLayoutParams(layoutParams);
		imageViewLogin.setOnClickListener(new IntroLoginClickListener(IntroductionPage.this));
	}

	private boolean isFirstTimeIn(){
		SharedPreferences preferences = getSharedPreferences("belsarioCheckFirstTimeIn",
                MODE_PRIVATE);
		// 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
		boolean isFirstTimeIn = preferences.getBoolean("belsarioCheckFirstTimeIn", true);
		return isFirstTimeIn;
	}
}
