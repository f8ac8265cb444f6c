package com.belsario.webmodule.service;

/**
 * Result of a request made through SoapRequestFactory: the reply, or an error.
 */
public interface ResponseListener {
	public void response(String xml);

	/**
	 * errorId is always 0 for errors raised through SoapRequestFactory.
	 */
	public void errResponse(int errorId, String errMsg);
}
