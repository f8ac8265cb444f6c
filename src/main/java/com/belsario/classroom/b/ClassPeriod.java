package com.belsario.classroom.b;

// ClassPeriod : period of a classes: morning, afternoon and night
public class ClassPeriod {
	/**
	 * All fields default to the empty string, so parsed values are never null.
	 */
	public String  periodName = "";           // period name
	public String  sequence = "";             // sequence number
	public String  year = "";                 // class year
	public String  term = "";                 // class term
}
