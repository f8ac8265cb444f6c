/*
 * Sorts student profile entries into two ordered lists of KeyValue pairs for display, one name and
 * value per addField call. addField compares the name with a fixed set of labels. A matching name
 * goes to the basic list, the label 学籍状态 is dropped, and every other name goes to the other list.
 * Both lists exist from construction, and the getters return them directly, so callers see entries
 * in the order they were added.
 */
package com.belsario.studentinfo.business.studentinfo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线学校个人信息里面的所有属性<br/>
 * 为显示出每个属性的名和值，不仅有pojo，还要把它们分组，重新组装，<br/>
 * 因此是两个属性的字段，每个字段是名和值组成<br/>
 */
public class StudentFieldGroups
{
	/** 基本信息 */
	private List basicFields = new ArrayList();
	/** 其他信息 */
	private List otherFields;

	public StudentFieldGroups() {
		otherFields = new ArrayList();
	}

	public List getBasicFields()
	{
		return basicFields;
	}

	/**
	 * fieldName must not be null, because every test calls equals on it; fieldValue may be null
	 * and is stored as given. A repeated name adds a second entry. For example, addField("民族", v)
	 * goes to the basic fields, addField("学籍状态", v) adds nothing, and addField("专业", v) goes to
	 * the other fields.
	 */
	public void addField(String fieldName, String fieldValue)
	{
		// 基本信息的字段
		if (fieldName.equals("考生号") || fieldName.equals("姓名") || fieldName.equals("姓名拼音")
				|| fieldName.equals("性别") || fieldName.equals("出生日期") || fieldName.equals("民族")
				|| fieldName.equals("政治面貌") || fieldName.equals("邮箱地址") || fieldName.equals("手机号码")
				|| fieldName.equals("身份证号")) {
			KeyValue keyValue = new KeyValue();
			keyValue.setKey(fieldName);
			keyValue.setValue(fieldValue);
			basicFields.add(keyValue);
		}
		// 其他字段，学籍状态除外
		else if (!(fieldName.equals("学籍状态"))) {
			KeyValue keyValue = new KeyValue();
			keyValue.setKey(fieldName);
			keyValue.setValue(fieldValue);
			this.otherFields.add(keyValue);           
		}
	}

	public List getOtherFields() {
		return otherFields;
	}
}
