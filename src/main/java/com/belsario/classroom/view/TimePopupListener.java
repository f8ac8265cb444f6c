/*
 * Handles the period popup. A pick copies the chosen name into the activity's time label and
 * closes the popup; no index is kept, because openDetail reads only that text.
 */
package com.belsario.classroom.view;

import com.belsario.core.view.PopupSelectListener;

class TimePopupListener implements PopupSelectListener{
    final ClassroomActivity activity;
    TimePopupListener(ClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        activity.timeText.setText((CharSequence) activity.timeOptions.get(index));
        activity.timePopup.dismiss();
    }

    @Override
    public void onDismiss() {

    }
}
