package com.belsario.core;

/**
 * Color resource IDs, type byte 0x07. These are handles passed to getResources().getColor and
 * similar calls, not ARGB values. Reading one as a color gives a wrong result without any error.
 */
public final class R$color {
    public static final int color_Radiobuttontext = 0x7f070015;
    public static final int color_appcenterbg = 0x7f07000a;
    public static final int color_bg_gray1 = 0x7f070007;
    public static final int color_bg_gray2 = 0x7f070008;
    public static final int color_black = 0x7f070001;
    /**
     * Names are used as they stand. A field name must match the resource name in the XML exactly,
     * so correcting a spelling here alone makes the field point at nothing the build produces.
     */
    public static final int color_bule = 0x7f070002;
    public static final int color_common_bg = 0x7f07000c;
    public static final int color_common_gray = 0x7f07001f;
    public static final int color_contactindexbg = 0x7f07001a;
    public static final int color_deepgray = 0x7f070009;
    public static final int color_email_blue_text = 0x7f070018;
    public static final int color_email_showandhiden_text = 0x7f070019;
    public static final int color_email_showdetailorhide_text = 0x7f070017;
    public static final int color_exittext = 0x7f070012;
    public static final int color_home_notice_list_selector = 0x7f070029;
    public static final int color_homelist = 0x7f07001b;
    public static final int color_labGray = 0x7f070006;
    public static final int color_lightblue = 0x7f070026;
    public static final int color_lineBule = 0x7f070004;
    public static final int color_list_item_time = 0x7f070024;
    public static final int color_list_item_title = 0x7f070023;
    public static final int color_listnoselector = 0x7f07001d;
    public static final int color_listselector = 0x7f07001c;
    public static final int color_loginbg = 0x7f07000b;
    public static final int color_logintext = 0x7f070013;
    public static final int color_logintexthint = 0x7f070014;
    public static final int color_mh_select = 0x7f070005;
    public static final int color_moretext = 0x7f070011;
    public static final int color_notice_list_item_time = 0x7f070028;
    public static final int color_notice_list_item_title = 0x7f070027;
    public static final int color_receiverlistfirstlevel = 0x7f070016;
    public static final int color_red = 0x7f070003;
    public static final int color_salary_common_bg = 0x7f07000d;
    public static final int color_syllabus_footer_text_color = 0x7f070025;
    public static final int color_syllabus_list_item_bg = 0x7f07001e;
    public static final int color_text_gray = 0x7f070022;
    public static final int color_text_green = 0x7f070020;
    public static final int color_text_yellow = 0x7f070021;
    public static final int color_textcolor1 = 0x7f07000e;
    public static final int color_textcolor2 = 0x7f07000f;
    public static final int color_white = 0x7f070000;
    /**
     * This is a color resource despite its id-style name. It lives in the color type (0x07), so it
     * cannot be used with findViewById.
     */
    public static final int personel_item_id = 0x7f07002a;
    public static final int transparent = 0x7f070010;
}
