/*
 * First screen of the binding flow: it invites the user to bind or, when the host reports a
 * binding, shows the bound value and the unbind control. Its button reaches the RelateListener
 * through RelateClickListener, which opens the input screen. The host must be N_Relation_Activity,
 * since onCreateView casts to it and reads isBound and getBoundTarget.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;

/**
 * 类描述：手机绑定碎片类，主要用来显示绑定手机界面
 */
@SuppressLint("ValidFragment")
public class PhoneBindFragment extends Fragment {

	private Button gotoRelateButton;
	private ImageView phoneIcon;
	private TextView phoneText;
	private TextView hintText;

	private int iconWidth;
	private int screenWidth;

	/**
	 * Set by the two-argument constructor; after a restore it is null until onCreate takes the
	 * host activity.
	 */
	RelateListener relateListener;

	// The system rebuilds the fragment on restore with this constructor; the host is the listener.
	public PhoneBindFragment() {
	}

	// 由外部传入回调接口，按钮点击事件
	public PhoneBindFragment(int screenWidth, RelateListener relateListener) {
		this.screenWidth = screenWidth;
		this.relateListener = relateListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to the host, which must then implement RelateListener for this cast.
		if (relateListener == null) {
			relateListener = (RelateListener) getActivity();
		}
		// 设置图标大小
		iconWidth = (int) (0.16 * screenWidth);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// A replace creates this view again each time the screen is shown, so the next button is
		// hidden and the texts set afresh on every return.
		View view = inflater.inflate(LayoutIds.n_fmg_nophonerelate,
				container, false);
		// 去掉宿主中的右上角下一步按钮
		getActivity().findViewById(ViewIds.n_topbar_next)
				.setVisibility(View.GONE);


		gotoRelateButton = (Button) view.findViewById(ViewIds.btn_goto_relate);
		// 设置监听器
		gotoRelateButton.setOnClickListener(new RelateClickListener(this));

		phoneText = (TextView) view.findViewById(ViewIds.textView);
		hintText = (TextView) view.findViewById(ViewIds.textView2);
		phoneIcon = (ImageView) view.findViewById(ViewIds.fmg_phone_iv);

		// 重新设置大小

		ViewGroup.LayoutParams params=phoneIcon.getLayoutParams();
		// Icon width is 16% of the screen width worked out in onCreate: 1080 px gives (int) 172.8
		// = 172.
		params.width=iconWidth;
		phoneIcon.setLayoutParams(params);

		// 修改标题
		TextView title=(TextView)getActivity().findViewById(ViewIds.n_topbar_title);
		title.setText("绑定手机号");

		// Only the bound case changes the layout's defaults and shows the more button; coming back
		// from the input screen, which hides that button, shows it again here.
		if(((N_Relation_Activity)getActivity()).isBound()){
			phoneIcon.setBackgroundResource(DrawableIds.n_binded);
			phoneText.setText("您的手机号："+((N_Relation_Activity)getActivity()).getBoundTarget());
			hintText.setText(StringRes.nstr_phonerelate_msg1);
			gotoRelateButton.setText(StringRes.nstr_phonerelate_msg2);

			// 显示解除绑定
			getActivity().findViewById(ViewIds.n_topbar_more).setVisibility(View.VISIBLE);

		}

		return view;
	}



}
