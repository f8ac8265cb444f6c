/*
 * Writes a list of contacts into the local database on a background thread, one insert per
 * contact, after ContactListFun receives them from the network. When the last row is stored it
 * sets the activity's loaded flag and posts message 0 to its handler. A cancelled flag set by the
 * activity stops the loop between rows.
 */
package com.belsario.contact.business.contact.controller;

import android.os.AsyncTask;

import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.storage.db.ContactDbHelper;
import com.belsario.core.util.StringUtil;

import java.util.List;

class ContactSaveTask extends AsyncTask {
	final ContactListFun activity;

	ContactSaveTask(ContactListFun activity) {
		this.activity = activity;
	}

	protected String saveContacts(List<ContactInfo>... contacts){
		try {

			ContactDbHelper.getInstance(activity).open();

			for (int i = 0; i < contacts[0].size(); i++) {
				// Cancelling resets the flag and returns without clearing loading, so the
				// end-of-run steps are skipped.
				if (activity.cancelled) {
					activity.cancelled = false;
					return null;
				}
				if (contacts[0] == null || i >= contacts[0].size()) {
					break;
				}
				// Categories are joined with commas; for example, ["A","B"] is stored as "A,B".
				String categorys = "";

				if (contacts[0].get(i).getCategories() != null) {
					for (int j = 0; j < contacts[0].get(i).getCategories().length; j++) {
						if (!"".equals(contacts[0].get(i).getCategories()[j])
								&& contacts[0].get(i).getCategories()[j] != null) {
							categorys = categorys + ("".equals(categorys) ? "" : ",")
									+ contacts[0].get(i).getCategories()[j];
						}
					}
				}

				ContactDbHelper.getInstance(this.activity).insert(
						StringUtil.nullToEmpty(contacts[0].get(i).getUsername()),
						StringUtil.nullToEmpty(contacts[0].get(i).getName()), 
						StringUtil.nullToEmpty(contacts[0].get(i).getPinyin()), 
						categorys, 
						StringUtil.nullToEmpty(contacts[0].get(i).getEmail()), 
						StringUtil.nullToEmpty(contacts[0].get(i).getOffice()));

				if ((i + 1) == contacts[0].size()) {
					activity.loaded = true;
					activity.handler.sendEmptyMessage(0);
				}
			}
			// An empty list inserts nothing, posts no message and leaves loaded unchanged, but it
			// still clears loading.
			contacts[0].clear();
			contacts[0] = null;
			activity.loading = false;
        }catch (Exception e){
            e.printStackTrace();
            activity.loaded = false;
            activity.cancelled = false;
        }

		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return saveContacts((List[]) params);
	}
}
