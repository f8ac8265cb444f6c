/*
 * Builds an image intro carousel on an Activity: setPages wraps each drawable id in an ImageView,
 * appends the final page, and only then calls setup, which binds the ViewPager and adds one
 * indicator view per page to the indicator row. The context must be an Activity whose layout holds
 * viewPager_lib and indicatorGroup_lib, since both are looked up there by id. indicators and the
 * two drawable ids are package-visible so IntroPageListener can repaint dots.
 */
package com.belsario.business.Introduction;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsario.DrawableIds;
import com.belsario.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义图片引导页
 */
public class IntroductionPager {
	private Context context;
	private ViewPager pager;
	private IntroPagerAdapter adapter;
	private LinearLayout indicatorGroup;
	private IndicatorShape shape;
	private int indicatorWidth;
	private int indicatorHeight;
	int selectedRes;
	int unselectedRes;
	View[] indicators;
	private List pages;
	/**
	 * The listener is bound at construction, but the fields it reads are filled only later by
	 * setupIndicators.
	 */
	private ViewPager.OnPageChangeListener pageListener = new IntroPageListener(this);

	public IntroductionPager(Context context) {
		this.context = context;
	}

	// 初始化
	private void setup() {
		setupPager();
		setupIndicators();
	}
	
	/**
	 * 设置指示器样式
	 * @param shape 指示器形状
	 */
	private void applyShape(IndicatorShape shape) {

		// A zero width or height counts as unset and takes the shape's default: 25 x 25 for null
		// or OVAL, 40 x 5 for RECT; each branch picks the same drawables.
		if (shape == null) {
			indicatorWidth = indicatorWidth == 0 ? 25 : indicatorWidth;
			indicatorHeight = indicatorHeight == 0 ? 25 : indicatorHeight;

			selectedRes = DrawableIds.intro_selected;
			unselectedRes = DrawableIds.intro_unselected;
		} else if (shape == IndicatorShape.OVAL) {
			indicatorWidth = indicatorWidth == 0 ? 25 : indicatorWidth;
			indicatorHeight = indicatorHeight == 0 ? 25 : indicatorHeight;

			selectedRes = DrawableIds.intro_selected;
			unselectedRes = DrawableIds.intro_unselected;
		} else if (shape == IndicatorShape.RECT) {
			indicatorWidth = indicatorWidth == 0 ? 40 : indicatorWidth;
			indicatorHeight = indicatorHeight == 0 ? 5 : indicatorHeight;

			selectedRes = DrawableIds.intro_selected;
			unselectedRes = DrawableIds.intro_unselected;
		}
	}
	
	/**
	 * 设置Pager的监听和适配器
	 */
	private void setupPager() {
		pager = (ViewPager) ((Activity) context).findViewById(ViewIds.viewPager_lib);
		adapter = new IntroPagerAdapter(pages);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this.pageListener);
	}
	
	/**
	 * 设置Indicator
	 */
	private void setupIndicators() {
		applyShape(shape);

		indicatorGroup = (LinearLayout) ((Activity) context)
				.findViewById(ViewIds.indicatorGroup_lib);
		// One dot per page, so three images plus the final page give four dots.
		indicators = new View[pages.size()];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				indicatorWidth, indicatorHeight);
		// One LayoutParams object is shared by every dot, each with a 15 px right margin.
		lp.setMargins(0, 0, 15, 0);

		for (int i = 0; i < indicators.length; i++) {
			indicators[i] = new View(context);
			// The first dot starts selected, matching the pager's initial page 0.
			if (i == 0) {
				indicators[i].setBackgroundResource(selectedRes);
			} else {
				indicators[i].setBackgroundResource(unselectedRes);
			}

			indicators[i].setLayoutParams(lp);
			indicatorGroup.addView(indicators[i]);
		}

	}
	
	/**
	 * 添加界面元素
	 * @param resIds Banner 图片ID数组
	 * @param finalPage 最后一页的View
	 */
	public void setPages(int[] resIds, View finalPage) {
		pages = new ArrayList();
		for (int i = 0; i < resIds.length; i++) {
			ImageView iv = new ImageView(context);
			iv.setImageResource(resIds[i]);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			pages.add(iv);
		}
		pages.add(finalPage);
		// setup runs last because both the adapter and the dot count read pages.
		setup();
	}

}
