/*
 * Forwards the relate button tap to the fragment's RelateListener, read at click time so one
 * filled in by onCreate after a restore is still used; with none set, nothing happens.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 类描述：PhoneBindFragment的按钮监听器，跳转到填写界面
 */
class RelateClickListener implements OnClickListener {

	final PhoneBindFragment fragment;

	RelateClickListener(PhoneBindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		if (fragment.relateListener != null)
			fragment.relateListener.onRelateClick(v);
	}
}
