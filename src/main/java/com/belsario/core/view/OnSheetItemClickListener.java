package com.belsario.core.view;

/**
 * ActionSheetDialog 选项的回调
 */
public interface OnSheetItemClickListener {
	/**
	 * @param which 被点击选项的序号，从0开始
	 */
	void onClick(int which);
}
