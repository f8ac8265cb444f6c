/*
 * Adapts a list of Teacher records to rows of the studentinfo_list_item layout for an AdapterView.
 * Callers fill the list with clearItems and addItems. getView reuses row views through a
 * BasicInfoHolder stored as the view tag. It writes the name with the id and the department on the
 * left and hides both right-hand text views.
 */
package com.belsario.studentinfo.business.studentinfoquery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.studentinfo.R;
import com.belsario.studentinfo.business.studentinfoquery.connection.Teacher;

import java.util.ArrayList;
import java.util.List;

public class BasicInfoAdapter
  extends BaseAdapter
{
  private Context context = null;
  /**
   * Every element must be a Teacher, because getItem and getView cast without checking; any other
   * type fails with ClassCastException only when the row is shown.
   */
  private List items = null;
  /**
   * Holds the holder of the row bound most recently, and each getView call overwrites it.
   */
  public BasicInfoHolder holder = null;
  public BasicInfoAdapter(Context ctx)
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
    // Appends without clearing, so call clearItems first to replace the contents; duplicates are
    // kept.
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
    return (Teacher)this.items.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // The id is just the position, so an item's id changes when items before it are removed.
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      this.holder = new BasicInfoHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.studentinfo_list_item, null);
      this.holder.topLeftText = ((TextView)convertView.findViewById(R.id.tv00));
      this.holder.bottomLeftText = ((TextView)convertView.findViewById(R.id.tv10));
      this.holder.topRightText = ((TextView)convertView.findViewById(R.id.tv01));
      this.holder.bottomRightText = ((TextView)convertView.findViewById(R.id.tv11));
      // Tagging lets a recycled convertView take the else branch and skip the four findViewById
      // lookups.
      convertView.setTag(this.holder);
    }
    else
    {
      this.holder = ((BasicInfoHolder)convertView.getTag());
    }
    Teacher tea = (Teacher)this.items.get(position);
    // For example, name "Li" and teacherId "T01" show as "Li (T01)".
    this.holder.topLeftText.setText(tea.name + " (" + tea.teacherId + ")");
    this.holder.bottomLeftText.setText(tea.department);
    // 8 is View.GONE, so the right column takes no space in teacher rows.
    this.holder.topRightText.setVisibility(8);
    this.holder.bottomRightText.setVisibility(8);
    
    return convertView;
  }
}
