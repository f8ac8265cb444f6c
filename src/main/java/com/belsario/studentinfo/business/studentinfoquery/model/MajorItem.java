/*
 * A serializable major choice with a display name and a code. Its static helpers pull out names
 * for the picker and append the default item, whose name is 请选择 and whose code is empty.
 */
package com.belsario.studentinfo.business.studentinfoquery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MajorItem implements Serializable
{
  public  String name;
  public  String code;
  
  public MajorItem()
  {
    this.name = "";
    this.code = "";
  }
  
  public static MajorItem createDefault()
  {
    MajorItem item = new MajorItem();
    
    item.name = "请选择";
    return item;
  }
  
  public static ArrayList namesOf(ArrayList list)
  {
    ArrayList names = new ArrayList();
    int i = 0;
    // A null list gives an empty name list, and each element must be a MajorItem.
    for (; (list != null) && (i < list.size()); i++) {
      names.add(((MajorItem)list.get(i)).name);
    }
    return names;
  }
  
  public static void addDefaultTo(ArrayList list)
  {
    list.add(createDefault());
  }
  
  public boolean isDefault()
  {
    // Both fields are checked, so a major with an empty code but another name is not the default.
    return ("请选择".equals(this.name)) && ("".equals(this.code));
  }
}
