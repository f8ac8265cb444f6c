/*
 * Receives the outcome of a request: a success with no data, or an error text.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.callback;

public abstract interface BackCallback
{
	public abstract void onSuccess();
  public abstract void onError(String error);
  }
