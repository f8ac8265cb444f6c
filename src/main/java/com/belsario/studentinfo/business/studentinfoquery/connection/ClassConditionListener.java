/*
 * Callback pair through which GetClassConditionConn reports its parsed class list or an error
 * message.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;

public interface ClassConditionListener
{
  void onClassConditionLoaded(SoapRequest request, ArrayList list);

	void onClassConditionError(SoapRequest request, String error);
}
