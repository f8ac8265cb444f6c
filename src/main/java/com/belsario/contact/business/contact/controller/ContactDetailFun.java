/*
 * Loads one contact's detail from a SOAP service, shows it, and keeps the shared in-memory contact
 * cache up to date. init reads the user key from the launching intent and calls loadDetail.
 * loadDetail starts a GetContactDetailConn with this object as the callback, and the answer comes
 * back through onContactLoaded or onFailure. The loading flag blocks a second request until one of
 * those callbacks, or the no-network branch, clears it. Subclasses supply the show methods that
 * switch the screen between its loading, error and content states, and they read the fields
 * through the trimmed getters.
 */
package com.belsario.contact.business.contact.controller;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;

import com.belsario.AppBaseActivity;
import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.business.contact.service.ContactDetailCallback;
import com.belsario.contact.business.contact.service.conn.GetContactDetailConn;
import com.belsario.contact.storage.cache.ContactCache;
import com.belsario.contact.storage.db.ContactDbHelper;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactDetailFun extends AppBaseActivity implements ContactDetailCallback {
	/**
	 * The detail fields are filled only from the matching cache entry in onContactLoaded, and they
	 * stay null until then.
	 */
	private String name;
	String[] categories;
	private String phone;
	private String email;
	private String mobile;
	private String office;
	private String department;
	private String position;
	private String address;
	private String remark;
	/**
	 * True while a detail request is in flight; loadDetail ignores calls while it is set.
	 */
	private boolean loading = false;
	int retryCount = 0;
	/**
	 * Shows the toasts that report the save result; see ContactDetailHandler.
	 */
	Handler handler = new ContactDetailHandler(this);
	
	
	public void saveToContacts() {
		
		// Saving is refused only when there are no categories and both phone and email are blank.
		// Null categories count as none, and the getters turn a null phone or email into blank.
		if ((categories == null || categories.length == 0) && getPhone().equals("")
				&& getEmail().equals("")) {
			contextUtil.showToast(this, "保存失败");
		} else {
			new SavePhoneContactTask(this).execute(new String[] {""});
		}
	}

	/**
	 * Each getter returns its field trimmed, so a field holding only spaces reads as blank in the
	 * check in saveToContacts.
	 */
	public String getName() {
		return StringUtil.nullToEmpty(name).trim();
	}

	public String[] getCategories() {
		return categories;
	}

	public String getPhone() {
		return StringUtil.nullToEmpty(phone).trim();
	}

	public String getEmail() {
		return StringUtil.nullToEmpty(email).trim();
	}
	
	public String getMobile() {
		return StringUtil.nullToEmpty(mobile).trim();
	}
	
	public String getOffice() {
		return StringUtil.nullToEmpty(office).trim();
	}
	public String getDepartment() {
		return StringUtil.nullToEmpty(department).trim();
	}
	
	public String getPosition() {
		return StringUtil.nullToEmpty(position).trim();
	}
	
	public String getAddress() {
		return StringUtil.nullToEmpty(address).trim();
	}
	
	public String getRemark() {
		return StringUtil.nullToEmpty(remark).trim();
	}
	
	public abstract void showError();
	
	public abstract void showContent();
	
	public abstract void showLoading();
	
	public abstract void showData();
	
	@Override
	public void onFailure(String content) {
		showError();
		loading = false;
	}
	
	/**
	 * Reads the phone numbers of every device contact and reports whether one equals the given
	 * string exactly. No spaces or dashes are stripped, so "138 0000" does not match "1380000".
	 * Each contact costs one extra phone query.
	 */
	public boolean existsInContacts(String phone){
		List<String> numbers = new ArrayList<String>();
		Cursor contacts = this.getContentResolver().query(
				android.provider.ContactsContract.Contacts.CONTENT_URI, null,
				null, null, null);
		while (contacts.moveToNext()) {
			String num = contacts
					.getString(contacts
							.getColumnIndex(android.provider.ContactsContract.Contacts._ID));
			Cursor code = this.getContentResolver().query(
					android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					null, "contact_id" + "=" + num, null, null);
			while (code.moveToNext()) {
				String phone1 = code
						.getString(code
								.getColumnIndex(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER));

				numbers.add(phone1);
			}
			code.close();
		}
		contacts.close();
		if(numbers.size() != 0){
			for(int i = 0; i < numbers.size(); i++){
				if(numbers.get(i).equals(phone)){
					return true;
				}
			}
			return false;
		}else {
			return false;
		}
		
	}
	
	public void init() {
		loadFromIntent();
	}
	
	/**
	 * Without extras nothing happens: no loading view is shown and no request is sent. The value
	 * stored under "yhm" is passed to loadDetail as the username.
	 */
	public void loadFromIntent() {
		// 获取数据
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			showLoading();
			loadDetail(bundle.getString("yhm"));
		}
	}
	
	public void loadDetail(String username) {
		if (!loading) {
			loading = true;
			// Without a network the flag is cleared right away, so a later call can try again.
			if (isNet(this)) {
				new GetContactDetailConn(this, this, username, 
						ServerConfig.getServerUrl(this)+"/zftal-mobile/webservice/oa/EmailInformationXMLService",
						AppConfig.getAppToken(getApplicationContext()));
			} else {
				contextUtil.showToast(this, "网络无连接!");
				showError();
				loading = false;
			}
		}
	}
	
	@Override
	public void onContactLoaded(ContactInfo contact) {
		if (contact != null) {
			//添加到内存中
			if(ContactCache.getInstance().getContacts().size() == 0 
					&& ContactDbHelper.getInstance(this).getContacts().size() !=0){
				ContactCache.getInstance().addAll(ContactDbHelper.getInstance(this).getContacts());
			}
			// For each cache entry whose username matches, the freshly loaded fields are copied
			// onto it and then read back into this screen's fields. The name comes from the cache
			// entry, not from the loaded contact. If no entry matches, the fields keep their
			// earlier values, but the content is still shown.
			for (int i = 0; i < ContactCache.getInstance().getContacts().size(); i++) {
				if (ContactCache.getInstance().getContacts().get(i).getUsername().equals(contact.getUsername())) {
					ContactCache.getInstance().getContacts().get(i).setCategories(contact.getCategories());
					ContactCache.getInstance().getContacts().get(i).setEmail(contact.getEmail());
					ContactCache.getInstance().getContacts().get(i).setPhone(contact.getPhone());
					ContactCache.getInstance().getContacts().get(i).setOffice(contact.getOffice());
					ContactCache.getInstance().getContacts().get(i).setMobile(contact.getMobile());
					ContactCache.getInstance().getContacts().get(i).setDepartment(contact.getDepartment());
					ContactCache.getInstance().getContacts().get(i).setPosition(contact.getPosition());
					ContactCache.getInstance().getContacts().get(i).setAddress(contact.getAddress());
					ContactCache.getInstance().getContacts().get(i).setRemark(contact.getRemark());
					name = ContactCache.getInstance().getContacts().get(i).getName();
					categories = ContactCache.getInstance().getContacts().get(i).getCategories();
					phone = ContactCache.getInstance().getContacts().get(i).getPhone();
					email = ContactCache.getInstance().getContacts().get(i).getEmail();
					office = ContactCache.getInstance().getContacts().get(i).getOffice();
					mobile = ContactCache.getInstance().getContacts().get(i).getMobile();
					department = ContactCache.getInstance().getContacts().get(i).getDepartment();
					position = ContactCache.getInstance().getContacts().get(i).getPosition();
					remark = ContactCache.getInstance().getContacts().get(i).getRemark();
					address = ContactCache.getInstance().getContacts().get(i).getAddress();

				}
			}

			showContent();

			showData();

			loading = false;
		} else {
			// A null parse result is handled the same way as a failure.
			showError();
			loading = false;
		}
	}
	
}
