/*
 * Receives the Student list or a string-resource error message from GetStudentListConn.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

import java.util.List;

public interface StudentListListener
{
  void onStudentListLoaded( List list );

  void onStudentListError(String error);
}
