package com.belsario.vote.business;

/**
 * These are string resource handles. Each must be resolved through a resource lookup to get text,
 * and turning the int into text directly gives digits, not a message. Every field has an
 * initializer, so each is a compile-time constant copied into callers, and a changed value needs
 * those callers rebuilt.
 */
public final class R$string {
    /**
     * app_name has the lowest value in the class, 2131034112. After it the values follow no name
     * order, so alphabetical neighbours are not numeric neighbours.
     */
    public static final int app_name = 2131034112;
    /**
     * The error_* and msg_* strings sit at the high end (2131034305 to 2131034334), apart from the
     * str_btn_* group that starts at 2131034113. No code should rely on these ranges.
     */
    public static final int error_result = 2131034333;
    public static final int error_timeOut = 2131034334;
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
    /**
     * Identifiers keep the spelling of the resource names they map to, including forms such as
     * sucess, issaveing and wrod. Renaming a field breaks every reference to it unless the
     * resource name changes along with it.
     */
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
    /**
     * The attachment-type strings are not numbered in the order their names suggest. For example,
     * str_email_atts_excelx is 2131034350 and str_email_atts_ppt is 2131034349. Code that picks
     * among them by file extension must map each extension explicitly.
     */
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
    /**
     * The pull-to-refresh labels are consecutive but not in the order they are listed: pull is
     * 2131034227, release is 2131034228, refreshing is 2131034229 and tap is 2131034230.
     */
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
    /**
     * The last handle here, tv_syllabus_type at 2131034371, is the highest string value in the
     * class.
     */
    public static final int tv_syllabus_type = 2131034371;
}
