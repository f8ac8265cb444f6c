package com.belsario;

/**
 * Result of a request that answers one text (the single sign-on ticket): onResult with the text,
 * or onError when the request failed.
 */
public interface ResultListener {
	/**
	 * CatgcRequest calls this only with a non-empty text.
	 */
	public void onResult(String result);

	/**
	 * No reason is given, so a failed request and an empty answer look alike.
	 */
	public void onError();
}
