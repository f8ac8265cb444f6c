/*
 * Callbacks through which GetMajorConditionConn delivers the parsed major list or an error
 * message.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;

public interface MajorConditionListener
{
  void onMajorConditionLoaded(SoapRequest request, ArrayList list);

	void onMajorConditionError(SoapRequest request, String error);
}
