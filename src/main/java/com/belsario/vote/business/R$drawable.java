package com.belsario.vote.business;

/**
 * These are drawable resource handles. Every field has an initializer, so each is a compile-time
 * constant copied into the classes that use it, and a changed value needs those classes rebuilt.
 */
public final class R$drawable {
    /**
     * Values are unique but not contiguous. actionsheet_bottom_normal is 2130837516 and alert_bg
     * is 2130837533, with unused numbers between them. Adding or subtracting a handle to reach a
     * "neighbouring" drawable is not reliable.
     */
    public static final int actionsheet_bottom_normal = 2130837516;
    public static final int actionsheet_bottom_pressed = 2130837517;
    public static final int actionsheet_bottom_selector = 2130837518;
    public static final int actionsheet_middle_normal = 2130837519;
    public static final int actionsheet_middle_pressed = 2130837520;
    public static final int actionsheet_middle_selector = 2130837521;
    public static final int actionsheet_single_normal = 2130837522;
    public static final int actionsheet_single_pressed = 2130837523;
    public static final int actionsheet_single_selector = 2130837524;
    public static final int actionsheet_top_normal = 2130837525;
    public static final int actionsheet_top_pressed = 2130837526;
    public static final int actionsheet_top_selector = 2130837527;
    public static final int ad_titlebg = 2130837528;
    public static final int af_ico_delete = 2130837529;
    public static final int af_ico_error = 2130837530;
    public static final int af_ico_select = 2130837531;
    public static final int alert_bg = 2130837533;
    public static final int alert_btn_left_pressed = 2130837534;
    public static final int alert_btn_right_pressed = 2130837535;
    public static final int alert_btn_single_pressed = 2130837536;
    public static final int alertdialog_left_selector = 2130837537;
    public static final int alertdialog_right_selector = 2130837538;
    public static final int alertdialog_single_selector = 2130837539;
    /**
     * The short names b1, f1 to f3, g4, up1 and up2 are resource names as declared. Only their
     * handle values are defined here.
     */
    public static final int b1 = 2130837541;
    public static final int book_prompt_cqwh = 2130837546;
    public static final int book_prompt_jjdq = 2130837547;
    public static final int book_whitebox = 2130837548;
    public static final int commmon_btn_back_default = 2130837553;
    public static final int common_back_button_selector = 2130837554;
    public static final int common_blue_button_bg = 2130837555;
    public static final int common_blue_button_bg_default = 2130837556;
    public static final int common_blue_button_selector = 2130837557;
    public static final int common_div_line = 2130837558;
    public static final int common_top_bar_bg = 2130837559;
    public static final int common_white_circle_corner_bg_default = 2130837560;
    public static final int common_white_circle_corner_btn_bg_default = 2130837561;
    public static final int contact4_03 = 2130837562;
    public static final int coshape = 2130837571;
    public static final int default_nav_select1 = 2130837574;
    public static final int dialog_cancel_selector = 2130837577;
    public static final int dialog_ok_selector = 2130837578;
    public static final int disc = 2130837580;
    public static final int doc_lager = 2130837582;
    public static final int download_bg = 2130837583;
    public static final int download_bg_sel = 2130837584;
    public static final int dropmenu_bg = 2130837585;
    public static final int dropmenu_bg_sel = 2130837586;
    public static final int dropmenu_list2_bg = 2130837587;
    public static final int dropmenu_list_bg = 2130837588;
    public static final int dropmenu_list_line = 2130837589;
    public static final int dropmenu_new_list_bg = 2130837590;
    public static final int dropmenu_new_list_bg1 = 2130837591;
    public static final int email_checkbox_selector = 2130837597;
    public static final int email_detail_next_button_selector = 2130837598;
    public static final int email_detail_upward_button_selector = 2130837599;
    public static final int exit_dialog_bg = 2130837605;
    public static final int exit_dialog_cancel = 2130837606;
    public static final int exit_dialog_cancel_sel = 2130837607;
    public static final int exit_dialog_cancel_selector = 2130837608;
    public static final int exit_dialog_ico_about = 2130837609;
    public static final int exit_dialog_ok = 2130837610;
    public static final int exit_dialog_ok_sel = 2130837611;
    public static final int exit_dialog_ok_selector = 2130837612;
    public static final int exit_dialog_tips_line = 2130837613;
    public static final int f1 = 2130837614;
    public static final int f2 = 2130837615;
    public static final int f3 = 2130837616;
    public static final int file_extension_html = 2130837620;
    public static final int file_extension_jpg = 2130837621;
    public static final int file_extension_pdf = 2130837622;
    public static final int file_extension_psd = 2130837623;
    public static final int file_extension_rar = 2130837624;
    public static final int file_extension_rtf = 2130837625;
    public static final int file_extension_tif = 2130837626;
    public static final int file_extension_txt = 2130837627;
    public static final int func_line = 2130837629;
    public static final int g4 = 2130837630;
    public static final int horizontal_navibar_item_selected1 = 2130837641;
    public static final int how_to = 2130837642;
    public static final int ic_dialog_time = 2130837645;
    public static final int ic_launcher = 2130837646;
    public static final int ico_add = 2130837654;
    public static final int ico_ball = 2130837658;
    public static final int ico_ball_glay = 2130837659;
    public static final int ico_cancel_sel01 = 2130837663;
    public static final int ico_cancel_sel02 = 2130837664;
    public static final int ico_drop_down = 2130837685;
    public static final int ico_drop_up = 2130837687;
    public static final int ico_for_more_andriod = 2130837691;
    public static final int ico_news_left = 2130837750;
    public static final int ico_news_right = 2130837751;
    public static final int ico_belsario_recommend_defult_bg = 2130837824;
    public static final int jpg_lager = 2130837854;
    public static final int line_01 = 2130837859;
    public static final int list_item_selector = 2130837865;
    /**
     * The loading1 to loading8 frames are numbered consecutively and alternate with their _lan
     * variants: loading1 is 2130837867 and loading1_lan is 2130837868. So the plain frames step by
     * two, from 2130837867 up to 2130837881.
     */
    public static final int loading1 = 2130837867;
    public static final int loading1_lan = 2130837868;
    public static final int loading2 = 2130837869;
    public static final int loading2_lan = 2130837870;
    public static final int loading3 = 2130837871;
    public static final int loading3_lan = 2130837872;
    public static final int loading4 = 2130837873;
    public static final int loading4_lan = 2130837874;
    public static final int loading5 = 2130837875;
    public static final int loading5_lan = 2130837876;
    public static final int loading6 = 2130837877;
    public static final int loading6_lan = 2130837878;
    public static final int loading7 = 2130837879;
    public static final int loading7_lan = 2130837880;
    public static final int loading8 = 2130837881;
    public static final int loading8_lan = 2130837882;
    public static final int login_delete_button_selector = 2130837888;
    public static final int login_delete_default_ico = 2130837889;
    public static final int login_user_name_bg = 2130837901;
    public static final int login_user_password_bg = 2130837902;
    public static final int logo_ico01 = 2130837905;
    public static final int logo_ico02 = 2130837906;
    public static final int mail_footer = 2130837914;
    public static final int mail_ico_next = 2130837918;
    public static final int mail_ico_next02 = 2130837919;
    public static final int mail_ico_upward = 2130837920;
    public static final int mail_ico_upward02 = 2130837921;
    public static final int mail_window_bg_bot = 2130837922;
    public static final int mail_window_bg_con = 2130837923;
    public static final int mail_window_blue_bg = 2130837924;
    public static final int mail_window_line = 2130837925;
    public static final int meeting_layout_selector = 2130837926;
    public static final int mh_pop_corner = 2130837932;
    public static final int more_tab = 2130837939;
    public static final int netfee_button = 2130837951;
    public static final int notice_dropmenu_line = 2130837962;
    public static final int notselectall_button_selector = 2130837967;
    public static final int operation_prompt_image = 2130837969;
    public static final int page_inner_loading_bg = 2130837971;
    public static final int page_white_excel = 2130837972;
    public static final int pdf_lager = 2130837975;
    public static final int pic_index_news = 2130837979;
    public static final int ppt = 2130837984;
    public static final int ppt_lager = 2130837985;
    public static final int progress_hud_bg = 2130837987;
    public static final int rar_lager = 2130837989;
    public static final int round_bottom_whitebar = 2130837993;
    public static final int round_rect_whitebox = 2130837994;
    public static final int round_top_yellowbar = 2130837995;
    public static final int salary_listheader_total_bg = 2130837997;
    public static final int salary_listheader_total_equalsign = 2130837998;
    public static final int salary_listheader_total_minus = 2130837999;
    public static final int seach_bg = 2130838004;
    public static final int sent_03 = 2130838010;
    public static final int sent_05 = 2130838011;
    /**
     * This shares its name with R$color.shadow (2131165245), but it is a different resource type
     * with a different handle. Use the field from the class that matches the lookup being made.
     */
    public static final int shadow = 2130838018;
    /**
     * Names are kept as declared, including spellings such as sysllabus and seach, because callers
     * refer to them by exactly these identifiers.
     */
    public static final int sysllabus_set_select = 2130838033;
    public static final int tab_seach = 2130838043;
    public static final int tab_sel = 2130838045;
    public static final int tab_sel_sony = 2130838047;
    public static final int tag_notice_new = 2130838050;
    public static final int thumb_up = 2130838059;
    public static final int time_icon = 2130838062;
    public static final int top_column_bg = 2130838069;
    public static final int trans_bg = 2130838072;
    public static final int txt_lager = 2130838075;
    public static final int unknow_lager = 2130838076;
    public static final int up1 = 2130838077;
    public static final int up2 = 2130838078;
    public static final int word = 2130838086;
    public static final int xls_lager = 2130838089;
}
