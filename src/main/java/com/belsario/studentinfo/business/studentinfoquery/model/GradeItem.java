/*
 * A serializable grade choice holding a single text value. Its static helpers list those texts for
 * the picker and append the default item whose text is 请选择.
 */
package com.belsario.studentinfo.business.studentinfoquery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GradeItem implements Serializable
{
  public String grade = "";
  
  public GradeItem() {}
  
  public static GradeItem createDefault()
  {
    GradeItem item = new GradeItem();
    item.grade = "请选择";
    return item;
  }
  
  public static ArrayList namesOf(ArrayList list)
  {
    ArrayList names = new ArrayList();
    int i = 0;
    // A null list gives an empty name list, and each element must be a GradeItem.
    for (; (list != null) && (i < list.size()); i++) {
      names.add(((GradeItem)list.get(i)).grade);
    }
    return names;
  }
  
  public static void addDefaultTo(ArrayList list)
  {
    list.add(createDefault());
  }
  
  public boolean isDefault()
  {
    // Only the text is compared, so a parsed grade whose text equals the default label would also
    // count as the default.
    return "请选择".equals(this.grade);
  }
}
