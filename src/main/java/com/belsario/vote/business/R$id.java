package com.belsario.vote.business;

/**
 * These are view id handles, used to find views in inflated layouts. A lookup for an id that the
 * current layout does not contain finds nothing, so the caller gets no view back.
 */
public final class R$id {
    /**
     * Fields with an initializer are compile-time constants and are copied into the classes that
     * use them. Changing such a value means recompiling those classes.
     */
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
    public static final int bt_syllabus_more_back = 2131296437;
    public static final int btn_busschedule_subscribe_date = 2131296478;
    public static final int btn_classroom_query = 2131296505;
    public static final int btn_common_back = 2131296507;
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
    /**
     * This and the other fields without an initializer are assigned in the static block. They are
     * not compile-time constants, so they cannot be case labels in a switch, and readers always
     * see the value set at class initialisation.
     */
    public static final int context;
    public static final int datePicker = 2131296519;
    public static final int detail_loading = 2131296495;
    public static final int dialog_Image = 2131296901;
    public static final int et_abase_user_name = 2131296309;
    public static final int et_abase_user_password = 2131296312;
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
    public static final int img_line = 2131297777;
    /**
     * The vote and rank ids below are all set in the static block. This includes the
     * item_votelist_* group, which ranges from 2131296818 to 2131296825.
     */
    public static final int indication;
    public static final int item_ll;
    public static final int item_votelist_crl;
    public static final int item_votelist_iv;
    public static final int item_votelist_niv;
    public static final int item_votelist_tv_department;
    public static final int item_votelist_tv_partner;
    public static final int item_votelist_tv_title;
    public static final int item_votelist_tv_votename;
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
    public static final int iv_line = 2131296326;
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
    public static final int ll_notice_list_page = 2131296404;
    public static final int ll_selections = 2131296440;
    public static final int loading;
    public static final int lv_bookcard_list = 2131296487;
    public static final int lv_classroom_detail_list = 2131296494;
    public static final int lv_func = 2131296546;
    public static final int lv_list = 2131297626;
    public static final int m_ll;
    public static final int message = 2131297630;
    public static final int mh_lv_list = 2131296915;
    public static final int mscrollview;
    public static final int netfee_btn_entersystem = 2131296954;
    public static final int netfee_info_loading = 2131296957;
    public static final int netfee_tv_name = 2131296952;
    public static final int netfee_tv_value = 2131296953;
    public static final int promptTV;
    public static final int rank_loading;
    public static final int rank_num;
    public static final int rank_recyclerview;
    /**
     * rank_rl has an initializer (2131296891), unlike the other rank_* ids, so it is inlined as a
     * constant while its neighbours are not.
     */
    public static final int rank_rl = 2131296891;
    public static final int rank_votecount;
    public static final int rank_votename;
    public static final int rl_abase_user_password = 2131296310;
    public static final int rl_backtop = 2131296484;
    public static final int rl_func = 2131296606;
    public static final int rl_listItem = 2131296916;
    public static final int rl_news_list_more = 2131296480;
    public static final int rl_syllabus_more_backtop = 2131296436;
    public static final int rl_type_classroomsyllabus = 2131296453;
    public static final int rl_type_classsyllabus = 2131296444;
    public static final int rl_type_datesyllabus = 2131296450;
    public static final int rl_type_lessonsyllabus = 2131296456;
    public static final int rl_type_mysyllabus = 2131296441;
    public static final int rl_type_teachersyllabus = 2131296447;
    public static final int sLayout_content = 2131297771;
    public static final int shapeLoadingView;
    public static final int spinnerImageView = 2131297629;
    public static final int sv_children_layout = 2131296956;
    public static final int sv_netfee = 2131296955;
    /**
     * These three tag ids take the lowest values in the class, 2131296256 to 2131296258. Their
     * names mark them as tag keys for list item clicks, kept separate from the ids of any views.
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
    public static final int vote_fab;
    public static final int vote_mgv;
    public static final int vote_scrolltop_niv;
    public static final int vs_base_dialog_body = 2131296473;

    static {
        // Each blank final must be assigned exactly once in this block; missing one or assigning
        // it twice is a compile error. None of these assignments reads another field, so their
        // order does not matter.
        context = 2131297246;
        indication = 2131296898;
        item_ll = 2131296818;
        item_votelist_crl = 2131296824;
        item_votelist_iv = 2131296825;
        item_votelist_niv = 2131296819;
        item_votelist_tv_department = 2131296822;
        item_votelist_tv_partner = 2131296823;
        item_votelist_tv_title = 2131296821;
        item_votelist_tv_votename = 2131296820;
        loading = 2131297245;
        m_ll = 2131296897;
        mscrollview = 2131296894;
        promptTV = 2131296899;
        rank_loading = 2131296892;
        // rank_num, rank_votename and rank_votecount are 2131296798, 2131296799 and 2131296800. So
        // the declaration order of the fields above (num, votecount, votename) differs from their
        // numeric order.
        rank_num = 2131296798;
        rank_recyclerview = 2131296893;
        rank_votecount = 2131296800;
        rank_votename = 2131296799;
        shapeLoadingView = 2131296900;
        vote_fab = 2131297247;
        vote_mgv = 2131296896;
        vote_scrolltop_niv = 2131296895;
    }
}
