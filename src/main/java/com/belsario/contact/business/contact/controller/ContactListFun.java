/*
 * Drives the contact list screen. It loads contacts from the in-memory cache, the local database
 * or the SOAP service, in that order, and hands them to a ContactAdapter; it also filters by text
 * and opens a detail screen. A network answer arrives in onContactsLoaded, which replaces the
 * cache, shows the list and starts ContactSaveTask to write the rows to the database in the
 * background. The loading, loaded and cancelled flags are shared with that task: it sets loaded
 * once the last row is stored, clears loading when it finishes, and stops early when cancelLoading
 * sets cancelled. Subclasses provide the show methods that switch views.
 */
package com.belsario.contact.business.contact.controller;

import android.content.Intent;
import android.os.Handler;

import com.belsario.AppBaseActivity;
import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.business.contact.service.ContactListCallback;
import com.belsario.contact.business.contact.service.conn.GetContactListConn;
import com.belsario.contact.business.contact.view.ContactDetailPage;
import com.belsario.contact.business.contact.view.adapter.ContactAdapter;
import com.belsario.contact.storage.cache.ContactCache;
import com.belsario.contact.storage.db.ContactDbHelper;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 * 
 */
public abstract class ContactListFun extends AppBaseActivity implements ContactListCallback {
	/**
	 * Adapter over the full cached list; filter searches its items, and an empty query returns
	 * this adapter unchanged.
	 */
	private ContactAdapter adapter = null;
	private ContactAdapter filteredAdapter = null;
	/**
	 * Reused by each filter call: it is cleared, refilled with the matches, and then wrapped by
	 * filteredAdapter.
	 */
	private List contacts = new ArrayList();
	private List names = new ArrayList();
	private GetContactListConn connection = null;
	ContactSaveTask saveTask;
	boolean loading = false;
	Handler handler = new ContactListHandler(this);
	public boolean loaded = false;
	public boolean cancelled = false;

	public ContactListFun() {
		addView(this);
	}

	public void refresh() {
		showProgress();
		loadContacts();
	}

	public void back() {
		backView();
	}

	/**
	 * Stops the background save, empties the list and cancels the request, then wipes both the
	 * cache and the database so the next load starts from the network. ContactSaveTask reads and
	 * resets the cancelled flag between rows.
	 */
	public void cancelLoading() {
		if (saveTask != null) {
			saveTask.cancel(true);
		}

		if (ContactListFun.this.adapter != null) {
			ContactListFun.this.adapter.clear();
		}
		if (connection != null) {
			connection.cancel();
		}
		cancelled = true;
		ContactCache.getInstance().clear();
		ContactDbHelper.getInstance(this).clear();
	}

	
	@Override
	public void onFailure(String content) {
		this.loading = false;
		this.loaded = true;
		showError();
	}

	/**
	 * A null list is treated as an error. An empty list shows the empty view, but like a full one
	 * it still replaces the cache and starts a save task.
	 */
	@Override
	public void onContactsLoaded(List contacts) {
		if (contacts == null) {
			showError();
			this.loading = false;
			return;
		}

		if (contacts.size() == 0) {
			showEmpty();
			this.loading = false;
		} else {
			showContent();
		}
		this.loading = false;
		// The cache is cleared before adding, so the new list replaces the old one instead of
		// being appended to it.
		ContactCache.getInstance().clear();
		ContactCache.getInstance().addAll(contacts);
		adapter = new ContactAdapter(this, ContactCache.getInstance().getContacts());
		showAdapter(adapter);
		// Saving runs in the background, and loaded stays false until the task stores the last
		// row.
		saveTask = new ContactSaveTask(this);
		saveTask.execute(new List[]{contacts});
	}

	public abstract void showAdapter(ContactAdapter adapter);
	
	public abstract void showError();
	
	public abstract void showEmpty();
	
	public abstract void showContent();
	
	public abstract void showProgress();
	
	public abstract void showAll();
	
	public abstract void showSearchResult();

	/**
	 * True only for exactly one uppercase letter from A to Z: "a", "AB" and "" all give false.
	 */
	public boolean isLetter(String single) {
		return single.equals("A") || single.equals("B") || single.equals("C")
				|| single.equals("D") || single.equals("E")
				|| single.equals("F") || single.equals("G")
				|| single.equals("H") || single.equals("I")
				|| single.equals("J") || single.equals("K")
				|| single.equals("L") || single.equals("M")
				|| single.equals("N") || single.equals("O")
				|| single.equals("P") || single.equals("Q")
				|| single.equals("R") || single.equals("S")
				|| single.equals("T") || single.equals("U")
				|| single.equals("V") || single.equals("W")
				|| single.equals("X") || single.equals("Y")
				|| single.equals("Z");
	}

	/**
	 * Sources are tried in order: the memory cache, then the database copied into memory, then the
	 * network. With data in memory the list shows at once and loaded is set. Otherwise a
	 * GetContactListConn answers through onContactsLoaded or onFailure, and both clear loading.
	 */
	public void loadContacts() {
		if (!loading) {
			loading = true;
			showProgress();
			if (ContactCache.getInstance().getContacts().size() == 0
					&& ContactDbHelper.getInstance(this).getContacts().size() != 0) {
				ContactCache.getInstance().addAll(ContactDbHelper.getInstance(this).getContacts());
			}
			if (ContactCache.getInstance().getContacts().size() != 0) {

				adapter = new ContactAdapter(this, ContactCache.getInstance().getContacts());
				this.showContent();
				this.loading = false;
				this.loaded = true;
				showAdapter(adapter);
			} else {
				if (isNet(this)) {
					showProgress();
					connection = new GetContactListConn(
							this,
							this,
							ServerConfig.getServerUrl(this)
									+"/zftal-mobile/webservice/oa/EmailInformationXMLService",
									AppConfig.getAppToken(getApplicationContext()));
				} else {
					contextUtil.showToast(this, "网络无连接!");
					this.showError();
					this.loading = false;
				}
			}

		}
	}

	/**
	 * Unlike loadContacts, this always goes to the network when online, after clearing the cache
	 * list and the database. Offline, it leaves the stored data untouched and marks loading as
	 * finished.
	 */
	public void reload() {
		if (!loading) {
			loading = true;
			showProgress();

			if (isNet(this)) {
				ContactCache.getInstance().getContacts().clear();
				ContactDbHelper.getInstance(this).clear();
				loaded = false;
				connection = new GetContactListConn(this, this,
						ServerConfig.getServerUrl(this)+"/zftal-mobile/webservice/oa/EmailInformationXMLService",
						AppConfig.getAppToken(getApplicationContext()));
			} else {
				contextUtil.showToast(this, "网络无连接!");
				this.showError();
				this.loading = false;
				this.loaded = true;
			}
		}
	}

	/**
	 * Builds one search string per contact and keeps the contacts whose string contains the
	 * upper-cased query. The string is the name plus each non-empty pinyin, office, initials,
	 * email, position, department, phone and category, joined by commas. Pinyin, initials, email,
	 * position, department and phone are upper-cased, but name, office and categories are not.
	 * Example: name "Li" with pinyin "li" gives "Li,LI", so the query "li" becomes "LI" and
	 * matches through the pinyin. An empty query calls showAll and returns the full adapter.
	 */
	public ContactAdapter filter(String str) {

		contacts.clear();
		if (!str.equals("")) {
			str.substring(0, 1);
			int num = 0;
			for (int i = 0; i < adapter.getData().size(); i++) {
				if (adapter.getItems().get(i) instanceof ContactInfo) {
					ContactInfo name = (ContactInfo) adapter.getItems().get(i);
					String namestring = name.getName();
					if(!"".equals(name.getPinyin()) && name.getPinyin() != null){
						namestring = namestring + "," + name.getPinyin().toUpperCase();
					}
					if(!"".equals(name.getOffice()) && name.getOffice() != null){
						namestring = namestring + "," + name.getOffice();
					}
					if(!"".equals(name.getInitials()) && name.getInitials() != null){
						namestring = namestring + "," + name.getInitials().toUpperCase();
					}
					if(!"".equals(name.getEmail()) && name.getEmail() != null){
						namestring = namestring + "," + name.getEmail().toUpperCase();
					}
					if(!"".equals(name.getPosition()) && name.getPosition() != null){
						namestring = namestring + "," + name.getPosition().toUpperCase();
					}
					if(!"".equals(name.getDepartment()) && name.getDepartment() != null){
						namestring = namestring + "," + name.getDepartment().toUpperCase();
					}
					if(!"".equals(name.getPhone()) && name.getPhone() != null){
						namestring = namestring + "," + name.getPhone().toUpperCase();
					}
					
					if(name.getCategories() != null){
						for(int j = 0; j < name.getCategories().length; j++){
							if(!"".equals(name.getCategories()[j]) && name.getCategories()[j] != null){
								namestring = namestring + "," +  name.getCategories()[j];
							}
						}
					}
					if (namestring.contains(str.toUpperCase())) {

						contacts.add(name);
						names.add(name.getPinyin());
						num++;
					}
				}
			}
			filteredAdapter = new ContactAdapter(this, contacts);
			return filteredAdapter;
		} else {
			showAll();

			return adapter;
		}

	}

	/**
	 * Only ContactInfo items open a detail screen. The "yhm" extra is what
	 * ContactDetailFun.loadFromIntent reads to request the detail.
	 */
	public void openDetail(int position, ContactAdapter adapter) {
		Intent intent = new Intent(this, ContactDetailPage.class);
		
		if (adapter.getItems().get(position) instanceof ContactInfo) {
			ContactInfo contact = (ContactInfo) adapter.getItems().get(position);
			intent.putExtra("yhm", contact.getUsername());
			intent.putExtra("name", contact.getName());
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		this.adapter = null;
		this.filteredAdapter = null;
		this.contacts = null;
		this.names = null;
		super.onDestroy();
	}

}
