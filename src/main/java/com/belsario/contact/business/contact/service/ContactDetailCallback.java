/*
 * Callback for a single-contact detail request: it receives either the parsed contact or an error
 * message.
 */
package com.belsario.contact.business.contact.service;

import com.belsario.contact.business.contact.model.ContactInfo;

public abstract interface ContactDetailCallback {
	public abstract void onFailure(String content);
	public abstract void onContactLoaded(ContactInfo contact);
}
