package com.belsario.archives.business.archives;

/**
 * Layout resource IDs, type byte 0x03. The blank finals at the top are set in the static block, so
 * callers read them at run time rather than copying them in.
 */
public final class R$layout {
	public static final int information_item;

    public static final int layout_information;
	public static final int layout_personel;
    public static final int department_item;
    public static final int fragment_datainfo;
    public static final int search_item;
    public static final int per_list_more;
    public static final int personal_information_item;
    public static final int personel_item;
	/**
	 * a_base_logon takes entry 0x0000, the first layout entry.
	 */
	public static final int a_base_logon = 0x7f030000;
	public static final int af_horizontal_navibar = 0x7f030025;
	public static final int af_horizontal_navibar_item = 0x7f030026;
	public static final int af_navibar_viewpager = 0x7f030027;
	public static final int af_notice_fragment = 0x7f030028;
	public static final int af_notice_fragment_test = 0x7f030029;
	public static final int af_notice_fragment_test_vc = 0x7f03002a;
	public static final int af_notice_fragment_viewpager_child = 0x7f03002b;
	public static final int af_notice_listview_item = 0x7f03002c;
	public static final int af_pageload_listview = 0x7f03002d;
	public static final int af_selections_box_view = 0x7f03002e;
	public static final int af_syllabus_page_more = 0x7f03002f;
	public static final int alert_base_dialog = 0x7f030030;
	public static final int bar = 0x7f030031;
	public static final int base_dialog = 0x7f030032;
	public static final int book_adapter_booklist = 0x7f030033;
	public static final int book_item_booklist_more = 0x7f030034;
	public static final int book_listview_text_header = 0x7f030035;
	public static final int book_page = 0x7f030036;
	public static final int classroom_detail_listadapter = 0x7f030038;
	public static final int classroom_detail_page = 0x7f030039;
	public static final int classroom_query_page = 0x7f03003a;
	public static final int common_back_button = 0x7f03003b;
	public static final int common_back_title = 0x7f03003c;
	public static final int common_horizontal_nav_item_view = 0x7f03003e;
	public static final int common_horizontal_slide_nav_bar_layout = 0x7f03003f;
	public static final int date_picker_dialog = 0x7f030043;
	public static final int email_send_dialog = 0x7f03004c;
	public static final int exit_dialog = 0x7f030053;
	public static final int func_list_item = 0x7f030055;
	public static final int func_list_popup = 0x7f030056;
	public static final int head = 0x7f030058;
	public static final int homepage_common_horizontal_slide_nav_bar_layout = 0x7f03005d;
	public static final int layout_department = 0x7f03009f;
	public static final int loaddialog = 0x7f0300a5;
	public static final int mh_pop_list = 0x7f0300a9;
	public static final int mh_popup_list_adapter = 0x7f0300aa;
	public static final int netfee_item = 0x7f0300b4;
	public static final int netfee_item_item = 0x7f0300b5;
	public static final int netfee_item_item1 = 0x7f0300b6;
	public static final int netfee_page = 0x7f0300b7;
	public static final int notice_adapter_list = 0x7f0300c4;
	public static final int notice_list_item_selector = 0x7f0300c9;
	public static final int page_inner_loading = 0x7f0300f7;
	public static final int pop_list = 0x7f030122;
	public static final int popup_list_adapter = 0x7f030126;
	public static final int progress_hud = 0x7f030127;
	public static final int text_view_dialog_body = 0x7f03013c;
	public static final int time_picker_dialog = 0x7f03013d;
	public static final int topbar = 0x7f03013e;
	public static final int update_dialog = 0x7f030140;
	public static final int view_actionsheet = 0x7f030141;
	public static final int view_alertdialog = 0x7f030142;

	static {
		department_item = 0x7f030046;
		fragment_datainfo = 0x7f030054;
		information_item = 0x7f030064;
		layout_information = 0x7f0300a0;
		layout_personel = 0x7f0300a1;
		per_list_more = 0x7f03011d;
		personal_information_item = 0x7f03011e;
		personel_item = 0x7f03011f;
		search_item = 0x7f030133;
	}
}
