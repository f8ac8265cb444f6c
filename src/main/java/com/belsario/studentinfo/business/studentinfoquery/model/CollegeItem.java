/*
 * A serializable college choice with a code and a display name. Its static helpers pull out names
 * for the picker and append the default item, whose name is 请选择 and whose code is empty.
 */
package com.belsario.studentinfo.business.studentinfoquery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CollegeItem implements Serializable
{
  public String code = "";
  public String name = "";
  
  public CollegeItem() {}
  
  public static CollegeItem createDefault()
  {
    CollegeItem item = new CollegeItem();
    item.name = "请选择";
    return item;
  }
  
  public static ArrayList namesOf(ArrayList list)
  {
    ArrayList names = new ArrayList();
    int i = 0;
    // A null list gives an empty name list, and each element must be a CollegeItem.
    for (; (list != null) && (i < list.size()); i++) {
      names.add(((CollegeItem)list.get(i)).name);
    }
    return names;
  }
  
  public static void addDefaultTo(ArrayList list)
  {
    list.add(createDefault());
  }
  
  public boolean isDefault()
  {
    // Both fields must match, so a parsed college with an empty code and a real name is not the
    // default.
    return ("".equals(this.code)) && ("请选择".equals(this.name));
  }
}
