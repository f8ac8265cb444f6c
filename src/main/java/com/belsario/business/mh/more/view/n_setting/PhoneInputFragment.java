/*
 * Screen where the user types the number or email to bind. It shows the host's top-bar next button
 * and points it at GetCodeClickListener, which asks for confirmation and then reads phoneInput;
 * the value goes to the PhoneSubmitListener set with setSubmitListener. Title and tips depend on
 * the host's isBound.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;

@SuppressLint("ValidFragment")
public class PhoneInputFragment extends Fragment {
	private TextView topNextView;
	private TextView tipOne;
	private TextView tipTwo;
	/**
	 * Package access so ConfirmClickListener can read it once the view exists.
	 */
	EditText phoneInput;

	// 点击下一步的之后需要获取输入的手机号，因此需要对外提供接口
	PhoneSubmitListener listener;

	public PhoneInputFragment() {

	}

	/**
	 * Must be called before the user confirms; ConfirmClickListener sends nothing while this is
	 * null.
	 */
	public void setSubmitListener(PhoneSubmitListener l) {
		this.listener = l;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.n_fmg_relating_phone, container,
				false);

		// 显示宿主中的右上角下一步按钮
		topNextView = ((TextView) getActivity().findViewById(
				ViewIds.n_topbar_next));
		// The next button belongs to the host, so it stays visible until another fragment hides
		// it.
		topNextView.setVisibility(View.VISIBLE);

		tipOne = (TextView) view.findViewById(ViewIds.n_tvmsg1);
		tipTwo = (TextView) view.findViewById(ViewIds.n_tvmsg2);

		TextView title = (TextView) getActivity().findViewById(
				ViewIds.n_topbar_title);

		// When already bound, the tips are shown and the more button is hidden; PhoneBindFragment
		// shows it again on return.
		if (((N_Relation_Activity) getActivity()).isBound()) {

			title.setText(StringRes.nstr_phonerelate_msg2);

			// 显示提示信息
			tipOne.setVisibility(View.VISIBLE);
			tipTwo.setVisibility(View.VISIBLE);
			// 隐藏解除绑定
			getActivity().findViewById(ViewIds.n_topbar_more).setVisibility(
					View.GONE);

		} else {
			title.setText(StringRes.nstr_phonerelate_msg5);
		}


		phoneInput = (EditText) view.findViewById(ViewIds.fmg_et_phone);

		// Set on every view creation, replacing the host button's earlier listener with one tied
		// to this fragment.
		topNextView.setOnClickListener(new GetCodeClickListener(this));

		return view;
	}
}
