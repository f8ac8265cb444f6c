/*
 * Keeps contacts in memory in a single shared instance. getContacts returns the live list itself,
 * so callers see and share every change made through addAll or clear.
 */
package com.belsario.contact.storage.cache;

import com.belsario.contact.business.contact.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录的内存缓存（单例）
 */
public class ContactCache {

	private static ContactCache instance;

	/**
	 * Starts empty. addAll appends without checking for duplicates, so adding the same list twice
	 * keeps both copies.
	 */
	private List<ContactInfo> contacts = new ArrayList<ContactInfo>();

	/**
	 * The method is synchronized, so concurrent first calls cannot create two caches.
	 */
	public static synchronized ContactCache getInstance() {
		if (instance == null) {
			instance = new ContactCache();
		}
		return instance;
	}

	public List<ContactInfo> getContacts() {
		return contacts;
	}

	public void addAll(List<ContactInfo> list) {
		contacts.addAll(list);
	}

	public void clear() {
		contacts.clear();
	}
}
