package com.belsario.contact.business.contact.service;

import java.util.List;

/**
 * Callback for the contact-list request.
 */
public interface ContactListCallback {
	public void onContactsLoaded(List contacts);
	/**
	 * Receives the failure content as text.
	 */
	public void onFailure(String content);
}
