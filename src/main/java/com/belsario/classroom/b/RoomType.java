package com.belsario.classroom.b;

// RoomType : category of a classroom
public class RoomType {
	/**
	 * Fields default to empty strings rather than null.
	 */
	public String  code = "";                 // type code (jslbdm)
	public String  name = "";                 // type name (jslbmc)
}
