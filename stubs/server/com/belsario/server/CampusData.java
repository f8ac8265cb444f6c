package com.belsario.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's in-memory state: key/value strings loaded from every *.properties file (UTF-8) in
 * the data folder. Handlers read it and change it; nothing is written back to the files. Lists use
 * numbered keys (prefix.N.field), see {@link #ids(String)}.
 */
public class CampusData {
	/** System property naming the data folder; default stubs/server/data under the working dir. */
	public static final String DATA_DIR_PROPERTY = "campus.data";

	private final Map<String, String> values = new ConcurrentHashMap<String, String>();

	/** Loads the default data folder. */
	public static CampusData load() {
		return load(new File(System.getProperty(DATA_DIR_PROPERTY, "stubs/server/data")));
	}

	public static CampusData load(File dir) {
		File[] files = dir.listFiles((d, name) -> name.endsWith(".properties"));
		if (files == null) {
			throw new IllegalStateException("No data folder " + dir.getAbsolutePath()
					+ " (set -D" + DATA_DIR_PROPERTY + ")");
		}
		Arrays.sort(files);
		CampusData data = new CampusData();
		for (File file : files) {
			Properties props = new Properties();
			try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()),
					StandardCharsets.UTF_8)) {
				props.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + file, e);
			}
			for (String key : props.stringPropertyNames()) {
				data.values.put(key, props.getProperty(key));
			}
		}
		return data;
	}

	/** The value, or "" when the key is absent. */
	public String get(String key) {
		String value = values.get(key);
		return value == null ? "" : value;
	}

	public boolean has(String key) {
		return values.containsKey(key);
	}

	public void put(String key, String value) {
		values.put(key, value);
	}

	public void remove(String key) {
		values.remove(key);
	}

	/** Every key that starts with prefix. */
	public TreeSet<String> keys(String prefix) {
		TreeSet<String> keys = new TreeSet<String>();
		for (String key : values.keySet()) {
			if (key.startsWith(prefix)) {
				keys.add(key);
			}
		}
		return keys;
	}

	/** The N of every key prefix.N.field (or prefix.N), in numeric order. */
	public TreeSet<Integer> ids(String prefix) {
		TreeSet<Integer> ids = new TreeSet<Integer>();
		String start = prefix + ".";
		for (String key : values.keySet()) {
			if (key.startsWith(start)) {
				String rest = key.substring(start.length());
				int dot = rest.indexOf('.');
				String id = dot < 0 ? rest : rest.substring(0, dot);
				try {
					ids.add(Integer.valueOf(id));
				} catch (NumberFormatException e) {
					// not a list entry
				}
			}
		}
		return ids;
	}
}
