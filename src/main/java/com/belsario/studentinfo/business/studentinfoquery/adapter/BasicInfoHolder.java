/*
 * Caches the four TextViews of one list row so BasicInfoAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.belsario.studentinfo.business.studentinfoquery.adapter;

import android.widget.TextView;

public final class BasicInfoHolder
{
  final BasicInfoAdapter adapter;
  public BasicInfoHolder (BasicInfoAdapter paramBasicInfoAdapter)
  {
    this.adapter = paramBasicInfoAdapter;
  }
  public TextView topLeftText;
  public TextView bottomLeftText;
  public TextView topRightText;
  public TextView bottomRightText;
}
