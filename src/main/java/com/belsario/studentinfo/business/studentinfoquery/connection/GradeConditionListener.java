/*
 * Callbacks through which GetGradeConditionConn delivers the parsed grade list or an error
 * message.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;

public interface GradeConditionListener
{
  void onGradeConditionLoaded(SoapRequest request, ArrayList list);

	void onGradeConditionError(SoapRequest request, String error);
}
