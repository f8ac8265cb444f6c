/*
 * Holds one tab option parsed from server data: a user name inherited from Credentials, display
 * fields, and integer flag and level values read from text. Setters normalize incoming text, and
 * toNameArray turns a list of entries into their display names.
 */
package com.belsario.af.tab;

import com.belsario.core.model.Credentials;
import com.belsario.core.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 标签选项数据类
 *
 */
public class TabEntry extends Credentials implements Serializable
{
	private String name = null;
	private String label = null;
	private String code = null;
	private String desc = null;

	private int flag = 0;
	private int level = 0;

	private String[] items;
	private String[] names;
	private String[] ids;

	/** 构造函数 */
	public TabEntry()
	{
		this("", "", "", "", "", 0, 0);
	}

	/**
	 * 带全部字段的构造函数
	 */
	public TabEntry(String username, String name, String label, String code, String desc, int flag, int level)
	{
		setUsername(username);
		this.name = name;
		this.label = label;
		this.code = code;
		this.desc = desc;
		this.flag = flag;
		this.level = level;
	}

	/**
	 * 转换ArrayList<TabEntry>名字字符串数组
	 */
	public static String[] toNameArray(List list)
	{
		String[] array;

		// A null list yields an empty array, and every non-null element must be a TabEntry.
		if (list != null) {
			int len = list.size();
			array = new String[len];

			for (int i = 0; i < len; i++) {
				TabEntry tab = (TabEntry)list.get(i);

				if (tab != null) {
					// A null element leaves a null slot at that index.
					array[i] = tab.getName();
				}
			}
		}
		else {
			array = new String[0];
		}

		return array;
	}

	public String getName()
	{
		return (name != null ? name : "");
	}

	public void setName(String name)
	{
		// Full-width parentheses become ASCII ones, so （A） becomes (A); a null name throws.
		this.name = name.replace("（", "(").replace("）", ")");
	}

	public String getLabel()
	{
		return this.label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public String getCode()
	{
		return this.code;
	}

	public void setCode(String code)
	{
		// Keeps only the text before the first space, so "A01 Math" becomes "A01".
		this.code = code.split(" ")[0];

	}

	public String getDesc()
	{
		return this.desc;
	}

	public void setFlag(String flag)
	{
		this.flag = StringUtil.toInt(flag);
	}

	public boolean isFlag()
	{
		// Only a parsed value of exactly 1 counts as set.
		return (this.flag == 1);
	}

	public void setLevel(String level)
	{
		this.level = StringUtil.toInt(level);
	}

	public boolean hasLevel()
	{
		// Any positive level counts; zero and negative values do not.
		return (this.level > 0);
	}

	public String[] getItems()
	{
		return items;
	}

	public String[] getNames()
	{
		return this.names;
	}

	public String[] getIds()
	{
		return this.ids;
	}
}
