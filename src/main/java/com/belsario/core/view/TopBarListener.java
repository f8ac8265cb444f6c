package com.belsario.core.view;

/**
 * TopTypeBar 的回调
 */
public interface TopBarListener {
	/** 选中了第 position 个分类 */
	void onTypeSelected(int position);

	/** 下拉列表展开 */
	void showArrowUp();

	/** 下拉列表收起 */
	void showArrowDown();
}
