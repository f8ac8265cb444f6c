/*
 * Supplies the feature grid's titles, icons and item count according to the user type read from
 * contextUtil. Type 1 uses the student arrays, type 2 the teacher arrays and type 3 the leader
 * arrays. A subclass implements populate to build its view from getItemCount, getTitle and
 * getIcon, and refresh simply re-runs populate.
 */
package com.belsario.business.newjw.appcenter.controller;

import com.belsario.AppBaseActivity;
import com.belsario.DrawableIds;

public abstract class NewJwAppCenterFun extends AppBaseActivity
{

	String[] navTitles = new String[]
	{ "通知公告", "成绩查询", "考试安排", "课表查询", "培养计划", "个人信息","空闲教室", "规章制度" };

	/**
	 * Each role's title array is read with the same index as its icon array, so entry i of the
	 * titles pairs with entry i of the icons. Students have eight entries in both arrays, teachers
	 * seven and leaders nine. For example, teacher index 3 gives "我的调停课" with the tiaotingke icon.
	 */
	String[] studentTitles = new String[]
	{ "通知公告", "成绩查询", "我的考试", "课表查询", "培养计划", "个人信息","空闲教室", "规章制度" };

	String[] codes = new String[]
	{ "0001", "0002", "0003", "0004", "0005", "0006", "0007" };

	String[] teacherTitles = new String[]
	{ "通知公告", "我的监考", "课表查询", "我的调停课", "个人信息", "我的工作量", "规章制度" };

	String[] leaderTitles = new String[]
	{ "通知公告", "考试查询", "课表查询", "空闲教室", "培养计划", "规章制度", "调停课统计", "工作量查询", "人员查询" };

	Integer[] studentIcons = new Integer[]
	{ DrawableIds.ico_tzgg, DrawableIds.ico_newjw_cjcx, DrawableIds.myksap,
			DrawableIds.ico_newjw_kbcx, DrawableIds.ico_newjw_pyjh,
			DrawableIds.ico_newjw_xsxx, DrawableIds.ico_free_classroom,
			DrawableIds.guizhangzhidu, };

	Integer[] teacherIcons = new Integer[]
	{ DrawableIds.ico_tzgg, DrawableIds.myksap, DrawableIds.ico_newjw_kbcx,
			DrawableIds.tiaotingke,
			DrawableIds.ico_newjw_xsxx, DrawableIds.wdgzl,
			DrawableIds.guizhangzhidu };

	String[] shortCodes = new String[]
	{ "0001", "0002", "0003", "0004", "0005" };

	Integer[] leaderIcons = new Integer[]
	{ DrawableIds.ico_tzgg, DrawableIds.ico_newjw_ksap,
			DrawableIds.ico_newjw_kbcx, DrawableIds.ico_free_classroom,
			DrawableIds.ico_newjw_pyjh, DrawableIds.guizhangzhidu,
			DrawableIds.tiaotingketj,
			DrawableIds.gzlcx, DrawableIds.rycx };

	public NewJwAppCenterFun()
	{
		super();
		addView(this);
	}

	/**
	 * 根据下标获得要相应的 界面 标题
	 */
	protected String getTitle(int index)
	{
		// For any type other than 1, 2 or 3 the title stays null. An index at or past the role's
		// array length throws ArrayIndexOutOfBoundsException, so callers should stay below
		// getItemCount().
		int type = contextUtil.getUserType();

		String title = null;
		if (type == 1)
		{
			title = studentTitles[index];

		}
		else if (type == 2)
		{
			title = teacherTitles[index];
		}
		else if (type == 3)
		{
			title = leaderTitles[index];
		}

		return title;
	}

	/**
	 * 刷新原始的数据，该抽象方法在子类实现
	 */
	protected abstract void populate();

	/**
	 * 根据下标获得要相应的图标，未知用户类型时返回类型值本身
	 */
	protected Integer getIcon(int index)
	{
		int type = contextUtil.getUserType();
		Integer icon = null;
		if (type == 1)
		{
			icon = studentIcons[index];

		}
		else if (type == 2)
		{
			icon = teacherIcons[index];
		}
		else if (type == 3)
		{
			icon = leaderIcons[index];
		}
		else
		{
			icon = type;
		}
		return icon;
	}

	/*
	 * 刷新数据
	 */
	protected void refresh()
	{
		// Any rebuild logic belongs in the subclass's populate.
		populate();
	}

	/**
	 * 获得item个数，未知用户类型时返回类型值本身
	 */
	public int getItemCount()
	{
		int type = contextUtil.getUserType();
		// For example, a user type of 0 gives a count of 0, so a grid built from this count gets
		// no items.
		int count = type;
		if (type == 1)
		{
			count = studentTitles.length;
		}
		else if (type == 2)
		{
			count = teacherTitles.length;
		}
		else if (type == 3)
		{
			count = leaderTitles.length;
		}
		return count;
	}
}
