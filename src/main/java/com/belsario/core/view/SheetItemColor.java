/*
 * Enum with one constant that holds a hex color string, returned by getName.
 */
package com.belsario.core.view;

/**
 * ActionSheetDialog 选项文字颜色
 */
public enum SheetItemColor {
	Red("#FD4A2E");

	private final String name;

	SheetItemColor(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
