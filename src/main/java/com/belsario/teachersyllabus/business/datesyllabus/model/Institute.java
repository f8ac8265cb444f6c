/*
 * Plain holder for an institute's code and name, both empty strings until set. extractNames
 * returns the names of a list of Institute objects in the same order.
 */
package com.belsario.teachersyllabus.business.datesyllabus.model;

import java.util.ArrayList;
import java.util.List;

public class Institute {
	private String code = "";
	private String name = "";
	/**
	 * Every element must be an Institute, or the cast throws.
	 */
	public static List extractNames(List institutions) {
		List list = new ArrayList();
		for (int i = 0; i < institutions.size(); i++) {
			list.add(((Institute) institutions.get(i)).name);
		}
		return list;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
