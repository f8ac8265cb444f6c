/*
 * Sorts teacher profile entries into a basic list and an other list of KeyValue pairs, one name
 * and value per addField call. Both lists accept only fixed sets of labels, and any name in
 * neither set is discarded. The labels differ from the student ones, for example 邮件地址 instead of
 * 邮箱地址 and 身份证 instead of 身份证号, so a key is kept only if it matches these exact strings.
 */
package com.belsario.studentinfo.business.studentinfo.model;

import java.util.ArrayList;
import java.util.List;

public class TeacherFieldGroups
{
	private List basicFields = new ArrayList();		// 基本信息
	private List otherFields = new ArrayList();		// 其他信息

	public TeacherFieldGroups()
	{
	}

	public List getBasicFields()
	{
		return this.basicFields;
	}

	/**
	 * A null fieldName throws NullPointerException at the first equals; a repeated name adds a
	 * repeated entry, in insertion order.
	 */
	public void addField(String fieldName, String fieldValue) {
		if (fieldName.equals("教师工号") || fieldName.equals("姓名") 
				|| fieldName.equals("性别") || fieldName.equals("出生日期") || fieldName.equals("民族")
				|| fieldName.equals("政治面貌") || fieldName.equals("邮件地址") || fieldName.equals("联系电话")
				|| fieldName.equals("身份证")) {
			KeyValue keyValue = new KeyValue();
			keyValue.setKey(fieldName);
			keyValue.setValue(fieldValue);
			basicFields.add(keyValue);
		} else if (fieldName.equals("教师所在部门")
				|| fieldName.equals("职务")
				|| fieldName.equals("来校时间")
                || fieldName.equals("职称")
                || fieldName.equals("在职类别")
                || fieldName.equals("是否外聘教师") 
			    || fieldName.equals("办公电话")
				) {
			KeyValue keyValue = new KeyValue();
			keyValue.setKey(fieldName);
			keyValue.setValue(fieldValue);
			this.otherFields.add(keyValue);
		}
	}

	public List getOtherFields()
	{
		return this.otherFields;
	}

}
