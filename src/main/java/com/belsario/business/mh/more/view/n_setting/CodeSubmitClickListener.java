/*
 * Reads the typed code, trims surrounding spaces and stores it in the fragment's code field, then
 * hands it to the fragment's submit listener, which sends the bind request; with no listener the
 * code is only stored.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 类描述：内部监听器，点击提交时候调用接口
 */
class CodeSubmitClickListener implements OnClickListener {

	final VerifyCodeFragment fragment;

	CodeSubmitClickListener(VerifyCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time, so one filled in by the fragment's onCreate after a
		// restore is still used.
		fragment.code = fragment.codeInput.getText().toString().trim();

		if (fragment.submitListener != null)
			fragment.submitListener.onCodeSubmit(fragment.code);

	}
}
