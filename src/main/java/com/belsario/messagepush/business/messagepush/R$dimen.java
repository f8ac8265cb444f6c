package com.belsario.messagepush.business.messagepush;

/**
 * Dimension resource IDs, type 0x7f08: 2131230720 is 0x7f080000. Resolve them through Resources to
 * get pixel sizes; the constant itself is not a size.
 */
public final class R$dimen {
	public static final int activity_horizontal_margin = 2131230736;
	public static final int activity_vertical_margin = 2131230737;
	public static final int font_content_size = 2131230724;
	public static final int font_content_size1 = 2131230725;
	public static final int font_editext_size = 2131230727;
	public static final int font_item_other = 2131230728;
	public static final int font_item_size = 2131230726;
	public static final int font_rightmenu = 2131230729;
	public static final int font_rightmenu_tips = 2131230730;
	public static final int font_tips_size = 2131230723;
	public static final int font_title_size = 2131230722;
	public static final int list_padding = 2131230720;
	public static final int margin_bottom_gv_app_center = 2131230732;
	public static final int margin_bottom_rl_gv_app_center = 2131230731;
	public static final int margin_bottom_top_logo = 2131230733;
	public static final int margin_top_top_logo = 2131230734;
	public static final int padding_bt_jw_setting = 2131230735;
	public static final int shadow_width = 2131230721;
}
