/*
 * Callbacks through which GetInstituteConditionConn delivers the parsed college list or an error
 * message.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;

public interface InstituteConditionListener
{
  void onInstituteConditionLoaded(SoapRequest request, ArrayList list);

	void onInstituteConditionError(SoapRequest request, String error);
}
