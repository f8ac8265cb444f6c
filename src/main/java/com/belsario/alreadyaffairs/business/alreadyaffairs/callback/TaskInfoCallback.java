package com.belsario.alreadyaffairs.business.alreadyaffairs.callback;

import com.belsario.alreadyaffairs.business.alreadyaffairs.model.AffairItem;

/**
 * Delivers the parsed form item, or a message on error.
 */
public abstract interface TaskInfoCallback
{
	public abstract void onTaskInfo(AffairItem affairItem);

  public abstract void onMessage(String msg);
}
