/*
 * Turns a tap in the shared SelectPopup into a typed callback. It reads the owning
 * QueryOptionController's selectedLevel, which the last show picker call set. That level picks
 * both the list to index and the QueryOptionListener method: 0 grade, 1 college, 2 major, 3 class.
 */
package com.belsario.studentinfo.business.studentinfoquery.controller;

import com.belsario.core.view.PopupSelectListener;
import com.belsario.studentinfo.business.studentinfoquery.model.ClassItem;
import com.belsario.studentinfo.business.studentinfoquery.model.CollegeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.GradeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.MajorItem;

class PopupItemListener
  implements PopupSelectListener
{
  final QueryOptionController owner;
  
  PopupItemListener(QueryOptionController paramQueryOptionController)
  {
    this.owner = paramQueryOptionController;
  }
  
  @Override
  public void onDismiss()
  {
  }
  
  @Override
  public void onItemSelected(int selectIndex)
  {
    // The popup closes before dispatch, even when no listener is set or the level is -1.
    this.owner.popup.dismiss();
    if (this.owner.listener != null) {
      // selectIndex is looked up in the list as it is now, so it matches the tapped name only if
      // the list was not changed after the picker opened; after a reset, index 0 is the default
      // item.
      if (this.owner.selectedLevel == 0) {
        this.owner.listener.onGradeSelected((GradeItem)this.owner.grades.get(selectIndex));
      } else if (this.owner.selectedLevel == 1) {
        this.owner.listener.onCollegeSelected((CollegeItem)this.owner.colleges.get(selectIndex));
      } else if (this.owner.selectedLevel == 2) {
        this.owner.listener.onMajorSelected((MajorItem)this.owner.majors.get(selectIndex));
      } else if (this.owner.selectedLevel == 3) {
        this.owner.listener.onClassSelected((ClassItem)this.owner.classes.get(selectIndex));
      }
    }
  }
}
