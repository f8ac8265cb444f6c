/*
 * Handles the room-type popup. A pick stores its index in the activity, shows the matching name
 * and closes the popup; openDetail later uses that index to choose the RoomType it sends.
 */
package com.belsario.classroom.view;

import com.belsario.core.view.PopupSelectListener;

class TypePopupListener implements PopupSelectListener{
    final ClassroomActivity activity;
    TypePopupListener(ClassroomActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onDismiss() {


    }


    @Override
    public void onItemSelected(int i) {
        activity.selectedTypeIndex = i;
        activity.typeText.setText((CharSequence) activity.typeOptions.get(i));
        activity.typePopup.dismiss();
    }
}
