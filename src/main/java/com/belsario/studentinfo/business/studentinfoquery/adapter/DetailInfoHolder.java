/*
 * Caches the four TextViews of one student row so DetailInfoAdapter can rebind a recycled row
 * without new lookups.
 */
package com.belsario.studentinfo.business.studentinfoquery.adapter;

import android.widget.TextView;

public final class DetailInfoHolder
{
  final DetailInfoAdapter adapter;
  public DetailInfoHolder(DetailInfoAdapter paramDetailInfoAdapter)
  {
    this.adapter = paramDetailInfoAdapter;
  }
  public TextView topLeftText;
  public TextView bottomLeftText;
  public TextView topRightText;
  public TextView bottomRightText;
}
