/*
 * Adapts a list of Student records to rows of the same studentinfo_list_item layout. Contents are
 * replaced through clearItems and addItems. getView recycles rows through a DetailInfoHolder tag
 * and fills all four text views: name with student id, institute, major and class name.
 */
package com.belsario.studentinfo.business.studentinfoquery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.studentinfo.R;
import com.belsario.studentinfo.business.studentinfoquery.connection.Student;

import java.util.ArrayList;
import java.util.List;

public class DetailInfoAdapter extends BaseAdapter
{
  private Context context = null;
  /**
   * Every element must be a Student, because getItem and getView cast without checking.
   */
  private List items = null;
  
  public DetailInfoHolder holder = null;
  public DetailInfoAdapter(Context ctx)
  {
    this.items = new ArrayList();
    this.context = ctx;
  }
  
  public void clearItems()
  {
    this.items.clear();
  }
  
  public void addItems(List itms)
  {
    // Appends to the existing rows, so call clearItems first to replace them; duplicates are kept.
    this.items.addAll(itms);
  }
  
  @Override
  public int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return (Student)this.items.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // The id equals the position, so it is not stable when the list changes.
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      this.holder = new DetailInfoHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.studentinfo_list_item, null);
      this.holder.topLeftText = ((TextView)convertView.findViewById(R.id.tv00));
      this.holder.bottomLeftText = ((TextView)convertView.findViewById(R.id.tv10));
      this.holder.topRightText = ((TextView)convertView.findViewById(R.id.tv01));
      this.holder.bottomRightText = ((TextView)convertView.findViewById(R.id.tv11));
      // Reused rows come back through getTag, so this tag must be a DetailInfoHolder.
      convertView.setTag(this.holder);
    }
    else
    {
      this.holder = ((DetailInfoHolder)convertView.getTag());
    }
    Student tea = (Student)this.items.get(position);
    // For example, name "Wang" and studentId "2019001" render as "Wang (2019001)".
    this.holder.topLeftText.setText(tea.name + " (" + tea.studentId + ")");
    this.holder.bottomLeftText.setText(tea.institute);
    // All four views are written on every bind, so no text from a recycled row's earlier position
    // remains.
    this.holder.topRightText.setText(tea.major);
    this.holder.bottomRightText.setText(tea.className);
    
    return convertView;
  }
}
