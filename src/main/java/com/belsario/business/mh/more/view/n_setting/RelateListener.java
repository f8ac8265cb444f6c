/*
 * Callback by which the relate screen asks its host to open the input screen.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.view.View;

public interface RelateListener {
	public void onRelateClick(View v);
}
