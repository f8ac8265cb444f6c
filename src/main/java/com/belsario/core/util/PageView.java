/*
 * Contract for closing the activities held in a given stack, returning a boolean.
 */
package com.belsario.core.util;

import java.util.Stack;

/**
 * 页面：关闭页面栈中的页面
 */
public interface PageView {

	boolean closeActivities(Stack activities);
}
