/*
 * Screen for entering the verification code. Its submit button goes through
 * CodeSubmitClickListener to the CodeSubmitListener, and the no-code text through
 * ResendClickListener to the ResendListener; both listeners come from the constructor or, after a
 * restore, from the host activity. It also hides the host's next button and sets the title.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belsario.LayoutIds;
import com.belsario.ViewIds;

/**
 * 类描述：验证码填写页面
 */
@SuppressLint("ValidFragment")
public class VerifyCodeFragment extends Fragment {

	private Button sendButton;
	private TextView noCodeText;
	EditText codeInput;

	/**
	 * The trimmed code, written by CodeSubmitClickListener at each submit.
	 */
	String code;

	// 接口对象
	CodeSubmitListener submitListener;
	ResendListener resendListener;

	private int screenWidth;

	// The system rebuilds the fragment on restore with this constructor; the host is the listener.
	public VerifyCodeFragment() {
	}

	// 设置提交监听器和再次发送验证码监听器
	public VerifyCodeFragment(int screenWidth, String code,
							  CodeSubmitListener submitListener, ResendListener resendListener) {
		this.submitListener = submitListener;
		this.resendListener = resendListener;

		this.screenWidth = screenWidth;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the submit listener is tested: null means the no-argument constructor ran, and the
		// host must then implement both interfaces for these casts.
		if (submitListener == null) {
			submitListener = (CodeSubmitListener) getActivity();
			resendListener = (ResendListener) getActivity();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.n_fmg_phone_yzm, container,
				false);
		// 去掉宿主中的右上角下一步按钮
		getActivity().findViewById(ViewIds.n_topbar_next)
				.setVisibility(View.GONE);

		sendButton = (Button) view.findViewById(ViewIds.btn_post_yzm);
		noCodeText = (TextView) view.findViewById(ViewIds.tv_no_yzm);
		codeInput = (EditText) view.findViewById(ViewIds.fmg_et_yzm);


		// 重新设置大小

		ViewGroup.LayoutParams params=codeInput.getLayoutParams();
		// Input width is 45% of the screen width: 1080 px gives (int) 486.0 = 486.
		params.width=(int)(screenWidth*0.45);
		codeInput.setLayoutParams(params);

		// 设置发送和提交监听器
		sendButton.setOnClickListener(new CodeSubmitClickListener(this));
		// A resend leaves this screen in place; the host pushes nothing new when the code is sent
		// again.
		noCodeText.setOnClickListener(new ResendClickListener(this));

		// 修改标题
		TextView title = (TextView) getActivity().findViewById(
				ViewIds.n_topbar_title);
		title.setText("填写验证码");

		return view;
	}
}
