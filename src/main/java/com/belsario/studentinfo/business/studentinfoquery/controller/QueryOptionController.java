/*
 * Holds the four filter lists (grade, college, major and class) and one SelectPopup shared by all
 * of them. Each show picker method sets selectedLevel, loads that list's names into the popup and
 * shows it at the given view. PopupItemListener later uses selectedLevel and the tapped index to
 * pass the matching item to the QueryOptionListener. Each reset leaves a list holding only its
 * default item, and the add methods append after it.
 */
package com.belsario.studentinfo.business.studentinfoquery.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsario.core.view.SelectPopup;
import com.belsario.core.view.PopupSelectListener;
import com.belsario.studentinfo.business.studentinfoquery.model.ClassItem;
import com.belsario.studentinfo.business.studentinfoquery.model.CollegeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.GradeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.MajorItem;

import java.util.ArrayList;

public class QueryOptionController
{
  /**
   * Package-private so PopupItemListener can read the lists directly; after a reset, index 0 holds
   * the default item.
   */
  ArrayList grades = new ArrayList();
  ArrayList colleges = new ArrayList();
  ArrayList majors = new ArrayList();
  ArrayList classes = new ArrayList();
  private Context context = null;
  SelectPopup popup = null;
  /**
   * -1 means no picker has been shown yet, and PopupItemListener then dispatches nothing.
   */
  int selectedLevel = -1;
  QueryOptionListener listener = null;
  
  /**
   * Field initializers run before the constructor body, so this listener already exists when
   * initPopup passes it to SelectPopup.
   */
  private PopupSelectListener popupListener = new PopupItemListener(this);
  
  public QueryOptionController(Context context_, QueryOptionListener listener_)
  {
    this.context = context_;
    this.listener = listener_;
    // initPopup must run after context is assigned, because it builds a TextView from that
    // context.
    initPopup();
    loadAll();
  }
  
  public void loadAll()
  {
    resetGrades();
    resetColleges();
    resetMajors();
    resetClasses();
  }
  
  public void showGradePicker(View view)
  {
    this.selectedLevel = 0;
    this.popup.setItems(GradeItem.namesOf(this.grades));
    this.popup.setTitle("请选择年级");
    this.popup.showAt(view);
  }
  
  public void addGrades(ArrayList grades_)
  {
    // For example, after resetGrades, adding two grades gives the names [请选择, first, second], and
    // tapping index 2 delivers the second grade.
    this.grades.addAll(grades_);
  }
  
  public void resetGrades()
  {
    this.grades.clear();
    GradeItem.addDefaultTo(this.grades);
  }
  
  public void showCollegePicker(View view)
  {
    this.selectedLevel = 1;
    this.popup.setItems(CollegeItem.namesOf(this.colleges));
    this.popup.setTitle("请选择学院");
    this.popup.showAt(view);
  }
  
  public void addColleges(ArrayList colleges_)
  {
    this.colleges.addAll(colleges_);
  }
  
  public void resetColleges()
  {
    this.colleges.clear();
    CollegeItem.addDefaultTo(this.colleges);
  }
  
  public void showMajorPicker(View view)
  {
    this.selectedLevel = 2;
    this.popup.setItems(MajorItem.namesOf(this.majors));
    this.popup.setTitle("请选择专业");
    this.popup.showAt(view);
  }
  
  public void addMajors(ArrayList majors_)
  {
    this.majors.addAll(majors_);
  }
  
  public void resetMajors()
  {
    this.majors.clear();
    MajorItem.addDefaultTo(this.majors);
  }
  
  public void showClassPicker(View view)
  {
    this.selectedLevel = 3;
    this.popup.setItems(ClassItem.namesOf(this.classes));
    this.popup.setTitle("请选择班级");
    this.popup.showAt(view);
  }
  
  public void addClasses(ArrayList classes_)
  {
    this.classes.addAll(classes_);
  }
  
  public void resetClasses()
  {
    this.classes.clear();
    ClassItem.addDefaultTo(this.classes);
  }
  
  public void initPopup()
  {
    // A new TextView built from the context is handed to SelectPopup; nothing here attaches it to
    // a layout.
    TextView layoutSpinner = new TextView(this.context);
    
    this.popup = new SelectPopup(layoutSpinner, this.context, this.popupListener);
  }
  
  public QueryOptionListener getListener()
  {
    return this.listener;
  }
}
