package com.belsario.netfee.conn;

import java.util.List;

/**
 * Result of the net-fee request: name/value rows (String[2]) and the address of the net-fee
 * system, or an error message.
 */
public interface NetFeeCallback {
	/**
	 * rows may be empty. systemUrl is null when the response has no url element.
	 */
	void onNetFeeLoaded(List rows, String systemUrl);

	void onError(String error);
}
