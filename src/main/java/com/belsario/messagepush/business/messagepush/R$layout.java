package com.belsario.messagepush.business.messagepush;

/**
 * Layout resource IDs, type 0x7f03: 2130903040 is 0x7f030000. They are passed to setContentView or
 * to inflation, and the views inside each layout are looked up through the R$id values.
 */
public final class R$layout {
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
