/*
 * Receives the Teacher list or a string-resource error message from GetTeacherListConn.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

import java.util.List;

public interface TeacherListListener
{
  void onTeacherListLoaded( List list );

	void onTeacherListError( String error );
}
