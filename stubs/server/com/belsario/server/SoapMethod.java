package com.belsario.server;

/** The answer to one SOAP method: returns the result string that goes into {@code <return>}. */
public interface SoapMethod {
	String call(SoapCall call) throws Exception;
}
