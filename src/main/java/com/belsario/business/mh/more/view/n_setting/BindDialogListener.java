/*
 * Forwards a tap on the action sheet's single unbind item to the owning N_Relation_Activity, whose
 * unbind() sends the unbind request; the item index is ignored.
 */
package com.belsario.business.mh.more.view.n_setting;

import com.belsario.core.view.OnSheetItemClickListener;

/**
 * 类描述：点击更多后显示的“解除绑定”选项的点击监听器
 */
class BindDialogListener implements OnSheetItemClickListener {
	final N_Relation_Activity activity;

	BindDialogListener(N_Relation_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int which) {
		activity.unbind();
	}

}
