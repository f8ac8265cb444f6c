package com.belsario.salary.conn;

import java.util.Map;

/**
 * Result of the salary request: element name → text of the month's pay slip (empty map: no pay
 * slip), or an error message.
 */
public interface SalaryCallback {
	/**
	 * Values are trimmed text. Elements absent from the reply are simply missing from the map.
	 */
	void onSalaryLoaded(Map values);

	void onError(String error);
}
