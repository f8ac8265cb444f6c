/*
 * Drives SoapRequest.execute2 against the test server's SOAP endpoint and checks what reaches
 * handleResult. One test sends a parameter encrypted with CryptUtil under a token; the server
 * handler decrypts it and echoes it back with a suffix. The other test calls an operation the
 * server does not register and expects the failed flag to be set.
 */
package com.belsario.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsario.ServerTestCase;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.util.CryptUtil;
import com.belsario.server.SoapCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The wire format: parameters out, the return text back on the main thread, errors flagged. */
@RunWith(RobolectricTestRunner.class)
public class SoapRequestTest extends ServerTestCase {

	/**
	 * Records the callback's two arguments. failed starts as null so waitFor can tell "no reply
	 * yet" from a reply of either kind.
	 */
	static class Call extends SoapRequest {
		String result;
		Boolean failed;

		@Override
		public void handleResult(String result, boolean failed) {
			this.result = result;
			this.failed = failed;
		}
	}

	@Test
	public void encryptedParameterRoundTrip() throws Exception {
		// The handler decrypts the text parameter with the same token used to encrypt it, so the
		// test only passes if the encrypted value arrives intact. The returned text carries &, <x>
		// and <ok/>, so the reply must be escaped and unescaped exactly.
		server.soap("http://test/", "echo", call -> SoapCall.decrypt(call.param("text"), "token") + " <ok/>");
		Call call = new Call();
		call.execute2("http://test/", "echo", "http://localhost:" + server.getPort() + "/ws",
				Arrays.asList(new NameValuePair("text", CryptUtil.encrypt("你好 & <x>", "token"))));
		waitFor(() -> call.failed != null);
		assertFalse(call.failed);
		assertEquals("你好 & <x> <ok/>", call.result);
	}

	@Test
	public void errorReplyIsFlaggedAsFailed() {
		Call call = new Call();
		// No handler exists for this operation and the parameter list is null; the server's error
		// reply must arrive with failed set to true.
		call.execute2("http://test/", "noSuchMethod", "http://localhost:" + server.getPort() + "/ws", null);
		waitFor(() -> call.failed != null);
		assertTrue(call.failed);
	}
}
