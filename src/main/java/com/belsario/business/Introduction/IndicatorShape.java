/*
 * Indicator shapes that set IntroductionPager's default dot size.
 */
package com.belsario.business.Introduction;

/**
 * 指示器形状
 * 1.矩形；2椭圆；
 */
public enum IndicatorShape {
	RECT,
	OVAL;

}
