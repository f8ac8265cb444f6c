package com.belsario.business.mh.more.conn;

/**
 * Result of a BindRequest: the method that was called, whether the server accepted it, and its
 * message (for getBindInfo, the bound phone or e-mail address).
 */
public interface BindListener {
	/**
	 * success is true only when the code attribute of the reply equals "0".
	 */
	public void onBindResult(String method, boolean success, String message);
}
