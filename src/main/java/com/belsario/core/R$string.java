package com.belsario.core;

/**
 * String resource IDs, type byte 0x05, for getString or setText(int). Passing one to
 * setText(CharSequence) through String.valueOf would show the number instead of the text.
 */
public final class R$string {
    /**
     * app_name is entry 0x0000. Entries after it are ordered by ID rather than by the alphabetical
     * field order used here; for example, str_btn_Login is 0x7f050001 while it sorts later.
     */
    public static final int app_name = 0x7f050000;
    public static final int error_result = 0x7f0500dd;
    public static final int error_timeOut = 0x7f0500de;
    public static final int msg_add_email_receiver = 0x7f0500c9;
    public static final int msg_app_loginword = 0x7f0500c4;
    public static final int msg_checkversionfail = 0x7f0500c2;
    public static final int msg_clean_cache_data_fail = 0x7f0500db;
    public static final int msg_clean_cache_data_sucess = 0x7f0500da;
    public static final int msg_cleaning_cache_data = 0x7f0500d9;
    public static final int msg_email_issaveing = 0x7f0500cc;
    public static final int msg_email_issending = 0x7f0500cb;
    public static final int msg_email_save = 0x7f0500c7;
    public static final int msg_email_save_succes = 0x7f0500ce;
    public static final int msg_email_send_succes = 0x7f0500cd;
    public static final int msg_email_theme_long = 0x7f0500ca;
    public static final int msg_exitWord = 0x7f0500c3;
    public static final int msg_is_delete_cache_data = 0x7f0500d7;
    public static final int msg_loadWord = 0x7f0500c5;
    public static final int msg_login_error_text = 0x7f0500d8;
    public static final int msg_network_err = 0x7f0500c6;
    public static final int msg_notupdatetoast = 0x7f0500c1;
    public static final int msg_schedule_issaveing = 0x7f0500d4;
    public static final int msg_schedule_save_succes = 0x7f0500cf;
    /**
     * msg_* entries are grouped at 0x7f0500c1 to 0x7f0500de. Message text is looked up only
     * through these IDs, so deleting a field while its string remains in XML leaves the text
     * without any way for this package to reach it.
     */
    public static final int msg_schedule_starttime_early_endtime = 0x7f0500d6;
    public static final int msg_schedule_theme_too_long = 0x7f0500d5;
    public static final int msg_write_email_theme = 0x7f0500c8;
    public static final int msg_write_schedule_date = 0x7f0500d1;
    public static final int msg_write_schedule_end_time = 0x7f0500d3;
    public static final int msg_write_schedule_start_time = 0x7f0500d2;
    public static final int msg_write_schedule_theme = 0x7f0500d0;
    public static final int str_bt_login_out = 0x7f050010;
    public static final int str_btn_Login = 0x7f050001;
    public static final int str_btn_back = 0x7f05000a;
    public static final int str_btn_cancel = 0x7f050004;
    public static final int str_btn_hide = 0x7f05000b;
    public static final int str_btn_ok = 0x7f050003;
    public static final int str_btn_query = 0x7f050013;
    public static final int str_btn_save = 0x7f050009;
    public static final int str_btn_search = 0x7f05000e;
    public static final int str_btn_select = 0x7f05000f;
    public static final int str_btn_semester = 0x7f050012;
    public static final int str_btn_send = 0x7f050008;
    public static final int str_btn_setnetwork = 0x7f050007;
    public static final int str_btn_setting = 0x7f05000d;
    public static final int str_btn_showdetail = 0x7f05000c;
    public static final int str_btn_topLogin = 0x7f050002;
    public static final int str_btn_unregister = 0x7f050005;
    public static final int str_btn_update = 0x7f050006;
    public static final int str_btn_week = 0x7f050011;
    public static final int str_cb_email_phone_sms = 0x7f05003d;
    public static final int str_cb_email_terrace_sms = 0x7f05003e;
    public static final int str_companyInfo = 0x7f0500c0;
    public static final int str_edit = 0x7f0500b7;
    public static final int str_elide = 0x7f0500b8;
    /**
     * The attachment-type strings are separate resources for each extension, e.g. jpg 0x7f0500e2
     * and jpeg 0x7f0500e3. Code matching a file extension must handle each variant on its own.
     */
    public static final int str_email_atts_excel = 0x7f0500eb;
    public static final int str_email_atts_excelx = 0x7f0500ee;
    public static final int str_email_atts_html = 0x7f0500e1;
    public static final int str_email_atts_jpeg = 0x7f0500e3;
    public static final int str_email_atts_jpg = 0x7f0500e2;
    public static final int str_email_atts_pdf = 0x7f0500e4;
    public static final int str_email_atts_ppt = 0x7f0500ed;
    public static final int str_email_atts_pptx = 0x7f0500f0;
    public static final int str_email_atts_psd = 0x7f0500e5;
    public static final int str_email_atts_rar = 0x7f0500e6;
    public static final int str_email_atts_rtf = 0x7f0500e7;
    public static final int str_email_atts_tif = 0x7f0500e8;
    public static final int str_email_atts_tiff = 0x7f0500e9;
    public static final int str_email_atts_txt = 0x7f0500ea;
    public static final int str_email_atts_word = 0x7f0500ec;
    public static final int str_email_atts_wordx = 0x7f0500ef;
    public static final int str_et_email_content_hint = 0x7f0500b1;
    public static final int str_et_email_theme_hint = 0x7f0500b0;
    public static final int str_et_login_nousername_hint = 0x7f0500b2;
    public static final int str_et_login_password_hint = 0x7f0500af;
    public static final int str_et_login_username_hint = 0x7f0500ae;
    public static final int str_et_logining = 0x7f0500b3;
    public static final int str_et_schedule_theme_hint = 0x7f0500b4;
    public static final int str_line = 0x7f0500bc;
    public static final int str_newsItem = 0x7f0500bd;
    public static final int str_news_datasource = 0x7f0500ba;
    public static final int str_news_time = 0x7f0500b9;
    public static final int str_schoolnews = 0x7f0500bf;
    public static final int str_tv_about = 0x7f050025;
    public static final int str_tv_aboutinfo_jw = 0x7f0500e0;
    public static final int str_tv_aboutinfo_oa = 0x7f0500df;
    public static final int str_tv_accountmanager = 0x7f050021;
    public static final int str_tv_affairs_title = 0x7f05005c;
    public static final int str_tv_affairs_type = 0x7f05005d;
    public static final int str_tv_affairs_writer = 0x7f05005e;
    public static final int str_tv_affairs_writer_date = 0x7f05005f;
    public static final int str_tv_app = 0x7f050015;
    public static final int str_tv_book = 0x7f0500f1;
    public static final int str_tv_book_booklistheader = 0x7f0500f3;
    public static final int str_tv_book_empty_record = 0x7f0500f4;
    public static final int str_tv_book_getrecord_fail = 0x7f0500f5;
    public static final int str_tv_book_title = 0x7f0500f2;
    public static final int str_tv_classroom = 0x7f0500f6;
    public static final int str_tv_classroom1 = 0x7f0500f7;
    public static final int str_tv_classroom_id_selection = 0x7f0500fe;
    public static final int str_tv_classroom_position = 0x7f0500fb;
    public static final int str_tv_classroom_positon_selection = 0x7f0500ff;
    public static final int str_tv_classroom_query_date = 0x7f0500f8;
    public static final int str_tv_classroom_query_id = 0x7f0500fa;
    public static final int str_tv_classroom_query_time = 0x7f0500f9;
    public static final int str_tv_classroom_text = 0x7f0500a4;
    public static final int str_tv_classroom_time_selection = 0x7f0500fd;
    public static final int str_tv_classroom_type = 0x7f0500fc;
    public static final int str_tv_classroom_type_selection = 0x7f050100;
    public static final int str_tv_comment = 0x7f050016;
    public static final int str_tv_common_no_data_text = 0x7f0500dc;
    public static final int str_tv_contactdetail_department = 0x7f050067;
    public static final int str_tv_contactdetail_mobilenum = 0x7f050064;
    public static final int str_tv_contactdetail_phonenum = 0x7f050066;
    public static final int str_tv_contactdetail_shortnum = 0x7f050065;
    public static final int str_tv_contactdetail_workaddress = 0x7f050068;
    public static final int str_tv_contactlist_title = 0x7f050063;
    public static final int str_tv_coursetask_detail = 0x7f050093;
    /**
     * Spellings such as "wrod" and "Titile" in field names are the resource names and must match
     * the XML exactly.
     */
    public static final int str_tv_coursetask_search = 0x7f050091;
    public static final int str_tv_coursetask_search_wrod = 0x7f050092;
    public static final int str_tv_coursetask_title = 0x7f050090;
    public static final int str_tv_curriculum_bjmc = 0x7f0500a0;
    public static final int str_tv_curriculum_character = 0x7f0500a1;
    public static final int str_tv_curriculum_credit = 0x7f0500a3;
    public static final int str_tv_curriculum_khfs = 0x7f0500a2;
    public static final int str_tv_curriculum_kkrq = 0x7f050099;
    public static final int str_tv_curriculum_kkxy = 0x7f05009a;
    public static final int str_tv_curriculum_name = 0x7f05009b;
    public static final int str_tv_curriculum_number = 0x7f05009c;
    public static final int str_tv_curriculum_rs = 0x7f0500a7;
    public static final int str_tv_curriculum_sj = 0x7f0500a6;
    public static final int str_tv_curriculum_skbj = 0x7f05009f;
    public static final int str_tv_curriculum_skjs = 0x7f05009e;
    public static final int str_tv_curriculum_skzc = 0x7f0500a5;
    public static final int str_tv_curriculum_teacher = 0x7f05009d;
    public static final int str_tv_curriculum_zymc = 0x7f0500a8;
    public static final int str_tv_delete_cache = 0x7f050024;
    public static final int str_tv_email = 0x7f050034;
    public static final int str_tv_email_addreceiverlist = 0x7f050052;
    public static final int str_tv_email_cancel = 0x7f05004b;
    public static final int str_tv_email_cc = 0x7f05003a;
    public static final int str_tv_email_content = 0x7f050037;
    public static final int str_tv_email_copyto = 0x7f050036;
    public static final int str_tv_email_drafts = 0x7f05004d;
    public static final int str_tv_email_edit = 0x7f05004a;
    public static final int str_tv_email_func = 0x7f050044;
    public static final int str_tv_email_func_delete = 0x7f050045;
    public static final int str_tv_email_func_deleteAll = 0x7f050046;
    public static final int str_tv_email_func_remark = 0x7f050049;
    public static final int str_tv_email_inbox = 0x7f05004c;
    public static final int str_tv_email_inner_recipients = 0x7f050035;
    public static final int str_tv_email_loadingword = 0x7f05004f;
    public static final int str_tv_email_loadword = 0x7f050050;
    public static final int str_tv_email_new = 0x7f05003f;
    public static final int str_tv_email_receive_time = 0x7f05003c;
    public static final int str_tv_email_receiver = 0x7f050038;
    public static final int str_tv_email_receiverlist = 0x7f050043;
    public static final int str_tv_email_reply = 0x7f050040;
    public static final int str_tv_email_replyall = 0x7f050041;
    public static final int str_tv_email_send = 0x7f05004e;
    public static final int str_tv_email_sender = 0x7f050039;
    public static final int str_tv_email_theme = 0x7f05003b;
    public static final int str_tv_email_transpond = 0x7f050042;
    public static final int str_tv_examarrange_place = 0x7f050097;
    public static final int str_tv_examarrange_seatNum = 0x7f050098;
    public static final int str_tv_examarrange_time = 0x7f050096;
    public static final int str_tv_examarrange_title = 0x7f050095;
    public static final int str_tv_exit_title = 0x7f05002b;
    public static final int str_tv_exit_toast_content = 0x7f05002c;
    public static final int str_tv_get_data_err_clickrefresh_text = 0x7f05007f;
    public static final int str_tv_get_data_err_text = 0x7f050070;
    public static final int str_tv_help = 0x7f050026;
    public static final int str_tv_homepage = 0x7f050014;
    public static final int str_tv_homepage_moreword = 0x7f050032;
    public static final int str_tv_homepage_morewordsize = 0x7f050033;
    public static final int str_tv_last_update = 0x7f0500ad;
    public static final int str_tv_list_nodata_word = 0x7f050031;
    public static final int str_tv_loading_text = 0x7f050062;
    public static final int str_tv_mail_dialog_deleteAllSchedule_content = 0x7f050030;
    public static final int str_tv_mail_dialog_deleteAll_content = 0x7f05002e;
    public static final int str_tv_mail_dialog_deleteSchedule_content = 0x7f05002f;
    public static final int str_tv_mail_dialog_delete_content = 0x7f05002d;
    public static final int str_tv_meeting = 0x7f050053;
    public static final int str_tv_meeting_allmeeting = 0x7f050055;
    public static final int str_tv_meeting_date = 0x7f050056;
    public static final int str_tv_meeting_manager = 0x7f050059;
    public static final int str_tv_meeting_mymeeting = 0x7f050054;
    public static final int str_tv_meeting_personnel = 0x7f050057;
    public static final int str_tv_meeting_place = 0x7f050058;
    public static final int str_tv_more = 0x7f050017;
    public static final int str_tv_more_click_login = 0x7f050027;
    public static final int str_tv_netfee = 0x7f050101;
    public static final int str_tv_netfee_entersystem = 0x7f050102;
    public static final int str_tv_newTitile = 0x7f05001b;
    public static final int str_tv_newslist = 0x7f05001a;
    public static final int str_tv_newversionscheck = 0x7f050023;
    public static final int str_tv_no_affairs_data_text = 0x7f050061;
    public static final int str_tv_no_contact_data_text = 0x7f050069;
    public static final int str_tv_no_coursetask_data_text = 0x7f050094;
    public static final int str_tv_no_data_text = 0x7f050071;
    public static final int str_tv_no_data_text_xx = 0x7f050072;
    public static final int str_tv_no_email_data_text = 0x7f0500b5;
    public static final int str_tv_no_list_data_text = 0x7f050051;
    public static final int str_tv_no_meetinglist_data_text = 0x7f05005b;
    public static final int str_tv_no_news_data_text = 0x7f0500bb;
    public static final int str_tv_no_notice_data_text = 0x7f05006f;
    public static final int str_tv_no_schedule_data_text = 0x7f050080;
    public static final int str_tv_no_syllabus_data_text = 0x7f0500a9;
    public static final int str_tv_no_syllabus_listdata_text = 0x7f0500aa;
    public static final int str_tv_notice_istop = 0x7f05006e;
    public static final int str_tv_notice_list_title = 0x7f05006a;
    public static final int str_tv_notice_release_dept = 0x7f050060;
    public static final int str_tv_notice_source = 0x7f05006b;
    public static final int str_tv_notice_uncontent = 0x7f05006d;
    public static final int str_tv_notice_unknown = 0x7f05006c;
    public static final int str_tv_opinionfeedback = 0x7f050022;
    public static final int str_tv_pull_list_refresh = 0x7f0500ac;
    /**
     * The four pull-to-refresh labels are separate states, with pull 0x73, release 0x74,
     * refreshing 0x75 and tap 0x76. Header code selects one per state, so each must remain a
     * distinct resource.
     */
    public static final int str_tv_pull_to_refresh_pull_label = 0x7f050073;
    public static final int str_tv_pull_to_refresh_refreshing_label = 0x7f050075;
    public static final int str_tv_pull_to_refresh_release_label = 0x7f050074;
    public static final int str_tv_pull_to_refresh_tap_label = 0x7f050076;
    public static final int str_tv_pwd = 0x7f05001f;
    public static final int str_tv_schedule_detail_end_time = 0x7f05007e;
    public static final int str_tv_schedule_detail_start_time = 0x7f05007d;
    public static final int str_tv_schedule_edit_date = 0x7f05007b;
    public static final int str_tv_schedule_edit_start_time = 0x7f05007c;
    public static final int str_tv_schedule_edit_theme = 0x7f05007a;
    public static final int str_tv_schedule_edit_title = 0x7f050079;
    public static final int str_tv_schedule_func_delete = 0x7f050047;
    public static final int str_tv_schedule_func_deleteAll = 0x7f050048;
    public static final int str_tv_schedule_list = 0x7f050077;
    public static final int str_tv_schedule_list_title = 0x7f050078;
    public static final int str_tv_schedule_myschedule = 0x7f05005a;
    public static final int str_tv_schoolIntroduceList = 0x7f050019;
    public static final int str_tv_schoolscenery = 0x7f05001d;
    public static final int str_tv_scoreinquiry_search_creditHour = 0x7f05008d;
    public static final int str_tv_scoreinquiry_search_hint = 0x7f05008b;
    public static final int str_tv_scoreinquiry_search_name = 0x7f05008c;
    public static final int str_tv_scoreinquiry_search_xnStr = 0x7f05008e;
    public static final int str_tv_scoreinquiry_search_xqStr = 0x7f05008f;
    public static final int str_tv_scoreinquiry_title = 0x7f05008a;
    public static final int str_tv_studentInfo = 0x7f050083;
    public static final int str_tv_student_IDCard = 0x7f050084;
    public static final int str_tv_student_IDCard_ = 0x7f050085;
    public static final int str_tv_student_colon = 0x7f050087;
    public static final int str_tv_student_name = 0x7f050088;
    public static final int str_tv_student_namePY = 0x7f050089;
    public static final int str_tv_student_privateInfo = 0x7f050081;
    public static final int str_tv_student_schoolRoll = 0x7f050082;
    public static final int str_tv_student_shenglve = 0x7f050086;
    public static final int str_tv_time = 0x7f050018;
    public static final int str_tv_unlogin = 0x7f050020;
    public static final int str_tv_userinfo_title = 0x7f05002a;
    public static final int str_tv_userinfo_user_number = 0x7f050029;
    public static final int str_tv_userinfo_userdept = 0x7f050028;
    public static final int str_tv_username = 0x7f05001e;
    public static final int str_tv_which_week = 0x7f0500ab;
    public static final int str_tv_ydbg = 0x7f05001c;
    public static final int str_unit = 0x7f0500be;
    public static final int str_word = 0x7f0500b6;
    /**
     * This one is a string even though its name starts with tv_, the prefix used by view IDs. It
     * belongs to type 0x05, so passing it to findViewById finds nothing.
     */
    public static final int tv_syllabus_type = 0x7f050103;
}
