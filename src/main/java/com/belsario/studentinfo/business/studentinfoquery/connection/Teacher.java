/*
 * Holds one teacher row parsed by GetTeacherListConn, with the text fields set to "" and a
 * reference to that request.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

public class Teacher
{
  final GetTeacherListConn owner;
  
  public String department;
  public String name;
  public String teacherId;
  
  public Teacher(GetTeacherListConn conn)
  {
    super();
    owner = conn;
    name = "";
    teacherId = "";
    department = "";
  }
}
