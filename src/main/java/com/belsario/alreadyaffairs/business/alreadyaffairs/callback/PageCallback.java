/*
 * Receives one parsed page of affairs from a list request, or an error text in its place.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.callback;

import com.belsario.business.mh.affair.model.AffairPage;

public abstract interface PageCallback
{
	public abstract void onTaskPage(AffairPage affairListResult);
	public abstract void onError(String error);
}
