package com.belsario.archives.business.archives;

/**
 * View ID resources, type byte 0x09. Views compare these IDs for equality, so two fields must
 * never share a value.
 */
public final class R$id {
	
	/**
	 * The fields from here to item_search_tv are blank finals, assigned in the static block.
	 * Switch case labels need compile-time constants, so code that switches on a view ID can use
	 * only the fields that have an initializer.
	 */
	public static final int frame;
	public static final int id_menu;
    public static final int infodata_toast_text;

    
    public static final int toast_text;
    
    public static final int rl_et_parent;
    public static final int lv;
    public static final int tv_department;
    public static final int item_name;
    public static final int item_value;
    public static final int category_recyclerview;
	public static final int department_recyclerview;
	public static final int out_tv;
    /**
     * rl_personel_search has an initializer even though the fields around it do not, so it is the
     * only compile-time constant in this group.
     */
    public static final int rl_personel_search = 0x7f09026e;
    public static final int et_personel_search;
    public static final int personel_search_ico;
    public static final int personel_search_delete;
    public static final int personel_btn;
    public static final int tv_delate;
    public static final int per_more_iv;
    public static final int per_more_tv;
    public static final int in_item_tv;
    public static final int in_item_imageview;
    public static final int search_lv;
	public static final int per_item_niv;
	public static final int per_item_avator;
	public static final int per_item_name;
	public static final int per_item_call;
	public static final int item_search_tv;


	/**
	 * Blank final, assigned as 0x7f09054f in the static block.
	 */
	public static final int a11111;
	public static final int abase_btn_login = 0x7f09003b;
	public static final int abase_login_user_name = 0x7f090032;
	public static final int abase_login_user_name_text = 0x7f090033;
	public static final int af_horizontal_navibar = 0x7f09009a;
	public static final int af_horizontal_navibar_items_loading = 0x7f090097;
	public static final int af_hsv_navi = 0x7f090095;
	public static final int af_hsv_navi_ll = 0x7f090096;
	public static final int af_iv_h_hnavibar_bg = 0x7f090099;
	public static final int af_iv_status_icon_arrow = 0x7f0900b0;
	public static final int af_iv_status_icon_delete = 0x7f0900b2;
	public static final int af_iv_status_icon_error = 0x7f0900b1;
	public static final int af_iv_status_icon_loading = 0x7f0900b3;
	public static final int af_ll_status_icon = 0x7f0900af;
	public static final int af_notice_btn_back = 0x7f09009d;
	public static final int af_notice_item_source_detail = 0x7f0900a9;
	public static final int af_notice_list_item_isNew = 0x7f0900a6;
	public static final int af_notice_list_item_sendDate = 0x7f0900aa;
	public static final int af_notice_list_item_source = 0x7f0900a8;
	public static final int af_notice_list_item_title = 0x7f0900a7;
	public static final int af_notice_loadingview = 0x7f0900a2;
	public static final int af_notice_nbvp = 0x7f0900a1;
	public static final int af_notice_test_vc_title = 0x7f0900a4;
	public static final int af_notice_top = 0x7f09009c;
	public static final int af_notice_toptype = 0x7f09009e;
	public static final int af_notice_toptype_arrow = 0x7f0900a0;
	public static final int af_notice_toptype_name = 0x7f09009f;
	public static final int af_notice_vp_child = 0x7f0900a5;
	public static final int af_pageloading = 0x7f0900ac;
	public static final int af_refreshablelist = 0x7f0900ab;
	public static final int af_test_nbvp = 0x7f0900a3;
	public static final int af_tv_h_navibar_item = 0x7f090098;
	public static final int af_tv_name = 0x7f0900ad;
	public static final int af_tv_value = 0x7f0900ae;
	public static final int af_vp_items = 0x7f09009b;
	public static final int archives_back = 0x7f0900d2;
	public static final int archives_inner_loading = 0x7f0900d4;
	/**
	 * Blank final, set in the static block; its neighbours are constants.
	 */
	public static final int archives_title;
	public static final int archives_topbar = 0x7f0900d1;
	public static final int b_back = 0x7f0900e5;
	public static final int booksloading = 0x7f0900e8;
	public static final int bt_alert_base_dialog_cancel = 0x7f0900d0;
	public static final int bt_alert_base_dialog_ok = 0x7f0900cf;
	public static final int bt_base_dialog_cancel = 0x7f0900dc;
	public static final int bt_base_dialog_ok = 0x7f0900db;
	public static final int bt_email_send_dialog_cancel = 0x7f09012c;
	public static final int bt_email_send_dialog_send = 0x7f09012d;
	public static final int bt_exit_dialog_cancel = 0x7f09015c;
	public static final int bt_exit_dialog_ok = 0x7f09015b;
	public static final int bt_syllabus_more_back = 0x7f0900b5;
	public static final int btn_busschedule_subscribe_date = 0x7f0900de;
	public static final int btn_classroom_query = 0x7f0900f9;
	public static final int btn_common_back = 0x7f0900fb;
	public static final int btn_neg = 0x7f0905f0;
	public static final int btn_pos = 0x7f0905f2;
	public static final int cb_email_send_dialog_phonesms = 0x7f09012b;
	public static final int cb_email_send_dialog_terracsms = 0x7f09012a;
	public static final int classroom_info_loading = 0x7f0900fa;
	public static final int classroom_info_query_input = 0x7f0900f0;
	public static final int classroom_position = 0x7f0900f5;
	public static final int classroom_query_date = 0x7f0900f1;
	public static final int classroom_query_time = 0x7f0900f3;
	public static final int classroom_query_tv_date = 0x7f0900f2;
	public static final int classroom_query_tv_position = 0x7f0900f6;
	public static final int classroom_query_tv_time = 0x7f0900f4;
	public static final int classroom_query_tv_type = 0x7f0900f8;
	public static final int classroom_type = 0x7f0900f7;
	public static final int datePicker = 0x7f090107;
	public static final int detail_loading = 0x7f0900ef;
	public static final int dialog_Image = 0x7f090285;
	public static final int et_abase_user_name = 0x7f090035;
	public static final int et_abase_user_password = 0x7f090038;
	public static final int fl = 0x7f0900e6;
	public static final int head_arrowImageView = 0x7f090164;
	public static final int head_contentLayout = 0x7f090163;
	public static final int head_lastUpdatedTextView = 0x7f090169;
	public static final int head_progressBar = 0x7f090165;
	public static final int head_progressImageView = 0x7f090166;
	public static final int head_tipsTextView = 0x7f090168;
	public static final int homepage_hsv_common_horizontal_slide_nav = 0x7f09016b;
	public static final int homepage_ll_common_horizontal_slide_nav_container = 0x7f09016c;
	public static final int hsv_common_horizontal_slide_nav = 0x7f090100;
	public static final int imbtn_abase_user_name_delete = 0x7f090034;
	public static final int imbtn_abase_user_password_delete = 0x7f090039;
	public static final int img_line = 0x7f0905f1;
	public static final int iv_alert_base_dialog_ico = 0x7f0900cb;
	public static final int iv_alert_base_dialog_line = 0x7f0900cd;
	public static final int iv_base_dialog_ico = 0x7f0900d6;
	public static final int iv_base_dialog_line = 0x7f0900d8;
	public static final int iv_bookcard_list_item_state_ico = 0x7f0900df;
	public static final int iv_classroom_count = 0x7f0900ed;
	public static final int iv_d_1 = 0x7f0900bb;
	public static final int iv_d_2 = 0x7f0900be;
	public static final int iv_d_3 = 0x7f0900c1;
	public static final int iv_d_4 = 0x7f0900c4;
	public static final int iv_d_5 = 0x7f0900c7;
	public static final int iv_email_send_dialog_ico = 0x7f090126;
	public static final int iv_email_send_dialog_line = 0x7f090128;
	public static final int iv_exit_dialog_ico = 0x7f090157;
	public static final int iv_exit_dialog_line = 0x7f090159;
	public static final int iv_func_line = 0x7f090160;
	public static final int iv_line = 0x7f090046;
	public static final int iv_mh_line = 0x7f090296;
	public static final int iv_news_list_more_loading = 0x7f0900e2;
	public static final int iv_notice_item_isNew = 0x7f0902f5;
	public static final int iv_page_inner_loading = 0x7f09011e;
	public static final int iv_page_inner_loading_bg = 0x7f09011d;
	public static final int iv_syllabus_classroomsyllabus = 0x7f0900c6;
	public static final int iv_syllabus_classsyllabus = 0x7f0900bd;
	public static final int iv_syllabus_datesyllabus = 0x7f0900c3;
	public static final int iv_syllabus_lessonsyllabus = 0x7f0900c9;
	public static final int iv_syllabus_mysyllabus = 0x7f0900ba;
	public static final int iv_syllabus_teachersyllabus = 0x7f0900c0;
	public static final int lLayout_bg = 0x7f0905ee;
	public static final int lLayout_content = 0x7f0905ec;
	public static final int layout_rl_top = 0x7f09026d;
	public static final int ll_01 = 0x7f090120;
	public static final int ll_02 = 0x7f090121;
	public static final int ll_base_dialog_foot = 0x7f0900da;
	public static final int ll_base_dialog_head = 0x7f0900d5;
	public static final int ll_children_layout = 0x7f0902b7;
	public static final int ll_common_horizontal_slide_nav_container = 0x7f090101;
	public static final int ll_common_nav_item_select = 0x7f0900fe;
	public static final int ll_email_send_dialog_terracsms = 0x7f090129;
	public static final int ll_email_send_dialog_top = 0x7f090125;
	public static final int ll_exit_top = 0x7f0900ca;
	public static final int ll_head_view_toast = 0x7f090167;
	public static final int ll_notice_list_page = 0x7f090094;
	public static final int ll_selections = 0x7f0900b8;
	public static final int lv_bookcard_list = 0x7f0900e7;
	public static final int lv_classroom_detail_list = 0x7f0900ee;
	public static final int lv_func = 0x7f090122;
	public static final int lv_list = 0x7f09055a;
	public static final int message = 0x7f09055e;
	public static final int mh_lv_list = 0x7f090293;
	public static final int n_topbar = 0x7f0902b2;
	public static final int n_topbar_back = 0x7f0902b3;
	public static final int n_topbar_title = 0x7f0902b4;
	public static final int netfee_btn_entersystem = 0x7f0902ba;
	public static final int netfee_info_loading = 0x7f0902bd;
	public static final int netfee_tv_name = 0x7f0902b8;
	public static final int netfee_tv_value = 0x7f0902b9;
	/**
	 * Blank final, assigned in the static block.
	 */
	public static final int personel_lv;
	public static final int pilinearLayout1 = 0x7f090553;
	public static final int rl_abase_user_password = 0x7f090036;
	public static final int rl_backtop = 0x7f0900e4;
	public static final int rl_email_list_more = 0x7f0901c7;
	public static final int rl_func = 0x7f09015e;
	public static final int rl_listItem = 0x7f090294;
	public static final int rl_news_list_more = 0x7f0900e0;
	public static final int rl_syllabus_more_backtop = 0x7f0900b4;
	public static final int rl_type_classroomsyllabus = 0x7f0900c5;
	public static final int rl_type_classsyllabus = 0x7f0900bc;
	public static final int rl_type_datesyllabus = 0x7f0900c2;
	public static final int rl_type_lessonsyllabus = 0x7f0900c8;
	public static final int rl_type_mysyllabus = 0x7f0900b9;
	public static final int rl_type_teachersyllabus = 0x7f0900bf;
	public static final int sLayout_content = 0x7f0905eb;
	/**
	 * search and search_sv are blank finals, assigned in the static block.
	 */
	public static final int search;
	public static final int search_ll = 0x7f090278;
	public static final int search_sv;
	public static final int spinnerImageView = 0x7f09055d;
	public static final int sv_children_layout = 0x7f0902bc;
	public static final int sv_netfee = 0x7f0902bb;
	/**
	 * The three tag IDs take entries 0x0000 to 0x0002, at the start of the type. They are IDs, so
	 * they can be used as setTag keys.
	 */
	public static final int tag_notice_list_itemclick_0 = 0x7f090000;
	public static final int tag_notice_list_itemclick_1 = 0x7f090001;
	public static final int tag_notice_list_itemclick_2 = 0x7f090002;
	public static final int timePicker = 0x7f0905e8;
	public static final int tv_abase_user_password_text = 0x7f090037;
	public static final int tv_alert_base_content = 0x7f0900ce;
	public static final int tv_alert_base_dialog_title = 0x7f0900cc;
	public static final int tv_base_dialog_title = 0x7f0900d7;
	public static final int tv_bookcard_list_item_bookname = 0x7f0900dd;
	public static final int tv_classroom_name = 0x7f0900eb;
	public static final int tv_classrrom_time = 0x7f0900ec;
	public static final int tv_common_back_title = 0x7f0900fc;
	public static final int tv_common_nav_item_title = 0x7f0900ff;
	public static final int tv_email_send_dialog_title = 0x7f090127;
	public static final int tv_exit_dialog_content = 0x7f09015a;
	public static final int tv_exit_dialog_title = 0x7f090158;
	public static final int tv_func = 0x7f09015f;
	public static final int tv_header_title = 0x7f0900e3;
	public static final int tv_listItem = 0x7f09055c;
	public static final int tv_mh_listItem = 0x7f090295;
	public static final int tv_news_list_more_text = 0x7f0900e1;
	public static final int tv_notice_item_sendDate = 0x7f0902f9;
	public static final int tv_notice_item_source = 0x7f0902f7;
	public static final int tv_notice_item_source_detail = 0x7f0902f8;
	public static final int tv_notice_item_title = 0x7f0902f6;
	public static final int tv_page_inner_loading_text = 0x7f09011f;
	public static final int tv_pw_findback = 0x7f09003a;
	public static final int tv_syllabus_more_title = 0x7f0900b6;
	public static final int tv_syllabus_notice = 0x7f0900b7;
	public static final int tv_title = 0x7f090071;
	public static final int txt_cancel = 0x7f0905ed;
	public static final int txt_msg = 0x7f0905ef;
	public static final int txt_title = 0x7f0905ea;
	public static final int v = 0x7f090274;
	public static final int vs_base_dialog_body = 0x7f0900d9;

	static {
		a11111 = 0x7f09054f;
		archives_title = 0x7f0900d3;
		category_recyclerview = 0x7f090267;
		department_recyclerview = 0x7f090266;
		et_personel_search = 0x7f090271;
		frame = 0x7f090269;
		id_menu = 0x7f09026b;
		in_item_imageview = 0x7f090550;
		in_item_tv = 0x7f090551;
		infodata_toast_text = 0x7f09026a;
		item_name = 0x7f09017d;
		item_search_tv = 0x7f0905c0;
		item_value = 0x7f09017e;
		lv = 0x7f09015d;
		out_tv = 0x7f090268;
		per_item_avator = 0x7f090555;
		per_item_call = 0x7f090556;
		per_item_name = 0x7f090554;
		per_item_niv = 0x7f090552;
		per_more_iv = 0x7f09054e;
		per_more_tv = 0x7f09054d;
		personel_btn = 0x7f090270;
		personel_lv = 0x7f090275;
		personel_search_delete = 0x7f090272;
		personel_search_ico = 0x7f090273;
		rl_et_parent = 0x7f09026c;
		search = 0x7f09026f;
		search_lv = 0x7f090279;
		search_sv = 0x7f090277;
		toast_text = 0x7f090276;
		tv_delate = 0x7f09027a;
		tv_department = 0x7f090115;
	}
}
