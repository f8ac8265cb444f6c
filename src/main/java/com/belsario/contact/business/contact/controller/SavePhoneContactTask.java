/*
 * Runs in the background to copy the contact shown on ContactDetailFun into the device's
 * ContactsContract provider. It creates a raw contact, then adds data rows linked to that raw
 * contact's id: a display name, one mobile row per category entry, a work row from getPhone and an
 * other-type row from getEmail. The outcome is sent as a Message to the activity's handler, with
 * arg1 1 on success and 0 on failure. Every value is read through the activity's getters.
 */
package com.belsario.contact.business.contact.controller;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.provider.ContactsContract;

/**
 * Writes the shown contact into the phone's address book (name, mobile numbers, phone and short
 * number) and posts arg1 1 (saved) or 0 (failed) to the page's handler.
 */
class SavePhoneContactTask extends AsyncTask<String, Void, Void> {
	final ContactDetailFun activity;

	SavePhoneContactTask(ContactDetailFun activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(String... params) {
		// The message is sent from the background thread, and the handler processes it on the
		// thread it belongs to.
		Message msg = activity.handler.obtainMessage();
		msg.arg1 = save() ? 1 : 0;
		activity.handler.sendMessage(msg);
		return null;
	}

	private boolean save() {
		try {
			ContentResolver resolver = activity.getContentResolver();
			// Inserting an empty raw contact yields its URI; a null URI means nothing was created
			// and the task reports failure.
			Uri raw = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
			if (raw == null) {
				return false;
			}
			// The id is the last path segment of the returned URI, and it links every data row
			// that follows to this contact.
			long id = ContentUris.parseId(raw);
			ContentValues name = new ContentValues();
			name.put(ContactsContract.Data.RAW_CONTACT_ID, id);
			name.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
			name.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, activity.getName());
			resolver.insert(ContactsContract.Data.CONTENT_URI, name);
			// Each category string is stored as a separate mobile number; a null array adds none.
			String[] categories = activity.getCategories();
			if (categories != null) {
				for (int i = 0; i < categories.length; i++) {
					addPhone(resolver, id, categories[i], ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
				}
			}
			addPhone(resolver, id, activity.getPhone(), ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
			// The getEmail value is stored as a phone number of type OTHER.
			addPhone(resolver, id, activity.getEmail(), ContactsContract.CommonDataKinds.Phone.TYPE_OTHER);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Null or blank numbers add no row, and stored numbers are trimmed, so " 123 " is saved as
	 * "123".
	 */
	private void addPhone(ContentResolver resolver, long id, String number, int type) {
		if (number == null || number.trim().equals("")) {
			return;
		}
		ContentValues phone = new ContentValues();
		phone.put(ContactsContract.Data.RAW_CONTACT_ID, id);
		phone.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
		phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number.trim());
		phone.put(ContactsContract.CommonDataKinds.Phone.TYPE, type);
		resolver.insert(ContactsContract.Data.CONTENT_URI, phone);
	}
}
