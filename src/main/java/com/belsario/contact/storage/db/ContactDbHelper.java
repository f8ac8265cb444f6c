/*
 * Stores contacts in one local SQLite table through a single helper instance per process.
 * getInstance builds that helper on the application context. Each data method calls open() first,
 * so the writable database is fetched lazily and fetched again if it was closed. Rows are written
 * one at a time, read back as ContactInfo objects ordered by the pinyin column, or all deleted at
 * once. Every public method is synchronized on the one instance, so calls from different threads
 * run one after another.
 */
package com.belsario.contact.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belsario.contact.business.contact.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录在手机上的数据库：用户名、姓名、拼音、手机号（以逗号连在一起）、邮箱、办公电话
 */
public class ContactDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "contact.db";
	private static final String TABLE = "contact";

	private static ContactDbHelper instance;

	private SQLiteDatabase db;

	private ContactDbHelper(Context context) {
		// Schema version 1. Raising it runs onUpgrade, which throws away every stored row.
		super(context, DB_NAME, null, 1);
	}

	public static synchronized ContactDbHelper getInstance(Context context) {
		if (instance == null) {
			// Holding the application context keeps this long-lived singleton from retaining a
			// short-lived Activity context.
			instance = new ContactDbHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (username TEXT, name TEXT, pinyin TEXT, categories TEXT, email TEXT, office TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading keeps no data. Contacts must be inserted again after the table is recreated.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(db);
	}

	public synchronized void open() {
		// Also covers a database that something else closed, so later calls never use a closed
		// handle.
		if (db == null || !db.isOpen()) {
			db = getWritableDatabase();
		}
	}

	public synchronized void insert(String username, String name, String pinyin, String categories,
			String email, String office) {
		open();
		ContentValues values = new ContentValues();
		values.put("username", username);
		values.put("name", name);
		values.put("pinyin", pinyin);
		values.put("categories", categories);
		values.put("email", email);
		values.put("office", office);
		db.insert(TABLE, null, values);
	}

	/**
	 * 按拼音排序的全部联系人
	 */
	public synchronized List<ContactInfo> getContacts() {
		open();
		List<ContactInfo> contacts = new ArrayList<ContactInfo>();
		// With a null selection every row is returned, sorted ascending by the pinyin text.
		Cursor c = db.query(TABLE, null, null, null, null, null, "pinyin");
		try {
			while (c.moveToNext()) {
				ContactInfo contact = new ContactInfo();
				contact.setUsername(c.getString(c.getColumnIndex("username")));
				contact.setName(c.getString(c.getColumnIndex("name")));
				contact.setPinyin(c.getString(c.getColumnIndex("pinyin")));
				String categories = c.getString(c.getColumnIndex("categories"));
				// In Java, "".split(",") gives a one-element array holding "", so the empty and
				// null cases become a zero-length array instead. For example, "a,b" gives
				// ["a","b"].
				contact.setCategories(categories == null || categories.equals("") ? new String[0]
						: categories.split(","));
				contact.setEmail(c.getString(c.getColumnIndex("email")));
				contact.setOffice(c.getString(c.getColumnIndex("office")));
				contacts.add(contact);
			}
		} finally {
			// The cursor is closed even if reading a row throws.
			c.close();
		}
		return contacts;
	}

	public synchronized void clear() {
		open();
		db.delete(TABLE, null, null);
	}
}
