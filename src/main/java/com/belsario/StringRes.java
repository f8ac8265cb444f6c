package com.belsario;

/**
 * Holds string resource identifiers as public static final int fields. A name that the
 * hand-written core R also holds takes its number from there (pinned in public.xml); the others
 * are the numbers aapt gives them in com.belsario.R.
 */
public final class StringRes {

	/** String Id of app_name */
	public static final int app_name = com.belsario.core.R.string.app_name;
	/** String Id of msg_affairs_attachment_downlaod_alert_text */
	public static final int msg_affairs_attachment_downlaod_alert_text = R.string.msg_affairs_attachment_downlaod_alert_text;
	/** String Id of msg_affairs_suggestion_back_succes */
	public static final int msg_affairs_suggestion_back_succes = R.string.msg_affairs_suggestion_back_succes;
	/** String Id of msg_affairs_suggestion_issending */
	public static final int msg_affairs_suggestion_issending = R.string.msg_affairs_suggestion_issending;
	/** String Id of msg_affairs_suggestion_send_succes */
	public static final int msg_affairs_suggestion_send_succes = R.string.msg_affairs_suggestion_send_succes;
	/** String Id of msg_againBackWord */
	public static final int msg_againBackWord = R.string.msg_againBackWord;
	/** String Id of msg_loadWord */
	public static final int msg_loadWord = com.belsario.core.R.string.msg_loadWord;
	/** String Id of msg_login_error_text */
	public static final int msg_login_error_text = com.belsario.core.R.string.msg_login_error_text;
	/** String Id of msg_network_err */
	public static final int msg_network_err = com.belsario.core.R.string.msg_network_err;
	/** String Id of msg_ownedappcannotbenull */
	public static final int msg_ownedappcannotbenull = R.string.msg_ownedappcannotbenull;
	/** String Id of nstr_comming_newmsg */
	public static final int nstr_comming_newmsg = R.string.nstr_comming_newmsg;
	/** String Id of nstr_phonerelate_msg1 */
	public static final int nstr_phonerelate_msg1 = R.string.nstr_phonerelate_msg1;
	/** String Id of nstr_phonerelate_msg2 */
	public static final int nstr_phonerelate_msg2 = R.string.nstr_phonerelate_msg2;
	/** String Id of nstr_phonerelate_msg5 */
	public static final int nstr_phonerelate_msg5 = R.string.nstr_phonerelate_msg5;
	/** String Id of nstr_userandsafe */
	public static final int nstr_userandsafe = R.string.nstr_userandsafe;
	/** String Id of str_btn_Login */
	public static final int str_btn_Login = com.belsario.core.R.string.str_btn_Login;
	/** String Id of str_et_login_nousername_hint */
	public static final int str_et_login_nousername_hint = com.belsario.core.R.string.str_et_login_nousername_hint;
	/** String Id of str_et_logining */
	public static final int str_et_logining = com.belsario.core.R.string.str_et_logining;
	/** String Id of str_news_datasource */
	public static final int str_news_datasource = com.belsario.core.R.string.str_news_datasource;
	/** String Id of str_news_time */
	public static final int str_news_time = com.belsario.core.R.string.str_news_time;
	/** String Id of str_prompt_goodafternoon */
	public static final int str_prompt_goodafternoon = R.string.str_prompt_goodafternoon;
	/** String Id of str_prompt_goodevening */
	public static final int str_prompt_goodevening = R.string.str_prompt_goodevening;
	/** String Id of str_prompt_goodmorning */
	public static final int str_prompt_goodmorning = R.string.str_prompt_goodmorning;
	/** String Id of str_prompt_leader */
	public static final int str_prompt_leader = R.string.str_prompt_leader;
	/** String Id of str_prompt_progress */
	public static final int str_prompt_progress = R.string.str_prompt_progress;
	/** String Id of str_prompt_student */
	public static final int str_prompt_student = R.string.str_prompt_student;
	/** String Id of str_prompt_teacher */
	public static final int str_prompt_teacher = R.string.str_prompt_teacher;
	/** String Id of str_qrcode_err */
	public static final int str_qrcode_err = R.string.str_qrcode_err;
	/** String Id of str_tv_affairs_att_bodydoc */
	public static final int str_tv_affairs_att_bodydoc = R.string.str_tv_affairs_att_bodydoc;
	/** String Id of str_tv_affairs_back */
	public static final int str_tv_affairs_back = R.string.str_tv_affairs_back;
	/** String Id of str_tv_affairs_refer */
	public static final int str_tv_affairs_refer = R.string.str_tv_affairs_refer;
	/** String Id of str_tv_app */
	public static final int str_tv_app = com.belsario.core.R.string.str_tv_app;
	/** String Id of str_tv_appname */
	public static final int str_tv_appname = R.string.str_tv_appname;
	/** String Id of str_tv_get_data_err_text */
	public static final int str_tv_get_data_err_text = com.belsario.core.R.string.str_tv_get_data_err_text;
	/** String Id of str_tv_loading_text */
	public static final int str_tv_loading_text = com.belsario.core.R.string.str_tv_loading_text;
	/** String Id of str_tv_my_portal */
	public static final int str_tv_my_portal = R.string.str_tv_my_portal;
	/** String Id of str_tv_newslist */
	public static final int str_tv_newslist = com.belsario.core.R.string.str_tv_newslist;
	/** String Id of str_tv_no_affairs_data_text */
	public static final int str_tv_no_affairs_data_text = com.belsario.core.R.string.str_tv_no_affairs_data_text;
	/** String Id of str_tv_no_news_data_text */
	public static final int str_tv_no_news_data_text = com.belsario.core.R.string.str_tv_no_news_data_text;
	/** String Id of str_tv_no_schoolscenery_data_text */
	public static final int str_tv_no_schoolscenery_data_text = R.string.str_tv_no_schoolscenery_data_text;
	/** String Id of str_tv_notice_unknown */
	public static final int str_tv_notice_unknown = com.belsario.core.R.string.str_tv_notice_unknown;
	/** String Id of str_tv_service */
	public static final int str_tv_service = R.string.str_tv_service;
	/** String Id of str_tv_student_colon */
	public static final int str_tv_student_colon = com.belsario.core.R.string.str_tv_student_colon;
}
