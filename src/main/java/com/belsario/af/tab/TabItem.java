/*
 * Plain holder for a tab's type, display name and data parse method, where assign turns null
 * arguments into empty strings. Static helpers look up a tab by index and collect tab names.
 */
package com.belsario.af.tab;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签项实体类
 *
 */
public class TabItem {
	public String type = "";
	public String name = "";
	public String dataParseMethod = "";

	/**
	 * Delegates to assign so the constructor shares its null handling.
	 */
	public TabItem(String type, String name, String dataParseMethod) {
		assign(type, name, dataParseMethod);
	}

	/**
     * 检查索引边界并返回指定位置的标签项
     *
     * @param tabs 标签列表
     * @param idx  索引位置
     * @return 指定索引处的标签项，索引越界或列表为空时返回null
     */
	public static TabItem getItem(List tabs, int idx) {
	    if (tabs == null || idx < 0 || idx >= tabs.size()) {
	        return null;
	    }
	    return (TabItem) tabs.get(idx);
	}

	/**
	 * Returns null for a null list. Each element must be a TabItem, and the names keep the list's
	 * order.
	 */
	public static List getNames(List tabs) {
		List nms;
		if (tabs != null) {
			nms = new ArrayList();
			nms.clear();

			for (int i = 0; i < tabs.size(); i++) {
				nms.add(((TabItem) tabs.get(i)).name);
			}
			return nms;
		}
		return null;
	}

	/**
     * 赋值三个字段，空值处理
     *
     * @param type 标签类型，null时默认为空字符串
     * @param name 标签名称，null时默认为空字符串
     * @param dataParseMethod 数据解析方法，null时默认为空字符串
     */
	public void assign(String type, String name, String dataParseMethod) {

		// 处理空值情况
		name = (name == null ? "" : name);
		dataParseMethod = (dataParseMethod == null ? "" : dataParseMethod);

		this.type = (type == null ? "" : type);
		this.name = name;
		this.dataParseMethod = dataParseMethod;
	}

}
