package com.belsario;

/**
 * Holds colour resource identifiers as public static final int fields. A name that the
 * hand-written core R also holds takes its number from there (pinned in public.xml); the others
 * are the numbers aapt gives them in com.belsario.R.
 */
public final class ColorRes {

	/** Color Id of color_affairs_commit_unable_text */
	public static final int color_affairs_commit_unable_text = R.color.color_affairs_commit_unable_text;
	/** Color Id of color_black */
	public static final int color_black = com.belsario.core.R.color.color_black;
	/** Color Id of color_common_bg */
	public static final int color_common_bg = com.belsario.core.R.color.color_common_bg;
	/** Color Id of color_white */
	public static final int color_white = com.belsario.core.R.color.color_white;
	/** Color Id of swipe_color_blue */
	public static final int swipe_color_blue = R.color.swipe_color_blue;
	/** Color Id of swipe_color_orange */
	public static final int swipe_color_orange = R.color.swipe_color_orange;
	/** Color Id of swipe_color_purple */
	public static final int swipe_color_purple = R.color.swipe_color_purple;
	/** Color Id of swipe_color_red */
	public static final int swipe_color_red = R.color.swipe_color_red;
}
