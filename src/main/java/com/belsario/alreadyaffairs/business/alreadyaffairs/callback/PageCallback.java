package com.belsario.alreadyaffairs.business.alreadyaffairs.callback;

import com.belsario.alreadyaffairs.business.alreadyaffairs.model.AffairListResult;

/**
 * Delivers one page of tasks with the total count, or an error text.
 */
public abstract interface PageCallback
{
	public abstract void onTaskPage(AffairListResult affairListResult);
	public abstract void onError(String error);
}
