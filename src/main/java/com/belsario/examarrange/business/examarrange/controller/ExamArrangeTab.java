/*
 * A tab entry pairing a numeric type with its display title; only the title has a getter.
 */
package com.belsario.examarrange.business.examarrange.controller;

import com.belsario.core.model.Credentials;

/**
 * 考试安排页签对象
 */
public class ExamArrangeTab extends Credentials {
	private int type;
	private String name;
	
	public ExamArrangeTab(){
		
	}
	
	public ExamArrangeTab(int type, String name) {
		this.setType(type);
		this.name = name;
	}
	
	public String getName(){
		return this.name;
	}
	
	public void setType(int type) {
		this.type = type;
	}
}
