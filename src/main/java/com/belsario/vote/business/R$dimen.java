package com.belsario.vote.business;

/**
 * These are dimension resource handles, not sizes in pixels. A value such as 2131230724 must go
 * through a resource lookup, and using it directly as a size gives a huge wrong value.
 */
public final class R$dimen {
    /**
     * All fields here have initializers, so all are compile-time constants and get copied into
     * calling classes. Changing a value requires recompiling those callers.
     */
    public static final int font_content_size = 2131230724;
    public static final int font_content_size1 = 2131230725;
    public static final int font_editext_size = 2131230727;
    public static final int font_item_other = 2131230728;
    public static final int font_item_size = 2131230726;
    public static final int font_rightmenu = 2131230729;
    public static final int font_rightmenu_tips = 2131230730;
    /**
     * The numbering does not follow the name order: list_padding has the lowest value, 2131230720.
     * Code must not assume that alphabetical neighbours have adjacent handles.
     */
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
