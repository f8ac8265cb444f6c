/*
 * Receives the item chosen in each of QueryOptionController's four pickers. PopupItemListener
 * calls exactly one of these methods per selection, and only when a listener was given. The item
 * passed may be the default one, which callers can detect with isDefault.
 */
package com.belsario.studentinfo.business.studentinfoquery.controller;

import com.belsario.studentinfo.business.studentinfoquery.model.ClassItem;
import com.belsario.studentinfo.business.studentinfoquery.model.CollegeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.GradeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.MajorItem;

public abstract interface QueryOptionListener
{
  public abstract void onGradeSelected(GradeItem paramGradeItem);
  
  public abstract void onCollegeSelected(CollegeItem paramCollegeItem);
  
  public abstract void onMajorSelected(MajorItem paramMajorItem);
  
  public abstract void onClassSelected(ClassItem paramClassItem);
}
