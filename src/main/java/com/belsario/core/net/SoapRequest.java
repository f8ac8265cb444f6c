/*
 * Sends one SOAP 1.1 call over HTTP POST and reads back the text of the return element. Every
 * public execute overload ends in the five-argument execute. That method runs call on a shared
 * thread pool and passes the outcome to deliver, which posts handleResult to the main looper
 * unless cancel has been called. callSoap runs the same call synchronously on the caller's thread.
 * Inside call, buildEnvelope and escape produce the body, readAll reads the reply, and body,
 * child, faultString and parseReturn turn it into a result or an exception.
 */
package com.belsario.core.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belsario.core.model.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * One SOAP 1.1 call to a campus web service. The call runs on a worker thread; the reply (the text
 * of the return element inside METHODResponse) or an error message is handed to handleResult on the
 * main thread, with failed = true for a transport error, a non-200 status, a SOAP fault or a reply
 * without a return element. A cancelled request delivers nothing.
 */
public abstract class SoapRequest {

	/**
	 * Timeouts in milliseconds: 10 s to connect, 20 s of waiting for data while reading.
	 */
	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 20000;

	/**
	 * Shared by all requests; a cached pool reuses idle threads and starts new ones when none is
	 * free, and daemon threads do not keep the JVM from exiting.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "SoapRequest");
			t.setDaemon(true);
			return t;
		}
	});

	/**
	 * Created lazily by getMainHandler and shared by every instance.
	 */
	private static Handler mainHandler;

	/**
	 * Written by cancel and execute and read on the worker and main threads, so volatile makes a
	 * cancel on one thread visible on the others.
	 */
	private volatile boolean cancelled = false;

	public SoapRequest() {
	}

	/**
	 * 处理返回结果（主线程）
	 * @param result 返回的字符串，失败时为错误信息，可能为null
	 * @param failed true 表示请求失败
	 */
	public abstract void handleResult(String result, boolean failed);

	public void execute2(String namespace, String method, String url, List<?> params) {
		execute(namespace, method, url, params, null);
	}

	public void execute(String namespace, String method, String url, List<?> params) {
		execute(namespace, method, url, params, null);
	}

	public void executeWithContext(String namespace, String method, String url, List<?> params, Context context) {
		execute(namespace, method, url, params, context);
	}

	public void sendRequest(String namespace, String method, String url, List<?> params, Context context) {
		execute(namespace, method, url, params, context);
	}

	/**
	 * 异步发送请求，结果在主线程回调handleResult
	 */
	public void execute(final String namespace, final String method, final String url, final List<?> params,
			Context context) {
		// Cleared so that an instance cancelled earlier can deliver again when it is reused.
		cancelled = false;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				String result;
				boolean failed;
				try {
					// Any exception from building, connecting, a bad status, a SOAP fault or a
					// missing return sets failed = true.
					result = call(namespace, method, url, params);
					failed = false;
				} catch (Exception e) {
					// An exception without a message, such as a NullPointerException, is reported
					// by toString, which gives its class name.
					result = e.getMessage() == null ? e.toString() : e.getMessage();
					failed = true;
				}
				deliver(result, failed);
			}
		});
	}

	/**
	 * 取消请求，之后不再回调handleResult
	 */
	public void cancel() {
		cancelled = true;
	}

	private void deliver(final String result, final boolean failed) {
		// Checked here and again on the main thread, because cancel may arrive after the post but
		// before the runnable runs; the second check drops that result.
		if (cancelled) {
			return;
		}
		getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					handleResult(result, failed);
				}
			}
		});
	}

	/**
	 * synchronized so that two workers finishing together do not each build a Handler; the main
	 * looper is fetched statically, so this works from any thread.
	 */
	private static synchronized Handler getMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	/**
	 * 同步调用，返回结果字符串，失败时返回null
	 */
	public static String callSoap(String namespace, String method, String url, List<?> params, boolean debug) {
		// Runs the network call on the caller's thread and turns every exception into null; debug
		// only decides whether the stack trace is printed.
		try {
			return call(namespace, method, url, params);
		} catch (Exception e) {
			if (debug) {
				e.printStackTrace();
			}
			return null;
		}
	}

	private static String call(String namespace, String method, String url, List<?> params) throws Exception {
		// Encoded first because fixed-length mode needs the byte count, not the character count; a
		// Chinese character takes three UTF-8 bytes.
		byte[] body = buildEnvelope(namespace, method, params).getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", namespace + method);
			// Sends the body without chunking, with Content-Length equal to body.length.
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();

			int status = conn.getResponseCode();
			// For status 400 and above the body is in the error stream, and getInputStream would
			// throw there; a missing stream counts as an empty reply.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			String reply = in == null ? "" : readAll(in);
			// Any status but 200 fails, including 3xx and 204. A 404 with an HTML page gives "HTTP
			// 404", because faultString either cannot parse it or finds no Body.
			if (status != HttpURLConnection.HTTP_OK) {
				// 500 with a SOAP fault carries the fault text
				String fault = faultString(reply);
				throw new Exception(fault != null ? fault : "HTTP " + status);
			}
			return parseReturn(reply, method);
		} finally {
			// Releases the connection on both the success path and the exception path.
			conn.disconnect();
		}
	}

	/**
	 * Builds the envelope by concatenation: one ns:METHOD element in the given namespace with one
	 * child per pair. For example, method getNewEmailCount and the pair account=a&b give
	 * <ns:getNewEmailCount xmlns:ns="..."><account>a&amp;b</account></ns:getNewEmailCount> inside
	 * soap:Body.
	 */
	private static String buildEnvelope(String namespace, String method, List<?> params) {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
		sb.append("<ns:").append(method).append(" xmlns:ns=\"").append(escape(namespace)).append("\">");
		// A null list sends the method element with no children.
		if (params != null) {
			for (Object o : params) {
				// Every element must be a NameValuePair; anything else throws ClassCastException,
				// which execute turns into a failure.
				NameValuePair pair = (NameValuePair) o;
				// A null value becomes an empty element rather than the text null.
				String value = pair.getValue() == null ? "" : pair.getValue();
				sb.append('<').append(pair.getName()).append('>').append(escape(value))
						.append("</").append(pair.getName()).append('>');
			}
		}
		sb.append("</ns:").append(method).append("></soap:Body></soap:Envelope>");
		return sb.toString();
	}

	/**
	 * Replaces the five XML special characters with entities and copies all others, e.g. Tom &
	 * "Jerry" becomes Tom &amp; &quot;Jerry&quot;; a null argument throws.
	 */
	private static String escape(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Reads in 4 KB chunks until end of stream, then decodes the whole buffer as UTF-8 at once, so
	 * a multi-byte character split across chunks still decodes correctly.
	 */
	private static String readAll(InputStream in) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			bos.write(buf, 0, n);
		}
		in.close();
		return new String(bos.toByteArray(), "UTF-8");
	}

	/**
	 * Returns the first child of the root named Body, or null. It throws when the text is not
	 * well-formed XML, including an empty reply.
	 */
	private static Element body(String reply) throws Exception {
		Document doc = DocumentHelper.parseText(reply);
		return child(doc.getRootElement(), "Body");
	}

	/**
	 * Matches the local name only, so soap:Body, S:Body and Body all match, and returns the first
	 * direct child that does. A null parent yields null, so lookups can be chained without checks.
	 */
	private static Element child(Element parent, String localName) {
		if (parent == null) {
			return null;
		}
		for (Iterator<Element> it = parent.elementIterator(); it.hasNext();) {
			Element e = it.next();
			if (localName.equals(e.getName())) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Used only for non-200 replies. Returns the faultstring text, or "SOAP Fault" when a Fault
	 * has no faultstring. Returns null when the reply will not parse or holds no Fault, so call
	 * falls back to the status code.
	 */
	private static String faultString(String reply) {
		try {
			Element fault = child(body(reply), "Fault");
			if (fault != null) {
				Element fs = child(fault, "faultstring");
				return fs != null ? fs.getText() : "SOAP Fault";
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Checks for a Fault again because a 200 reply may still carry one. A missing METHODResponse
	 * makes the inner child call return null, so it ends in the same exception as a missing
	 * return. An empty return element yields an empty string.
	 */
	private static String parseReturn(String reply, String method) throws Exception {
		Element body = body(reply);
		if (body == null) {
			throw new Exception("no SOAP Body");
		}
		Element fault = child(body, "Fault");
		if (fault != null) {
			Element fs = child(fault, "faultstring");
			throw new Exception(fs != null ? fs.getText() : "SOAP Fault");
		}
		Element ret = child(child(body, method + "Response"), "return");
		if (ret == null) {
			throw new Exception("no return in " + method + "Response");
		}
		return ret.getText();
	}
}
