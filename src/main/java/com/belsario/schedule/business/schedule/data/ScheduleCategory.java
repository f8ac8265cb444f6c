package com.belsario.schedule.business.schedule.data;

import java.io.Serializable;

/**
 * A schedule category: the account whose schedules it lists and the name shown for it.
 */
public class ScheduleCategory implements Serializable {

	/**
	 * May be null when the reply omits the account element, because SharePersonParser passes the
	 * element text unchanged.
	 */
	private String account;
	private String name;

	public ScheduleCategory(String account, String name) {
		this.account = account;
		this.name = name;
	}

	public String getAccount() {
		return account;
	}

	public String getName() {
		return name;
	}
}
