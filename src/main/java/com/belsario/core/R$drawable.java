package com.belsario.core;

/**
 * Drawable IDs, type byte 0x02. Entry indices run from 0x000c to 0x0249 with gaps, because the
 * full table holds more drawables than this package names.
 */
public final class R$drawable {
    public static final int actionsheet_bottom_normal = 0x7f02000c;
    public static final int actionsheet_bottom_pressed = 0x7f02000d;
    /**
     * Each "selector" entry is listed beside its normal and pressed images as a separate resource.
     * Code should reference the selector so that state changes still apply, and the entries must
     * remain separate IDs.
     */
    public static final int actionsheet_bottom_selector = 0x7f02000e;
    public static final int actionsheet_middle_normal = 0x7f02000f;
    public static final int actionsheet_middle_pressed = 0x7f020010;
    public static final int actionsheet_middle_selector = 0x7f020011;
    public static final int actionsheet_single_normal = 0x7f020012;
    public static final int actionsheet_single_pressed = 0x7f020013;
    public static final int actionsheet_single_selector = 0x7f020014;
    public static final int actionsheet_top_normal = 0x7f020015;
    public static final int actionsheet_top_pressed = 0x7f020016;
    public static final int actionsheet_top_selector = 0x7f020017;
    public static final int ad_titlebg = 0x7f020018;
    public static final int af_ico_delete = 0x7f020019;
    public static final int af_ico_error = 0x7f02001a;
    public static final int af_ico_select = 0x7f02001b;
    public static final int alert_bg = 0x7f02001d;
    public static final int alert_btn_left_pressed = 0x7f02001e;
    public static final int alert_btn_right_pressed = 0x7f02001f;
    public static final int alert_btn_single_pressed = 0x7f020020;
    public static final int alertdialog_left_selector = 0x7f020021;
    public static final int alertdialog_right_selector = 0x7f020022;
    public static final int alertdialog_single_selector = 0x7f020023;
    public static final int book_prompt_cqwh = 0x7f02002a;
    public static final int book_prompt_jjdq = 0x7f02002b;
    public static final int book_whitebox = 0x7f02002c;
    /**
     * The spelling "commmon" is part of the resource name. A field with a corrected spelling would
     * not match the packaged drawable.
     */
    public static final int commmon_btn_back_default = 0x7f020031;
    public static final int common_back_button_selector = 0x7f020032;
    public static final int common_blue_button_bg = 0x7f020033;
    public static final int common_blue_button_bg_default = 0x7f020034;
    public static final int common_blue_button_selector = 0x7f020035;
    public static final int common_div_line = 0x7f020036;
    public static final int common_top_bar_bg = 0x7f020037;
    public static final int common_white_circle_corner_bg_default = 0x7f020038;
    public static final int common_white_circle_corner_btn_bg_default = 0x7f020039;
    public static final int contact4_03 = 0x7f02003a;
    public static final int default_nav_select1 = 0x7f020046;
    public static final int dialog_cancel_selector = 0x7f020049;
    public static final int dialog_ok_selector = 0x7f02004a;
    public static final int doc_lager = 0x7f02004e;
    public static final int download_bg = 0x7f02004f;
    public static final int download_bg_sel = 0x7f020050;
    public static final int dropmenu_bg = 0x7f020051;
    public static final int dropmenu_bg_sel = 0x7f020052;
    public static final int dropmenu_list2_bg = 0x7f020053;
    public static final int dropmenu_list_bg = 0x7f020054;
    public static final int dropmenu_list_line = 0x7f020055;
    public static final int dropmenu_new_list_bg = 0x7f020056;
    public static final int dropmenu_new_list_bg1 = 0x7f020057;
    public static final int email_checkbox_selector = 0x7f02005d;
    public static final int email_detail_next_button_selector = 0x7f02005e;
    public static final int email_detail_upward_button_selector = 0x7f02005f;
    public static final int exit_dialog_bg = 0x7f020065;
    public static final int exit_dialog_cancel = 0x7f020066;
    public static final int exit_dialog_cancel_sel = 0x7f020067;
    public static final int exit_dialog_cancel_selector = 0x7f020068;
    public static final int exit_dialog_ico_about = 0x7f020069;
    public static final int exit_dialog_ok = 0x7f02006a;
    public static final int exit_dialog_ok_sel = 0x7f02006b;
    public static final int exit_dialog_ok_selector = 0x7f02006c;
    public static final int exit_dialog_tips_line = 0x7f02006d;
    public static final int file_extension_html = 0x7f020074;
    public static final int file_extension_jpg = 0x7f020075;
    public static final int file_extension_pdf = 0x7f020076;
    public static final int file_extension_psd = 0x7f020077;
    public static final int file_extension_rar = 0x7f020078;
    public static final int file_extension_rtf = 0x7f020079;
    public static final int file_extension_tif = 0x7f02007a;
    public static final int file_extension_txt = 0x7f02007b;
    public static final int func_line = 0x7f02007d;
    public static final int horizontal_navibar_item_selected1 = 0x7f020089;
    public static final int how_to = 0x7f02008a;
    public static final int ic_dialog_time = 0x7f02008d;
    public static final int ic_launcher = 0x7f02008e;
    public static final int ico_add = 0x7f020096;
    public static final int ico_ball = 0x7f02009a;
    public static final int ico_ball_glay = 0x7f02009b;
    public static final int ico_cancel_sel01 = 0x7f02009f;
    public static final int ico_cancel_sel02 = 0x7f0200a0;
    public static final int ico_drop_down = 0x7f0200b5;
    public static final int ico_drop_up = 0x7f0200b7;
    public static final int ico_for_more_andriod = 0x7f0200bb;
    public static final int ico_news_left = 0x7f0200f6;
    public static final int ico_news_right = 0x7f0200f7;
    public static final int ico_belsario_recommend_defult_bg = 0x7f020140;
    public static final int jpg_lager = 0x7f02015e;
    public static final int line_01 = 0x7f020163;
    public static final int list_item_selector = 0x7f020169;
    /**
     * The loadingN and loadingN_lan entries are frames in order; loading1 is 0x7f02016b and each
     * later frame adds 2. Animation code that steps through frames by name depends on all eight of
     * each set being present.
     */
    public static final int loading1 = 0x7f02016b;
    public static final int loading1_lan = 0x7f02016c;
    public static final int loading2 = 0x7f02016d;
    public static final int loading2_lan = 0x7f02016e;
    public static final int loading3 = 0x7f02016f;
    public static final int loading3_lan = 0x7f020170;
    public static final int loading4 = 0x7f020171;
    public static final int loading4_lan = 0x7f020172;
    public static final int loading5 = 0x7f020173;
    public static final int loading5_lan = 0x7f020174;
    public static final int loading6 = 0x7f020175;
    public static final int loading6_lan = 0x7f020176;
    public static final int loading7 = 0x7f020177;
    public static final int loading7_lan = 0x7f020178;
    public static final int loading8 = 0x7f020179;
    public static final int loading8_lan = 0x7f02017a;
    public static final int login_delete_button_selector = 0x7f020180;
    public static final int login_delete_default_ico = 0x7f020181;
    public static final int login_user_name_bg = 0x7f02018d;
    public static final int login_user_password_bg = 0x7f02018e;
    public static final int logo_ico01 = 0x7f020191;
    public static final int logo_ico02 = 0x7f020192;
    public static final int mail_footer = 0x7f02019a;
    public static final int mail_ico_next = 0x7f02019e;
    public static final int mail_ico_next02 = 0x7f02019f;
    public static final int mail_ico_upward = 0x7f0201a0;
    public static final int mail_ico_upward02 = 0x7f0201a1;
    public static final int mail_window_bg_bot = 0x7f0201a2;
    public static final int mail_window_bg_con = 0x7f0201a3;
    public static final int mail_window_blue_bg = 0x7f0201a4;
    public static final int mail_window_line = 0x7f0201a5;
    public static final int meeting_layout_selector = 0x7f0201a6;
    public static final int mh_pop_corner = 0x7f0201ac;
    public static final int more_tab = 0x7f0201b3;
    public static final int netfee_button = 0x7f0201bf;
    public static final int notice_dropmenu_line = 0x7f0201ca;
    public static final int notselectall_button_selector = 0x7f0201cf;
    public static final int operation_prompt_image = 0x7f0201d1;
    public static final int page_inner_loading_bg = 0x7f0201d3;
    public static final int page_white_excel = 0x7f0201d4;
    public static final int pdf_lager = 0x7f0201d7;
    public static final int ppt = 0x7f0201e0;
    public static final int ppt_lager = 0x7f0201e1;
    public static final int progress_hud_bg = 0x7f0201e3;
    public static final int rar_lager = 0x7f0201e5;
    public static final int round_bottom_whitebar = 0x7f0201e9;
    public static final int round_rect_whitebox = 0x7f0201ea;
    public static final int round_top_yellowbar = 0x7f0201eb;
    public static final int salary_listheader_total_bg = 0x7f0201ed;
    public static final int salary_listheader_total_equalsign = 0x7f0201ee;
    public static final int salary_listheader_total_minus = 0x7f0201ef;
    public static final int seach_bg = 0x7f0201f4;
    public static final int sent_03 = 0x7f0201fa;
    public static final int sent_05 = 0x7f0201fb;
    public static final int sysllabus_set_select = 0x7f020211;
    public static final int tab_seach = 0x7f02021b;
    public static final int tab_sel = 0x7f02021d;
    public static final int tab_sel_sony = 0x7f02021f;
    public static final int tag_notice_new = 0x7f020222;
    public static final int time_icon = 0x7f02022e;
    public static final int top_column_bg = 0x7f020235;
    public static final int trans_bg = 0x7f020238;
    public static final int txt_lager = 0x7f02023b;
    public static final int unknow_lager = 0x7f02023c;
    public static final int word = 0x7f020246;
    public static final int xls_lager = 0x7f020249;
}
