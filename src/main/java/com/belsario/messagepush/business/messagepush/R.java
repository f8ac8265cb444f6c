package com.belsario.messagepush.business.messagepush;

public final class R {

/**
 * Animation resource IDs. Each value packs the package byte 0x7f, a type byte and an entry index,
 * so 2130968577 is 0x7f040001: type 0x04, entry 1.
 */
public static final class anim {
	public static final int actionsheet_dialog_in = 2130968577;
	public static final int actionsheet_dialog_out = 2130968578;
	public static final int lan_loading = 2130968585;
	public static final int push_left_in = 2130968587;
	public static final int push_left_out = 2130968588;
	public static final int push_right_in = 2130968589;
	/**
	 * These constants are static final, so javac copies them into every class that reads them.
	 * Code built against an older set of IDs keeps the old numbers until it is recompiled.
	 */
	public static final int push_right_out = 2130968590;
}

/**
 * Custom attribute IDs, type 0x7f01. 2130771968 is 0x7f010000, entry 0. R$styleable refers to
 * these same numbers, so the two classes must be regenerated together.
 */
public static final class attr {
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

/**
 * Color resource IDs, type 0x7f07: 2131165184 is 0x7f070000. Pass them to a resource lookup rather
 * than using them as ARGB values, because the number is an ID, not a color.
 */
public static final class color {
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
	 * This ID sits among the colors, so a lookup on it resolves to a color resource, whatever its
	 * name suggests.
	 */
	public static final int personel_item_id = 2131165226;
	public static final int transparent = 2131165200;
}

/**
 * Dimension resource IDs, type 0x7f08: 2131230720 is 0x7f080000. Resolve them through Resources to
 * get pixel sizes; the constant itself is not a size.
 */
public static final class dimen {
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

/**
 * Drawable resource IDs, type 0x7f02. 2130837516 is 0x7f02000c, entry 12. Entries are numbered in
 * name order, so adding or renaming a drawable can shift the IDs that follow.
 */
public static final class drawable {
	public static final int actionsheet_bottom_normal = 2130837516;
	public static final int actionsheet_bottom_pressed = 2130837517;
	/**
	 * Selector drawables reference their normal and pressed images by name in XML, not by these
	 * numbers. A renumbering therefore does not break them, but a rename does.
	 */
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
	public static final int blue_button_selector = 2130837545;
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
	public static final int default_nav_select1 = 2130837574;
	public static final int dialog_cancel_selector = 2130837577;
	public static final int dialog_ok_selector = 2130837578;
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
	public static final int file_extension_html = 2130837620;
	public static final int file_extension_jpg = 2130837621;
	public static final int file_extension_pdf = 2130837622;
	public static final int file_extension_psd = 2130837623;
	public static final int file_extension_rar = 2130837624;
	public static final int file_extension_rtf = 2130837625;
	public static final int file_extension_tif = 2130837626;
	public static final int file_extension_txt = 2130837627;
	public static final int func_line = 2130837629;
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
	public static final int inquiry_line = 2130837839;
	public static final int jpg_lager = 2130837854;
	public static final int line_01 = 2130837859;
	public static final int list_item_selector = 2130837865;
	/**
	 * Loading frames come in plain and "_lan" pairs, numbered 1 to 8. Code that builds an
	 * animation from this list must keep both sets the same length.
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
	public static final int message_list_item_selector = 2130837929;
	public static final int message_list_search = 2130837930;
	public static final int mh_pop_corner = 2130837932;
	public static final int more_tab = 2130837939;
	public static final int netfee_button = 2130837951;
	public static final int notice_bg_sel = 2130837961;
	public static final int notice_dropmenu_line = 2130837962;
	public static final int notselectall_button_selector = 2130837967;
	public static final int operation_prompt_image = 2130837969;
	public static final int page_inner_loading_bg = 2130837971;
	public static final int page_white_excel = 2130837972;
	public static final int pdf_lager = 2130837975;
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
	public static final int sysllabus_set_select = 2130838033;
	public static final int tab_seach = 2130838043;
	public static final int tab_sel = 2130838045;
	public static final int tab_sel_sony = 2130838047;
	public static final int tag_notice_new = 2130838050;
	public static final int time_icon = 2130838062;
	public static final int top_column_bg = 2130838069;
	public static final int trans_bg = 2130838072;
	public static final int txt_lager = 2130838075;
	public static final int unknow_lager = 2130838076;
	public static final int word = 2130838086;
	public static final int xls_lager = 2130838089;
}

/**
 * View and tag IDs, type 0x7f09. Views are found with findViewById using these values, and each
 * call returns null when the current layout has no view with that ID.
 */
public static final class id {
	public static final int abase_btn_login = 2131296315;
	public static final int abase_login_user_name = 2131296306;
	public static final int abase_login_user_name_text = 2131296307;
	public static final int af_horizontal_navibar = 2131296410;
	public static final int af_horizontal_navibar_items_loading = 2131296407;
	public static final int af_hsv_navi = 2131296405;
	public static final int af_hsv_navi_ll = 2131296406;
	public static final int af_iv_h_hnavibar_bg = 2131296409;
	public static final int af_iv_status_icon_arrow = 2131296432;
	public static final int af_iv_status_icon_delete = 2131296434;
	public static final int af_iv_status_icon_error = 2131296433;
	public static final int af_iv_status_icon_loading = 2131296435;
	public static final int af_ll_status_icon = 2131296431;
	public static final int af_notice_btn_back = 2131296413;
	public static final int af_notice_item_source_detail = 2131296425;
	public static final int af_notice_list_item_isNew = 2131296422;
	public static final int af_notice_list_item_sendDate = 2131296426;
	public static final int af_notice_list_item_source = 2131296424;
	public static final int af_notice_list_item_title = 2131296423;
	public static final int af_notice_loadingview = 2131296418;
	public static final int af_notice_nbvp = 2131296417;
	public static final int af_notice_test_vc_title = 2131296420;
	public static final int af_notice_top = 2131296412;
	public static final int af_notice_toptype = 2131296414;
	public static final int af_notice_toptype_arrow = 2131296416;
	public static final int af_notice_toptype_name = 2131296415;
	public static final int af_notice_vp_child = 2131296421;
	public static final int af_pageloading = 2131296428;
	public static final int af_refreshablelist = 2131296427;
	public static final int af_test_nbvp = 2131296419;
	public static final int af_tv_h_navibar_item = 2131296408;
	public static final int af_tv_name = 2131296429;
	public static final int af_tv_value = 2131296430;
	public static final int af_vp_items = 2131296411;
	public static final int b_back = 2131296485;
	public static final int booksloading = 2131296488;
	public static final int bt_alert_base_dialog_cancel = 2131296464;
	public static final int bt_alert_base_dialog_ok = 2131296463;
	public static final int bt_base_dialog_cancel = 2131296476;
	public static final int bt_base_dialog_ok = 2131296475;
	public static final int bt_email_send_dialog_cancel = 2131296556;
	public static final int bt_email_send_dialog_send = 2131296557;
	public static final int bt_exit_dialog_cancel = 2131296604;
	public static final int bt_exit_dialog_ok = 2131296603;
	public static final int bt_messageinfo_back = 2131297420;
	public static final int bt_messagelist_back = 2131297429;
	public static final int bt_messagelist_search = 2131297432;
	public static final int bt_syllabus_more_back = 2131296437;
	public static final int btn_busschedule_subscribe_date = 2131296478;
	public static final int btn_classroom_query = 2131296505;
	public static final int btn_common_back = 2131296507;
	public static final int btn_message_list_see = 2131297427;
	public static final int btn_neg = 2131297776;
	public static final int btn_pos = 2131297778;
	public static final int cb_email_send_dialog_phonesms = 2131296555;
	public static final int cb_email_send_dialog_terracsms = 2131296554;
	public static final int classroom_info_loading = 2131296506;
	public static final int classroom_info_query_input = 2131296496;
	public static final int classroom_position = 2131296501;
	public static final int classroom_query_date = 2131296497;
	public static final int classroom_query_time = 2131296499;
	public static final int classroom_query_tv_date = 2131296498;
	public static final int classroom_query_tv_position = 2131296502;
	public static final int classroom_query_tv_time = 2131296500;
	public static final int classroom_query_tv_type = 2131296504;
	public static final int classroom_type = 2131296503;
	public static final int datePicker = 2131296519;
	public static final int detail_loading = 2131296495;
	public static final int dialog_Image = 2131296901;
	public static final int et_abase_user_name = 2131296309;
	public static final int et_abase_user_password = 2131296312;
	public static final int et_messagelist_keyword = 2131297437;
	/**
	 * The short name "fl" stands as written. Only its numeric ID is defined here.
	 */
	public static final int fl = 2131296486;
	public static final int head_arrowImageView = 2131296612;
	public static final int head_contentLayout = 2131296611;
	public static final int head_lastUpdatedTextView = 2131296617;
	public static final int head_progressBar = 2131296613;
	public static final int head_progressImageView = 2131296614;
	public static final int head_tipsTextView = 2131296616;
	public static final int homepage_hsv_common_horizontal_slide_nav = 2131296619;
	public static final int homepage_ll_common_horizontal_slide_nav_container = 2131296620;
	public static final int hsv_common_horizontal_slide_nav = 2131296512;
	public static final int imbtn_abase_user_name_delete = 2131296308;
	public static final int imbtn_abase_user_password_delete = 2131296313;
	public static final int imbtn_messagelist_datatime_delete = 2131297440;
	public static final int imbtn_messagelist_keyword_delete = 2131297436;
	public static final int img_line = 2131297777;
	public static final int iv_alert_base_dialog_ico = 2131296459;
	public static final int iv_alert_base_dialog_line = 2131296461;
	public static final int iv_base_dialog_ico = 2131296470;
	public static final int iv_base_dialog_line = 2131296472;
	public static final int iv_bookcard_list_item_state_ico = 2131296479;
	public static final int iv_classroom_count = 2131296493;
	public static final int iv_d_1 = 2131296443;
	public static final int iv_d_2 = 2131296446;
	public static final int iv_d_3 = 2131296449;
	public static final int iv_d_4 = 2131296452;
	public static final int iv_d_5 = 2131296455;
	public static final int iv_email_send_dialog_ico = 2131296550;
	public static final int iv_email_send_dialog_line = 2131296552;
	public static final int iv_exit_dialog_ico = 2131296599;
	public static final int iv_exit_dialog_line = 2131296601;
	public static final int iv_func_line = 2131296608;
	public static final int iv_isSelect = 2131296378;
	public static final int iv_line = 2131296326;
	public static final int iv_messageInfo_line = 2131297424;
	public static final int iv_mh_line = 2131296918;
	public static final int iv_news_list_more_loading = 2131296482;
	public static final int iv_notice_item_isNew = 2131297013;
	public static final int iv_page_inner_loading = 2131296542;
	public static final int iv_page_inner_loading_bg = 2131296541;
	public static final int iv_syllabus_classroomsyllabus = 2131296454;
	public static final int iv_syllabus_classsyllabus = 2131296445;
	public static final int iv_syllabus_datesyllabus = 2131296451;
	public static final int iv_syllabus_lessonsyllabus = 2131296457;
	public static final int iv_syllabus_mysyllabus = 2131296442;
	public static final int iv_syllabus_teachersyllabus = 2131296448;
	public static final int lLayout_bg = 2131297774;
	public static final int lLayout_content = 2131297772;
	public static final int line = 2131296324;
	public static final int ll_01 = 2131296544;
	public static final int ll_02 = 2131296545;
	public static final int ll_base_dialog_foot = 2131296474;
	public static final int ll_base_dialog_head = 2131296469;
	public static final int ll_children_layout = 2131296951;
	public static final int ll_common_horizontal_slide_nav_container = 2131296513;
	public static final int ll_common_nav_item_select = 2131296510;
	public static final int ll_email_send_dialog_terracsms = 2131296553;
	public static final int ll_email_send_dialog_top = 2131296549;
	public static final int ll_exit_top = 2131296458;
	public static final int ll_head_view_toast = 2131296615;
	public static final int ll_message_info_time = 2131297425;
	public static final int ll_message_list_title = 2131296385;
	public static final int ll_messageinfo_func = 2131297421;
	public static final int ll_messagelist_hide_layout = 2131297433;
	public static final int ll_messagelistfunc = 2131297430;
	public static final int ll_notice_list_page = 2131296404;
	public static final int ll_page_inner_loading = 2131297083;
	public static final int ll_selections = 2131296440;
	public static final int lv_bookcard_list = 2131296487;
	public static final int lv_classroom_detail_list = 2131296494;
	public static final int lv_func = 2131296546;
	public static final int lv_list = 2131297626;
	public static final int lv_messagelist = 2131297442;
	public static final int message = 2131297630;
	public static final int mh_lv_list = 2131296915;
	public static final int netfee_btn_entersystem = 2131296954;
	public static final int netfee_info_loading = 2131296957;
	public static final int netfee_tv_name = 2131296952;
	public static final int netfee_tv_value = 2131296953;
	public static final int rl_abase_user_password = 2131296310;
	public static final int rl_backtop = 2131296484;
	public static final int rl_func = 2131296606;
	public static final int rl_listItem = 2131296916;
	public static final int rl_messageinfo_top = 2131297419;
	public static final int rl_messagelist_hidelayout_data = 2131297438;
	public static final int rl_messagelist_hidelayout_keyword = 2131297434;
	public static final int rl_messagelist_top = 2131297428;
	public static final int rl_news_list_more = 2131296480;
	public static final int rl_syllabus_more_backtop = 2131296436;
	public static final int rl_type_classroomsyllabus = 2131296453;
	public static final int rl_type_classsyllabus = 2131296444;
	public static final int rl_type_datesyllabus = 2131296450;
	public static final int rl_type_lessonsyllabus = 2131296456;
	public static final int rl_type_mysyllabus = 2131296441;
	public static final int rl_type_teachersyllabus = 2131296447;
	public static final int sLayout_content = 2131297771;
	public static final int spinnerImageView = 2131297629;
	public static final int sv_children_layout = 2131296956;
	public static final int sv_netfee = 2131296955;
	/**
	 * These three IDs, 0x7f090000 to 0x7f090002, are entries 0 to 2 of the ID type. As view-tag
	 * keys they satisfy View.setTag(int, Object), which rejects keys that are not resource IDs.
	 */
	public static final int tag_notice_list_itemclick_0 = 2131296256;
	public static final int tag_notice_list_itemclick_1 = 2131296257;
	public static final int tag_notice_list_itemclick_2 = 2131296258;
	public static final int timePicker = 2131297768;
	public static final int tv_abase_user_password_text = 2131296311;
	public static final int tv_alert_base_content = 2131296462;
	public static final int tv_alert_base_dialog_title = 2131296460;
	public static final int tv_base_dialog_title = 2131296471;
	public static final int tv_bookcard_list_item_bookname = 2131296477;
	public static final int tv_classroom_name = 2131296491;
	public static final int tv_classrrom_time = 2131296492;
	public static final int tv_common_back_title = 2131296508;
	public static final int tv_common_nav_item_title = 2131296511;
	public static final int tv_email_send_dialog_title = 2131296551;
	public static final int tv_exit_dialog_content = 2131296602;
	public static final int tv_exit_dialog_title = 2131296600;
	public static final int tv_func = 2131296607;
	public static final int tv_header_title = 2131296483;
	public static final int tv_listItem = 2131297628;
	public static final int tv_message_list_date = 2131296387;
	public static final int tv_message_list_date_detail = 2131296388;
	public static final int tv_message_list_title = 2131296386;
	public static final int tv_messageInfo_content = 2131297423;
	public static final int tv_messageinfo_func = 2131297422;
	public static final int tv_messageinfo_time_value = 2131297426;
	public static final int tv_messagelist_datetime = 2131297441;
	public static final int tv_messagelist_datetime_text = 2131297439;
	public static final int tv_messagelist_keyword_text = 2131297435;
	public static final int tv_messagelistfunc = 2131297431;
	public static final int tv_mh_listItem = 2131296917;
	public static final int tv_news_list_more_text = 2131296481;
	public static final int tv_notice_item_sendDate = 2131297017;
	public static final int tv_notice_item_source = 2131297015;
	public static final int tv_notice_item_source_detail = 2131297016;
	public static final int tv_notice_item_title = 2131297014;
	public static final int tv_page_inner_loading_text = 2131296543;
	public static final int tv_pw_findback = 2131296314;
	public static final int tv_syllabus_more_title = 2131296438;
	public static final int tv_syllabus_notice = 2131296439;
	public static final int tv_title = 2131296369;
	public static final int txt_cancel = 2131297773;
	public static final int txt_msg = 2131297775;
	public static final int txt_title = 2131297770;
	public static final int vs_base_dialog_body = 2131296473;
}

/**
 * Layout resource IDs, type 0x7f03: 2130903040 is 0x7f030000. They are passed to setContentView or
 * to inflation, and the views inside each layout are looked up through the R$id values.
 */
public static final class layout {
	public static final int a_base_logon = 2130903040;
	public static final int adapter_messagelist = 2130903057;
	public static final int af_horizontal_navibar = 2130903077;
	public static final int af_horizontal_navibar_item = 2130903078;
	public static final int af_navibar_viewpager = 2130903079;
	public static final int af_notice_fragment = 2130903080;
	public static final int af_notice_fragment_test = 2130903081;
	public static final int af_notice_fragment_test_vc = 2130903082;
	public static final int af_notice_fragment_viewpager_child = 2130903083;
	public static final int af_notice_listview_item = 2130903084;
	public static final int af_pageload_listview = 2130903085;
	public static final int af_selections_box_view = 2130903086;
	public static final int af_syllabus_page_more = 2130903087;
	public static final int alert_base_dialog = 2130903088;
	public static final int base_dialog = 2130903090;
	public static final int book_adapter_booklist = 2130903091;
	public static final int book_item_booklist_more = 2130903092;
	public static final int book_listview_text_header = 2130903093;
	public static final int book_page = 2130903094;
	public static final int classroom_detail_listadapter = 2130903096;
	public static final int classroom_detail_page = 2130903097;
	public static final int classroom_query_page = 2130903098;
	public static final int common_back_button = 2130903099;
	public static final int common_back_title = 2130903100;
	public static final int common_horizontal_nav_item_view = 2130903102;
	public static final int common_horizontal_slide_nav_bar_layout = 2130903103;
	public static final int date_picker_dialog = 2130903107;
	public static final int email_send_dialog = 2130903116;
	public static final int exit_dialog = 2130903123;
	public static final int func_list_item = 2130903125;
	public static final int func_list_popup = 2130903126;
	public static final int head = 2130903128;
	public static final int homepage_common_horizontal_slide_nav_bar_layout = 2130903133;
	public static final int loaddialog = 2130903205;
	public static final int mh_pop_list = 2130903209;
	public static final int mh_popup_list_adapter = 2130903210;
	public static final int netfee_item = 2130903220;
	public static final int netfee_item_item = 2130903221;
	public static final int netfee_item_item1 = 2130903222;
	public static final int netfee_page = 2130903223;
	public static final int notice_adapter_list = 2130903236;
	public static final int notice_list_item_selector = 2130903241;
	public static final int page_inner_loading = 2130903287;
	public static final int page_message_info = 2130903296;
	public static final int page_message_list = 2130903297;
	public static final int pop_list = 2130903330;
	public static final int popup_list_adapter = 2130903334;
	public static final int progress_hud = 2130903335;
	public static final int text_view_dialog_body = 2130903356;
	public static final int time_picker_dialog = 2130903357;
	public static final int update_dialog = 2130903360;
	public static final int view_actionsheet = 2130903361;
	public static final int view_alertdialog = 2130903362;
}

/**
 * String resource IDs, type 0x7f05: 2131034112 is 0x7f050000. Resolve them with getString;
 * concatenating the constant directly would insert the number instead of the text.
 */
public static final class string {
	public static final int action_settings = 2131034404;
	/**
	 * app_name is entry 0 of the string type, at 0x7f050000 exactly.
	 */
	public static final int app_name = 2131034112;
	public static final int btn_messageinfo = 2131034412;
	public static final int error_result = 2131034333;
	public static final int error_timeOut = 2131034334;
	public static final int hello_world = 2131034405;
	public static final int msg_add_email_receiver = 2131034313;
	public static final int msg_app_loginword = 2131034308;
	public static final int msg_checkversionfail = 2131034306;
	public static final int msg_clean_cache_data_fail = 2131034331;
	public static final int msg_clean_cache_data_sucess = 2131034330;
	public static final int msg_cleaning_cache_data = 2131034329;
	public static final int msg_email_issaveing = 2131034316;
	public static final int msg_email_issending = 2131034315;
	public static final int msg_email_save = 2131034311;
	public static final int msg_email_save_succes = 2131034318;
	public static final int msg_email_send_succes = 2131034317;
	public static final int msg_email_theme_long = 2131034314;
	public static final int msg_exitWord = 2131034307;
	public static final int msg_is_delete_cache_data = 2131034327;
	public static final int msg_loadWord = 2131034309;
	public static final int msg_login_error_text = 2131034328;
	public static final int msg_network_err = 2131034310;
	public static final int msg_notupdatetoast = 2131034305;
	public static final int msg_schedule_issaveing = 2131034324;
	public static final int msg_schedule_save_succes = 2131034319;
	public static final int msg_schedule_starttime_early_endtime = 2131034326;
	public static final int msg_schedule_theme_too_long = 2131034325;
	public static final int msg_write_email_theme = 2131034312;
	public static final int msg_write_schedule_date = 2131034321;
	public static final int msg_write_schedule_end_time = 2131034323;
	public static final int msg_write_schedule_start_time = 2131034322;
	public static final int msg_write_schedule_theme = 2131034320;
	public static final int str_bt_login_out = 2131034128;
	public static final int str_btn_Login = 2131034113;
	public static final int str_btn_back = 2131034122;
	public static final int str_btn_cancel = 2131034116;
	public static final int str_btn_hide = 2131034123;
	public static final int str_btn_ok = 2131034115;
	public static final int str_btn_query = 2131034131;
	public static final int str_btn_save = 2131034121;
	public static final int str_btn_search = 2131034126;
	public static final int str_btn_select = 2131034127;
	public static final int str_btn_semester = 2131034130;
	public static final int str_btn_send = 2131034120;
	public static final int str_btn_setnetwork = 2131034119;
	public static final int str_btn_setting = 2131034125;
	public static final int str_btn_showdetail = 2131034124;
	public static final int str_btn_topLogin = 2131034114;
	public static final int str_btn_unregister = 2131034117;
	public static final int str_btn_update = 2131034118;
	public static final int str_btn_week = 2131034129;
	public static final int str_cb_email_phone_sms = 2131034173;
	public static final int str_cb_email_terrace_sms = 2131034174;
	public static final int str_companyInfo = 2131034304;
	public static final int str_edit = 2131034295;
	public static final int str_elide = 2131034296;
	public static final int str_email_atts_excel = 2131034347;
	public static final int str_email_atts_excelx = 2131034350;
	public static final int str_email_atts_html = 2131034337;
	public static final int str_email_atts_jpeg = 2131034339;
	public static final int str_email_atts_jpg = 2131034338;
	public static final int str_email_atts_pdf = 2131034340;
	public static final int str_email_atts_ppt = 2131034349;
	public static final int str_email_atts_pptx = 2131034352;
	public static final int str_email_atts_psd = 2131034341;
	public static final int str_email_atts_rar = 2131034342;
	public static final int str_email_atts_rtf = 2131034343;
	public static final int str_email_atts_tif = 2131034344;
	public static final int str_email_atts_tiff = 2131034345;
	public static final int str_email_atts_txt = 2131034346;
	public static final int str_email_atts_word = 2131034348;
	public static final int str_email_atts_wordx = 2131034351;
	public static final int str_et_email_content_hint = 2131034289;
	public static final int str_et_email_theme_hint = 2131034288;
	public static final int str_et_login_nousername_hint = 2131034290;
	public static final int str_et_login_password_hint = 2131034287;
	public static final int str_et_login_username_hint = 2131034286;
	public static final int str_et_logining = 2131034291;
	public static final int str_et_schedule_theme_hint = 2131034292;
	public static final int str_line = 2131034300;
	public static final int str_newsItem = 2131034301;
	public static final int str_news_datasource = 2131034298;
	public static final int str_news_time = 2131034297;
	public static final int str_schoolnews = 2131034303;
	public static final int str_tv_about = 2131034149;
	public static final int str_tv_aboutinfo_jw = 2131034336;
	public static final int str_tv_aboutinfo_oa = 2131034335;
	public static final int str_tv_accountmanager = 2131034145;
	public static final int str_tv_affairs_title = 2131034204;
	public static final int str_tv_affairs_type = 2131034205;
	public static final int str_tv_affairs_writer = 2131034206;
	public static final int str_tv_affairs_writer_date = 2131034207;
	public static final int str_tv_app = 2131034133;
	public static final int str_tv_book = 2131034353;
	public static final int str_tv_book_booklistheader = 2131034355;
	public static final int str_tv_book_empty_record = 2131034356;
	public static final int str_tv_book_getrecord_fail = 2131034357;
	public static final int str_tv_book_title = 2131034354;
	public static final int str_tv_classroom = 2131034358;
	public static final int str_tv_classroom1 = 2131034359;
	public static final int str_tv_classroom_id_selection = 2131034366;
	public static final int str_tv_classroom_position = 2131034363;
	public static final int str_tv_classroom_positon_selection = 2131034367;
	public static final int str_tv_classroom_query_date = 2131034360;
	public static final int str_tv_classroom_query_id = 2131034362;
	public static final int str_tv_classroom_query_time = 2131034361;
	public static final int str_tv_classroom_text = 2131034276;
	public static final int str_tv_classroom_time_selection = 2131034365;
	public static final int str_tv_classroom_type = 2131034364;
	public static final int str_tv_classroom_type_selection = 2131034368;
	public static final int str_tv_comment = 2131034134;
	public static final int str_tv_common_no_data_text = 2131034332;
	public static final int str_tv_contactdetail_department = 2131034215;
	public static final int str_tv_contactdetail_mobilenum = 2131034212;
	public static final int str_tv_contactdetail_phonenum = 2131034214;
	public static final int str_tv_contactdetail_shortnum = 2131034213;
	public static final int str_tv_contactdetail_workaddress = 2131034216;
	public static final int str_tv_contactlist_title = 2131034211;
	public static final int str_tv_coursetask_detail = 2131034259;
	public static final int str_tv_coursetask_search = 2131034257;
	public static final int str_tv_coursetask_search_wrod = 2131034258;
	public static final int str_tv_coursetask_title = 2131034256;
	public static final int str_tv_curriculum_bjmc = 2131034272;
	public static final int str_tv_curriculum_character = 2131034273;
	public static final int str_tv_curriculum_credit = 2131034275;
	public static final int str_tv_curriculum_khfs = 2131034274;
	public static final int str_tv_curriculum_kkrq = 2131034265;
	public static final int str_tv_curriculum_kkxy = 2131034266;
	public static final int str_tv_curriculum_name = 2131034267;
	public static final int str_tv_curriculum_number = 2131034268;
	public static final int str_tv_curriculum_rs = 2131034279;
	public static final int str_tv_curriculum_sj = 2131034278;
	public static final int str_tv_curriculum_skbj = 2131034271;
	public static final int str_tv_curriculum_skjs = 2131034270;
	public static final int str_tv_curriculum_skzc = 2131034277;
	public static final int str_tv_curriculum_teacher = 2131034269;
	public static final int str_tv_curriculum_zymc = 2131034280;
	public static final int str_tv_delete_cache = 2131034148;
	public static final int str_tv_email = 2131034164;
	public static final int str_tv_email_addreceiverlist = 2131034194;
	public static final int str_tv_email_cancel = 2131034187;
	public static final int str_tv_email_cc = 2131034170;
	public static final int str_tv_email_content = 2131034167;
	public static final int str_tv_email_copyto = 2131034166;
	public static final int str_tv_email_drafts = 2131034189;
	public static final int str_tv_email_edit = 2131034186;
	public static final int str_tv_email_func = 2131034180;
	public static final int str_tv_email_func_delete = 2131034181;
	public static final int str_tv_email_func_deleteAll = 2131034182;
	public static final int str_tv_email_func_remark = 2131034185;
	public static final int str_tv_email_inbox = 2131034188;
	public static final int str_tv_email_inner_recipients = 2131034165;
	public static final int str_tv_email_loadingword = 2131034191;
	public static final int str_tv_email_loadword = 2131034192;
	public static final int str_tv_email_new = 2131034175;
	public static final int str_tv_email_receive_time = 2131034172;
	public static final int str_tv_email_receiver = 2131034168;
	public static final int str_tv_email_receiverlist = 2131034179;
	public static final int str_tv_email_reply = 2131034176;
	public static final int str_tv_email_replyall = 2131034177;
	public static final int str_tv_email_send = 2131034190;
	public static final int str_tv_email_sender = 2131034169;
	public static final int str_tv_email_theme = 2131034171;
	public static final int str_tv_email_transpond = 2131034178;
	public static final int str_tv_examarrange_place = 2131034263;
	public static final int str_tv_examarrange_seatNum = 2131034264;
	public static final int str_tv_examarrange_time = 2131034262;
	public static final int str_tv_examarrange_title = 2131034261;
	public static final int str_tv_exit_title = 2131034155;
	public static final int str_tv_exit_toast_content = 2131034156;
	public static final int str_tv_get_data_err_clickrefresh_text = 2131034239;
	public static final int str_tv_get_data_err_text = 2131034224;
	public static final int str_tv_help = 2131034150;
	public static final int str_tv_homepage = 2131034132;
	public static final int str_tv_homepage_moreword = 2131034162;
	public static final int str_tv_homepage_morewordsize = 2131034163;
	public static final int str_tv_last_update = 2131034285;
	public static final int str_tv_list_nodata_word = 2131034161;
	public static final int str_tv_loading_text = 2131034210;
	public static final int str_tv_mail_dialog_deleteAllSchedule_content = 2131034160;
	public static final int str_tv_mail_dialog_deleteAll_content = 2131034158;
	public static final int str_tv_mail_dialog_deleteSchedule_content = 2131034159;
	public static final int str_tv_mail_dialog_delete_content = 2131034157;
	public static final int str_tv_meeting = 2131034195;
	public static final int str_tv_meeting_allmeeting = 2131034197;
	public static final int str_tv_meeting_date = 2131034198;
	public static final int str_tv_meeting_manager = 2131034201;
	public static final int str_tv_meeting_mymeeting = 2131034196;
	public static final int str_tv_meeting_personnel = 2131034199;
	public static final int str_tv_meeting_place = 2131034200;
	public static final int str_tv_messageinfo_date = 2131034407;
	public static final int str_tv_messagelist_adapter_date = 2131034406;
	public static final int str_tv_messagelist_manager = 2131034403;
	public static final int str_tv_more = 2131034135;
	public static final int str_tv_more_click_login = 2131034151;
	public static final int str_tv_netfee = 2131034369;
	public static final int str_tv_netfee_entersystem = 2131034370;
	public static final int str_tv_newTitile = 2131034139;
	public static final int str_tv_newslist = 2131034138;
	public static final int str_tv_newversionscheck = 2131034147;
	public static final int str_tv_no_affairs_data_text = 2131034209;
	public static final int str_tv_no_contact_data_text = 2131034217;
	public static final int str_tv_no_coursetask_data_text = 2131034260;
	public static final int str_tv_no_data_text = 2131034225;
	public static final int str_tv_no_data_text_xx = 2131034226;
	public static final int str_tv_no_email_data_text = 2131034293;
	public static final int str_tv_no_list_data_text = 2131034193;
	public static final int str_tv_no_meetinglist_data_text = 2131034203;
	public static final int str_tv_no_messagelist_data_text = 2131034413;
	public static final int str_tv_no_news_data_text = 2131034299;
	public static final int str_tv_no_notice_data_text = 2131034223;
	public static final int str_tv_no_schedule_data_text = 2131034240;
	public static final int str_tv_no_syllabus_data_text = 2131034281;
	public static final int str_tv_no_syllabus_listdata_text = 2131034282;
	public static final int str_tv_notice_istop = 2131034222;
	public static final int str_tv_notice_list_title = 2131034218;
	public static final int str_tv_notice_release_dept = 2131034208;
	public static final int str_tv_notice_source = 2131034219;
	public static final int str_tv_notice_uncontent = 2131034221;
	public static final int str_tv_notice_unknown = 2131034220;
	public static final int str_tv_opinionfeedback = 2131034146;
	public static final int str_tv_pull_list_refresh = 2131034284;
	public static final int str_tv_pull_to_refresh_pull_label = 2131034227;
	public static final int str_tv_pull_to_refresh_refreshing_label = 2131034229;
	public static final int str_tv_pull_to_refresh_release_label = 2131034228;
	public static final int str_tv_pull_to_refresh_tap_label = 2131034230;
	public static final int str_tv_pwd = 2131034143;
	public static final int str_tv_schedule_detail_end_time = 2131034238;
	public static final int str_tv_schedule_detail_start_time = 2131034237;
	public static final int str_tv_schedule_edit_date = 2131034235;
	public static final int str_tv_schedule_edit_start_time = 2131034236;
	public static final int str_tv_schedule_edit_theme = 2131034234;
	public static final int str_tv_schedule_edit_title = 2131034233;
	public static final int str_tv_schedule_func_delete = 2131034183;
	public static final int str_tv_schedule_func_deleteAll = 2131034184;
	public static final int str_tv_schedule_list = 2131034231;
	public static final int str_tv_schedule_list_title = 2131034232;
	public static final int str_tv_schedule_myschedule = 2131034202;
	public static final int str_tv_schoolIntroduceList = 2131034137;
	public static final int str_tv_schoolscenery = 2131034141;
	public static final int str_tv_scoreinquiry_search_creditHour = 2131034253;
	public static final int str_tv_scoreinquiry_search_hint = 2131034251;
	public static final int str_tv_scoreinquiry_search_name = 2131034252;
	public static final int str_tv_scoreinquiry_search_xnStr = 2131034254;
	public static final int str_tv_scoreinquiry_search_xqStr = 2131034255;
	public static final int str_tv_scoreinquiry_title = 2131034250;
	public static final int str_tv_studentInfo = 2131034243;
	public static final int str_tv_student_IDCard = 2131034244;
	public static final int str_tv_student_IDCard_ = 2131034245;
	public static final int str_tv_student_colon = 2131034247;
	public static final int str_tv_student_name = 2131034248;
	public static final int str_tv_student_namePY = 2131034249;
	public static final int str_tv_student_privateInfo = 2131034241;
	public static final int str_tv_student_schoolRoll = 2131034242;
	public static final int str_tv_student_shenglve = 2131034246;
	public static final int str_tv_time = 2131034136;
	public static final int str_tv_unlogin = 2131034144;
	public static final int str_tv_userinfo_title = 2131034154;
	public static final int str_tv_userinfo_user_number = 2131034153;
	public static final int str_tv_userinfo_userdept = 2131034152;
	public static final int str_tv_username = 2131034142;
	public static final int str_tv_which_week = 2131034283;
	public static final int str_tv_ydbg = 2131034140;
	public static final int str_unit = 2131034302;
	public static final int str_word = 2131034294;
	public static final int tv_messageinfo_title = 2131034411;
	public static final int tv_messagelist_date = 2131034410;
	public static final int tv_messagelist_keyword = 2131034408;
	public static final int tv_messagelist_keyword_hinit = 2131034409;
	public static final int tv_syllabus_type = 2131034371;
}

/**
 * Style and theme IDs, type 0x7f06: 2131099648 is 0x7f060000. They are used when applying a theme
 * or building a dialog, for example new Dialog(context, R$style.MyDialog).
 */
public static final class style {
	public static final int ActionSheetDialogAnimation = 2131099676;
	public static final int ActionSheetDialogStyle = 2131099675;
	public static final int AlertDialogStyle = 2131099674;
	/**
	 * AppBaseTheme is entry 0 and AppTheme is entry 1, so both are numbered independently of the
	 * dialog styles that follow.
	 */
	public static final int AppBaseTheme = 2131099648;
	public static final int AppTheme = 2131099649;
	public static final int Dialog_Fullscreen = 2131099659;
	public static final int MyDateTimeDialog = 2131099669;
	public static final int MyDialog = 2131099667;
	public static final int PopupAnimation = 2131099672;
	public static final int ProgressHUD = 2131099680;
	public static final int style_bottomText = 2131099654;
	public static final int style_dialog_text_msg_view_base = 2131099670;
	public static final int style_email_edit_text = 2131099666;
	public static final int style_homepageCount = 2131099657;
	public static final int style_homepageUnit = 2131099658;
	public static final int style_indexWord = 2131099655;
	public static final int style_listItem = 2131099656;
	public static final int style_listTimeAndContent = 2131099661;
	public static final int style_listTitle = 2131099660;
	public static final int style_loginEidt = 2131099652;
	public static final int style_loginText = 2131099653;
	public static final int style_mailType = 2131099678;
	public static final int style_mhType = 2131099679;
	public static final int style_moreIco = 2131099677;
	public static final int style_moreTextView = 2131099673;
	public static final int style_my_base_dialog = 2131099668;
	public static final int style_newsContent = 2131099665;
	public static final int style_newsTimeAndFrom = 2131099664;
	public static final int style_newsTitle = 2131099663;
	public static final int style_title = 2131099662;
	public static final int style_update_dialog_text_msg_view = 2131099671;
	public static final int topbar_bg = 2131099650;
	public static final int topbar_text = 2131099651;
}

/**
 * Each int[] lists the attribute IDs of one custom view, and is handed to obtainStyledAttributes.
 * Each Name_attr int is a position in that array, not an attribute ID. Read values with
 * typedArray.getX(R$styleable.CircleImageView_border_width, ...), which is index 0.
 */
public static final class styleable {
	/**
	 * Index 1 of CircleImageView points to 2130771971, the border_color attribute in R$attr.
	 */
	public static final int CircleImageView_border_color = 1;
	public static final int CircleImageView_border_width = 0;
	/**
	 * Index 3 of CommonTopBackBar points to 2130771975, the backButtonBackground attribute. The
	 * indices 0 to 3 follow the ascending order of the attribute IDs, not the order of the names
	 * here.
	 */
	public static final int CommonTopBackBar_backButtonBackground = 3;
	public static final int CommonTopBackBar_titleText = 0;
	public static final int CommonTopBackBar_titleTextColor = 2;
	public static final int CommonTopBackBar_titleTextSize = 1;
	public static final int StaggeredGridView_drawSelectorOnTop = 0;
	public static final int StaggeredGridView_numColumns = 1;
	/**
	 * The arrays hold attribute IDs in ascending order, and the index constants above depend on
	 * exactly that order. Editing one without the other makes getX read a different attribute.
	 */
	public static final int[] CircleImageView = new int[]{2130771970, 2130771971};
	public static final int[] CommonTopBackBar = new int[]{2130771972, 2130771973, 2130771974, 2130771975};
	public static final int[] StaggeredGridView = new int[]{2130771968, 2130771969};
}
}
