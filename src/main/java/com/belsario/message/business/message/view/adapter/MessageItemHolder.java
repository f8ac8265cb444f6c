/*
 * Caches a message row's title and date views between getView calls.
 */
package com.belsario.message.business.message.view.adapter;

import android.widget.TextView;

public class MessageItemHolder {
	TextView titleView = null;
	TextView dateView = null;
}
