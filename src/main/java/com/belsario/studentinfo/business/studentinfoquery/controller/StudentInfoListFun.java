/*
 * Base activity that registers itself through addView when constructed and offers back, which
 * calls backView.
 */
package com.belsario.studentinfo.business.studentinfoquery.controller;

import com.belsario.AppBaseActivity;

public abstract class StudentInfoListFun extends AppBaseActivity
{
  public StudentInfoListFun()
  {
    addView(this);
  }
  
  public void back()
  {
    backView();
  }
}
