/*
 * Takes the date picked in the classroom date dialog and copies it into the activity's year, month
 * and day fields, which openDetail later reads. It then rewrites the date label through
 * formatDate.
 */
package com.belsario.classroom.view;

import android.widget.DatePicker;

import com.belsario.core.view.DatePickerListener;

class ClassroomDateListener implements DatePickerListener{
    final ClassroomActivity activity ;
    ClassroomDateListener(ClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        activity.year = y;
        activity.month = m;
        activity.day = d;
        activity.dateText.setText(activity.formatDate(activity.year,activity.month, activity.day));
    }
}
