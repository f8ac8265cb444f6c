/*
 * Collects common opinion texts in one list created with the object; create() is a plain factory.
 */
package com.belsario.business.mh.affair.model;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: 常用意见列表</p>
 * <p>Description: getLdcyyjbList返回的意见文本。</p>
 */
public class Opinion {
	private List options = new ArrayList();

	public static Opinion create() {
		return new Opinion();
	}

	public void clear() {
		options.clear();
	}

	public void add(String option) {
		options.add(option);
	}

	/**
	 * Both getters return the held list itself, so callers' changes alter this object.
	 */
	public List getOptionList() {
		return options;
	}

	public List getOptions() {
		return options;
	}
}
