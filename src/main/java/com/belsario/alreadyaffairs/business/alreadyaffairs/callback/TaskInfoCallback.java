/*
 * Receives one parsed affair detail, or a message string when no detail can be given.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.callback;

import com.belsario.business.mh.affair.model.AffairDetail;

public abstract interface TaskInfoCallback
{
	public abstract void onTaskInfo(AffairDetail affairItem);

  public abstract void onMessage(String msg);
}
