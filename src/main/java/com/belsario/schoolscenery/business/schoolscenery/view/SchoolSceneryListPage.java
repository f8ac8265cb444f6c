/*
 * Shows the scenery categories as swipeable pages. load() hides the pager and shows the spinner,
 * then starts a SceneryTypeRequest that answers through onTypesLoaded or onError. On success, a
 * PagerAdapter builds one SceneryGrid view per category id when the ViewPager asks for that
 * position, and the spinner gives way to the pager. On an empty list or an error, the loading view
 * shows a message instead. Tapping the loading view runs load() again unless a request is still in
 * progress.
 */
package com.belsario.schoolscenery.business.schoolscenery.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.R;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.schoolscenery.business.schoolscenery.conn.SceneryTypeRequest;

import java.util.List;

/**
 * 校园风光（应用中心 203）：每个风光分类一页（左右滑动），页内两列图片，
 * 点击图片全屏浏览（HomePageSchoolSceneryDetail）
 */
public class SchoolSceneryListPage extends AppBaseActivity implements SceneryTypeRequest.Callback, View.OnClickListener {
	private PageInnerLoadingView loadingView = null;
	private ViewPager pager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.page_schoolscenery);
		addView(this);
		((TextView) findViewById(ViewIds.tv_common_back_title)).setText(R.string.str_tv_schoolscenery_title);
		loadingView = (PageInnerLoadingView) findViewById(ViewIds.ll_scenerytype_page_inner_loading);
		loadingView.setOnClickListener(this);
		pager = (ViewPager) findViewById(ViewIds.vp_sceneryTypeList);
		load();
	}

	/**
	 * Called from onCreate and on retry; the pager stays hidden until a non-empty result arrives.
	 */
	private void load() {
		pager.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showStatus("", false, true);
		// No reference to the request is kept here; its outcome reaches this activity only through
		// the Callback methods it implements.
		new SceneryTypeRequest(this, this);
	}

	@Override
	public void onTypesLoaded(final List ids, final List names) {
		if (ids.isEmpty()) {
			loadingView.showStatus(getString(StringRes.str_tv_no_schoolscenery_data_text), false, false);
			return;
		}
		// 每页一个分类，页面创建时加载该分类的图片
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return ids.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Pages are built only when the ViewPager requests a position; destroyItem removes
				// them again, so a grid may be rebuilt when its page is revisited.
				View page = new SceneryGrid(SchoolSceneryListPage.this, (String) ids.get(position),
						(String) names.get(position)).getView();
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		loadingView.hide();
		pager.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(String error) {
		loadingView.showStatus(getString(StringRes.str_tv_get_data_err_text), false, false);
	}

	@Override
	public void onClick(View v) {
		// While a request runs, taps are ignored, so repeated taps cannot start parallel requests.
		if (!loadingView.isLoading()) {
			load();
		}
	}
}
