package com.belsario.core.view;

/**
 * NavItemClickListener 的另一个名字（新闻列表页使用）
 */
public interface NavItemClickListener2 extends NavItemClickListener {
}
