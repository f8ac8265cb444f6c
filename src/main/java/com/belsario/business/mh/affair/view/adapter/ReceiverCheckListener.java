/*
 * Toggles the selection state of the row whose position is tagged on the clicked check box, then
 * redraws the list so getView picks the matching icon.
 */
package com.belsario.business.mh.affair.view.adapter;

import android.view.View;

/**
 * @ClassName: ReceiverCheckListener
 * @Description: 接收者复选框点击监听，切换选中状态
 * 
 */
class ReceiverCheckListener implements View.OnClickListener {

	final ReceiverAdapter adapter;

	ReceiverCheckListener(ReceiverAdapter paramAdapterAdapter) {
		adapter = paramAdapterAdapter;
	}

	@Override
	public void onClick(View v) {
		Integer localInteger = (Integer) v.getTag();
		// A state of 0 becomes 1, and any other value becomes 0.
		if (((Integer) adapter.selectedStates.get(localInteger.intValue())) == 0) {
			adapter.selectedStates.set(localInteger, 1);
		} else {
			adapter.selectedStates.set(localInteger, 0);
		}
		adapter.notifyDataSetChanged();
	}
}
