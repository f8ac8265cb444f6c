/*
 * Holds named int constants that the comments describe as view ids, one number per widget: text
 * fields, buttons, lists, loading indicators, dialog parts and page containers. There are no
 * methods, instances or mutable state, so nothing needs to be called in any order. Callers read a
 * field by name and pass the number on. Related widgets often carry neighbouring numbers: for
 * example a contact row's container, label, value and call icon take 2131297199 to 2131297202. The
 * file's declaration order frequently differs from numeric order, so related ids are best found by
 * searching for their values.
 */
package com.belsario;

/**
 * Every field is a public static final int set from a literal, so each is a compile-time constant.
 * Java copies the number into any class that reads it when that class is compiled, and the
 * constants can serve as switch case labels. A changed number therefore reaches callers only after
 * they are recompiled. The values shown lie between 2131296256 and 2131297788, which is below
 * Integer.MAX_VALUE (2147483647) by about 16 million, so arithmetic that adds large offsets could
 * wrap.
 */
public final class ViewIds {

	/** View Id of gv_category */
	public static final int gv_category = 2131296490;
	/** View Id of common_back_topbar */
	public static final int common_back_topbar = 2131296509;
	/** View Id of rl_backtop */
	public static final int rl_backtop = 2131296484;
	/** View Id of tv_header_title */
	public static final int tv_header_title = 2131296483;
	/** View Id of b_back */
	public static final int b_back = 2131296485;
	/** View Id of fl */
	public static final int fl = 2131296486;
	/** View Id of lv_bookcard_list */
	public static final int lv_bookcard_list = 2131296487;
	/** View Id of iv_bookcard_list_item_state_ico */
	public static final int iv_bookcard_list_item_state_ico = 2131296479;
	/** View Id of tv_bookcard_list_item_bookname */
	public static final int tv_bookcard_list_item_bookname = 2131296477;
	/** View Id of btn_busschedule_subscribe_date */
	public static final int btn_busschedule_subscribe_date = 2131296478;
	/** View Id of booksloading */
	public static final int booksloading = 2131296488;

	/** View Id of tv_categrory_title */
	public static final int tv_categrory_title = 2131296489;

	/** View Id of tv_classroom_name */
	public static final int tv_classroom_name = 2131296491;
	/** View Id of tv_classrrom_time */
	public static final int tv_classrrom_time = 2131296492;
	/** View Id of iv_classroom_count */
	public static final int iv_classroom_count = 2131296493;
	/** View Id of lv_classroom_detail_list */
	public static final int lv_classroom_detail_list = 2131296494;
	/** View Id of topictitlehome */
	public static final int topictitlehome = 2131297769;
	/** View Id of detail_loading */
	public static final int detail_loading = 2131296495;
	/** View Id of classroom_info_query_input */
	public static final int classroom_info_query_input = 2131296496;
	/** View Id of classroom_query_date */
	public static final int classroom_query_date = 2131296497;
	/** View Id of classroom_query_tv_date */
	public static final int classroom_query_tv_date = 2131296498;
	/** View Id of classroom_query_time */
	public static final int classroom_query_time = 2131296499;
	/** View Id of classroom_query_tv_time */
	public static final int classroom_query_tv_time = 2131296500;
	/** View Id of classroom_position */
	public static final int classroom_position = 2131296501;
	/** View Id of classroom_query_tv_position */
	public static final int classroom_query_tv_position = 2131296502;
	/** View Id of classroom_type */
	public static final int classroom_type = 2131296503;
	/** View Id of classroom_query_tv_type */
	public static final int classroom_query_tv_type = 2131296504;
	/** View Id of btn_classroom_query */
	public static final int btn_classroom_query = 2131296505;
	/** View Id of classroom_info_loading */
	public static final int classroom_info_loading = 2131296506;
	/** View Id of btn_common_back */
	public static final int btn_common_back = 2131296507;
	/** View Id of tv_common_back_title */
	public static final int tv_common_back_title = 2131296508;
	/** View Id of hsv_common_horizontal_slide_nav */
	public static final int hsv_common_horizontal_slide_nav = 2131296512;
	/** View Id of ll_common_horizontal_slide_nav_container */
	public static final int ll_common_horizontal_slide_nav_container = 2131296513;
	/** View Id of ll_common_nav_item_select */
	public static final int ll_common_nav_item_select = 2131296510;
	/** View Id of tv_common_nav_item_title */
	public static final int tv_common_nav_item_title = 2131296511;
	/** View Id of tv_commmon_top_bar_title */
	public static final int tv_commmon_top_bar_title = 2131296514;
	/** View Id of btn_commmon_top_bar_login */
	public static final int btn_commmon_top_bar_login = 2131296518;
	/** View Id of btn_commmon_top_bar_back */
	public static final int btn_commmon_top_bar_back = 2131296517;
	/** View Id of btn_mh_login_top_bar_login */
	public static final int btn_mh_login_top_bar_login = 2131296516;
	/** View Id of homepage_top_bar_btn_select */
	public static final int homepage_top_bar_btn_select = 2131296515;

	/** View Id of textView */
	public static final int textView = 2131296937;
	/** View Id of textView2 */
	public static final int textView2 = 2131296936;
	/** View Id of v_line1 */
	public static final int v_line1 = 2131296929;
	/** View Id of n_tv_phonenumber */
	public static final int n_tv_phonenumber = 2131296927;
	/** View Id of n_tv_emailaddress */
	public static final int n_tv_emailaddress = 2131296931;
	/** View Id of t1 */
	public static final int t1 = 2131296938;
	/** View Id of t2 */
	public static final int t2 = 2131296939;
	/** View Id of btn_post_yzm */
	public static final int btn_post_yzm = 2131296941;
	/** View Id of fmg_et_email */
	public static final int fmg_et_email = 2131296933;
	/** View Id of iv1 */
	public static final int iv1 = 2131296928;
	/** View Id of iv2 */
	public static final int iv2 = 2131296932;
	/** View Id of n_userandsafe_contain */
	public static final int n_userandsafe_contain = 2131296923;
	/** View Id of rl_listItem */
	public static final int rl_listItem = 2131296916;
	/** View Id of n_rl_useraccount */
	public static final int n_rl_useraccount = 2131296924;
	/** View Id of n_rl_phonenumber */
	public static final int n_rl_phonenumber = 2131296926;
	/** View Id of n_tv_account */
	public static final int n_tv_account = 2131296925;
	/** View Id of n_rl_emailaddress */
	public static final int n_rl_emailaddress = 2131296930;
	/** View Id of n_rl_allowmsg */
	public static final int n_rl_allowmsg = 2131296921;
	/** View Id of mTogBtn */
	public static final int mTogBtn = 2131296922;
	/** View Id of btn_goto_relate */
	public static final int btn_goto_relate = 2131296934;

	/** View Id of mvt_iv */
	public static final int mvt_iv = 2131296919;
	/** View Id of mvt_tv */
	public static final int mvt_tv = 2131296920;
	/** View Id of phonenumber */
	public static final int phonenumber = 2131297634;
	/** View Id of tv_no_yzm */
	public static final int tv_no_yzm = 2131296942;
	/** View Id of n_tvmsg1 */
	public static final int n_tvmsg1 = 2131296943;
	/** View Id of n_tvmsg2 */
	public static final int n_tvmsg2 = 2131296944;
	/** View Id of fmg_et_yzm */
	public static final int fmg_et_yzm = 2131296940;
	/** View Id of fmg_phone_iv */
	public static final int fmg_phone_iv = 2131296935;
	/** View Id of fmg_et_phone */
	public static final int fmg_et_phone = 2131296945;

	/** View Id of mslayout */
	public static final int mslayout = 2131296976;
	/** View Id of m_ll */
	public static final int m_ll = 2131296897;
	/** View Id of ll_top */
	public static final int ll_top = 2131296902;
	/** View Id of ll_appcenter_app_list */
	public static final int ll_appcenter_app_list = 2131296905;
	/** View Id of sv_appcenter_app_list_scrollview */
	public static final int sv_appcenter_app_list_scrollview = 2131296904;
	/** View Id of rl_app_center_top_bar */
	public static final int rl_app_center_top_bar = 2131296906;
	/** View Id of rl_personel_search */
	public static final int rl_personel_search = 2131296878;
	/** View Id of rl_et_parent */
	public static final int rl_et_parent = 2131296876;
	/** View Id of recyclerview */
	public static final int recyclerview = 2131296977;
	/** View Id of tv_lgoin_user_name */
	public static final int tv_lgoin_user_name = 2131296979;

	/** View Id of mDragGridView_mine */
	public static final int mDragGridView_mine = 2131296981;
	/** View Id of mGridView_all */
	public static final int mGridView_all = 2131296983;
	/** View Id of appList_all_contain */
	public static final int appList_all_contain = 2131296982;
	/** View Id of new_sub_edit */
	public static final int new_sub_edit = 2131296980;

	/** View Id of news_pic */
	public static final int news_pic = 2131296640;
	/** View Id of news_title */
	public static final int news_title = 2131296641;
	/** View Id of intro_iv_login */
	public static final int intro_iv_login = 2131296642;

	/** View Id of globleLayout */
	public static final int globleLayout = 2131296629;
	/** View Id of layout01 */
	public static final int layout01 = 2131296631;
	/** View Id of layout02 */
	public static final int layout02 = 2131296632;
	/** View Id of lazyscrollview */
	public static final int lazyscrollview = 2131296630;

	/** View Id of rank_recyclerview */
	public static final int rank_recyclerview = 2131296893;
	/** View Id of department_recyclerview */
	public static final int department_recyclerview = 2131296870;
	/** View Id of category_recyclerview */
	public static final int category_recyclerview = 2131296871;
	/** View Id of rank_loading */
	public static final int rank_loading = 2131296892;
	/** View Id of rank_num */
	public static final int rank_num = 2131296798;
	/** View Id of rank_votename */
	public static final int rank_votename = 2131296799;
	/** View Id of rank_votecount */
	public static final int rank_votecount = 2131296800;
	/** View Id of rank_rl */
	public static final int rank_rl = 2131296891;
	/** View Id of colum01 */
	public static final int colum01 = 2131296694;
	/** View Id of tv_colum01 */
	public static final int tv_colum01 = 2131296801;
	/** View Id of colum02 */
	public static final int colum02 = 2131296695;
	/** View Id of tv_colum02 */
	public static final int tv_colum02 = 2131296802;

	/** View Id of textVeiw1 */
	public static final int textVeiw1 = 2131297638;
	/** View Id of view1 */
	public static final int view1 = 2131297639;

	/** View Id of search */
	public static final int search = 2131296879;
	/** View Id of et_personel_search */
	public static final int et_personel_search = 2131296881;
	/** View Id of personel_btn */
	public static final int personel_btn = 2131296880;
	/** View Id of search_sv */
	public static final int search_sv = 2131296887;
	/** View Id of search_ll */
	public static final int search_ll = 2131296888;
	/** View Id of search_lv */
	public static final int search_lv = 2131296889;
	/** View Id of tv_delate */
	public static final int tv_delate = 2131296890;
	/** View Id of vote_mgv */
	public static final int vote_mgv = 2131296896;

	/** View Id of toast_text */
	public static final int toast_text = 2131296886;

	/** View Id of per_more_tv */
	public static final int per_more_tv = 2131297613;
	/** View Id of per_more_iv */
	public static final int per_more_iv = 2131297614;
	/** View Id of in_item_imageview */
	public static final int in_item_imageview = 2131297616;
	/** View Id of in_item_tv */
	public static final int in_item_tv = 2131297617;
	/** View Id of personel_lv */
	public static final int personel_lv = 2131296885;

	/** View Id of head_contentLayout */
	public static final int head_contentLayout = 2131296611;
	/** View Id of head_arrowImageView */
	public static final int head_arrowImageView = 2131296612;
	/** View Id of head_progressBar */
	public static final int head_progressBar = 2131296613;
	/** View Id of head_progressImageView */
	public static final int head_progressImageView = 2131296614;
	/** View Id of head_tipsTextView */
	public static final int head_tipsTextView = 2131296616;
	/** View Id of head_lastUpdatedTextView */
	public static final int head_lastUpdatedTextView = 2131296617;

	/** View Id of tv_contact_name_title */
	public static final int tv_contact_name_title = 2131297196;

	/** View Id of txt_msg */
	public static final int txt_msg = 2131297775;

	/** View Id of rl_home_list_more */
	public static final int rl_home_list_more = 2131296784;
	/** View Id of tv_home_list_more_text */
	public static final int tv_home_list_more_text = 2131296785;
	/** View Id of iv_home_list_more_loading */
	public static final int iv_home_list_more_loading = 2131296786;
	/** View Id of item_ll */
	public static final int item_ll = 2131296818;
	/** View Id of item_votelist_crl */
	public static final int item_votelist_crl = 2131296824;

	/** View Id of item_votelist_iv */
	public static final int item_votelist_iv = 2131296825;
	/** View Id of item_votelist_tv_votename */
	public static final int item_votelist_tv_votename = 2131296820;
	/** View Id of item_votelist_tv_title */
	public static final int item_votelist_tv_title = 2131296821;
	/** View Id of item_votelist_tv_department */
	public static final int item_votelist_tv_department = 2131296822;
	/** View Id of item_votelist_tv_partner */
	public static final int item_votelist_tv_partner = 2131296823;

	/** View Id of item_votelist_niv */
	public static final int item_votelist_niv = 2131296819;

	/** View Id of wv_introduce_content */
	public static final int wv_introduce_content = 2131297374;

	/** View Id of vf_img */
	public static final int vf_img = 2131296624;
	/** View Id of tiv_scenerydetail */
	public static final int tiv_scenerydetail = 2131296399;
	/** View Id of iv_scenerysPic */
	public static final int iv_scenerysPic = 2131296626;
	/** View Id of tv_sceneryTitle */
	public static final int tv_sceneryTitle = 2131296625;
	/** View Id of tv_from */
	public static final int tv_from = 2131296627;
	/** View Id of ib_close */
	public static final int ib_close = 2131296628;

	/** View Id of imageView1 */
	public static final int imageView1 = 2131296370;
	/** View Id of LoadingBar */
	public static final int LoadingBar = 2131296832;

	/** View Id of ll_02 */
	public static final int ll_02 = 2131296545;
	/** View Id of ll_01 */
	public static final int ll_01 = 2131296544;

	/** View Id of iv_line */
	public static final int iv_line = 2131296326;
	/** View Id of tv_appname */
	public static final int tv_appname = 2131296328;
	/** View Id of iv_icon */
	public static final int iv_icon = 2131296780;
	/** View Id of mh_lv_list */
	public static final int mh_lv_list = 2131296915;
	/** View Id of rl_mhfunc */
	public static final int rl_mhfunc = 2131296794;
	/** View Id of tv_mhfunc */
	public static final int tv_mhfunc = 2131296795;

	/** View Id of lv */
	public static final int lv = 2131296605;
	/** View Id of item_text */
	public static final int item_text = 2131296715;

	/** View Id of ll_suggest */
	public static final int ll_suggest = 2131297581;
	/** View Id of rl_suggest */
	public static final int rl_suggest = 2131297583;
	/** View Id of mscrollview */
	public static final int mscrollview = 2131296894;
	/** View Id of rl_selections */
	public static final int rl_selections = 2131297742;
	/** View Id of scrollView1 */
	public static final int scrollView1 = 2131297320;

	/** View Id of iv_att_detail_arrows */
	public static final int iv_att_detail_arrows = 2131296704;
	/** View Id of iv_postfixIcon */
	public static final int iv_postfixIcon = 2131296702;

	/** View Id of rl_mailfunc */
	public static final int rl_mailfunc = 2131296705;
	/** View Id of tv_mailfunc */
	public static final int tv_mailfunc = 2131296401;
	/** View Id of iv_detial_icon */
	public static final int iv_detial_icon = 2131296805;
	/** View Id of tv_info */
	public static final int tv_info = 2131296807;
	/** View Id of ll_course_bjmc */
	public static final int ll_course_bjmc = 2131296809;
	/** View Id of tv_course_bjmc */
	public static final int tv_course_bjmc = 2131296810;
	/** View Id of iv_divider_11 */
	public static final int iv_divider_11 = 2131296811;
	/** View Id of ll_course_rs */
	public static final int ll_course_rs = 2131296812;
	/** View Id of tv_course_rs */
	public static final int tv_course_rs = 2131296813;
	/** View Id of iv_divider_12 */
	public static final int iv_divider_12 = 2131296814;
	/** View Id of ll_course_zymc */
	public static final int ll_course_zymc = 2131296815;
	/** View Id of tv_course_zymc */
	public static final int tv_course_zymc = 2131296816;
	/** View Id of iv_divider_13 */
	public static final int iv_divider_13 = 2131296817;
	/** View Id of iv_suggestionOperator */
	public static final int iv_suggestionOperator = 2131297116;
	/** View Id of iv_suggestionChoose */
	public static final int iv_suggestionChoose = 2131297119;
	/** View Id of rl_suggestionChoose */
	public static final int rl_suggestionChoose = 2131297117;
	/** View Id of tv_suggestionChoose */
	public static final int tv_suggestionChoose = 2131297118;
	/** View Id of ll_coursetask_detail */
	public static final int ll_coursetask_detail = 2131297252;

	/** View Id of vp_sceneryTypeList */
	public static final int vp_sceneryTypeList = 2131297532;
	/** View Id of ctb_coursetask_detail_top_bar */
	public static final int ctb_coursetask_detail_top_bar = 2131297248;

	/** View Id of out_tv */
	public static final int out_tv = 2131296872;
	/** View Id of id_menu */
	public static final int id_menu = 2131296875;

	/** View Id of tv00 */
	public static final int tv00 = 2131297733;
	/** View Id of tv01 */
	public static final int tv01 = 2131297734;
	/** View Id of tv10 */
	public static final int tv10 = 2131297735;
	/** View Id of tv11 */
	public static final int tv11 = 2131297736;

	/** View Id of ll_total */
	public static final int ll_total = 2131297724;
	/** View Id of tv_salarytotal_realamount_val */
	public static final int tv_salarytotal_realamount_val = 2131297720;
	/** View Id of tv_salarytotal_realamount */
	public static final int tv_salarytotal_realamount = 2131297719;
	/** View Id of tv_salarytotal_tax_val */
	public static final int tv_salarytotal_tax_val = 2131297718;
	/** View Id of tv_salarytotal_tax */
	public static final int tv_salarytotal_tax = 2131297717;
	/** View Id of tv_salarytotal_deductamount_val */
	public static final int tv_salarytotal_deductamount_val = 2131297716;
	/** View Id of tv_salarytotal_deductamount */
	public static final int tv_salarytotal_deductamount = 2131297715;
	/** View Id of tv_salarytotal_addamount_val */
	public static final int tv_salarytotal_addamount_val = 2131297714;
	/** View Id of tv_salarytotal_addamount */
	public static final int tv_salarytotal_addamount = 2131297713;
	/** View Id of tv_loadingword */
	public static final int tv_loadingword = 2131296684;
	/** View Id of ll01 */
	public static final int ll01 = 2131297584;
	/** View Id of checkBox1 */
	public static final int checkBox1 = 2131296665;
	/** View Id of listView1 */
	public static final int listView1 = 2131297335;
	/** View Id of conning */
	public static final int conning = 2131297636;
	/** View Id of tv_loadword */
	public static final int tv_loadword = 2131296685;

	/** View Id of spinnerImageView */
	public static final int spinnerImageView = 2131297629;
	/** View Id of textView4 */
	public static final int textView4 = 2131296972;
	/** View Id of textView3 */
	public static final int textView3 = 2131296967;
	/** View Id of textView6 */
	public static final int textView6 = 2131296974;
	/** View Id of textView5 */
	public static final int textView5 = 2131296969;
	/** View Id of iv_loading */
	public static final int iv_loading = 2131296683;

	/** View Id of tv_name */
	public static final int tv_name = 2131296565;
	/** View Id of btn_reply */
	public static final int btn_reply = 2131297291;
	/** View Id of btn_replyAll */
	public static final int btn_replyAll = 2131297292;
	/** View Id of btn_forward */
	public static final int btn_forward = 2131297293;
	/** View Id of btn_delete */
	public static final int btn_delete = 2131297294;
	/** View Id of btn_newEmail */
	public static final int btn_newEmail = 2131297295;

	/** View Id of all */
	public static final int all = 2131296294;

	/** View Id of abase_btn_login */
	public static final int abase_btn_login = 2131296315;
	/** View Id of abase_login_user_name */
	public static final int abase_login_user_name = 2131296306;
	/** View Id of abase_login_user_name_text */
	public static final int abase_login_user_name_text = 2131296307;
	/** View Id of imbtn_abase_user_name_delete */
	public static final int imbtn_abase_user_name_delete = 2131296308;
	/** View Id of et_abase_user_password */
	public static final int et_abase_user_password = 2131296312;
	/** View Id of rl_abase_user_password */
	public static final int rl_abase_user_password = 2131296310;
	/** View Id of tv_abase_user_password_text */
	public static final int tv_abase_user_password_text = 2131296311;
	/** View Id of imbtn_abase_user_password_delete */
	public static final int imbtn_abase_user_password_delete = 2131296313;
	/** View Id of tv_pw_findback */
	public static final int tv_pw_findback = 2131296314;

	/** View Id of gv_appcenter_app_item_grid */
	public static final int gv_appcenter_app_item_grid = 2131296668;
	/** View Id of tv_auth */
	public static final int tv_auth = 2131296371;

	/** View Id of gv_scenery */
	public static final int gv_scenery = 2131296622;

	/** View Id of gv_appcenter */
	public static final int gv_appcenter = 2131296840;

	/** View Id of webView1 */
	public static final int webView1 = 2131297472;

	/** View Id of indicatorGroup_lib */
	public static final int indicatorGroup_lib = 2131296644;
	/** View Id of viewPager_lib */
	public static final int viewPager_lib = 2131296643;

	/** View Id of ctb_userinfo_page_top_bar */
	public static final int ctb_userinfo_page_top_bar = 2131297607;

	/** View Id of pageloading */
	public static final int pageloading = 2131297779;
	/** View Id of refreshablelist */
	public static final int refreshablelist = 2131297780;

	/** View Id of af_notice_vp_child */
	public static final int af_notice_vp_child = 2131296421;
	/** View Id of af_notice_test_vc_title */
	public static final int af_notice_test_vc_title = 2131296420;
	/** View Id of af_test_nbvp */
	public static final int af_test_nbvp = 2131296419;
	/** View Id of af_notice_loadingview */
	public static final int af_notice_loadingview = 2131296418;
	/** View Id of af_notice_nbvp */
	public static final int af_notice_nbvp = 2131296417;
	/** View Id of af_notice_toptype_arrow */
	public static final int af_notice_toptype_arrow = 2131296416;
	/** View Id of af_notice_toptype_name */
	public static final int af_notice_toptype_name = 2131296415;
	/** View Id of af_notice_toptype */
	public static final int af_notice_toptype = 2131296414;
	/** View Id of af_notice_top */
	public static final int af_notice_top = 2131296412;
	/** View Id of af_notice_btn_back */
	public static final int af_notice_btn_back = 2131296413;
	/** View Id of af_vp_items */
	public static final int af_vp_items = 2131296411;
	/** View Id of af_horizontal_navibar */
	public static final int af_horizontal_navibar = 2131296410;
	/** View Id of af_iv_h_hnavibar_bg */
	public static final int af_iv_h_hnavibar_bg = 2131296409;
	/** View Id of af_tv_h_navibar_item */
	public static final int af_tv_h_navibar_item = 2131296408;
	/** View Id of af_horizontal_navibar_items_loading */
	public static final int af_horizontal_navibar_items_loading = 2131296407;
	/** View Id of af_hsv_navi_ll */
	public static final int af_hsv_navi_ll = 2131296406;
	/** View Id of af_hsv_navi */
	public static final int af_hsv_navi = 2131296405;
	/** View Id of ll_notice_list_page */
	public static final int ll_notice_list_page = 2131296404;

	/** View Id of ll_scenerylist_page_inner_loading */
	public static final int ll_scenerylist_page_inner_loading = 2131296621;

	/** View Id of af_notice_list_item_isNew */
	public static final int af_notice_list_item_isNew = 2131296422;
	/** View Id of vp_news */
	public static final int vp_news = 2131296787;
	/** View Id of af_notice_list_item_title */
	public static final int af_notice_list_item_title = 2131296423;
	/** View Id of af_notice_list_item_source */
	public static final int af_notice_list_item_source = 2131296424;
	/** View Id of af_notice_item_source_detail */
	public static final int af_notice_item_source_detail = 2131296425;
	/** View Id of af_notice_list_item_sendDate */
	public static final int af_notice_list_item_sendDate = 2131296426;

	/** View Id of iv_loadingLogo */
	public static final int iv_loadingLogo = 2131296831;
	/** View Id of af_iv_status_icon_arrow */
	public static final int af_iv_status_icon_arrow = 2131296432;

	/** detail activity title **/
	public static final int tv_detail_title = 2131297287;
	/** detail activity sender **/
	public static final int tv_detail_sender = 2131297301;
	/** detail activity receiver **/
	public static final int tv_detail_receiver = 2131297303;
	/** detail activity cc **/
	public static final int tv_detail_cc = 2131297306;
	/** detail activity receiver date **/
	public static final int tv_detail_receiver_date = 2131297308;
	/** detail activity theme **/
	public static final int tv_detail_theme = 2131297311;
	/** detail activity content **/
	public static final int wv_detail_content = 2131297314;

	/**
	 * Holds 2131296703, which places it beside iv_postfixIcon (2131296702) and
	 * iv_att_detail_arrows (2131296704). It is not beside the detail-activity ids just above it,
	 * which run from 2131297287 to 2131297314. Grouping by number therefore puts it with the
	 * attachment-row ids, not with the mail detail screen.
	 */
	public static final int tv_detail_fujian = 2131296703;
	/** affairs list item title **/
	public static final int tv_affairs_item_title = 2131296316;
	/** affairs list item type **/
	public static final int tv_affairs_item_type = 2131296317;
	/** affairs list item type detail **/
	public static final int tv_affairs_item_type_detail = 2131296318;
	/** affairs list item writer **/
	public static final int tv_affairs_item_wirter = 2131296320;
	/** affairs list item time **/
	public static final int tv_affairs_item_draft_time = 2131296321;
	/** affairs list item time detail **/
	public static final int tv_affairs_item_draft_time_detail = 2131296322;
	/** affairs list item writer text**/
	public static final int tv_affairs_item_wirter_text = 2131296319;
	/** affairs detail mid list item title  **/
	public static final int tv_affair_detail_title = 2131297088;
	/** affairs detail mid list item data **/
	public static final int ll_affairs_detail_list = 2131297089;
	/** affairs detail mid list item data sv**/
	public static final int sv_affairs_detail = 2131297086;
	/** affairs detail mid list listview item name**/
	public static final int tv_affairs_column_name = 2131296646;
	/** affairs detail mid list listview item value**/
	public static final int wv_affairs_column_value = 2131296647;
	/** affairs detail mid list dispatch demo**/
	public static final int ll_affairs_column_item = 2131296645;
	/**
	 * Paired with homepage_lv_affairsList: 2131296635 and 2131296636 follow homepage_rl_top_bar
	 * (2131296633) and homepage_dragGridView (2131296634). They are separate numbers from the
	 * unprefixed ll_page_inner_loading and lv_affairsList, so a lookup by the prefixed name never
	 * finds the unprefixed widget.
	 */
	public static final int homepage_ll_page_inner_loading = 2131296635;
	/**
	 * One above the homepage loading container and one below item_name (2131296637), keeping the
	 * homepage top bar, grid, loading and list ids contiguous from 2131296633 to 2131296636.
	 */
	public static final int homepage_lv_affairsList = 2131296636;

	/**
	 * 2131297083 sits in the affairs-detail run between tv_affairs_detail_title (2131297082) and
	 * ll_selectallanddelete (2131297084). It is distinct from ll_page_inner_loading_detail
	 * (2131296829) and from the prefixed homepage variant (2131296635); each name resolves to its
	 * own widget.
	 */
	public static final int ll_page_inner_loading = 2131297083;
	/** affairs_detail sign person node**/
	public static final int ll_affairs_att_zw_list = 2131297091;
	/** affairs_detail sign person node tip**/
	public static final int tv_affair_att_zw_tip = 2131297090;
	/** affairs_detail attachment node**/
	public static final int ll_affairs_att_list = 2131297093;
	/** affairs_detail attachment node tip**/
	public static final int tv_affair_att_tip = 2131297092;
	/** affairs_detail title bts**/
	public static final int bt_affairs_detail_back = 2131297081;
	/** affairs_detail title rl**/
	public static final int rl_affairs_detail_top = 2131297080;

	/** affairs_detail **/
	public static final int rl_affairs_detail = 2131297087;

	/** affairs_detail **/
	public static final int bt_affairs_back = 2131296666;
	
	/**
	 * Completes the affairs-detail top bar: rl_affairs_detail_top is 2131297080,
	 * bt_affairs_detail_back 2131297081 and this title 2131297082. The container, back button and
	 * title therefore sit in consecutive numbers.
	 */
	public static final int tv_affairs_detail_title = 2131297082;
	
	/**
	 * Starts a run of name, value and divider triples: person 2131296649/650/651, time
	 * 652/653/654, state 655/656/657 and opinion 658/659/660. The value and divider ids for time,
	 * state and opinion are declared further down the file, so a triple has to be found by number.
	 */
	public static final int tv_affairs_column_name_person = 2131296649;
	
	/**
	 * Its value partner is tv_affairs_column_value_person_time (2131296653), one above, and its
	 * divider is iv_affairs_detail_info_line_person_time (2131296654). Both are declared in other
	 * parts of the class.
	 */
	public static final int tv_affairs_column_name_time = 2131296652;
	
	/**
	 * One above its name label (2131296649) and one below its divider (2131296651), keeping the
	 * person triple's order as label, value, divider.
	 */
	public static final int tv_affairs_column_value_person = 2131296650;
	
	/**
	 * Closes the person triple at 2131296651. The time triple starts immediately after at
	 * 2131296652.
	 */
	public static final int iv_affairs_detail_info_line_person = 2131296651;
	
	/**
	 * 2131296654 ends the time triple. The state label, tv_affairs_column_name_state, follows at
	 * 2131296655.
	 */
	public static final int iv_affairs_detail_info_line_person_time = 2131296654;
	/** affairs_detail **/
	public static final int bt_affairs_submit = 2131296667;
	
	/** affairs_detail **/
	public static final int textView1 = 2131296664;
	
	/** affairs_detail **/
	public static final int rl_affairs_list_more = 2131296661;
	
	/** affairs_detail **/
	public static final int iv_affairs_list_more_loading = 2131296663;
	
	/** affairs_detail **/
	public static final int tv_affairs_list_more_text = 2131296662;
	
	/** affairs flow **/
	public static final int ll_affairs_flow = 2131297099;
	
	/** affairs flow **/
	public static final int sv_affairs_flow = 2131297098;

	/** element flow back **/
	public static final int rl_affairs_flow_top = 2131297095;
	/** element flow back **/
	public static final int tv_affairs_flow_title = 2131297097;
	/** element flow back **/
	public static final int bt_affairs_flow = 2131297094;
	/** element flow back **/
	public static final int bt_affairs_flow_back = 2131297096;
	/** element flow create **/
	public static final int b_add = 2131297101;

	/** affairs flow list**/
	public static final int lv_affairsList = 2131297100;

	/** affairs flow list**/
	public static final int rl_suggestionOperator = 2131297114;
	/** affairs flow list**/
	public static final int tv_suggestionOperator = 2131297115;

	/** affairs suggestion **/
	public static final int sv_affairs_suggestion = 2131297107;
	/** affairs suggestion **/
	public static final int tv_affair_suggest_title = 2131297108;
	
	/** affairs suggestion **/
	public static final int rl_suggestion = 2131297120;

	/** affairs suggestion **/
	public static final int et_suggestion = 2131297122;

	/** affairs suggestion **/
	public static final int bt_affairs_suggestion_back = 2131297105;

	/**
	 * Sits between tv_course_count_text (2131297137) and ll_up_next (2131297139). The up and next
	 * buttons inside that container follow at 2131297140 and 2131297141.
	 */
	public static final int tv_course_title = 2131297138;

	/**
	 * Directly follows rl_syllabus_backtop (2131297135) and bt_syllabus_back (2131297136), so the
	 * syllabus top bar's container, back button, count and title run 2131297135 to 2131297138.
	 */
	public static final int tv_course_count_text = 2131297137;

	/**
	 * The syllabus list top bar uses 2131297155 for the container, 2131297156 for
	 * bt_syllabus_list_back and 2131297157 for tv_syllabus_list_title. The back button's number is
	 * the container's plus one.
	 */
	public static final int rl_syllabus_list_backtop = 2131297155;
	/**
	 * The "more" top bar sits in a separate block from the list bar: container 2131296436, back
	 * button 2131296437, tv_syllabus_more_title 2131296438 and tv_syllabus_notice 2131296439.
	 */
	public static final int rl_syllabus_more_backtop = 2131296436;
	public static final int bt_syllabus_list_back = 2131297156;
	public static final int bt_syllabus_more_back = 2131296437;
	/**
	 * Forms a pair with bt_syllabus_back (2131297136). It is a different number from both the list
	 * bar (2131297155) and the "more" bar (2131296436), so the three back bars cannot be swapped
	 * by id.
	 */
	public static final int rl_syllabus_backtop = 2131297135;
	public static final int bt_syllabus_back = 2131297136;
	/**
	 * 2131296337 comes right after the list item's own ids (2131296330 to 2131296336). It is
	 * followed by lv_curriculum_list (2131296338) and the empty-state group ll_no_course_bg,
	 * iv_no_course_bg and tv_no_course_text (2131296339 to 2131296341).
	 */
	public static final int ll_syllabusList = 2131296337;
	/**
	 * The selector rows each use container, icon, divider: mine 2131296441/442/443, class
	 * 444/445/446, teacher 447/448/449, date 450/451/452 and classroom 453/454/455. The lesson row
	 * at 456/457 has no iv_d_ divider after it, so iv_d_1 to iv_d_5 cover only the first five
	 * rows.
	 */
	public static final int rl_type_classsyllabus = 2131296444;
	public static final int rl_type_mysyllabus = 2131296441;
	/**
	 * The exam detail screen runs consecutively: rl_examdetail_backtop 2131296558,
	 * bt_examdetail_back 559, tv_examdetail_title 560, this scroll view 561, tv_exam_name 562,
	 * ll_exam_detail 563, ll_exam_time 564, then tv_name 565 and tv_value 566.
	 */
	public static final int sv_exam_detail = 2131296561;
	/**
	 * Fifth selector row. Its icon iv_syllabus_classroomsyllabus is 2131296454 and its divider
	 * iv_d_5 is 2131296455, the last divider in that run.
	 */
	public static final int rl_type_classroomsyllabus = 2131296453;
	public static final int rl_type_datesyllabus = 2131296450;
	public static final int rl_type_teachersyllabus = 2131296447;
	/**
	 * Pairs with bt_examdetail_back (2131296559). The title at 2131296560 makes the exam detail
	 * top bar a three-number run.
	 */
	public static final int rl_examdetail_backtop = 2131296558;
	/**
	 * One above its container (2131296558). It is distinct from bt_exam_list_back (2131296572),
	 * which belongs to the exam list bar.
	 */
	public static final int bt_examdetail_back = 2131296559;

	/**
	 * Follows the detail navigation buttons bt_syllabus_detail_upword (2131297140) and
	 * bt_syllabus_detail_next (2131297141). The course fields inside it begin at 2131297143.
	 */
	public static final int sv_syllabus_detail = 2131297142;
	/**
	 * Sits between the scroll view (2131297142) and ll_syllabus_detail_top (2131297144), so the
	 * name text comes before the container that holds the code, character and credit rows.
	 */
	public static final int tv_course_name_text = 2131297143;
	/**
	 * The code row is ll_course_code 2131297145, this text 2131297146 and divider iv_course_line2
	 * 2131297147, in the order container, value, divider.
	 */
	public static final int tv_course_code_text = 2131297146;
	/**
	 * Character row: ll_course_character 2131297148, this text 2131297149 and divider
	 * iv_course_line3 2131297150.
	 */
	public static final int tv_course_character_text = 2131297149;
	/**
	 * Credit row: ll_course_credit 2131297151 and this text 2131297152. No divider follows;
	 * ll_course_time_detail takes 2131297153 and operation_prompt_image 2131297154.
	 */
	public static final int tv_course_credit_text = 2131297152;
	public static final int iv = 2131297745;
	/**
	 * Closes the jw login form, which runs from rl_jw_login_user_name (2131296841) to
	 * et_jw_login_user_password (2131296848), so this button takes the next number.
	 */
	public static final int btn_login = 2131296849;
	/**
	 * Sits in a run from pw_app_center_top_bar (2131297631) to btn_commit (2131297644). It follows
	 * phonenumber (2131297634) and precedes conning (2131297636) and pw_next_top_bar (2131297637).
	 */
	public static final int btn_next = 2131297635;
	/**
	 * Follows item_name (2131296637) and item_value (2131296638). news_pic, news_title and
	 * intro_iv_login continue at 2131296640 to 2131296642.
	 */
	public static final int news_list = 2131296639;
	/** View Id of pw_next_top_bar **/
	public static final int pw_next_top_bar = 2131297637;
	/** View Id of ll_type_page_inner_loading **/
	public static final int ll_type_page_inner_loading = 2131297376;

	/**
	 * Sits between bt_jw_setting (2131296838) and gv_appcenter (2131296840), one below the grid it
	 * precedes.
	 */
	public static final int rl_appcenter_02 = 2131296839;

	/**
	 * Exam list item ids run iv_exam_line 2131296567, this title 568, tv_exam_item_time 569 and
	 * tv_exam_item_position 570. The list's own top bar starts at 2131296571.
	 */
	public static final int tv_exam_item_title = 2131296568;

	/** View Id of tv_listItem **/
	public static final int tv_listItem = 2131297628;
	/** View Id of tv_examarrange_teacher_jkjs **/
	public static final int tv_examarrange_teacher_jkjs = 2131296755;

	/**
	 * Between setp2_group (2131297641) and et_yzm (2131297643), with btn_commit following at
	 * 2131297644.
	 */
	public static final int btn_sec = 2131297642;

	/**
	 * The custom dialog ids run txt_title 2131297770, sLayout_content 771, lLayout_content 772,
	 * txt_cancel 773, lLayout_bg 774, txt_msg 775, btn_neg 776, img_line 777 and this button 778.
	 * The positive button therefore has the higher number, with the line between the two buttons.
	 */
	public static final int btn_pos = 2131297778;
	/**
	 * Two below btn_pos (2131297778), separated from it by img_line (2131297777).
	 */
	public static final int btn_neg = 2131297776;

	/** View Id of tv_value */
	public static final int tv_value = 2131296566;

	/**
	 * Declaration order here does not follow value: this field holds 2131297615, between
	 * per_more_iv (2131297614) and in_item_imageview (2131297616), while the next declared field
	 * holds 2131296434. To find a field's numeric neighbours, search for the adjacent values.
	 */
	public static final int a11111 = 2131297615;
	/**
	 * The af_ status icons run af_ll_status_icon 2131296431, af_iv_status_icon_arrow 432, error
	 * 433, this delete icon 434 and loading 435. The container therefore has the lowest number in
	 * the group.
	 */
	public static final int af_iv_status_icon_delete = 2131296434;
	/**
	 * One below the delete icon and one above the arrow icon (2131296432), which is declared far
	 * up the file.
	 */
	public static final int af_iv_status_icon_error = 2131296433;
	/**
	 * Highest of the af_ status icons at 2131296435. rl_syllabus_more_backtop starts the next
	 * group at 2131296436.
	 */
	public static final int af_iv_status_icon_loading = 2131296435;
	public static final int af_ll_status_icon = 2131296431;
	/**
	 * Numbered one above af_refreshablelist (2131296427). The unprefixed pair reverses this order:
	 * pageloading is 2131297779 and refreshablelist 2131297780.
	 */
	public static final int af_pageloading = 2131296428;
	/**
	 * Lowest of the af_ list ids. af_pageloading, af_tv_name and af_tv_value follow at 2131296428
	 * to 2131296430.
	 */
	public static final int af_refreshablelist = 2131296427;
	/**
	 * Distinct from tv_name (2131296565) and from netfee_tv_name (2131296952). Each name-label
	 * variant has its own number.
	 */
	public static final int af_tv_name = 2131296429;
	/**
	 * One above af_tv_name (2131296429). It is not the same number as tv_value (2131296566) or
	 * netfee_tv_value (2131296953).
	 */
	public static final int af_tv_value = 2131296430;
	/**
	 * One of three consecutive ids: afterDescendants 2131296297, beforeDescendants 2131296298 and
	 * blocksDescendants 2131296299. Here the name is only an identifier; the value is another
	 * number in the same block as the widget ids.
	 */
	public static final int afterDescendants = 2131296297;
	/**
	 * Holds 2131296272. ifContentScrolls (2131296273) and never (2131296274) follow it, forming a
	 * three-number run.
	 */
	public static final int always = 2131296272;
	/**
	 * 2131296300 sits between blocksDescendants (2131296299) and disabled (2131296301), not beside
	 * always (2131296272).
	 */
	public static final int alwaysScroll = 2131296300;
	/**
	 * Consecutive with scrolling (2131296296). Both lie in the low block that begins at
	 * 2131296256.
	 */
	public static final int animation = 2131296295;
	/**
	 * The direction-like names run inherit 2131296280, locale 281, ltr 282, rtl 283, this field
	 * 284 and firstStrong 285. Each is an ordinary int constant.
	 */
	public static final int anyRtl = 2131296284;
	/**
	 * Archive screen ids are archives_topbar 2131296465, this back button 466, archives_title 467
	 * and archives_inner_loading 468. The top bar takes the lowest number.
	 */
	public static final int archives_back = 2131296466;
	public static final int archives_inner_loading = 2131296468;
	/**
	 * One above the back button (2131296466) and one below the loading view (2131296468).
	 */
	public static final int archives_title = 2131296467;
	public static final int archives_topbar = 2131296465;
	/**
	 * Consecutive with high (2131296270) and low (2131296271). always begins the next run at
	 * 2131296272.
	 */
	public static final int auto = 2131296269;
	/**
	 * The edit button b_edit is 2131296707 and this cancel button 2131296708, so cancel comes one
	 * after edit. Both follow rl_mailfunc (2131296705) and iv_show (2131296706).
	 */
	public static final int b_cancel = 2131296708;
	public static final int b_edit = 2131296707;
	/**
	 * Each add button precedes the container it fills: b_emailrecipientsadd 2131297322 before
	 * ll_emailedit_inner_recipients 2131297323, and this button 2131297324 before
	 * ll_emailedit_copyto 2131297325.
	 */
	public static final int b_emailcopytoadd = 2131297324;
	/**
	 * The email edit head runs rl_emailedithead 2131297316, this cancel 317, tv_emailedittitle 318
	 * and b_emaileditsend 319. The title sits between the two buttons.
	 */
	public static final int b_emaileditcancel = 2131297317;
	/**
	 * Two above the cancel button (2131297317). scrollView1 follows at 2131297320.
	 */
	public static final int b_emaileditsend = 2131297319;
	public static final int b_emailrecipientsadd = 2131297322;
	/**
	 * Part of the exam arrangement list bar: rl_examarrage_list_backtop 2131297340, this button
	 * 341, tv_examarrage_list_title 342, then the horizontal type list ids at 343 to 346.
	 */
	public static final int b_examarrage_list_back = 2131297341;
	/**
	 * Within the totals area: inc_info 2131297721, b_prev 2131297722, this button 2131297723 and
	 * ll_total 2131297724. The previous button is numbered one below next.
	 */
	public static final int b_next = 2131297723;
	/**
	 * One below b_next (2131297723). The salary-total rows above it end at
	 * tv_salarytotal_realamount_val (2131297720).
	 */
	public static final int b_prev = 2131297722;
	/**
	 * The score detail bar runs this back button 2131297534, tv_scoreinquiry_detail_title 535,
	 * bt_scoreinquiry_detail_upward 536 and bt_scoreinquiry_detail_next 537.
	 */
	public static final int b_scoreinquiry_detail_back = 2131297534;
	/**
	 * Middle of the three descendant-named ids, between afterDescendants (2131296297) and
	 * blocksDescendants (2131296299).
	 */
	public static final int beforeDescendants = 2131296298;
	public static final int blocksDescendants = 2131296299;
	public static final int bt_alert_base_dialog_cancel = 2131296464;
	/**
	 * One below the cancel button (2131296464) and one above tv_alert_base_content (2131296462).
	 */
	public static final int bt_alert_base_dialog_ok = 2131296463;
	public static final int bt_base_dialog_cancel = 2131296476;
	/**
	 * Inside the footer container (2131296474) and one before cancel, matching the ok-then-cancel
	 * order of the alert dialog.
	 */
	public static final int bt_base_dialog_ok = 2131296475;
	/**
	 * The exam class-query screen runs btn_build_back 2131297125, rl_class_query_backtop_for_exam
	 * 126, this button 127, title 128, condition 129, grade 130, college 131, specialty 132,
	 * search 133 and result list 134.
	 */
	public static final int bt_class_query_back_for_exam = 2131297127;
	/**
	 * Follows the three condition rows, numbered grade 2131297130, college 131, specialty 132. The
	 * syllabus class search orders them differently.
	 */
	public static final int bt_class_search_for_exam = 2131297133;
	/**
	 * The class syllabus query runs rl_class_syllabus_query_backtop 2131297172, this button 173,
	 * title 174, name title 175, condition 176, then college 177, specialty 178, grade 179, class
	 * 180, with search at 181.
	 */
	public static final int bt_class_syllabus_query_back = 2131297173;
	/**
	 * Follows the class row (2131297180). ll_bottom_item_class takes 2131297182.
	 */
	public static final int bt_class_syllabus_search = 2131297181;
	/**
	 * The classroom query runs backtop 2131297183, back 184, title 185, name query 186, rl_input
	 * 187, tv input 188, et input 189, this query button 190, ll_bottom_item 191, result list 192
	 * and loading 193.
	 */
	public static final int bt_classroom_syllabus_query = 2131297190;
	/**
	 * One above its container (2131297183). The query button for the same screen is six numbers
	 * later at 2131297190.
	 */
	public static final int bt_classroom_syllabus_query_back = 2131297184;
	/**
	 * The course task detail bar holds ctb_coursetask_detail_top_bar 2131297248,
	 * bt_coursetaskDetail_upward 249 and this next button 250. Upward is one below next here, as
	 * in the email, meeting, notice, schedule and score detail bars.
	 */
	public static final int bt_coursetaskDetail_next = 2131297250;
	/**
	 * Sits after the detail scroll view (2131297251) and its content container (2131297252), so
	 * the search button follows the content rather than the navigation buttons.
	 */
	public static final int bt_coursetaskDetail_search = 2131297253;
	/**
	 * One below the next button (2131297250) and one above the top bar container (2131297248).
	 */
	public static final int bt_coursetaskDetail_upward = 2131297249;
	/**
	 * Ends the course task search condition rows, which are numbered condition 2131297257, college
	 * 258, specialty 259, zyfx 260, term 261 and semester 262. The alert text follows at
	 * 2131297264.
	 */
	public static final int bt_coursetask_search = 2131297263;
	/**
	 * Date syllabus list ids run rl_datesyllabus_list_backtop 2131296526, this button 527, title
	 * 528, fl_content 529, sv_datesyllabus 530, ll_datesyllabus_list 531 and loading 532.
	 */
	public static final int bt_datesyllabus_list_back = 2131296527;
	/**
	 * One above bt_email_detail_upward (2131297288) and one below ll_email_detail_bottom
	 * (2131297290). The reply, reply-all, forward, delete and new-mail buttons take 2131297291 to
	 * 2131297295.
	 */
	public static final int bt_email_detail_next = 2131297289;
	/**
	 * Directly after tv_detail_title (2131297287).
	 */
	public static final int bt_email_detail_upward = 2131297288;
	public static final int bt_email_send_dialog_cancel = 2131296556;
	/**
	 * One above cancel (2131296556). It is the highest id of the send dialog group.
	 */
	public static final int bt_email_send_dialog_send = 2131296557;
	/**
	 * The exam list bar is rl_exam_list_backtop 2131296571, this button 572 and tv_exam_list_title
	 * 573. lv_exam_list (574) and exam_list_loading (575) follow.
	 */
	public static final int bt_exam_list_back = 2131296572;
	/**
	 * The exam arrangement top runs rl_examarrange_top 2131297336, this button 337, tv_examarrange
	 * 338 and ll_examarrange_detail 339. The list variant takes 340 onward.
	 */
	public static final int bt_examarrange_back = 2131297337;
	public static final int bt_exit_dialog_cancel = 2131296604;
	/**
	 * One below cancel (2131296604). The exit dialog ids sit apart from ll_exit_top (2131296458),
	 * which lies in the alert dialog block.
	 */
	public static final int bt_exit_dialog_ok = 2131296603;
	/**
	 * File download ids run rl_file_download_top 2131297348, this button 349, title 350, icon 351,
	 * filename 352, progress container 353, pb_tv_file_download_progress 354, imgbtn 355 and size
	 * text 356.
	 */
	public static final int bt_file_download_back = 2131297349;
	/**
	 * Between bt_unregister (2131296837) and rl_appcenter_02 (2131296839).
	 */
	public static final int bt_jw_setting = 2131296838;
	public static final int bt_jxdg_back = 2131297379;
	/**
	 * Numbered right after tv_lesson_name_input (2131297389) and et_lesson_name_input
	 * (2131297390). The result list and loading follow at 392 and 393.
	 */
	public static final int bt_lesson_syllabus_query = 2131297391;
	/**
	 * The lesson query bar runs rl_lesson_syllabus_query_backtop 2131297385, this button 386,
	 * title 387 and tv_lesson_name_query_title 388.
	 */
	public static final int bt_lesson_syllabus_query_back = 2131297386;
	/**
	 * The meeting detail bar runs rl_meeting_backtop 2131297394, this button 395, count text 396,
	 * upward 397 and next 398.
	 */
	public static final int bt_meeting_date_back = 2131297395;
	public static final int bt_meeting_detail_next = 2131297398;
	public static final int bt_meeting_detail_upward = 2131297397;
	public static final int bt_messageinfo_back = 2131297420;
	/**
	 * The message list runs top 2131297428, this button 429, func 430 and 431, search 432, hide
	 * layout 433, keyword row 434 to 437, date row 438 to 441 and list 442.
	 */
	public static final int bt_messagelist_back = 2131297429;
	/**
	 * Toggles no layout by its number alone. Its value, 2131297432, sits just before
	 * ll_messagelist_hide_layout (2131297433), which contains the keyword and date rows.
	 */
	public static final int bt_messagelist_search = 2131297432;
	/**
	 * One above rl_meetinglist_top (2131297413). ll_meetingfunc, tv_meetingfunc,
	 * vp_meetingTypeList and lv_mettingPersonnelInv follow at 415 to 418.
	 */
	public static final int bt_metting_list_back = 2131297414;
	/**
	 * The last number in the "more" page block. The rows from rl_accountmanager (2131296851) to
	 * tv_help (2131296868) come just before it.
	 */
	public static final int bt_more_login_out = 2131296869;
	/**
	 * The notice detail bar runs rl_notice_backtop 2131297475, this button 476, count 477, upward
	 * 478 and next 479.
	 */
	public static final int bt_notice_back = 2131297476;
	/**
	 * One above upward (2131297478). The notice detail header container
	 * rl_notice_head_relativeLayout follows at 2131297480.
	 */
	public static final int bt_notice_detail_next = 2131297479;
	public static final int bt_notice_detail_upward = 2131297478;
	/**
	 * Sits between the feedback top toast (2131296995) and the feedback's content lines. It is not
	 * beside bt_jw_setting (2131296838).
	 */
	public static final int bt_oa_setting = 2131296994;
	/**
	 * Schedule add ids run this back button 2131297504, title 505, save 506, theme 507, date
	 * select 508, start 509, end 510 and content 511. The title sits between back and save.
	 */
	public static final int bt_schedule_add_back = 2131297504;
	/**
	 * Two above the back button (2131297504). The theme input follows immediately at 2131297507.
	 */
	public static final int bt_schedule_add_save = 2131297506;
	public static final int bt_schedule_detail_back = 2131297513;
	/**
	 * One above upward (2131297515). sv_schedule_detail follows at 2131297517.
	 */
	public static final int bt_schedule_detail_next = 2131297516;
	public static final int bt_schedule_detail_upward = 2131297515;
	/**
	 * Score detail continues with sv_scoreinquiry_detail 2131297538 and fields mc 539, basicInfo
	 * 540, xn 541, kcdm2 542, xz 543, js 544 and ll detail 545.
	 */
	public static final int bt_scoreinquiry_detail_next = 2131297537;
	public static final int bt_scoreinquiry_detail_upward = 2131297536;
	/**
	 * Student info runs top 2131297562, this button 563, title 564, sv 565, rl 566, photo 567 and
	 * 568, name 569 to 571, private row 572 to 575 and school roll row 576 to 578.
	 */
	public static final int bt_studentInfo_back = 2131297563;
	/**
	 * The student info list bar runs backtop 2131297737, this button 738, title 739, list 740,
	 * loading 741, then rl_selections 742, tv_others 743 and tv_student 744.
	 */
	public static final int bt_studentinfo_list_back = 2131297738;
	/**
	 * Paired with bt_syllabus_detail_upword (2131297140), one below it. Both sit inside ll_up_next
	 * (2131297139).
	 */
	public static final int bt_syllabus_detail_next = 2131297141;
	public static final int bt_syllabus_detail_upword = 2131297140;
	/**
	 * The teacher query runs backtop 2131297599, back 600, title 601, tv input 602, et input 603,
	 * this button 604, result list 605 and loading 606.
	 */
	public static final int bt_teacher_syllabus_query = 2131297604;
	public static final int bt_teacher_syllabus_query_back = 2131297600;
	/**
	 * The jw about screen runs ctb_jw_about_top_bar 2131296833, logo 834, version 835, tel 836 and
	 * this button 837, with bt_jw_setting at 838.
	 */
	public static final int bt_unregister = 2131296837;
	/**
	 * One above rl_class_query_backtop_for_exam (2131297126). It follows the construction
	 * placeholder ids iv_construction (2131297123) and tv_construction (2131297124).
	 */
	public static final int btn_build_back = 2131297125;
	/**
	 * Closes the pw run at 2131297644, one below tv_lab_gw (2131297645), where the salary label,
	 * value and icon triples begin.
	 */
	public static final int btn_commit = 2131297644;
	/**
	 * The contact detail top runs rl_contact_detail_top 2131297194, this button 195,
	 * tv_contact_name_title 196, save 197 and ll_contact_detail 198.
	 */
	public static final int btn_contact_detail_back = 2131297195;
	public static final int btn_contact_detail_save = 2131297197;
	/**
	 * Follows the date query tip (2131297275). datesyllabus_loading (2131297277) comes right
	 * after.
	 */
	public static final int btn_datesyllabus_query = 2131297276;
	/**
	 * Ends the exam query form, whose rows start at 2131296576 and whose tip sits at 2131296596.
	 * ev_exam_query_lesson_name follows at 2131296598.
	 */
	public static final int btn_exam_query = 2131296597;
	public static final int btn_feedback_submit = 2131297002;
	public static final int btn_message_list_see = 2131297427;
	/**
	 * Follows the mh function row rl_mhfunc (2131296794), tv_mhfunc (795) and iv_mh_show (796).
	 * rank_num follows at 798.
	 */
	public static final int btn_mh_top_bar_login = 2131296797;
	/**
	 * The "more" top block runs ctb_more_top_bar 2131297443, rl_more_qrcode 444, tv_qrcode 445,
	 * rl_more_suggest 446, tv_suggest 447 and this button 448.
	 */
	public static final int btn_more_login = 2131297448;
	/**
	 * The one-card query runs onecard_info_query_input 2131297039, begin date 040, end date 041,
	 * this button 042, tips 043, loading 044, the four column labels 045 to 048, list 049 and back
	 * 050.
	 */
	public static final int btn_onecard_query = 2131297042;
	/**
	 * Holds 2131297040. The end-date button is one above and the query button two above.
	 */
	public static final int btn_onecard_query_begin_date = 2131297040;
	public static final int btn_onecard_query_end_date = 2131297041;
	/**
	 * Ends the student selection form, whose grade, academy, specialty, class and name rows take
	 * 2131297746 to 2131297760. sbv_selection_test follows at 2131297762.
	 */
	public static final int btn_query = 2131297761;
	/**
	 * The phone checkbox is 2131296555, one above cb_email_send_dialog_terracsms (2131296554),
	 * which sits in its own container ll_email_send_dialog_terracsms (2131296553).
	 */
	public static final int cb_email_send_dialog_phonesms = 2131296555;
	/**
	 * Inside ll_email_send_dialog_terracsms (2131296553), one below it.
	 */
	public static final int cb_email_send_dialog_terracsms = 2131296554;
	/**
	 * Follows rl_setting_exit_after_receive_msg (2131297556). The alert-way row and remind group
	 * follow at 558 to 561.
	 */
	public static final int cb_exit_after_receive_msg = 2131297557;
	/**
	 * Numbered 2131297555, right after rl_email_push (2131297554), while cb_setting_news_push
	 * (2131297553) sits after rl_setting_news_push (2131297552).
	 */
	public static final int cb_setting_allow_push = 2131297555;
	public static final int cb_setting_news_push = 2131297553;
	/**
	 * The text-placement names run center 2131296286, gravity 287, textEnd 288, textStart 289,
	 * viewEnd 290 and viewStart 291, each a plain int.
	 */
	public static final int center = 2131296286;
	/**
	 * The highest number of the classroom query screen, which begins at 2131297183.
	 */
	public static final int classroom_syllabus_loading = 2131297193;
	/**
	 * Sits between tv_more (2131297020) and ctb_oa_about_top_bar (2131297022). It is distinct from
	 * lLayout_content and sLayout_content in the dialog block.
	 */
	public static final int content = 2131297021;
	/**
	 * Between loading (2131297245) and vote_fab (2131297247), at the end of the contact list block
	 * that starts at 2131297236.
	 */
	public static final int context = 2131297246;
	/**
	 * The about screen runs this top bar 2131297072, version row 073 to 075, web row 076 to 078
	 * and tv_copyRightInfo 079. Each row is container, text, arrow.
	 */
	public static final int ctb_about_top_bar = 2131297072;
	/**
	 * Directly after the course task result view group: bt_coursetaskDetail_search (2131297253),
	 * then this bar and lv_coursetask_result at 2131297255.
	 */
	public static final int ctb_coursetask_search_result_top_bar = 2131297254;
	public static final int ctb_coursetask_top_bar = 2131297256;
	public static final int ctb_feedback_top_bar = 2131297347;
	public static final int ctb_home_news_list_top_bar = 2131297359;
	public static final int ctb_introduce_detail_top_bar = 2131297371;
	public static final int ctb_introduce_list_top_bar = 2131297375;
	public static final int ctb_jw_about_top_bar = 2131296833;
	public static final int ctb_jw_more_top_bar = 2131296850;
	/**
	 * Opens the settings run, which ends with the two remind radio buttons at 2131297560 and
	 * 2131297561.
	 */
	public static final int ctb_more_setting_top_bar = 2131297551;
	public static final int ctb_more_top_bar = 2131297443;
	public static final int ctb_news_list_top_bar = 2131297473;
	public static final int ctb_oa_about_top_bar = 2131297022;
	/**
	 * Follows the oa password input (2131297033). The one-card summary tv_my_portal_my_one_card
	 * takes 2131297035.
	 */
	public static final int ctb_oa_more_top_bar = 2131297034;
	/**
	 * The qrcode screen runs this bar 2131297499, rl_qrcode 500, tv_qrcode_tip 501, ewm 502 and
	 * download_url_loading 503.
	 */
	public static final int ctb_qrcode = 2131297499;
	public static final int ctb_school_scenery_list_top_bar = 2131296623;
	/**
	 * Holds 2131296519, just before ll_s_i (2131296520) and the date syllabus item fields
	 * (2131296521 to 2131296525). timePicker sits far away at 2131297768.
	 */
	public static final int datePicker = 2131296519;
	public static final int date_loading = 2131297279;
	public static final int datesyllabus_list_loading = 2131296532;
	public static final int datesyllabus_loading = 2131297277;
	/**
	 * The side names run defaultPosition 2131296275, left 276 and right 277, each a plain int id.
	 */
	public static final int defaultPosition = 2131296275;
	/**
	 * Sits in a run of indication 2131296898, promptTV 899, shapeLoadingView 900, this image 901,
	 * ll_top 902 and inc_top 903.
	 */
	public static final int dialog_Image = 2131296901;
	public static final int disabled = 2131296301;
	public static final int download_url_loading = 2131297503;
	/**
	 * Consecutive with dragGridViewAll (2131297580). Both differ from homepage_dragGridView
	 * (2131296634) and mDragGridView_mine (2131296981).
	 */
	public static final int dragGridView = 2131297579;
	public static final int dragGridViewAll = 2131297580;
	public static final int ed_feedback_content = 2131296998;
	public static final int ed_feedback_phone_email = 2131297001;
	public static final int ed_schedule_add_content = 2131297511;
	public static final int ed_schedule_add_theme = 2131297507;
	/**
	 * The abase name row runs abase_login_user_name 2131296306, its text 307, delete button 308
	 * and this input 309, so the input comes after its delete button.
	 */
	public static final int et_abase_user_name = 2131296309;
	public static final int et_addcontact_search = 2131296548;
	public static final int et_classroom_name_input = 2131297189;
	public static final int et_contact_list_search = 2131297239;
	public static final int et_datesyllabus_query_teacher = 2131297284;
	public static final int et_emailcontent = 2131297328;
	public static final int et_emailtitle = 2131297327;
	/**
	 * Jw name row: container 2131296841, label 842, delete 843 and this input 844. The password
	 * row repeats the pattern with 845 to 848.
	 */
	public static final int et_jw_login_user_name = 2131296844;
	public static final int et_jw_login_user_password = 2131296848;
	public static final int et_lesson_name_input = 2131297390;
	/**
	 * The plain login name row runs container 2131296985, iv_jw_login_ico 986, label 987, delete
	 * 988 and this input 989.
	 */
	public static final int et_login_user_name = 2131296989;
	public static final int et_login_user_password = 2131296993;
	public static final int et_messagelist_keyword = 2131297437;
	/**
	 * The mh name row runs container 2131296907, label 908, delete 909 and this input 910. The
	 * password row instead puts its input (913) before its delete button (914).
	 */
	public static final int et_mh_login_user_name = 2131296910;
	public static final int et_mh_login_user_password = 2131296913;
	public static final int et_name_val = 2131297760;
	/**
	 * The oa name row runs container 2131297026, label 027, delete 028 and this input 029. The
	 * password row repeats it at 030 to 033.
	 */
	public static final int et_oa_login_user_name = 2131297029;
	public static final int et_oa_login_user_password = 2131297033;
	public static final int et_teacher_name_input = 2131297603;
	/**
	 * Between btn_sec (2131297642) and btn_commit (2131297644).
	 */
	public static final int et_yzm = 2131297643;
	public static final int ev_exam_query_lesson_name = 2131296598;
	/**
	 * Holds 2131297502, between tv_qrcode_tip (501) and download_url_loading (503).
	 */
	public static final int ewm = 2131297502;
	public static final int exam_list_loading = 2131296575;
	/**
	 * Last of the direction-like run that starts with inherit (2131296280). center follows at
	 * 2131296286.
	 */
	public static final int firstStrong = 2131296285;
	public static final int fl_bottom = 2131297528;
	public static final int fl_content = 2131296529;
	public static final int fl_logicview = 2131297370;
	public static final int fl_notice_type_bar = 2131297492;
	public static final int fl_refresh = 2131297237;
	public static final int frame = 2131296873;
	/**
	 * Holds 2131296259, like the other low numbers in this class. The name is just an identifier,
	 * and the value carries no visibility meaning of its own here.
	 */
	public static final int gone = 2131296259;
	public static final int gravity = 2131296287;
	/**
	 * Consecutive with software (2131296279). defaultPosition, left and right precede it at 275 to
	 * 277.
	 */
	public static final int hardware = 2131296278;
	public static final int high = 2131296270;
	/**
	 * Follows homepage_rl_top_bar (2131296633). The two prefixed homepage loading and list ids
	 * take 635 and 636.
	 */
	public static final int homepage_dragGridView = 2131296634;
	/**
	 * Paired with homepage_ll_common_horizontal_slide_nav_container (2131296620). The unprefixed
	 * pair uses 2131296512 and 2131296513, so homepage and common navigation bars resolve to
	 * different widgets.
	 */
	public static final int homepage_hsv_common_horizontal_slide_nav = 2131296619;
	public static final int homepage_ll_common_horizontal_slide_nav_container = 2131296620;
	public static final int homepage_rl_top_bar = 2131296633;
	public static final int horizontal = 2131296262;
	/**
	 * The exam arrangement type switcher runs this scroll view 2131297343,
	 * ll_examarrage_list_examsignupType 344, rg_examarrage_list_examsignupType 345 and
	 * vp_examarrage_list 346.
	 */
	public static final int hsv_examarrage_list_examsignupTypeList = 2131297343;
	/**
	 * Part of the notice type bar: fl_notice_type_bar 2131297492, this 493, ll_notice_type_bar
	 * 494, rg_notice_type 495, the two indicators 496 and 497 and vp_notice_page_list 498.
	 */
	public static final int hsv_noticeTypeList = 2131297493;
	/**
	 * The academy row is rl_academy 2131297749, tv_academy_val 750 and this arrow 751. It matches
	 * the grade row's order of container, value, arrow.
	 */
	public static final int ib_academy_arrow = 2131297751;
	/**
	 * Closes the class row rl_class 2131297756 and tv_class_val 757. rl_name follows at 759.
	 */
	public static final int ib_class_arrow = 2131297758;
	/**
	 * Ends the class row of the exam query: rl_exam_query_class 2131296580, tv_class 581,
	 * tv_exam_query_class_name 582 and this button 583.
	 */
	public static final int ib_class_arrow_delete = 2131296583;
	/**
	 * Ends the classroom row: container 2131296584, label 585, name 586 and this button 587.
	 */
	public static final int ib_classroom_arrow_delete = 2131296587;
	public static final int ib_contact_list_search_delete = 2131297240;
	/**
	 * Between tv_academy (2131297281) and tv_datesyllabus (2131297283). The teacher input and its
	 * delete button follow at 284 and 285.
	 */
	public static final int ib_datesyllabus_query_academy_delete = 2131297282;
	public static final int ib_datesyllabus_query_delete = 2131297285;
	/**
	 * The grade row is rl_grade 2131297746, tv_grade_val 747 and this arrow 748.
	 */
	public static final int ib_grade_arrow = 2131297748;
	/**
	 * Ends the lesson row of the exam query, which starts at rl_exam_query_lesson (2131296576).
	 */
	public static final int ib_lesson_arrow_delete = 2131296579;
	/**
	 * One below et_addcontact_search (2131296548) and one above lv_func (2131296546) is not the
	 * case: lv_func is 2131296546 and this is 2131296547, so the search button follows the
	 * function list and precedes the search input.
	 */
	public static final int ib_search_contact = 2131296547;
	public static final int ib_search_delete = 2131297549;
	/**
	 * The specialty row has two text views, tv_specialty 2131297753 and tv_specialty_val 754, so
	 * its arrow lands at 755 while the other rows have only one text.
	 */
	public static final int ib_specialty_arrow = 2131297755;
	/**
	 * Middle of always 2131296272, this 273 and never 274.
	 */
	public static final int ifContentScrolls = 2131296273;
	public static final int im_receiverandcc_line = 2131297309;
	public static final int imageView2 = 2131297407;
	public static final int imageView3 = 2131297411;
	public static final int imageshow = 2131297731;
	public static final int imageshow_text = 2131297730;
	/**
	 * Two numbers before the jw name input (2131296844) would be wrong: the label is 842, this
	 * delete button 843 and the input 844.
	 */
	public static final int imbtn_jw_login_user_name_delete = 2131296843;
	public static final int imbtn_jw_login_user_password_delete = 2131296847;
	public static final int imbtn_login_user_name_delete = 2131296988;
	public static final int imbtn_login_user_password_delete = 2131296992;
	/**
	 * Sits in the date row of the message list: rl 2131297438, label 439, this button 440 and
	 * tv_messagelist_datetime 441.
	 */
	public static final int imbtn_messagelist_datatime_delete = 2131297440;
	/**
	 * Keyword row: rl 2131297434, label 435, this button 436 and et_messagelist_keyword 437.
	 */
	public static final int imbtn_messagelist_keyword_delete = 2131297436;
	public static final int imbtn_mh_login_user_name_delete = 2131296909;
	public static final int imbtn_mh_login_user_password_delete = 2131296914;
	public static final int imbtn_oa_login_user_name_delete = 2131297028;
	public static final int imbtn_oa_login_user_password_delete = 2131297032;
	/**
	 * Holds 2131297633, between rl (2131297632) and phonenumber (2131297634).
	 */
	public static final int imbtn_phone_delete = 2131297633;
	/**
	 * Between btn_neg (2131297776) and btn_pos (2131297778) in the dialog block.
	 */
	public static final int img_line = 2131297777;
	/**
	 * Holds 2131297355, one after pb_tv_file_download_progress (354) and one before
	 * tv_file_download_size_text (356).
	 */
	public static final int imgbtn_file_download_ico = 2131297355;
	/**
	 * inc_bottom1 is 2131297244 while inc_bottom2 is 2131297085, so the numeric suffix does not
	 * follow the order of the values.
	 */
	public static final int inc_bottom1 = 2131297244;
	public static final int inc_bottom2 = 2131297085;
	public static final int inc_horizontal_slide_nav_bar = 2131297369;
	/**
	 * Precedes the previous and next buttons (2131297722 and 723) and follows the salary-total
	 * rows.
	 */
	public static final int inc_info = 2131297721;
	public static final int inc_search = 2131297334;
	public static final int inc_top = 2131296903;
	public static final int inc_topItem = 2131297357;
	/**
	 * Between ll_total (2131297724) and salary_loading (2131297726). lv_OtherAmount follows at
	 * 2131297727.
	 */
	public static final int inc_total = 2131297725;
	public static final int indication = 2131296898;
	public static final int infodata_toast_text = 2131296874;
	public static final int inherit = 2131296280;
	/**
	 * The four inset and overlay names run insideInset 2131296265, insideOverlay 266, outsideInset
	 * 267 and outsideOverlay 268.
	 */
	public static final int insideInset = 2131296265;
	public static final int insideOverlay = 2131296266;
	/**
	 * Between gone (2131296259) and visible (2131296261). Each is a plain id in the low block.
	 */
	public static final int invisible = 2131296260;
	/**
	 * item_image is 2131296609 and this delete icon 2131296610, both just after the function row
	 * ids rl_func 606, tv_func 607 and iv_func_line 608.
	 */
	public static final int item_delete = 2131296610;
	public static final int item_image = 2131296609;
	public static final int item_name = 2131296637;
	public static final int item_search_tv = 2131297728;
	public static final int item_value = 2131296638;
	/**
	 * Holds 2131296834, one above the jw about top bar (833) and one below tv_about_version (835).
	 */
	public static final int iv_about_logo = 2131296834;
	public static final int iv_about_tel = 2131296836;
	public static final int iv_about_version_arrow = 2131297075;
	/**
	 * Third number of the about web row, which is container 2131297076, text 077 and this arrow
	 * 078.
	 */
	public static final int iv_about_belsario_web_arrow = 2131297078;
	public static final int iv_affairs_detail_info_line = 2131296648;
	public static final int iv_affairs_detail_info_line_person_opinion = 2131296660;
	public static final int iv_affairs_detail_info_line_person_state = 2131296657;
	public static final int iv_affairs_item_arrows = 2131296323;
	public static final int iv_alert_base_dialog_ico = 2131296459;
	public static final int iv_alert_base_dialog_line = 2131296461;
	public static final int iv_atta = 2131296536;
	public static final int iv_base_dialog_ico = 2131296470;
	public static final int iv_base_dialog_line = 2131296472;
	/**
	 * Third part of a salary triple: tv_lab_bl 2131297654, tv_val_bl 655 and this icon 656. Each
	 * of the 22 triples from 2131297645 to 2131297710 runs label, value, icon.
	 */
	public static final int iv_bl = 2131297656;
	/**
	 * Last of the house telephone row: rl_contact_housetel 2131297215, tv_housetel 216,
	 * tv_contactdetail_housetel 217 and this icon 218. Each phone-type row uses four consecutive
	 * numbers in that order.
	 */
	public static final int iv_call_housetel = 2131297218;
	/**
	 * Mobile row: rl_contact_mobilenum 2131297199, tv_mobilenum 200, tv_contactdetail_mobilenum
	 * 201 and this icon 202.
	 */
	public static final int iv_call_mobilenum = 2131297202;
	/**
	 * Second mobile row at 2131297203 to 2131297206, directly after the first, with the same
	 * container, label, value, icon order.
	 */
	public static final int iv_call_mobilenum2 = 2131297206;
	public static final int iv_call_othertel = 2131297214;
	public static final int iv_call_phonenum = 2131297222;
	/**
	 * Short number row: container 2131297207, label 208, value 209 and this icon 210.
	 */
	public static final int iv_call_shortnum = 2131297210;
	/**
	 * Last phone-type row, at 2131297223 to 2131297226. The mailbox row that follows at 227 to 229
	 * has no call icon.
	 */
	public static final int iv_call_unittel_fj = 2131297226;
	public static final int iv_construction = 2131297123;
	public static final int iv_contact_line = 2131296354;
	public static final int iv_copyrightinfo = 2131296830;
	public static final int iv_course_line1 = 2131297586;
	public static final int iv_course_line11 = 2131297589;
	public static final int iv_course_line12 = 2131297592;
	public static final int iv_course_line13 = 2131297595;
	/**
	 * Divider under the code row (2131297145 and 146), numbered right after its text.
	 */
	public static final int iv_course_line2 = 2131297147;
	public static final int iv_course_line3 = 2131297150;
	public static final int iv_coursetask_result_item_line = 2131296700;
	/**
	 * First divider of the selector rows. iv_d_1 to iv_d_5 are 2131296443, 446, 449, 452 and 455,
	 * three apart, each following a container and an icon.
	 */
	public static final int iv_d_1 = 2131296443;
	public static final int iv_d_2 = 2131296446;
	public static final int iv_d_3 = 2131296449;
	public static final int iv_d_4 = 2131296452;
	/**
	 * Last divider, after the classroom row. The lesson row at 2131296456 and 457 has no divider
	 * id.
	 */
	public static final int iv_d_5 = 2131296455;
	public static final int iv_delete = 2131296718;
	public static final int iv_df = 2131297692;
	/**
	 * Course row ids run ll_course_teacher 2131296669, tv 670, this divider 671, weeks 672 and
	 * 673, divider_1 674, time 675 and 676, divider_2 677 and position 678 and 679.
	 */
	public static final int iv_divider_0 = 2131296671;
	public static final int iv_divider_1 = 2131296674;
	public static final int iv_divider_2 = 2131296677;
	public static final int iv_email_content_line = 2131297312;
	public static final int iv_email_list_item_arrow = 2131296538;
	/**
	 * Email list more-row ids are rl_email_list_more 2131296711, tv_email_list_more_text 712 and
	 * this loading icon 713.
	 */
	public static final int iv_email_list_more_loading = 2131296713;
	public static final int iv_email_send_dialog_ico = 2131296550;
	public static final int iv_email_send_dialog_line = 2131296552;
	/**
	 * Precedes the exam item title at 2131296568, so the line comes first in the item's number
	 * order.
	 */
	public static final int iv_exam_line = 2131296567;
	public static final int iv_examarrange_logo = 2131296356;
	/**
	 * The exam arrangement list loading group runs ll_examarrage_list_inner_loading 2131296355,
	 * iv_examarrange_logo 356, this 357, the loading text 358 and lv_examarrange_list 359.
	 */
	public static final int iv_examarrange_page_inner_loading = 2131296357;
	public static final int iv_exit_dialog_ico = 2131296599;
	public static final int iv_exit_dialog_line = 2131296601;
	public static final int iv_fb = 2131297668;
	public static final int iv_feedback_content_line = 2131296999;
	public static final int iv_feedback_top_line = 2131296996;
	public static final int iv_fgf = 2131297698;
	public static final int iv_file_download_ico = 2131297351;
	public static final int iv_flash = 2131296682;
	public static final int iv_fubu = 2131297665;
	public static final int iv_func_line = 2131296608;
	public static final int iv_gjj = 2131297686;
	public static final int iv_gt = 2131297671;
	public static final int iv_gw = 2131297647;
	public static final int iv_home_news_line = 2131297365;
	/**
	 * Home notice ids run rl_left_notice_item 2131297003, rl_right_notice_item 004,
	 * rl_notice_adapter_home_list 005, isNew 006, title 007, source 008, source detail 009,
	 * rl_right_more_notice_item 010, this icon 011 and more text 012.
	 */
	public static final int iv_home_notice_add_ico = 2131297011;
	/**
	 * One below the home notice title (2131297007). The unprefixed notice item isNew is a separate
	 * number, 2131297013.
	 */
	public static final int iv_home_notice_item_isNew = 2131297006;
	public static final int iv_introduce_content_line = 2131297373;
	public static final int iv_introduce_go = 2131296363;
	public static final int iv_introduce_list_item_div_line = 2131296364;
	/**
	 * The introduce more-row is rl_introduce_list_more 2131296788, tv_introduce_list_more_text 789
	 * and this bar 790.
	 */
	public static final int iv_introduce_list_more_LoadingBar = 2131296790;
	public static final int iv_isRead = 2131296535;
	public static final int iv_isSelect = 2131296378;
	public static final int iv_jgh = 2131297710;
	public static final int iv_jw_login_ico = 2131296986;
	public static final int iv_jxdg_line = 2131297383;
	public static final int iv_kkhj = 2131297704;
	public static final int iv_line__ = 2131296525;
	/**
	 * Follows colum01 (2131296694) and colum02 (2131296695). ll_coursetask_creditHour starts the
	 * next group at 2131296697.
	 */
	public static final int iv_line_icon = 2131296696;
	/**
	 * Divider after the exam time value (2131296722). Each label/value pair in the exam
	 * arrangement block is followed by an iv_line_icon divider.
	 */
	public static final int iv_line_icon01 = 2131296723;
	/**
	 * Divider after the jkdd pair (2131296733 and 734), before the bjmc pair at 736 and 737.
	 */
	public static final int iv_line_icon011 = 2131296735;
	public static final int iv_line_icon0111 = 2131296738;
	public static final int iv_line_icon012 = 2131296741;
	public static final int iv_line_icon013 = 2131296744;
	public static final int iv_line_icon014 = 2131296747;
	public static final int iv_line_icon015 = 2131296750;
	public static final int iv_line_icon016 = 2131296753;
	/**
	 * Divider after the jkjs pair (2131296754 and 755), the value of which is declared far up the
	 * file.
	 */
	public static final int iv_line_icon0161 = 2131296756;
	public static final int iv_line_icon017 = 2131296759;
	public static final int iv_line_icon0171 = 2131296762;
	public static final int iv_line_icon018 = 2131296765;
	public static final int iv_line_icon0181 = 2131296768;
	public static final int iv_line_icon019 = 2131296771;
	public static final int iv_line_icon0191 = 2131296774;
	public static final int iv_line_icon02 = 2131296726;
	/**
	 * Last divider at 2131296777, numbered after iv_line_icon0191 (2131296774) despite its shorter
	 * suffix. The sjlqdd pair follows at 778 and 779.
	 */
	public static final int iv_line_icon020 = 2131296777;
	/**
	 * Third divider in the time, place, seat run: icon01 2131296723, icon02 726, this 729.
	 */
	public static final int iv_line_icon03 = 2131296729;
	public static final int iv_lx = 2131297112;
	public static final int iv_meetingType_line = 2131296382;
	/**
	 * Meeting list more-row: rl_meeting_list_more 2131296791, tv_meeting_list_more_text 792 and
	 * this icon 793.
	 */
	public static final int iv_meeting_list_more_loading = 2131296793;
	public static final int iv_meeting_top_line = 2131297402;
	public static final int iv_messageInfo_line = 2131297424;
	public static final int iv_mh_line = 2131296918;
	public static final int iv_mh_show = 2131296796;
	/**
	 * Between the user icon (2131296853) and tv_more_clicklogin (2131296855) in the account row.
	 */
	public static final int iv_more_account_arrow = 2131296854;
	public static final int iv_more_newVersion_ico = 2131296860;
	public static final int iv_more_user_ico = 2131296853;
	public static final int iv_my_portal_my_email_bottom_div_line = 2131297459;
	/**
	 * One-card lines are top 2131297455 and this bottom 2131297456, wrapping the configurable
	 * modules at 454 on one side and email at 457 on the other.
	 */
	public static final int iv_my_portal_my_one_card_bottom_div_line = 2131297456;
	public static final int iv_my_portal_my_one_card_top_div_line = 2131297455;
	public static final int iv_my_portal_my_syllabus_bottom_div_line = 2131297461;
	/**
	 * After rl_my_portal_top_bar (2131297449) and rl_my_portal_user_base_info (450). Nickname and
	 * department follow at 452 and 453.
	 */
	public static final int iv_my_portal_user_avatar = 2131297451;
	public static final int iv_newsImage = 2131296368;
	/**
	 * News more-row: rl_news_list_more 2131296480, tv_news_list_more_text 481 and this icon 482.
	 */
	public static final int iv_news_list_more_loading = 2131296482;
	public static final int iv_no_course_bg = 2131296340;
	public static final int iv_notice_head_top_line = 2131297486;
	/**
	 * Numbered 2131297484, two below iv_notice_head_top_line (2131297486), with
	 * tv_notice_check_attachments between them at 485.
	 */
	public static final int iv_notice_head_top_line1 = 2131297484;
	public static final int iv_notice_item_isNew = 2131297013;
	public static final int iv_notice_item_line = 2131297018;
	public static final int iv_notice_type_left_indicate = 2131297496;
	public static final int iv_notice_type_right_indicate = 2131297497;
	public static final int iv_oa_login_ico = 2131297025;
	/**
	 * The inner loading trio is iv_page_inner_loading_bg 2131296541, this 542 and
	 * tv_page_inner_loading_text 543, so the background image comes first.
	 */
	public static final int iv_page_inner_loading = 2131296542;
	public static final int iv_page_inner_loading_bg = 2131296541;
	public static final int iv_qtkk = 2131297701;
	public static final int iv_sceneryImage = 2131296400;
	public static final int iv_schedule_detail_start_time_line = 2131297524;
	public static final int iv_schedule_detail_theme_line = 2131297521;
	public static final int iv_schedule_time_ico = 2131297518;
	public static final int iv_selectAll = 2131296717;
	public static final int iv_sendMail = 2131296710;
	public static final int iv_sf = 2131297689;
	public static final int iv_sfje = 2131297680;
	public static final int iv_shb = 2131297662;
	public static final int iv_show = 2131296706;
	public static final int iv_showorhide = 2131297299;
	public static final int iv_sk = 2131297695;
	/**
	 * Third part of the bm triple: tv_lab_str_tv_bm 2131297058, value 059 and this icon 060. The
	 * ckr, rybh, bm, kh, ye and fksj triples fill 2131297052 to 2131297069.
	 */
	public static final int iv_str_tv_bm = 2131297060;
	public static final int iv_str_tv_ckr = 2131297054;
	public static final int iv_str_tv_fksj = 2131297069;
	/**
	 * Holds 2131297051, just before the ckr triple. No tv_lab or tv_val id with the hx suffix is
	 * declared in this class.
	 */
	public static final int iv_str_tv_hx = 2131297051;
	public static final int iv_str_tv_kh = 2131297063;
	public static final int iv_str_tv_rybh = 2131297057;
	public static final int iv_str_tv_ye = 2131297066;
	public static final int iv_studentPhoto = 2131297568;
	public static final int iv_studentinfo_line = 2131296808;
	public static final int iv_sutdentinfo_arrow = 2131297574;
	public static final int iv_sybx = 2131297683;
	/**
	 * Icon of the classroom selector row, between its container (2131296453) and iv_d_5
	 * (2131296455).
	 */
	public static final int iv_syllabus_classroomsyllabus = 2131296454;
	public static final int iv_syllabus_classsyllabus = 2131296445;
	public static final int iv_syllabus_curriculum_name_item_ico = 2131296332;
	public static final int iv_syllabus_datesyllabus = 2131296451;
	public static final int iv_syllabus_item_line = 2131296336;
	public static final int iv_syllabus_lessonsyllabus = 2131296457;
	public static final int iv_syllabus_list_item_arrows = 2131296331;
	public static final int iv_syllabus_mysyllabus = 2131296442;
	public static final int iv_syllabus_teacher_item_ico = 2131296334;
	public static final int iv_syllabus_teachersyllabus = 2131296448;
	public static final int iv_syys = 2131297707;
	public static final int iv_toRead = 2131296719;
	public static final int iv_tz = 2131297659;
	public static final int iv_userinfo_user_ico = 2131297610;
	public static final int iv_wj = 2131297674;
	public static final int iv_xj = 2131297650;
	public static final int iv_yfhj = 2131297677;
	public static final int iv_zb = 2131297653;
	public static final int jxdg_loading = 2131297380;
	/**
	 * One below txt_msg (2131297775) and one above lLayout_content's neighbour txt_cancel
	 * (2131297773) in reverse: the content layout is 772, cancel 773 and this background 774.
	 */
	public static final int lLayout_bg = 2131297774;
	public static final int lLayout_content = 2131297772;
	public static final int layout_rl_top = 2131296877;
	public static final int left = 2131296276;
	public static final int lesson_syllabus_loading = 2131297393;
	public static final int line = 2131296324;
	public static final int linearLayout1 = 2131296393;
	public static final int linearLayout2 = 2131296361;
	public static final int linearLayout3 = 2131297310;
	/**
	 * Between imageshow (2131297731) and tv00 (2131297733). tv00, tv01, tv10 and tv11 take 733 to
	 * 736 in that order.
	 */
	public static final int ll1 = 2131297732;
	public static final int ll_affair_operatorlist = 2131297102;
	public static final int ll_atts = 2131297315;
	public static final int ll_base_dialog_foot = 2131296474;
	public static final int ll_base_dialog_head = 2131296469;
	public static final int ll_bottom_item = 2131297191;
	public static final int ll_bottom_item_class = 2131297182;
	public static final int ll_cc = 2131297304;
	public static final int ll_children_layout = 2131296951;
	/**
	 * The exam class search rows are numbered grade 2131297130, college 131 and specialty 132. The
	 * class syllabus search puts college first at 2131297177.
	 */
	public static final int ll_class_search_college_for_exam = 2131297131;
	public static final int ll_class_search_condition_for_exam = 2131297129;
	public static final int ll_class_search_grade_for_exam = 2131297130;
	public static final int ll_class_search_specialty_for_exam = 2131297132;
	/**
	 * The last row of the class syllabus search conditions, after college 2131297177, specialty
	 * 178 and grade 179. The search button follows at 181.
	 */
	public static final int ll_class_syllabus_search_class = 2131297180;
	public static final int ll_class_syllabus_search_college = 2131297177;
	public static final int ll_class_syllabus_search_condition = 2131297176;
	public static final int ll_class_syllabus_search_grade = 2131297179;
	public static final int ll_class_syllabus_search_specialty = 2131297178;
	public static final int ll_condition01 = 2131296688;
	public static final int ll_configurable_app_modules = 2131297454;
	public static final int ll_contact = 2131296352;
	public static final int ll_contact_detail = 2131297198;
	public static final int ll_contact_index = 2131296350;
	public static final int ll_contact_list = 2131297236;
	/**
	 * Academy row of the course list: this container 2131297593 and tv_course_academy 594, with
	 * iv_course_line13 at 595.
	 */
	public static final int ll_course_academy = 2131297593;
	public static final int ll_course_character = 2131297148;
	public static final int ll_course_code = 2131297145;
	public static final int ll_course_credit = 2131297151;
	public static final int ll_course_date = 2131297596;
	public static final int ll_course_kcxz = 2131297587;
	public static final int ll_course_khfs = 2131297590;
	/**
	 * Last course row, holding 2131296678 with tv_course_position at 679. No divider follows it;
	 * tv_class_syllabus_search_condition_name takes 680.
	 */
	public static final int ll_course_position = 2131296678;
	public static final int ll_course_teacher = 2131296669;
	public static final int ll_course_time = 2131296675;
	public static final int ll_course_time_detail = 2131297153;
	public static final int ll_course_weeks = 2131296672;
	public static final int ll_coursetask_creditHour = 2131296697;
	/**
	 * Coursetask conditions run ll_coursetask_search_condition 2131297257, this college row 258,
	 * specialty 259, zyfx 260, term 261 and semester 262.
	 */
	public static final int ll_coursetask_search_college = 2131297258;
	public static final int ll_coursetask_search_condition = 2131297257;
	public static final int ll_coursetask_search_semester = 2131297262;
	public static final int ll_coursetask_search_specialty = 2131297259;
	public static final int ll_coursetask_search_term = 2131297261;
	public static final int ll_coursetask_search_zyfx = 2131297260;
	public static final int ll_data = 2131297307;
	public static final int ll_datesyllabus_list = 2131296531;
	public static final int ll_email_content = 2131297297;
	public static final int ll_email_detail_bottom = 2131297290;
	public static final int ll_email_flashandsend = 2131296709;
	public static final int ll_email_receiverlist = 2131297333;
	public static final int ll_email_selectallanddelete = 2131296716;
	public static final int ll_email_send_dialog_terracsms = 2131296553;
	public static final int ll_email_send_dialog_top = 2131296549;
	public static final int ll_emailedit_copyto = 2131297325;
	public static final int ll_emailedit_inner_recipients = 2131297323;
	public static final int ll_emaileditbody = 2131297321;
	public static final int ll_exam_detail = 2131296563;
	public static final int ll_exam_time = 2131296564;
	/**
	 * Between hsv_examarrage_list_examsignupTypeList (2131297343) and
	 * rg_examarrage_list_examsignupType (2131297345).
	 */
	public static final int ll_examarrage_list_examsignupType = 2131297344;
	public static final int ll_examarrage_list_inner_loading = 2131296355;
	public static final int ll_examarrange_detail = 2131297339;
	public static final int ll_exit_top = 2131296458;
	public static final int ll_file_download_progress = 2131297353;
	public static final int ll_flashandsend = 2131297332;
	public static final int ll_head_view_toast = 2131296615;
	public static final int ll_home_news_page_inner_loading = 2131297367;
	public static final int ll_introduce_list = 2131296365;
	public static final int ll_list_page_inner_loading = 2131296366;
	public static final int ll_meeting_head_bottom = 2131297408;
	public static final int ll_meeting_head_middle = 2131297404;
	public static final int ll_meeting_head_top = 2131297403;
	public static final int ll_meeting_title = 2131296373;
	public static final int ll_meetingfunc = 2131297415;
	public static final int ll_meetinglist_page_inner_loading = 2131296383;
	public static final int ll_message_info_time = 2131297425;
	public static final int ll_message_list_title = 2131296385;
	public static final int ll_messageinfo_func = 2131297421;
	public static final int ll_messagelist_hide_layout = 2131297433;
	public static final int ll_messagelistfunc = 2131297430;
	public static final int ll_myportal_item_list = 2131297466;
	public static final int ll_newslist_page_inner_loading = 2131296390;
	public static final int ll_newstype_page_inner_loading = 2131297474;
	public static final int ll_no_course_bg = 2131296339;
	public static final int ll_notice_atts = 2131297488;
	public static final int ll_notice_atts1 = 2131297489;
	public static final int ll_notice_type_bar = 2131297494;
	public static final int ll_page_homepage_logic_inner_loading = 2131297368;
	public static final int ll_page_inner_loading_detail = 2131296829;
	public static final int ll_privateInfoDetail = 2131297575;
	public static final int ll_query_entity = 2131297280;
	/**
	 * Receiver row container at 2131297302 with tv_detail_receiver at 303. The cc row follows at
	 * ll_cc 304, textView21 305 and tv_detail_cc 306.
	 */
	public static final int ll_reveicer = 2131297302;
	public static final int ll_root_item = 2131296397;
	public static final int ll_s_i = 2131296520;
	public static final int ll_sceneryList = 2131296389;
	public static final int ll_scenerylist_newpage_inner_loading = 2131296975;
	public static final int ll_scenerytype_page_inner_loading = 2131297531;
	public static final int ll_schedule_detail_start_time = 2131297522;
	public static final int ll_schedule_detail_time = 2131297525;
	public static final int ll_schoolRollDetail = 2131297578;
	public static final int ll_scoreinquiry = 2131297547;
	public static final int ll_scoreinquiry_basicInfo = 2131297540;
	public static final int ll_scoreinquiry_detail = 2131297545;
	public static final int ll_scoreinquiry_list = 2131297550;
	public static final int ll_selectallanddelete = 2131297084;
	public static final int ll_selections = 2131296440;
	public static final int ll_showdetailorhide = 2131297298;
	public static final int ll_studentName = 2131297569;
	public static final int ll_studentPhoto = 2131297567;
	public static final int ll_syllabus_content = 2131297161;
	public static final int ll_syllabus_curriculum_item = 2131296330;
	public static final int ll_syllabus_detail_top = 2131297144;
	/**
	 * Between ll_syllabus_content (2131297161) and rg_weekGroup (2131297163), which holds the
	 * weekday buttons.
	 */
	public static final int ll_syllabus_week_bar = 2131297162;
	public static final int ll_up_next = 2131297139;
	public static final int ll_wv_notice = 2131297487;
	public static final int loading = 2131297245;
	public static final int locale = 2131296281;
	public static final int low = 2131296271;
	public static final int ltr = 2131296282;
	/**
	 * Last id of the salary totals block at 2131297727, after salary_loading (2131297726).
	 */
	public static final int lv_OtherAmount = 2131297727;
	public static final int lv_affair_operatorlist = 2131297103;
	public static final int lv_class_query_result_list_for_exam = 2131297134;
	public static final int lv_classroom_syllabus_query_result_list = 2131297192;
	public static final int lv_contact = 2131297241;
	public static final int lv_coursetask_result = 2131297255;
	public static final int lv_curriculum_list = 2131296338;
	public static final int lv_exam_list = 2131296574;
	public static final int lv_examarrange_list = 2131296359;
	public static final int lv_func = 2131296546;
	public static final int lv_homenoticelist = 2131296618;
	public static final int lv_inBoxList = 2131297331;
	public static final int lv_indexItem111 = 2131297763;
	public static final int lv_introduce_list = 2131296367;
	public static final int lv_lesson_syllabus_query_result_list = 2131297392;
	public static final int lv_list = 2131297626;
	/**
	 * Holds 2131297627, after lv_list (626) and before tv_listItem (628), spinnerImageView (629)
	 * and message (630).
	 */
	public static final int lv_meeting_type = 2131297627;
	public static final int lv_messagelist = 2131297442;
	public static final int lv_mettingPersonnelInv = 2131297418;
	public static final int lv_news = 2131297358;
	public static final int lv_newslist = 2131296391;
	public static final int lv_onecard_info = 2131297049;
	/**
	 * Pop condition ids are rl_condition 2131297623, tv_pop_conditionTitile 624 and this list 625.
	 */
	public static final int lv_pop_condition = 2131297625;
	public static final int lv_refreshablemeetinglist = 2131296384;
	public static final int lv_schedulelist = 2131296402;
	public static final int lv_studentinfo_list = 2131297740;
	public static final int lv_teacher_syllabus_query_result_list = 2131297605;
	public static final int message = 2131297630;
	public static final int mmm = 2131297465;
	public static final int msvp = 2131297729;
	/**
	 * The choice names run disabled 2131296301, normal 302, this 303, multipleChoiceModal 304 and
	 * singleChoice 305. Each is just an id in the low block.
	 */
	public static final int multipleChoice = 2131296303;
	public static final int multipleChoiceModal = 2131296304;
	/**
	 * The n_ settings rows are n_rl_checkversion 2131296960, this 961, n_rl_userandsafe 962,
	 * n_tv_pro 963, n_iviv_pro 964, notification 965, clearcache 966, postsuggest 968, aboutus 971
	 * and loginout 973. textView3 to textView6 and v_line2 fill the gaps.
	 */
	public static final int n_iv_newversion = 2131296961;
	public static final int n_iviv_pro = 2131296964;
	public static final int n_rl_aboutus = 2131296971;
	public static final int n_rl_checkversion = 2131296960;
	public static final int n_rl_clearcache = 2131296966;
	public static final int n_rl_loginout = 2131296973;
	public static final int n_rl_notification = 2131296965;
	public static final int n_rl_postsuggest = 2131296968;
	public static final int n_rl_userandsafe = 2131296962;
	/**
	 * n_ top bar ids are this container 2131296946, back 947, title 948, next 949 and more 950.
	 * The title sits between back and next.
	 */
	public static final int n_topbar = 2131296946;
	public static final int n_topbar_back = 2131296947;
	public static final int n_topbar_more = 2131296950;
	public static final int n_topbar_next = 2131296949;
	public static final int n_topbar_title = 2131296948;
	public static final int n_tv_pro = 2131296963;
	public static final int net_iv = 2131296327;
	/**
	 * Netfee ids run ll_children_layout 2131296951, netfee_tv_name 952, netfee_tv_value 953, this
	 * button 954, sv_netfee 955, sv_children_layout 956, loading 957, netiv 958 and nettv 959.
	 */
	public static final int netfee_btn_entersystem = 2131296954;
	public static final int netfee_info_loading = 2131296957;
	public static final int netfee_tv_name = 2131296952;
	public static final int netfee_tv_value = 2131296953;
	public static final int netiv = 2131296958;
	public static final int nettv = 2131296959;
	/**
	 * Holds 2131296274, after ifContentScrolls (273) and before defaultPosition (275).
	 */
	public static final int never = 2131296274;
	public static final int nnn = 2131297464;
	public static final int no = 2131296292;
	public static final int none = 2131296263;
	/**
	 * Between disabled (2131296301) and multipleChoice (2131296303).
	 */
	public static final int normal = 2131296302;
	public static final int onecard_info_loading = 2131297044;
	public static final int onecard_info_query_input = 2131297039;
	public static final int onecardinformation_b_back = 2131297050;
	/**
	 * Holds 2131297154, after ll_course_time_detail (153) and before rl_syllabus_list_backtop
	 * (155).
	 */
	public static final int operation_prompt_image = 2131297154;
	public static final int outsideInset = 2131296267;
	public static final int outsideOverlay = 2131296268;
	/**
	 * Detail page ids run progressPercent 2131296826, this bar 827, webViewContent 828,
	 * ll_page_inner_loading_detail 829, iv_copyrightinfo 830, iv_loadingLogo 831 and LoadingBar
	 * 832.
	 */
	public static final int pageDetailProgressBar = 2131296827;
	public static final int pb = 2131297785;
	/**
	 * Holds 2131297788, the highest number assigned in this class.
	 */
	public static final int pb1 = 2131297788;
	public static final int pb_tv_file_download_progress = 2131297354;
	/**
	 * Person item ids run per_item_niv 2131297618, pilinearLayout1 619, per_item_name 620, this
	 * avatar 621 and per_item_call 622. The name is numbered before the avatar.
	 */
	public static final int per_item_avator = 2131297621;
	public static final int per_item_call = 2131297622;
	public static final int per_item_name = 2131297620;
	public static final int per_item_niv = 2131297618;
	public static final int personel_search_delete = 2131296882;
	public static final int personel_search_ico = 2131296883;
	public static final int pilinearLayout1 = 2131297619;
	/**
	 * Portal item ids run this 2131296392, linearLayout1 393, portal_unread_name 394,
	 * portal_unread_value 395 and portal_unread_unit 396, so the value comes before the unit.
	 */
	public static final int portal_item_text = 2131296392;
	public static final int portal_unread_name = 2131296394;
	public static final int portal_unread_unit = 2131296396;
	public static final int portal_unread_value = 2131296395;
	public static final int progressPercent = 2131296826;
	public static final int promptTV = 2131296899;
	public static final int pw_app_center_top_bar = 2131297631;
	/**
	 * The weekday buttons are rb_Sunday 2131297164, Monday 165, Tuesday 166, Wednesday 167,
	 * Thursday 168, Friday 169 and Saturday 170. The run starts with Sunday, not with the
	 * alphabetical order in which they are declared here.
	 */
	public static final int rb_Friday = 2131297169;
	/**
	 * Second of the seven consecutive weekday ids, one above rb_Sunday (2131297164).
	 */
	public static final int rb_Monday = 2131297165;
	public static final int rb_Saturday = 2131297170;
	/**
	 * The lowest of the weekday ids at 2131297164, right after rg_weekGroup (2131297163).
	 */
	public static final int rb_Sunday = 2131297164;
	public static final int rb_Thursday = 2131297168;
	public static final int rb_Tuesday = 2131297166;
	public static final int rb_Wednesday = 2131297167;
	/**
	 * The week/semester pair is rb_week 2131297159 and this 2131297160, both inside
	 * rg_weekAndSemester (2131297158).
	 */
	public static final int rb_semester = 2131297160;
	/**
	 * Inside rg_setting_remind_group (2131297559). The sound button is 560 and this one 561.
	 */
	public static final int rb_setting_remind_shake = 2131297561;
	public static final int rb_setting_remind_sound = 2131297560;
	public static final int rb_week = 2131297159;
	public static final int relativeLayout1 = 2131296360;
	/**
	 * Holds 2131297345, between the examsignupType container (344) and vp_examarrage_list (346).
	 */
	public static final int rg_examarrage_list_examsignupType = 2131297345;
	public static final int rg_notice_type = 2131297495;
	public static final int rg_setting_remind_group = 2131297559;
	/**
	 * Numbered one below rb_week (2131297159) and rb_semester (2131297160), which it groups.
	 */
	public static final int rg_weekAndSemester = 2131297158;
	public static final int rg_weekGroup = 2131297163;
	public static final int right = 2131296277;
	public static final int rl = 2131297632;
	/**
	 * Container of the version row in the about screen, holding 2131297073 with text at 074 and
	 * arrow at 075.
	 */
	public static final int rl_about_software_version = 2131297073;
	public static final int rl_about_belsario_web = 2131297076;
	public static final int rl_academy = 2131297749;
	public static final int rl_accountmanager = 2131296851;
	public static final int rl_affairs_suggestion_top = 2131297104;
	public static final int rl_class = 2131297756;
	public static final int rl_class_query_backtop_for_exam = 2131297126;
	public static final int rl_class_syllabus_query_backtop = 2131297172;
	public static final int rl_classroom_syllabus_query_backtop = 2131297183;
	public static final int rl_condition = 2131297623;
	public static final int rl_conditionItem = 2131296348;
	/**
	 * Department row: this container 2131297230 and tv_contactdetail_department 231, with no
	 * separate label or call icon id.
	 */
	public static final int rl_contact_department = 2131297230;
	public static final int rl_contact_detail_top = 2131297194;
	public static final int rl_contact_housetel = 2131297215;
	public static final int rl_contact_list_search = 2131297238;
	public static final int rl_contact_mailbox = 2131297227;
	/**
	 * First phone-type row of the contact detail, right after ll_contact_detail (2131297198).
	 */
	public static final int rl_contact_mobilenum = 2131297199;
	public static final int rl_contact_mobilenum2 = 2131297203;
	public static final int rl_contact_othertel = 2131297211;
	public static final int rl_contact_phonenum = 2131297219;
	public static final int rl_contact_shortnum = 2131297207;
	public static final int rl_contact_title_bar = 2131297235;
	public static final int rl_contact_unittel_fj = 2131297223;
	/**
	 * Work address row: this container 2131297232, tv_workaddress 233 and
	 * tv_contactdetail_workaddress 234, followed by rl_contact_title_bar at 235.
	 */
	public static final int rl_contact_workaddress = 2131297232;
	public static final int rl_date1 = 2131296589;
	public static final int rl_date2 = 2131296593;
	public static final int rl_datesyllabus_list_backtop = 2131296526;
	/**
	 * The date query rows run academy 2131297265 and 266, teacher 267 and 268, date1 269 to 271,
	 * date2 272 to 274 and tip 275.
	 */
	public static final int rl_datesyllabus_query_academy = 2131297265;
	public static final int rl_datesyllabus_query_date1 = 2131297269;
	public static final int rl_datesyllabus_query_date2 = 2131297272;
	public static final int rl_datesyllabus_query_teacher = 2131297267;
	public static final int rl_email_list_more = 2131296711;
	public static final int rl_email_push = 2131297554;
	public static final int rl_emailedithead = 2131297316;
	public static final int rl_exam_list_backtop = 2131296571;
	/**
	 * Lesson row container for the exam query at 2131296576. The row ids step by four: lesson 576,
	 * class 580, classroom 584 and date1 588.
	 */
	public static final int rl_exam_query_class = 2131296580;
	public static final int rl_exam_query_classroom = 2131296584;
	/**
	 * Holds 2131296588, while rl_date1 holds 589. Each date row therefore has two containers,
	 * followed by its date text and weekday text.
	 */
	public static final int rl_exam_query_date1 = 2131296588;
	public static final int rl_exam_query_date2 = 2131296592;
	public static final int rl_exam_query_lesson = 2131296576;
	public static final int rl_examarrage_list_backtop = 2131297340;
	public static final int rl_examarrange_top = 2131297336;
	public static final int rl_feedback_back_info = 2131296997;
	public static final int rl_file_download_top = 2131297348;
	public static final int rl_func = 2131296606;
	/**
	 * First row of the student selection form at 2131297746. Academy starts at 749, specialty at
	 * 752, class at 756 and name at 759.
	 */
	public static final int rl_grade = 2131297746;
	public static final int rl_home_news_newsTopInfo = 2131297362;
	public static final int rl_input = 2131297187;
	public static final int rl_introduce_list_more = 2131296788;
	public static final int rl_jw_login_user_name = 2131296841;
	public static final int rl_jw_login_user_password = 2131296845;
	public static final int rl_jxdg_backtop = 2131297378;
	public static final int rl_left_notice_item = 2131297003;
	public static final int rl_lesson_syllabus_query_backtop = 2131297385;
	/**
	 * Top bar of the plain login screen at 2131296984, one below its name row container at 985.
	 */
	public static final int rl_login_page_top_bar = 2131296984;
	public static final int rl_login_user_name = 2131296985;
	public static final int rl_login_user_password = 2131296990;
	public static final int rl_lx = 2131297110;
	public static final int rl_maillistItem = 2131296534;
	public static final int rl_meetingType = 2131296380;
	public static final int rl_meeting_backtop = 2131297394;
	public static final int rl_meeting_detail = 2131297400;
	public static final int rl_meeting_list_more = 2131296791;
	public static final int rl_meetinglist_top = 2131297413;
	public static final int rl_messageinfo_top = 2131297419;
	public static final int rl_messagelist_hidelayout_data = 2131297438;
	public static final int rl_messagelist_hidelayout_keyword = 2131297434;
	public static final int rl_messagelist_top = 2131297428;
	public static final int rl_mh_login_user_name = 2131296907;
	public static final int rl_mh_login_user_password = 2131296911;
	public static final int rl_more_about = 2131296865;
	public static final int rl_more_deleteCache = 2131296863;
	public static final int rl_more_help = 2131296867;
	public static final int rl_more_qrcode = 2131297444;
	public static final int rl_more_setting = 2131296861;
	public static final int rl_more_suggest = 2131297446;
	public static final int rl_my_portal_top_bar = 2131297449;
	public static final int rl_my_portal_user_base_info = 2131297450;
	public static final int rl_name = 2131297759;
	public static final int rl_newsTopInfo = 2131297469;
	public static final int rl_news_list_more = 2131296480;
	public static final int rl_newversionscheck = 2131296858;
	/**
	 * Holds 2131297005, after the left (003) and right (004) notice items and before the notice
	 * isNew icon (006).
	 */
	public static final int rl_notice_adapter_home_list = 2131297005;
	public static final int rl_notice_backtop = 2131297475;
	public static final int rl_notice_content = 2131297491;
	public static final int rl_notice_head_relativeLayout = 2131297480;
	public static final int rl_notice_item_more = 2131297019;
	public static final int rl_notice_list_top = 2131297490;
	public static final int rl_oa_app_center_top_bar = 2131297024;
	public static final int rl_oa_login_user_name = 2131297026;
	public static final int rl_oa_login_user_password = 2131297030;
	public static final int rl_opinionfeedback = 2131296856;
	public static final int rl_privateInfo = 2131297572;
	public static final int rl_qrcode = 2131297500;
	public static final int rl_right_more_notice_item = 2131297010;
	public static final int rl_right_notice_item = 2131297004;
	public static final int rl_schedule_backtop = 2131297512;
	public static final int rl_schoolRoll = 2131297576;
	public static final int rl_scoreinquiry_backtop = 2131297546;
	public static final int rl_scoreinquiry_detail_backtop = 2131297533;
	/**
	 * Alert-way row at 2131297558, holding rg_setting_remind_group at 559 and the two remind
	 * buttons at 560 and 561.
	 */
	public static final int rl_setting_alert_way = 2131297558;
	public static final int rl_setting_exit_after_receive_msg = 2131297556;
	public static final int rl_setting_news_push = 2131297552;
	/**
	 * Holds 2131297752. Two text views follow at 753 and 754 and the arrow at 755.
	 */
	public static final int rl_specialty = 2131297752;
	public static final int rl_studentInfo = 2131297566;
	public static final int rl_studentInfo_top = 2131297562;
	public static final int rl_studentinfo_list_backtop = 2131297737;
	/**
	 * Syllabus cell ids run rl_syllabusSection 2131296342, tv_start_section 343, tv_end_section
	 * 344, this 345, tv_syllabus_name 346 and tv_teacher 347.
	 */
	public static final int rl_syllabusContent = 2131296345;
	public static final int rl_syllabusSection = 2131296342;
	public static final int rl_teacher_syllabus_query_backtop = 2131297599;
	public static final int rl_type_lessonsyllabus = 2131296456;
	public static final int rl_userinfo_username = 2131297608;
	public static final int rl_webfunc = 2131297782;
	public static final int rrr = 2131297462;
	public static final int rtl = 2131296283;
	public static final int rtv_syllabus_list_title = 2131297585;
	public static final int sLayout_content = 2131297771;
	public static final int salary_loading = 2131297726;
	/**
	 * Holds 2131297278, inside the date query block. sbv_selection_test sits far off at
	 * 2131297762, in the student selection form.
	 */
	public static final int sbv_selection_academy = 2131297278;
	public static final int sbv_selection_test = 2131297762;
	public static final int schedule_list_top = 2131297529;
	public static final int scrolling = 2131296296;
	public static final int setp2_group = 2131297641;
	public static final int shapeLoadingView = 2131296900;
	public static final int singleChoice = 2131296305;
	public static final int software = 2131296279;
	public static final int studentinfo_list_loading = 2131297741;
	public static final int sv = 2131297582;
	public static final int sv_children_layout = 2131296956;
	public static final int sv_coursetaskDetail = 2131297251;
	public static final int sv_datesyllabus = 2131296530;
	public static final int sv_email_detail = 2131297296;
	public static final int sv_home_news_detail = 2131297360;
	public static final int sv_jxdg_detail = 2131297381;
	public static final int sv_meeting_detail = 2131297399;
	public static final int sv_netfee = 2131296955;
	public static final int sv_news_detail = 2131297467;
	public static final int sv_schedule_detail = 2131297517;
	public static final int sv_scoreinquiry_detail = 2131297538;
	public static final int sv_studentInfo = 2131297565;
	public static final int syllabus_detail_loading = 2131297598;
	/**
	 * The three notice tag ids are 2131296256, 2131296257 and 2131296258, ending in the same digit
	 * as their suffixes 0 to 2.
	 */
	public static final int tag_notice_list_itemclick_0 = 2131296256;
	public static final int tag_notice_list_itemclick_1 = 2131296257;
	public static final int tag_notice_list_itemclick_2 = 2131296258;
	public static final int tb_schedule_detail_isRemind = 2131297519;
	public static final int teacher_syllabus_loading = 2131297606;
	/**
	 * One of the text and view start/end names at 2131296288 to 2131296291, which are ordered
	 * textEnd, textStart, viewEnd, viewStart.
	 */
	public static final int textEnd = 2131296288;
	public static final int textStart = 2131296289;
	public static final int textView21 = 2131297305;
	/**
	 * Holds 2131297768, right after tv_tab_item_my_portal (767) and before txt_title (770).
	 */
	public static final int timePicker = 2131297768;
	public static final int top_logo = 2131296978;
	/**
	 * Inside rl_more_about (2131296865). The help row follows at rl_more_help 867 and tv_help 868.
	 */
	public static final int tv_about = 2131296866;
	public static final int tv_about_software_version_text = 2131297074;
	public static final int tv_about_version = 2131296835;
	public static final int tv_about_belsario_web_text = 2131297077;
	public static final int tv_academy = 2131297281;
	public static final int tv_academy_val = 2131297750;
	public static final int tv_accountmanager = 2131296852;
	public static final int tv_affairs_column_name_opinion = 2131296658;
	public static final int tv_affairs_column_name_state = 2131296655;
	public static final int tv_affairs_column_value_person_opinion = 2131296659;
	public static final int tv_affairs_column_value_person_state = 2131296656;
	public static final int tv_affairs_column_value_person_time = 2131296653;
	public static final int tv_affairs_submit_title = 2131297106;
	/**
	 * Sits between tv_alert_base_dialog_title's line (2131296461) and the ok button (463).
	 */
	public static final int tv_alert_base_content = 2131296462;
	public static final int tv_alert_base_dialog_title = 2131296460;
	public static final int tv_base_dialog_title = 2131296471;
	public static final int tv_card_ye = 2131297036;
	public static final int tv_class = 2131296581;
	public static final int tv_class_query_title_for_exam = 2131297128;
	public static final int tv_class_syllabus_name_query_title = 2131297175;
	public static final int tv_class_syllabus_query_title = 2131297174;
	/**
	 * Holds 2131296680, one above tv_coursetask_search_condition_value (681). The loading and
	 * condition ids iv_flash 682 to ll_condition01 688 follow.
	 */
	public static final int tv_class_syllabus_search_condition_name = 2131296680;
	public static final int tv_class_val = 2131297757;
	public static final int tv_classroom = 2131296585;
	public static final int tv_classroom_name_input = 2131297188;
	public static final int tv_classroom_syllabus_name_query = 2131297186;
	public static final int tv_classroom_syllabus_query_title = 2131297185;
	public static final int tv_conditionItem = 2131296349;
	public static final int tv_construction = 2131297124;
	/**
	 * Value field of the department row at 2131297231. The workaddress row begins at 232.
	 */
	public static final int tv_contactdetail_department = 2131297231;
	public static final int tv_contactdetail_housetel = 2131297217;
	public static final int tv_contactdetail_mailbox = 2131297229;
	public static final int tv_contactdetail_mobilenum = 2131297201;
	public static final int tv_contactdetail_mobilenum2 = 2131297205;
	public static final int tv_contactdetail_othertel = 2131297213;
	public static final int tv_contactdetail_phonenum = 2131297221;
	public static final int tv_contactdetail_shortnum = 2131297209;
	public static final int tv_contactdetail_unittel_fj = 2131297225;
	public static final int tv_contactdetail_workaddress = 2131297234;
	public static final int tv_contect_index = 2131296353;
	public static final int tv_content = 2131296540;
	public static final int tv_copyRightInfo = 2131297079;
	public static final int tv_courseName = 2131296803;
	public static final int tv_course_academy = 2131297594;
	public static final int tv_course_date = 2131297597;
	public static final int tv_course_kcxz = 2131297588;
	public static final int tv_course_khfs_text = 2131297591;
	/**
	 * Person pair is this 2131296686 and tv_course_person_val 687. ll_condition01 follows at 688
	 * with institute, major, zyfx, grade and semester at 689 to 693.
	 */
	public static final int tv_course_person_name = 2131296686;
	public static final int tv_course_person_val = 2131296687;
	public static final int tv_course_position = 2131296679;
	public static final int tv_course_search_alert_text = 2131297264;
	public static final int tv_course_teacher = 2131296670;
	public static final int tv_course_time = 2131296676;
	public static final int tv_course_weeks = 2131296673;
	public static final int tv_coursetaskName = 2131296699;
	public static final int tv_coursetask_search_condition_name = 2131296701;
	public static final int tv_coursetask_search_condition_value = 2131296681;
	public static final int tv_cover_index = 2131297243;
	public static final int tv_creditHour = 2131296698;
	public static final int tv_date = 2131296372;
	public static final int tv_dateAndTime = 2131296537;
	public static final int tv_datesyllabus = 2131297283;
	/**
	 * Date syllabus item ids run tv_datesyllabus_item_title 2131296521, this classroom 522, time
	 * 523, teacher 524 and iv_line__ 525, so classroom precedes time.
	 */
	public static final int tv_datesyllabus_item_classroom = 2131296522;
	public static final int tv_datesyllabus_item_teacher = 2131296524;
	public static final int tv_datesyllabus_item_time = 2131296523;
	public static final int tv_datesyllabus_item_title = 2131296521;
	public static final int tv_datesyllabus_list_title = 2131296528;
	public static final int tv_datesyllabus_query_academy = 2131297266;
	public static final int tv_datesyllabus_query_date1 = 2131297270;
	public static final int tv_datesyllabus_query_date2 = 2131297273;
	public static final int tv_datesyllabus_query_teacher = 2131297268;
	public static final int tv_datesyllabus_query_tip = 2131297275;
	public static final int tv_datesyllabus_query_tip1 = 2131297286;
	public static final int tv_datesyllabus_query_week1 = 2131297271;
	public static final int tv_datesyllabus_query_week2 = 2131297274;
	public static final int tv_delete_cache = 2131296864;
	public static final int tv_department = 2131296533;
	public static final int tv_detail_content = 2131297313;
	public static final int tv_edit_detail_content = 2131297329;
	public static final int tv_email_list_more_text = 2131296712;
	public static final int tv_email_send_dialog_title = 2131296551;
	public static final int tv_email_theme = 2131297326;
	public static final int tv_emailedittitle = 2131297318;
	public static final int tv_emailrecipients = 2131296714;
	public static final int tv_end_section = 2131296344;
	public static final int tv_exam_item_position = 2131296570;
	public static final int tv_exam_item_time = 2131296569;
	public static final int tv_exam_list_title = 2131296573;
	public static final int tv_exam_name = 2131296562;
	public static final int tv_exam_query_class_name = 2131296582;
	public static final int tv_exam_query_classroom_name = 2131296586;
	public static final int tv_exam_query_date1 = 2131296590;
	public static final int tv_exam_query_date2 = 2131296594;
	public static final int tv_exam_query_lesson_name = 2131296578;
	public static final int tv_exam_query_tip = 2131296596;
	public static final int tv_exam_query_week1 = 2131296591;
	public static final int tv_exam_query_week2 = 2131296595;
	public static final int tv_examarrage_list_title = 2131297342;
	public static final int tv_examarrange = 2131297338;
	public static final int tv_examarrange_page_inner_loading_text = 2131296358;
	/**
	 * The place pair is tv_palce 2131296724 and this value 725, between dividers icon01 (723) and
	 * icon02 (726).
	 */
	public static final int tv_examarrange_place = 2131296725;
	public static final int tv_examarrange_seatNum = 2131296728;
	public static final int tv_examarrange_teacher_bjmc = 2131296737;
	public static final int tv_examarrange_teacher_ccdd = 2131296758;
	public static final int tv_examarrange_teacher_ccdd2 = 2131296764;
	public static final int tv_examarrange_teacher_ccdd3 = 2131296770;
	public static final int tv_examarrange_teacher_ccdd4 = 2131296776;
	public static final int tv_examarrange_teacher_fxkjs = 2131296752;
	public static final int tv_examarrange_teacher_jkdd = 2131296734;
	public static final int tv_examarrange_teacher_jkjs2 = 2131296761;
	public static final int tv_examarrange_teacher_jkjs3 = 2131296767;
	public static final int tv_examarrange_teacher_jkjs4 = 2131296773;
	public static final int tv_examarrange_teacher_jksj = 2131296732;
	public static final int tv_examarrange_teacher_kkxy = 2131296746;
	public static final int tv_examarrange_teacher_ksrs = 2131296740;
	public static final int tv_examarrange_teacher_rkjs = 2131296743;
	public static final int tv_examarrange_teacher_sjlqdd = 2131296779;
	public static final int tv_examarrange_teacher_zxkjs = 2131296749;
	public static final int tv_examarrange_time = 2131296722;
	public static final int tv_examdetail_title = 2131296560;
	public static final int tv_exit_dialog_content = 2131296602;
	public static final int tv_exit_dialog_title = 2131296600;
	public static final int tv_feedback_phone_or_email = 2131297000;
	public static final int tv_feedback_top_toast = 2131296995;
	public static final int tv_file_download_filename = 2131297352;
	public static final int tv_file_download_size_text = 2131297356;
	public static final int tv_file_download_title = 2131297350;
	public static final int tv_func = 2131296607;
	public static final int tv_grade = 2131296692;
	public static final int tv_gradeScore = 2131296783;
	public static final int tv_gradeScoreInquiryXN = 2131296782;
	public static final int tv_gradeScoreName = 2131296781;
	public static final int tv_grade_val = 2131297747;
	public static final int tv_help = 2131296868;
	public static final int tv_home_news_newsFrom = 2131297363;
	public static final int tv_home_news_newsTime = 2131297364;
	public static final int tv_home_news_newsTitle = 2131297361;
	public static final int tv_home_notice_item_source = 2131297008;
	public static final int tv_home_notice_item_source_detail = 2131297009;
	public static final int tv_home_notice_item_title = 2131297007;
	public static final int tv_home_notice_more_text = 2131297012;
	public static final int tv_housetel = 2131297216;
	public static final int tv_index = 2131296351;
	public static final int tv_institute = 2131296689;
	public static final int tv_introduce_content_title = 2131297372;
	public static final int tv_introduce_list_more_text = 2131296789;
	public static final int tv_introduce_title = 2131296362;
	public static final int tv_jw_login_user_name_text = 2131296842;
	public static final int tv_jw_login_user_password_text = 2131296846;
	public static final int tv_jxdg_title = 2131297382;
	public static final int tv_lab = 2131297711;
	/**
	 * Label of the bl triple, the fourth of the 22 salary triples, at 2131297654.
	 */
	public static final int tv_lab_bl = 2131297654;
	public static final int tv_lab_df = 2131297690;
	public static final int tv_lab_fb = 2131297666;
	public static final int tv_lab_fgf = 2131297696;
	public static final int tv_lab_fubu = 2131297663;
	public static final int tv_lab_gjj = 2131297684;
	public static final int tv_lab_gt = 2131297669;
	public static final int tv_lab_gw = 2131297645;
	public static final int tv_lab_jgh = 2131297708;
	public static final int tv_lab_kkhj = 2131297702;
	public static final int tv_lab_qtkk = 2131297699;
	public static final int tv_lab_sf = 2131297687;
	public static final int tv_lab_sfje = 2131297678;
	public static final int tv_lab_shb = 2131297660;
	public static final int tv_lab_sk = 2131297693;
	/**
	 * Label of the bm triple at 2131297058, after the rybh triple (055 to 057).
	 */
	public static final int tv_lab_str_tv_bm = 2131297058;
	public static final int tv_lab_str_tv_ckr = 2131297052;
	public static final int tv_lab_str_tv_fksj = 2131297067;
	public static final int tv_lab_str_tv_kh = 2131297061;
	public static final int tv_lab_str_tv_rybh = 2131297055;
	public static final int tv_lab_str_tv_ye = 2131297064;
	public static final int tv_lab_sybx = 2131297681;
	public static final int tv_lab_syys = 2131297705;
	public static final int tv_lab_tz = 2131297657;
	public static final int tv_lab_wj = 2131297672;
	public static final int tv_lab_xj = 2131297648;
	public static final int tv_lab_yfhj = 2131297675;
	public static final int tv_lab_zb = 2131297651;
	public static final int tv_lable = 2131296806;
	public static final int tv_lesson = 2131296577;
	public static final int tv_lesson_name_input = 2131297389;
	public static final int tv_lesson_name_query_title = 2131297388;
	public static final int tv_lesson_syllabus_query_title = 2131297387;
	public static final int tv_login_user_name_text = 2131296987;
	public static final int tv_login_user_password_text = 2131296991;
	public static final int tv_lx = 2131297109;
	public static final int tv_lxChoose = 2131297111;
	public static final int tv_mailbox = 2131297228;
	public static final int tv_major = 2131296690;
	/**
	 * Meeting list item ids run ll_meeting_title 2131296373, tv_meeting_title 374, date 375, date
	 * detail 376, sendDate 377, iv_isSelect 378 and this 379.
	 */
	public static final int tv_meetingPersonnelInv1 = 2131296379;
	public static final int tv_meetingType = 2131296381;
	public static final int tv_meeting_count_text = 2131297396;
	public static final int tv_meeting_date = 2131296375;
	public static final int tv_meeting_date_detail = 2131296376;
	public static final int tv_meeting_detail_content = 2131297412;
	public static final int tv_meeting_detail_date = 2131297406;
	public static final int tv_meeting_detail_place = 2131297410;
	public static final int tv_meeting_detail_place_text = 2131297409;
	public static final int tv_meeting_detail_text = 2131297405;
	public static final int tv_meeting_detial_title = 2131297401;
	public static final int tv_meeting_list_more_text = 2131296792;
	public static final int tv_meeting_sendDate = 2131296377;
	public static final int tv_meeting_title = 2131296374;
	public static final int tv_meetingfunc = 2131297416;
	public static final int tv_messageInfo_content = 2131297423;
	/**
	 * Message list item ids run ll_message_list_title 2131296385, title 386, this date 387 and
	 * date detail 388.
	 */
	public static final int tv_message_list_date = 2131296387;
	public static final int tv_message_list_date_detail = 2131296388;
	public static final int tv_message_list_title = 2131296386;
	public static final int tv_messageinfo_func = 2131297422;
	public static final int tv_messageinfo_time_value = 2131297426;
	public static final int tv_messagelist_datetime = 2131297441;
	public static final int tv_messagelist_datetime_text = 2131297439;
	public static final int tv_messagelist_keyword_text = 2131297435;
	public static final int tv_messagelistfunc = 2131297431;
	public static final int tv_mh_listItem = 2131296917;
	public static final int tv_mh_login_user_name_text = 2131296908;
	public static final int tv_mh_login_user_password_text = 2131296912;
	public static final int tv_mobilenum = 2131297200;
	public static final int tv_mobilenum2 = 2131297204;
	public static final int tv_more = 2131297020;
	public static final int tv_more_clicklogin = 2131296855;
	/**
	 * Holds 2131297457 with the unread count at 458. The one-card summary uses 2131297035 to 037
	 * instead.
	 */
	public static final int tv_my_portal_my_email = 2131297457;
	public static final int tv_my_portal_my_email_unread_count = 2131297458;
	public static final int tv_my_portal_my_one_card = 2131297035;
	public static final int tv_my_portal_my_one_card_balance = 2131297037;
	public static final int tv_my_portal_my_syllabus = 2131297460;
	public static final int tv_my_portal_user_department = 2131297453;
	public static final int tv_my_portal_user_nickname = 2131297452;
	public static final int tv_newsFrom = 2131297470;
	public static final int tv_newsTime = 2131297471;
	public static final int tv_newsTitle = 2131297468;
	public static final int tv_news_list_more_text = 2131296481;
	public static final int tv_newversionscheck = 2131296859;
	public static final int tv_no_course_text = 2131296341;
	public static final int tv_notice_check_attachments = 2131297485;
	public static final int tv_notice_count_text = 2131297477;
	public static final int tv_notice_detail_from = 2131297482;
	public static final int tv_notice_detail_time = 2131297483;
	public static final int tv_notice_detial_title = 2131297481;
	public static final int tv_notice_item_sendDate = 2131297017;
	public static final int tv_notice_item_source = 2131297015;
	public static final int tv_notice_item_source_detail = 2131297016;
	public static final int tv_notice_item_title = 2131297014;
	public static final int tv_oa_about_version = 2131297023;
	public static final int tv_oa_login_user_name_text = 2131297027;
	public static final int tv_oa_login_user_password_text = 2131297031;
	/**
	 * The one-card list labels run area 2131297045, date 046, balance 047 and bill 048.
	 */
	public static final int tv_onecard_query_list_area_text = 2131297045;
	public static final int tv_onecard_query_list_balance_text = 2131297047;
	public static final int tv_onecard_query_list_bill_text = 2131297048;
	public static final int tv_onecard_query_list_date_text = 2131297046;
	public static final int tv_onecard_txtDetailBillTips = 2131297043;
	public static final int tv_operator = 2131297113;
	public static final int tv_opinionfeedback = 2131296857;
	public static final int tv_otherAmount_lab = 2131297070;
	public static final int tv_otherAmount_val = 2131297071;
	public static final int tv_others = 2131297743;
	public static final int tv_othertel = 2131297212;
	public static final int tv_page_inner_loading_text = 2131296543;
	public static final int tv_palce = 2131296724;
	public static final int tv_phonenum = 2131297220;
	public static final int tv_phonenumber = 2131297640;
	public static final int tv_pop_conditionTitile = 2131297624;
	public static final int tv_privateInfo = 2131297573;
	public static final int tv_qrcode = 2131297445;
	public static final int tv_qrcode_tip = 2131297501;
	public static final int tv_root_item = 2131296398;
	/**
	 * Date select at 2131297508 sits between the theme input (507) and start time (509).
	 */
	public static final int tv_schedule_add_date_select = 2131297508;
	public static final int tv_schedule_add_end_time = 2131297510;
	public static final int tv_schedule_add_start_time = 2131297509;
	public static final int tv_schedule_add_title = 2131297505;
	public static final int tv_schedule_detail_content = 2131297527;
	public static final int tv_schedule_detail_count_text = 2131297514;
	public static final int tv_schedule_detail_end_time = 2131297526;
	public static final int tv_schedule_detail_start_time = 2131297523;
	public static final int tv_schedule_detial_theme = 2131297520;
	public static final int tv_schoolRoll = 2131297577;
	public static final int tv_scoreinquiry = 2131296804;
	public static final int tv_scoreinquiry_detail_title = 2131297535;
	public static final int tv_scoreinquiry_js = 2131297544;
	public static final int tv_scoreinquiry_kcdm2 = 2131297542;
	public static final int tv_scoreinquiry_mc = 2131297539;
	public static final int tv_scoreinquiry_xn = 2131297541;
	public static final int tv_scoreinquiry_xz = 2131297543;
	public static final int tv_seatNum = 2131296727;
	public static final int tv_semester = 2131296693;
	public static final int tv_sender = 2131296539;
	public static final int tv_setting = 2131296862;
	public static final int tv_shortnum = 2131297208;
	public static final int tv_showorhide = 2131297300;
	public static final int tv_skip = 2131297038;
	public static final int tv_specialty = 2131297753;
	public static final int tv_specialty_val = 2131297754;
	public static final int tv_start_section = 2131296343;
	public static final int tv_student = 2131297744;
	public static final int tv_studentEnglishName = 2131297571;
	public static final int tv_studentName = 2131297570;
	public static final int tv_studentinfo_list_title = 2131297739;
	public static final int tv_subjectName = 2131296720;
	public static final int tv_subscriptionname = 2131296403;
	public static final int tv_suggest = 2131297447;
	public static final int tv_suggestion = 2131296325;
	public static final int tv_suggestion1 = 2131297121;
	public static final int tv_sutdentInfo = 2131297564;
	public static final int tv_syllabus_curriculum_name_item = 2131296333;
	public static final int tv_syllabus_list_title = 2131297157;
	public static final int tv_syllabus_more_title = 2131296438;
	public static final int tv_syllabus_name = 2131296346;
	public static final int tv_syllabus_notice = 2131296439;
	public static final int tv_syllabus_teacher_name_item = 2131296335;
	/**
	 * Tab item ids run home page 2131297764, app center 765, comment 766 and my portal 767.
	 */
	public static final int tv_tab_item_app_center = 2131297765;
	public static final int tv_tab_item_comment = 2131297766;
	public static final int tv_tab_item_home_page = 2131297764;
	public static final int tv_tab_item_my_portal = 2131297767;
	public static final int tv_teacher = 2131296347;
	/**
	 * Label of the bjmc pair at 2131296736, followed by its value at 737 and divider icon0111 at
	 * 738.
	 */
	public static final int tv_teacher_bjmc = 2131296736;
	public static final int tv_teacher_ccdd = 2131296757;
	public static final int tv_teacher_ccdd2 = 2131296763;
	public static final int tv_teacher_ccdd3 = 2131296769;
	public static final int tv_teacher_ccdd4 = 2131296775;
	public static final int tv_teacher_fxkjs = 2131296751;
	public static final int tv_teacher_jkdd = 2131296733;
	public static final int tv_teacher_jkjs = 2131296754;
	public static final int tv_teacher_jkjs2 = 2131296760;
	public static final int tv_teacher_jkjs3 = 2131296766;
	public static final int tv_teacher_jkjs4 = 2131296772;
	public static final int tv_teacher_jksj = 2131296731;
	public static final int tv_teacher_kkxy = 2131296745;
	public static final int tv_teacher_ksrs = 2131296739;
	public static final int tv_teacher_name_input = 2131297602;
	public static final int tv_teacher_rkjs = 2131296742;
	public static final int tv_teacher_sjlqdd = 2131296778;
	public static final int tv_teacher_subjectName = 2131296730;
	public static final int tv_teacher_syllabus_query_title = 2131297601;
	public static final int tv_teacher_zxkjs = 2131296748;
	public static final int tv_time = 2131296721;
	public static final int tv_title = 2131296369;
	public static final int tv_titleindex = 2131297242;
	public static final int tv_unittel_fj = 2131297224;
	public static final int tv_unread_count = 2131296329;
	public static final int tv_userinfo_dept_name = 2131297611;
	public static final int tv_userinfo_user_name = 2131297609;
	public static final int tv_userinfo_user_number = 2131297612;
	/**
	 * Generic value at 2131297712 after the generic label tv_lab (711), closing the run of salary
	 * labels and values.
	 */
	public static final int tv_val = 2131297712;
	public static final int tv_val_bl = 2131297655;
	public static final int tv_val_df = 2131297691;
	public static final int tv_val_fb = 2131297667;
	public static final int tv_val_fgf = 2131297697;
	public static final int tv_val_fubu = 2131297664;
	public static final int tv_val_gjj = 2131297685;
	public static final int tv_val_gt = 2131297670;
	public static final int tv_val_gw = 2131297646;
	public static final int tv_val_jgh = 2131297709;
	public static final int tv_val_kkhj = 2131297703;
	public static final int tv_val_qtkk = 2131297700;
	public static final int tv_val_sf = 2131297688;
	public static final int tv_val_sfje = 2131297679;
	public static final int tv_val_shb = 2131297661;
	public static final int tv_val_sk = 2131297694;
	public static final int tv_val_str_tv_bm = 2131297059;
	public static final int tv_val_str_tv_ckr = 2131297053;
	public static final int tv_val_str_tv_fksj = 2131297068;
	public static final int tv_val_str_tv_kh = 2131297062;
	public static final int tv_val_str_tv_rybh = 2131297056;
	public static final int tv_val_str_tv_ye = 2131297065;
	public static final int tv_val_sybx = 2131297682;
	public static final int tv_val_syys = 2131297706;
	public static final int tv_val_tz = 2131297658;
	public static final int tv_val_wj = 2131297673;
	public static final int tv_val_xj = 2131297649;
	public static final int tv_val_yfhj = 2131297676;
	public static final int tv_val_zb = 2131297652;
	public static final int tv_webfunc = 2131297783;
	public static final int tv_workaddress = 2131297233;
	public static final int tv_zyfx = 2131296691;
	/**
	 * Between lLayout_content (2131297772) and lLayout_bg (2131297774).
	 */
	public static final int txt_cancel = 2131297773;
	public static final int txt_title = 2131297770;
	public static final int uuu = 2131297463;
	public static final int v = 2131296884;
	public static final int v_line2 = 2131296970;
	/**
	 * The orientation names run horizontal 2131296262, none 263 and vertical 264.
	 */
	public static final int vertical = 2131296264;
	public static final int viewEnd = 2131296290;
	public static final int viewStart = 2131296291;
	/**
	 * Holds 2131296261, one above invisible (260) and two above gone (259).
	 */
	public static final int visible = 2131296261;
	/**
	 * Holds 2131297247 in the contact list block. vote_scrolltop_niv sits apart at 2131296895.
	 */
	public static final int vote_fab = 2131297247;
	public static final int vote_scrolltop_niv = 2131296895;
	/**
	 * The pager ids are spread out: vp_SyllabusPageList 2131297171, vp_examarrage_list 346,
	 * vp_meetingTypeList 417, vp_newsTypeList 377, vp_notice_page_list 498 and vp_scheduleTypeList
	 * 530.
	 */
	public static final int vp_SyllabusPageList = 2131297171;
	public static final int vp_examarrage_list = 2131297346;
	public static final int vp_meetingTypeList = 2131297417;
	public static final int vp_newsTypeList = 2131297377;
	public static final int vp_notice_page_list = 2131297498;
	public static final int vp_scheduleTypeList = 2131297530;
	public static final int vs_base_dialog_body = 2131296473;
	/**
	 * Web page ids run web_b_back 2131297781, rl_webfunc 782, tv_webfunc 783, this 784, pb 785,
	 * webviewRelativeLayout 786, web_top 787 and pb1 788.
	 */
	public static final int webRelativeLayout = 2131297784;
	public static final int webViewContent = 2131296828;
	public static final int web_b_back = 2131297781;
	public static final int web_top = 2131297787;
	public static final int webviewRelativeLayout = 2131297786;
	public static final int wv_edit_content = 2131297330;
	public static final int wv_home_news_content = 2131297366;
	public static final int wv_jxdg_content = 2131297384;
	/**
	 * Holds 2131296293, one above no (292) and one below all (294).
	 */
	public static final int yes = 2131296293;
	/**
	 * Holds 2131297548, inside the score inquiry block between ll_scoreinquiry (547) and
	 * ib_search_delete (549).
	 */
	public static final int zctv_addcontact_search = 2131297548;

}
