package com.belsario.classroom.a;

import android.widget.TextView;

/** Views of one free-room row **/
class ViewHolder {
	TextView nameView;
	TextView timeView;
	TextView seatView;
}
