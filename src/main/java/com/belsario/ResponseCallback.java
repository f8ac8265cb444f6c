/*
 * Callback contract: a result object with a message, or a failure message.
 */
package com.belsario;

public abstract interface ResponseCallback {
	  public abstract void onResult(Object result, String message);

	  public abstract void onFailure(String errorMessage);
	}
