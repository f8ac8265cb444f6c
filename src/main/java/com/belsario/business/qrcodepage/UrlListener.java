package com.belsario.business.qrcodepage;

/**
 * Receives the APK download address from MobileUrlTask; "" when there is none or the call failed.
 */
public interface UrlListener {
	/**
	 * The empty string, not null, marks that no address is available.
	 */
	public void onUrlReceived(String url);
}
