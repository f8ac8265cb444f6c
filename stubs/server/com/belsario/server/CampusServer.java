package com.belsario.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in campus server: plain JDK HTTP server that answers the app's SOAP calls from in-memory
 * data (loaded from stubs/server/data/*.properties at start; what the app submits changes it).
 *
 * POST to any path: a SOAP 1.1 envelope whose Body holds {@code <ns:METHOD xmlns:ns="NS">} with one
 * child element per parameter; dispatched by namespace + method to the {@link SoapMethod} a
 * {@link Handler} registered. The result string goes back XML-escaped in
 * {@code <return>} inside {@code METHODResponse}. Unknown method: SOAP Fault, status 500.
 * GET: dispatched by path prefix to a registered {@link GetHandler} (e.g. /download/).
 *
 * Tests: {@code CampusServer s = new CampusServer(); s.start(0); s.getPort(); s.data().put(k, v);
 * s.stop();}. Process: {@code java com.belsario.server.CampusServer [port [dataDir]]}.
 */
public class CampusServer {
	public static final int DEFAULT_PORT = 8090;
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private final CampusData data;
	private final Map<String, SoapMethod> soapMethods = new LinkedHashMap<String, SoapMethod>();
	private final Map<String, GetHandler> getHandlers = new LinkedHashMap<String, GetHandler>();
	private final Map<String, GetHandler> postHandlers = new LinkedHashMap<String, GetHandler>();
	private HttpServer http;
	private ExecutorService executor;

	/** Loads the data from the default data folder (see {@link CampusData#load()}). */
	public CampusServer() {
		this(CampusData.load());
	}

	public CampusServer(CampusData data) {
		this.data = data;
		for (Handler handler : Handlers.ALL) {
			handler.register(this);
		}
	}

	/** The server's live data: tests change it with {@code data().put(key, value)}. */
	public CampusData data() {
		return data;
	}

	/** Registers the answer to one SOAP method. */
	public void soap(String namespace, String method, SoapMethod answer) {
		soapMethods.put(namespace + "#" + method, answer);
	}

	/** Registers the answer to GET requests whose path starts with pathPrefix. */
	public void get(String pathPrefix, GetHandler handler) {
		getHandlers.put(pathPrefix, handler);
	}

	/** Registers the answer to non-SOAP POSTs (uploads) whose path starts with pathPrefix. */
	public void post(String pathPrefix, GetHandler handler) {
		postHandlers.put(pathPrefix, handler);
	}

	/** Starts on the port (0 = a free port) and returns the port it listens on. */
	public synchronized int start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(port), 0);
		executor = Executors.newCachedThreadPool();
		http.setExecutor(executor);
		http.createContext("/", this::handle);
		http.start();
		return getPort();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			executor.shutdownNow();
			http = null;
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
				if (!route(postHandlers, exchange)) {
					handleSoap(exchange);
				}
			} else if ("GET".equalsIgnoreCase(exchange.getRequestMethod())) {
				handleGet(exchange);
			} else {
				send(exchange, 405, "text/plain; charset=utf-8", new byte[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			sendFault(exchange, "soap:Server", String.valueOf(e));
		} finally {
			exchange.close();
		}
	}

	/** Hands the request to the handler whose prefix its path starts with; false if none. */
	private static boolean route(Map<String, GetHandler> handlers, HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getPath();
		for (Map.Entry<String, GetHandler> entry : handlers.entrySet()) {
			if (path.startsWith(entry.getKey())) {
				entry.getValue().handle(exchange, path.substring(entry.getKey().length()));
				return true;
			}
		}
		return false;
	}

	private void handleGet(HttpExchange exchange) throws Exception {
		if (route(getHandlers, exchange)) {
			return;
		}
		String path = exchange.getRequestURI().getPath();
		send(exchange, 404, "text/plain; charset=utf-8",
				("Not found: " + path).getBytes(StandardCharsets.UTF_8));
	}

	private void handleSoap(HttpExchange exchange) throws Exception {
		byte[] body = exchange.getRequestBody().readAllBytes();
		Element call;
		try {
			call = methodElement(body);
		} catch (Exception e) {
			sendFault(exchange, "soap:Client", "Bad SOAP request: " + e.getMessage());
			return;
		}
		String namespace = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
		String method = call.getLocalName();
		SoapMethod answer = soapMethods.get(namespace + "#" + method);
		if (answer == null) {
			sendFault(exchange, "soap:Client", "Unknown method " + method + " in " + namespace);
			return;
		}
		Map<String, String> params = new LinkedHashMap<String, String>();
		for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
				params.put(name, n.getTextContent());
			}
		}
		SoapCall soapCall = new SoapCall(namespace, method, params,
				exchange.getRequestHeaders().getFirst("Host"), exchange.getRequestURI().getPath(), data);
		String result = answer.call(soapCall);
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
				+ "<ns:" + method + "Response xmlns:ns=\"" + escape(namespace) + "\">"
				+ "<return>" + escape(result == null ? "" : result) + "</return>"
				+ "</ns:" + method + "Response></soap:Body></soap:Envelope>";
		send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	/** The first element inside the envelope's Body. */
	private static Element methodElement(byte[] body) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setExpandEntityReferences(false);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(new ByteArrayInputStream(body));
		Element envelope = doc.getDocumentElement();
		for (Node n = envelope.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && "Body".equals(n.getLocalName())) {
				for (Node m = n.getFirstChild(); m != null; m = m.getNextSibling()) {
					if (m.getNodeType() == Node.ELEMENT_NODE) {
						return (Element) m;
					}
				}
			}
		}
		throw new IllegalArgumentException("no method element in the Body");
	}

	private static void sendFault(HttpExchange exchange, String code, String message)
			throws IOException {
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body><soap:Fault>"
				+ "<faultcode>" + code + "</faultcode><faultstring>" + escape(message)
				+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
		send(exchange, 500, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	/** Writes a whole reply. */
	public static void send(HttpExchange exchange, int status, String contentType, byte[] body)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
	}

	/** XML-escapes text for element content and attribute values. */
	public static String escape(String text) {
		StringBuilder sb = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Starts on args[0] (default 8090) with data from args[1] (default folder) and blocks. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		CampusData data = args.length > 1 ? CampusData.load(new java.io.File(args[1]))
				: CampusData.load();
		CampusServer server = new CampusServer(data);
		server.start(port);
		System.out.println("Campus server listening on http://localhost:" + server.getPort());
		Thread.currentThread().join();
	}
}
