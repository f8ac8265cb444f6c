package com.belsario.classroom.b;

// Campus : one campus of the school
public class Campus {
	/**
	 * Fields default to empty strings rather than null.
	 */
	public String  code = "";                 // campus code (xqdm)
	public String  name = "";                 // campus name (xqmc)
	public String  initials = "";             // short name (xqjp)
}
