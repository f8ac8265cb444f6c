package com.belsario.messagepush.business.messagepush;

/**
 * Custom attribute IDs, type 0x7f01. 2130771968 is 0x7f010000, entry 0. R$styleable refers to
 * these same numbers, so the two classes must be regenerated together.
 */
public final class R$attr {
	public static final int backButtonBackground = 2130771975;
	public static final int border_color = 2130771971;
	public static final int border_width = 2130771970;
	public static final int commonTopBarStyle = 2130771976;
	public static final int drawSelectorOnTop = 2130771968;
	public static final int numColumns = 2130771969;
	public static final int titleText = 2130771972;
	public static final int titleTextColor = 2130771974;
	public static final int titleTextSize = 2130771973;
}
