/*
 * Maps numeric entry ids to up to three values: an icon drawable, the Activity class to open and,
 * for many entries opened through WebModuleOaActivity, a MenuCodes value. The static block fills
 * the three sparse arrays once, when the class is first used, and the getters only read them. An
 * id missing from a map gives 0 from getIconRes and null from getActivityClass or getUrl. The init
 * methods run in a fixed order, and a later put on the same id replaces an earlier one.
 */
package com.belsario.business.mh.appcenter.model;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.belsario.DrawableIds;
import com.belsario.af.af_syllabus.SyllabusManager;
import com.belsario.affairs.business.affairs.view.AffairsListPage;
import com.belsario.alreadyaffairs.business.alreadyaffairs.view.AlreadyAffairsListPage;
import com.belsario.archives.business.archives.view.PersonnelListPage;
import com.belsario.book.view.BookCardActivity;
import com.belsario.business.individual.zjjt.view.BuildPage;
import com.belsario.business.mh.homepage.view.HomePage;
import com.belsario.classroom.view.ClassroomActivity;
import com.belsario.contact.business.contact.view.ContactListPage;
import com.belsario.core.model.MenuCodes;
import com.belsario.coursetask.business.coursetask.view.CoursetaskSearchPage;
import com.belsario.email.business.email.view.EmailListPage;
import com.belsario.examarrange.business.examarrange.view.ExamarrangeTypeListPage;
import com.belsario.examquery.business.examquery.view.ExamQueryPage;
import com.belsario.introduce.business.introduce.view.IntroduceTypeListPage;
import com.belsario.meeting.business.meeting.view.MeetingListPage;
import com.belsario.netfee.view.NetFeeActivity;
import com.belsario.notice.business.notice.view.NoticeListPage;
import com.belsario.onecard.view.OneCardActivity;
import com.belsario.salary.view.SalaryActivity;
import com.belsario.schedule.business.schedule.view.ScheduleListPage;
import com.belsario.schoolscenery.business.schoolscenery.view.SchoolSceneryListPage;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryListPage;
import com.belsario.studentinfo.business.studentinfo.view.StudentInfoPage;
import com.belsario.syllabus.business.syllabus.view.SyllabusListPage;
import com.belsario.vote.business.vote.view.VoteListPage;
import com.belsario.webmodule.view.WebModuleOaActivity;

/**
 * 
 *@ClassName: AppRegistry
 *@Description: 入口对应的图标，Activity类、url注册表
 *
 */
public class AppRegistry {
	
	/**
	 * SparseIntArray.get returns 0 for a missing key, so an unknown id yields 0, not an exception.
	 * The capacity of 3 sizes only the first allocation; the arrays grow as the init methods add
	 * dozens of ids.
	 */
	static SparseIntArray iconMap = new SparseIntArray(3) ;
	/**
	 * Values are Class objects, cast back in getActivityClass. Several ids share one class; for
	 * example, 204, 205 and 309 all open WebModuleOaActivity and differ only in the code stored in
	 * urlMap.
	 */
	static SparseArray activityMap = new SparseArray(3) ;
	/**
	 * Holds a code only for some of the WebModuleOaActivity entries; 323 and 319 open that class
	 * with no code, so getUrl returns null for them.
	 */
	static SparseArray urlMap = new SparseArray(3) ;
	
	static { 
		// Most methods write their own id block (2xx, 3xx, 4xx and so on), but any id written
		// twice keeps the value from whichever method is called later in this list; 509 is written
		// by initOaEntries, not by the 5xx method.
		initHomeEntries();
		initAffairEntries();
		initJwEntries();
		initCampusEntries();
		initBookEntries();
		initLeaveEntries();
		initMessageEntries();
		initTsgEntries();
		initOaEntries();
	} 
	
	/**
	 * @Description:取得对应入口的图标
	 * @param entryId
	 * @return
	 */
	public static int getIconRes(int entryId){
		// Returns 0 for an id never registered. 507 does have an icon even though no Activity is
		// registered for it.
		return iconMap.get(entryId);
	} 
	
	private static void initHomeEntries() {
		// 学校概况
		iconMap.put(201, DrawableIds.ico_school);
		// Insertion order within these methods does not matter, since SparseArray keeps its keys
		// sorted; 206 here is put between 203 and 204.
		activityMap.put(201, IntroduceTypeListPage.class);
		// 新闻信息
		iconMap.put(202, DrawableIds.ico_news);
		activityMap.put(202, HomePage.class);
		// 校园风光
		iconMap.put(203, DrawableIds.ico_viwe);
		activityMap.put(203, SchoolSceneryListPage.class);
		// 通知公告
		iconMap.put(206, DrawableIds.ico_tzgg);
		activityMap.put(206, BuildPage.class);
		// 电子黄页
		iconMap.put(204, DrawableIds.ico_yellow_pages);
		activityMap.put(204, WebModuleOaActivity.class);
		// Stores a MenuCodes constant, which getUrl returns unchanged.
		urlMap.put(204, MenuCodes.menuCode18);
		// 招生专区
		iconMap.put(205, DrawableIds.ico_enrollment);
		activityMap.put(205, WebModuleOaActivity.class);
		urlMap.put(205, MenuCodes.menuCode19);
	}

	/**
	 * @Description:取得对应入口的Activity类
	 * @param entryId
	 * @return
	 */
	public static Class getActivityClass(int entryId){
		// Returns null when the id has no Activity registered, as for 507, which appears only in
		// iconMap.
		return (Class) activityMap.get(entryId);
	} 
	
	private static void initOaEntries() {
		// 905 is the only entry in this method with a code. The other 9xx ids reuse classes also
		// registered elsewhere, such as ContactListPage for 907 and 303, and SalaryActivity for
		// 906 and 502.
		iconMap.put(905, DrawableIds.ky);
		activityMap.put(905, WebModuleOaActivity.class);
		urlMap.put(905, MenuCodes.menuCode32Extra);
		// 课表查询
		iconMap.put(902, DrawableIds.kb);
		activityMap.put(902, SyllabusListPage.class);
		// 图书借阅
		iconMap.put(903, DrawableIds.tsg);
		activityMap.put(903, BookCardActivity.class);
		// 校园卡
		iconMap.put(904, DrawableIds.ykt);
		activityMap.put(904, OneCardActivity.class);
		// 工资查询
		iconMap.put(906, DrawableIds.gz);
		activityMap.put(906, SalaryActivity.class);
		// 通讯录
		iconMap.put(907, DrawableIds.myportal_txl);
		activityMap.put(907, ContactListPage.class);
		// 调查
		iconMap.put(509, DrawableIds.myportal_txl);
		// 509 uses 5xx numbering but is registered here, after initCampusEntries, and reuses the
		// same icon as 907.
		activityMap.put(509, VoteListPage.class);
	}

	/**
	 * @Description:取得对应入口的Url或url的KEY
	 * @param entryId
	 * @return
	 */
	public static String getUrl(int entryId){
		// Returns null when no code was stored, which covers every entry whose Activity is not
		// WebModuleOaActivity and also 319 and 323.
		return (String) urlMap.get(entryId);
	}
	
	private static void initAffairEntries() {
		// 通知简报
		iconMap.put(301, DrawableIds.ico_tzjb);
		activityMap.put(301, NoticeListPage.class);
		// 邮件系统
		iconMap.put(302, DrawableIds.ico_yjxt);
		activityMap.put(302, EmailListPage.class);
		// 通讯录
		iconMap.put(303, DrawableIds.icon_tongxunlu);
		activityMap.put(303, ContactListPage.class);
		// 会议管理
		iconMap.put(304, DrawableIds.ico_hygl);
		activityMap.put(304, MeetingListPage.class);
		
		// 办工日程
		iconMap.put(305, DrawableIds.ico_bgrc);
		// 305 and 312 share the ico_bgrc icon but open different targets: ScheduleListPage here,
		// and WebModuleOaActivity with menuCode23 for 312.
		activityMap.put(305, ScheduleListPage.class);
		// 绩效考核
		iconMap.put(306, DrawableIds.ico_jxkh);
		activityMap.put(306, AffairsListPage.class);

		// 传阅公文
		iconMap.put(307, DrawableIds.ico_file_circulated_look);
		activityMap.put(307, BuildPage.class);

		// 我要申报会议
		iconMap.put(308, DrawableIds.ico_meeting_to_apply_for);
		activityMap.put(308, BuildPage.class);
		// 下周会议安排
		iconMap.put(309, DrawableIds.ico_one_week_meeting);
		activityMap.put(309, WebModuleOaActivity.class);
		urlMap.put(309, MenuCodes.menuCode0);
		// 值周周刊
		iconMap.put(310, DrawableIds.ico_zxgw);
		activityMap.put(310, WebModuleOaActivity.class);
		urlMap.put(310, MenuCodes.menuCode20);
		// 办工日程
		iconMap.put(312, DrawableIds.ico_bgrc);
		activityMap.put(312, WebModuleOaActivity.class);
		urlMap.put(312, MenuCodes.menuCode23);
		// 会议室管理
		iconMap.put(323, DrawableIds.ico_hysgl);
		activityMap.put(323, WebModuleOaActivity.class);
		// 场地管理
		iconMap.put(319, DrawableIds.ico_clgl);
		activityMap.put(319, WebModuleOaActivity.class);
		// 便笺
		iconMap.put(311, DrawableIds.ico_yjxt);
		activityMap.put(311, WebModuleOaActivity.class);
		urlMap.put(311, MenuCodes.menuCode25);
		// 学务公开
		iconMap.put(318, DrawableIds.xwgk);
		activityMap.put(318, WebModuleOaActivity.class);
		urlMap.put(318, MenuCodes.menuCode26);
		// 校务行政
		iconMap.put(316, DrawableIds.ico_xyjb);
		activityMap.put(316, WebModuleOaActivity.class);
		urlMap.put(316, MenuCodes.menuCode30);
		// 值日通知
		iconMap.put(313, DrawableIds.ico_zyts);
		activityMap.put(313, WebModuleOaActivity.class);
		urlMap.put(313, MenuCodes.menuCode27);
		// 工作互动
		iconMap.put(314, DrawableIds.ico_gwhd);
		activityMap.put(314, WebModuleOaActivity.class);
		urlMap.put(314, MenuCodes.menuCode28);
		// 工作简报
		iconMap.put(315, DrawableIds.ico_gzjb);
		activityMap.put(315, WebModuleOaActivity.class);
		urlMap.put(315, MenuCodes.menuCode29);
		// 效益薪资
		iconMap.put(317, DrawableIds.ico_xyxz);
		activityMap.put(317, WebModuleOaActivity.class);
		urlMap.put(317, MenuCodes.menuCode31);
		
		// 已办事宜
		iconMap.put(321, DrawableIds.ico_ybsy);
		activityMap.put(321, AlreadyAffairsListPage.class);
		// 办结事宜
		iconMap.put(324, DrawableIds.ioc_bjsy);
		// 321 and 324 open the same AlreadyAffairsListPage with different icons; the registry
		// stores nothing else that tells them apart.
		activityMap.put(324, AlreadyAffairsListPage.class);
	}
	
	private static void initJwEntries() {
		// 成绩查询
		iconMap.put(401, DrawableIds.ico_newjw_cjcx);
		activityMap.put(401, ScoreinquiryListPage.class);
		// 考试安排
		iconMap.put(402, DrawableIds.ico_newjw_ksap);
		activityMap.put(402, ExamarrangeTypeListPage.class);
		// 我的考试安排
		iconMap.put(411, DrawableIds.myksap);
		activityMap.put(411, ExamQueryPage.class);
		// 课表查询
		iconMap.put(403, DrawableIds.ico_newjw_kbcx);
		// 403, 408, 409 and 410 all map to SyllabusManager, each with its own icon and none with a
		// code.
		activityMap.put(403, SyllabusManager.class);
		// 班级课表
		iconMap.put(408, DrawableIds.banjikebiao);
		activityMap.put(408, SyllabusManager.class);
		// 教室课表
		iconMap.put(409, DrawableIds.jioashikebiao);
		activityMap.put(409, SyllabusManager.class);
		// 地点课表
		iconMap.put(410, DrawableIds.didiankebiao);
		activityMap.put(410, SyllabusManager.class);
		// 培养计划
		iconMap.put(404, DrawableIds.ico_newjw_pyjh);
		activityMap.put(404, CoursetaskSearchPage.class);
		// 学生学籍
		iconMap.put(405, DrawableIds.ico_newjw_xsxx);
		activityMap.put(405, StudentInfoPage.class);
		// 在线选课
		iconMap.put(406, DrawableIds.ico_newjw_ydxk);
		activityMap.put(406, WebModuleOaActivity.class);
		urlMap.put(406, MenuCodes.menuCode17);
		// 等级考试报名
		iconMap.put(407, DrawableIds.ico_newjw_djksbm);
		activityMap.put(407, BuildPage.class);
	}
	

	private static void initCampusEntries() {
		// 教学信息
		iconMap.put(501, DrawableIds.ico_teaching_information);
		activityMap.put(501, BuildPage.class);
		// 工资查询
		iconMap.put(502, DrawableIds.ico_wage_query);
		activityMap.put(502, SalaryActivity.class);
		// 上网欠费
		iconMap.put(503, DrawableIds.ico_internet_fee_query);
		activityMap.put(503, NetFeeActivity.class);
		// 空教室查询
		iconMap.put(504, DrawableIds.ico_free_classroom);
		activityMap.put(504, ClassroomActivity.class);
		// 失物招领
		iconMap.put(505, DrawableIds.ico_lost_and_found);
		activityMap.put(505, WebModuleOaActivity.class);
		urlMap.put(505, MenuCodes.menuCode12);
		// 校园卡查询
		iconMap.put(506, DrawableIds.ico_one_card_query);
		activityMap.put(506, OneCardActivity.class);
		// 图书借还
		iconMap.put(507, DrawableIds.ico_book_query);
		// 508 gets the same book icon as 507 plus PersonnelListPage, while 507 gets only its icon.
		iconMap.put(508, DrawableIds.ico_book_query);
		activityMap.put(508, PersonnelListPage.class);
	}
	
	private static void initLeaveEntries() {
		// Entry 601 replaces the one that initBookEntries put first; the book card stays at 903.
		iconMap.put(601, DrawableIds.icon_gw);
		activityMap.put(601, WebModuleOaActivity.class);
		urlMap.put(601, MenuCodes.menuCode10);
			
		iconMap.put(602, DrawableIds.icon_kns);
		activityMap.put(602, WebModuleOaActivity.class);
		urlMap.put(602, MenuCodes.menuCode2);

		iconMap.put(603, DrawableIds.icon_pj);
		activityMap.put(603, WebModuleOaActivity.class);
		urlMap.put(603, MenuCodes.menuCode6);

		iconMap.put(604, DrawableIds.icon_qj);
		activityMap.put(604, WebModuleOaActivity.class);
		urlMap.put(604, MenuCodes.menuCode8);

		iconMap.put(605, DrawableIds.icon_zz);
		activityMap.put(605, WebModuleOaActivity.class);
		urlMap.put(605, MenuCodes.menuCode4);
		//已批阅公文
		iconMap.put(606, DrawableIds.icon_gw);
		// Each of 606 to 610 reuses the icon of the id five below it, so 606 matches 601's icon_gw
		// and 607 matches 602's icon_kns, but every id has its own menu code.
		activityMap.put(606, WebModuleOaActivity.class);
		urlMap.put(606, MenuCodes.menuCode11);
		
		//已批阅考勤审批表
		iconMap.put(607, DrawableIds.icon_kns);
		activityMap.put(607, WebModuleOaActivity.class);
		urlMap.put(607, MenuCodes.menuCode3);
		//已批阅评价申报表
		iconMap.put(608, DrawableIds.icon_pj);
		activityMap.put(608, WebModuleOaActivity.class);
		urlMap.put(608, MenuCodes.menuCode7);
		//已批阅请示审批表
		iconMap.put(609, DrawableIds.icon_qj);
		activityMap.put(609, WebModuleOaActivity.class);
		urlMap.put(609, MenuCodes.menuCode9);
		//已批阅专职出去审批表
		iconMap.put(610, DrawableIds.icon_zz);
		activityMap.put(610, WebModuleOaActivity.class);
		urlMap.put(610, MenuCodes.menuCode5);
	}

	private static void initBookEntries() {
		// 图书借阅
		iconMap.put(601, DrawableIds.ico_jsjl);
		// Because the static block calls this before initLeaveEntries, getIconRes(601) and
		// getActivityClass(601) never return ico_jsjl or BookCardActivity once setup has finished.
		activityMap.put(601, BookCardActivity.class);
	}

	private static void initTsgEntries() {
		// 电子图书
		iconMap.put(801, DrawableIds.ico_tsg);
		activityMap.put(801, WebModuleOaActivity.class);
		// 801 is the only id registered in the 8xx block.
		urlMap.put(801, MenuCodes.menuCode24);
	}

	private static void initMessageEntries() {
		// 校园公告通知
		iconMap.put(701, DrawableIds.ico_zxxx);
		activityMap.put(701, WebModuleOaActivity.class);
		// 701 is likewise the only 7xx id, opened through WebModuleOaActivity with menuCode1.
		urlMap.put(701, MenuCodes.menuCode1);
	}

}
