package com.belsario.classroom.b;

// IdleRoom : a classroom free in the queried period
public class IdleRoom {
	/**
	 * Every field is a string that defaults to empty, including counts and times, so numbers must
	 * be parsed before use.
	 */
	public String  usage = "";                // usage (yyqk)
	public String  department = "";           // using department (sybm)
	public String  classHours = "";           // exam seats (ksxws)
	public String  roomName = "";             // room name (jsmc)
	public String  seatCount = "";            // seats (zws)
	public String  startTime = "";            // start (kssj)
	public String  endTime = "";              // end (jssj)
	public String  roomCode = "";             // room code (jsbh)
	public String  roomType = "";             // room type (jslb)
	public String  campus = "";               // campus (xq)
}
