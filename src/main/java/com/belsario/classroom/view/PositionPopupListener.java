/*
 * Handles the campus popup. A pick stores its index in the activity, shows the matching name and
 * closes the popup; openDetail later uses that index to choose the Campus it sends.
 */
package com.belsario.classroom.view;

import com.belsario.core.view.PopupSelectListener;

class PositionPopupListener implements PopupSelectListener{
    final ClassroomActivity activity;
    PositionPopupListener(ClassroomActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onDismiss() {

    }


    @Override
    public void onItemSelected(int i) {
        activity.selectedPositionIndex = i;
        activity.positionText.setText((CharSequence) activity.positionOptions.get(i));
        activity.positionPopup.dismiss();
    }
}
