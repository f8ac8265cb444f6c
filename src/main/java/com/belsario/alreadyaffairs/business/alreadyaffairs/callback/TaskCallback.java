/*
 * Receives a raw list of flow entries, or a message string in their place.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.callback;

import java.util.List;

public abstract interface TaskCallback
{
	public abstract void onFlowInfo(List paramList);

  public abstract void onMessage(String paramString);
}
