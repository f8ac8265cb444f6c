/*
 * Persists values with Java serialization, one file per key under a subdirectory of the app cache
 * directory, and reads them back as objects or strings. Reads turn every failure into null, and
 * writes log failures instead of throwing. Callers therefore cannot tell a missing entry from an
 * unreadable one.
 */
package com.belsario.core.model;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 本地缓存：每个键一个文件，保存在应用的缓存目录下
 */
public class CacheManager {

	private static CacheManager instance;

	private File dir;

	private CacheManager(Context context) {
		dir = new File(context.getCacheDir(), "cache_manager");
		dir.mkdirs();
	}

	public static synchronized CacheManager getInstance(Context context) {
		if (instance == null) {
			// Keeps the application context, so the singleton does not hold on to the Activity
			// that first asked for it.
			instance = new CacheManager(context.getApplicationContext());
		}
		return instance;
	}

	public static CacheManager get(Context context) {
		return getInstance(context);
	}

	private File file(String key) {
		// The file name is the key's String hashCode in decimal: key "a" becomes file "97". A null
		// key throws NullPointerException.
		return new File(dir, String.valueOf(key.hashCode()));
	}

	/**
	 * 读取缓存的字符串，没有时返回null
	 */
	public String getCache(String key) {
		Object value = getAsObject(key);
		// An entry stored through save, which is an ArrayList, also yields null here.
		return value instanceof String ? (String) value : null;
	}

	/**
	 * 读取缓存的对象，没有或读取失败时返回null
	 */
	public Object getAsObject(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(f));
			return in.readObject();
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 缓存服务器返回的字符串
	 */
	public void putCache(String key, String value) {
		write(key, value);
	}

	public void save(String key, ArrayList value) {
		write(key, value);
	}

	private void write(String key, Object value) {
		ObjectOutputStream out = null;
		try {
			// FileOutputStream truncates the existing file first, so a write that fails midway
			// leaves a partial file that later reads return as null.
			out = new ObjectOutputStream(new FileOutputStream(file(key)));
			out.writeObject(value);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
		}
	}

	public void remove(String key) {
		file(key).delete();
	}
}
