/*
 * A serializable class choice with a display name and a code. Its static helpers pull out names
 * for the picker and append the default item, whose name is 请选择 and whose code is empty.
 */
package com.belsario.studentinfo.business.studentinfoquery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassItem implements Serializable
{
  public  String name;
  public String code;
  
  public ClassItem()
  {
    this.name = "";
    this.code = "";
  }
  
  public static ClassItem createDefault()
  {
    ClassItem item = new ClassItem();
    
    item.name = "请选择";
    return item;
  }
  
  public static ArrayList namesOf(ArrayList list)
  {
    ArrayList names = new ArrayList();
    int i = 0;
    // A null list gives an empty name list, and each element must be a ClassItem or the cast
    // fails.
    for (; (list != null) && (i < list.size()); i++) {
      names.add(((ClassItem)list.get(i)).name);
    }
    return names;
  }
  
  public static void addDefaultTo(ArrayList list)
  {
    list.add(createDefault());
  }
  
  public boolean isDefault()
  {
    // Both fields are checked, so an item with an empty code but another name is not the default.
    return ("".equals(this.code)) && ("请选择".equals(this.name));
  }
}
