package com.belsario.vote.business;

/**
 * These are colour resource handles, passed to resource lookups rather than used as colour values.
 * A handle such as 2131165185 is not an ARGB colour and draws as garbage if used as one.
 */
public final class R$color {
    public static final int bg_color1 = 2131165251;
    public static final int bg_color2 = 2131165252;
    /**
     * This field is assigned in the static block below. It is therefore read at run time and is
     * not a compile-time constant, so it cannot be a switch case label, and callers do not copy
     * its value into their own classes.
     */
    public static final int circle;
    /**
     * This field and the others with an initializer are compile-time constants and get copied into
     * the classes that use them. Changing one means recompiling every user.
     */
    public static final int colorAccent = 2131165239;
    public static final int colorPrimary = 2131165237;
    public static final int colorPrimaryDark = 2131165238;
    public static final int color_Radiobuttontext = 2131165205;
    public static final int color_appcenterbg = 2131165194;
    public static final int color_bg_gray1 = 2131165191;
    public static final int color_bg_gray2 = 2131165192;
    public static final int color_black = 2131165185;
    public static final int color_bule = 2131165186;
    public static final int color_common_bg = 2131165196;
    public static final int color_common_gray = 2131165215;
    public static final int color_contactindexbg = 2131165210;
    public static final int color_deepgray = 2131165193;
    public static final int color_email_blue_text = 2131165208;
    public static final int color_email_showandhiden_text = 2131165209;
    public static final int color_email_showdetailorhide_text = 2131165207;
    public static final int color_exittext = 2131165202;
    public static final int color_home_notice_list_selector = 2131165225;
    public static final int color_homelist = 2131165211;
    public static final int color_labGray = 2131165190;
    public static final int color_lightblue = 2131165222;
    public static final int color_lineBule = 2131165188;
    public static final int color_list_item_time = 2131165220;
    public static final int color_list_item_title = 2131165219;
    public static final int color_listnoselector = 2131165213;
    public static final int color_listselector = 2131165212;
    public static final int color_loginbg = 2131165195;
    public static final int color_logintext = 2131165203;
    public static final int color_logintexthint = 2131165204;
    public static final int color_mh_select = 2131165189;
    public static final int color_moretext = 2131165201;
    public static final int color_notice_list_item_time = 2131165224;
    public static final int color_notice_list_item_title = 2131165223;
    public static final int color_receiverlistfirstlevel = 2131165206;
    public static final int color_red = 2131165187;
    public static final int color_salary_common_bg = 2131165197;
    public static final int color_syllabus_footer_text_color = 2131165221;
    public static final int color_syllabus_list_item_bg = 2131165214;
    public static final int color_text_gray = 2131165218;
    public static final int color_text_green = 2131165216;
    public static final int color_text_yellow = 2131165217;
    public static final int color_textcolor1 = 2131165198;
    public static final int color_textcolor2 = 2131165199;
    public static final int color_white = 2131165184;
    /**
     * Several names below overlap in meaning, such as white and color_white, or transparent and
     * transparent_bg. They are still separate resources with different handles (2131165236 and
     * 2131165184), so one cannot stand in for the other.
     */
    public static final int dialog_bg = 2131165246;
    public static final int light_blue = 2131165240;
    /**
     * n1 to n3 and nn are set in the static block to consecutive values, 2131165247 to 2131165250.
     */
    public static final int n1;
    public static final int n2;
    public static final int n3;
    public static final int nn;
    public static final int personel_item_id = 2131165226;
    public static final int personel_line_color = 2131165230;
    public static final int rect;
    /**
     * R$drawable also has a field named shadow, with a different value, 2130838018. The two are
     * not interchangeable. Passing a colour handle where a drawable is expected fails the lookup
     * or gives the wrong resource.
     */
    public static final int shadow = 2131165245;
    public static final int transparent;
    public static final int transparent_bg = 2131165253;
    public static final int triangle;
    public static final int view_bg;
    public static final int white = 2131165236;

    static {
        // Each final field without an initializer must be assigned exactly once here, or the class
        // does not compile. The order of these assignments has no effect, since none reads
        // another.
        transparent = 2131165200;
        view_bg = 2131165244;
        // rect, circle and triangle take the descending values 2131165243, 2131165242 and
        // 2131165241. No code here depends on that order.
        rect = 2131165243;
        circle = 2131165242;
        triangle = 2131165241;
        n1 = 2131165247;
        n2 = 2131165248;
        n3 = 2131165249;
        nn = 2131165250;
    }
}
