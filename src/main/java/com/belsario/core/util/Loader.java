/*
 * Stores the Context it is given and does nothing else with it.
 */
package com.belsario.core.util;

import android.content.Context;

/**
 * 页面数据加载器，持有页面的Context
 */
public class Loader {

	private Context context;

	public Loader(Context context) {
		this.context = context;
	}
}
