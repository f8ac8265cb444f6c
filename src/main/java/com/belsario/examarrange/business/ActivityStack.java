/*
 * Holds one lazily created, shared stack of open activities: push adds a page, and removeActivity
 * takes it out of the stack and finishes it.
 */
package com.belsario.examarrange.business;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity页面跳转堆栈
 */
public class ActivityStack {
	private static ActivityStack instance = null;
	public Stack activities = null;
	
	public static ActivityStack getInstance(){
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}
	public void push(Activity activity) {
		if (activities == null) {
			activities = new Stack();
		}
		activities.add(activity);
	}
	public void removeActivity(Activity activity) {
		// Relies on an earlier push, since the stack is only created there.
		activities.remove(activity);
		activity.finish();
	}
}
