package com.belsario.business.mh.myportal.conn.callback;

/**
 * Callback for GetAvatarConn: the avatar's address, or the error text.
 */
public interface GetAvatarListener {
	public void onUrlReceived(String url);

	/**
	 * Receives the message built by ErrorHandler.getErrorMessage.
	 */
	public void onError(String errorCode);
}
