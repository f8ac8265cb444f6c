/*
 * Collects reward rows in document order, each a map from a child element's name to its text.
 */
package com.belsario.studentinfo.business.studentinfo.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 学生奖励信息（StudentRewardSearch），每行一个元素名到文本的映射
 */
public class SchoolRollResult {
	private List rows = new ArrayList();

	public void addRow(Map row) {
		rows.add(row);
	}
}
