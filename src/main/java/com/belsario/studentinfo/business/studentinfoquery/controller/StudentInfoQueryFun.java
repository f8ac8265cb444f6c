/*
 * Base activity that starts the four condition lookups (grade, institute, major and class), each
 * through a connection object built from this activity and a callback. It keeps the latest object
 * of each kind. Subclasses can then use the is task methods, which compare references, to tell
 * which lookup a given SoapRequest belongs to. It also registers itself through addView when
 * constructed.
 */
package com.belsario.studentinfo.business.studentinfoquery.controller;

import android.widget.Toast;

import com.belsario.AppBaseActivity;
import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.business.studentinfoquery.connection.GetClassConditionConn;
import com.belsario.studentinfo.business.studentinfoquery.connection.GetGradeConditionConn;
import com.belsario.studentinfo.business.studentinfoquery.connection.GetInstituteConditionConn;
import com.belsario.studentinfo.business.studentinfoquery.connection.GetMajorConditionConn;
import com.belsario.studentinfo.business.studentinfoquery.connection.ClassConditionListener;
import com.belsario.studentinfo.business.studentinfoquery.connection.GradeConditionListener;
import com.belsario.studentinfo.business.studentinfoquery.connection.InstituteConditionListener;
import com.belsario.studentinfo.business.studentinfoquery.connection.MajorConditionListener;

public abstract class StudentInfoQueryFun extends AppBaseActivity
{
  /**
   * Each field keeps only the most recent request of its kind; starting another replaces it, so an
   * earlier request no longer matches its is task check.
   */
  private GetGradeConditionConn gradeTask = null;
  private GetInstituteConditionConn collegeTask = null;
  private GetMajorConditionConn majorTask = null;
  private GetClassConditionConn classTask = null;
  
  public StudentInfoQueryFun()
  {
    addView(this);
  }
  
  protected void startGradeQuery(GradeConditionListener listener)
  {
    this.gradeTask = new GetGradeConditionConn(this, listener);
  }
  
  protected void startCollegeQuery(InstituteConditionListener listener)
  {
    this.collegeTask = new GetInstituteConditionConn(this, listener);
  }
  
  protected void showMessage(String message)
  {
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this, message, 0).show();
  }
  
  public void startMajorQuery(String collegeCode, MajorConditionListener listener)
  {
    this.majorTask = new GetMajorConditionConn(this, collegeCode, listener);
  }
  
  public void startClassQuery(String collegeCode, String grade, String majorCode, ClassConditionListener listener)
  {
    // The default label is sent as an empty major code, so a query with no major chosen carries ""
    // rather than the label text.
    String majorCode_ = "请选择".equals(majorCode) ? "" : majorCode;
    
    this.classTask = new GetClassConditionConn(this, collegeCode, grade, majorCode_, listener);
  }
  
  protected boolean isGradeTask(SoapRequest request)
  {
    // Compares references, not content; passing null returns true while no grade query has been
    // started.
    return this.gradeTask == request;
  }
  
  protected boolean isCollegeTask(SoapRequest request)
  {
    return this.collegeTask == request;
  }
  
  protected boolean isMajorTask(SoapRequest request)
  {
    return this.majorTask == request;
  }
  
  protected boolean isClassTask(SoapRequest request)
  {
    return this.classTask == request;
  }
}
