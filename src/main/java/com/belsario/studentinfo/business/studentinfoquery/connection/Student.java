/*
 * Holds one student row parsed by GetStudentListConn. Every text field starts as "", so a missing
 * tag never leaves a null.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

public class Student
{
	final GetStudentListConn owner;
	public String className;
	public String grade;
	public String institute;
	public String major;
	public String name;
	public String studentId;

	public Student( GetStudentListConn conn )
	{
		super();
		owner = conn;
		name = "";
		studentId = "";
		institute = "";
		major = "";
		className = "";
		grade = "";
	}
}
