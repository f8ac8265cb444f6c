package com.belsario.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Start path of the app (business.loading): version check (call 1), app type (call 2) and the
 * update download. Data keys: version.*, apptype.* (see data/campus.properties).
 */
public class LoadingHandler implements Handler {
	static final String VERSION_NS = "http://service.version.webservice.general.belsario.com/";
	static final String LOGIN_NS = "http://service.login.newmobile.com/";

	@Override
	public void register(CampusServer server) {
		server.soap(VERSION_NS, "versionCompare", this::versionCompare);
		server.soap(LOGIN_NS, "getMobileAppType", this::getMobileAppType);
		server.get("/download/", (exchange, name) -> {
			if (!name.equals(server.data().get("version.apk"))) {
				CampusServer.send(exchange, 404, "text/plain; charset=utf-8", new byte[0]);
				return;
			}
			CampusServer.send(exchange, 200, "application/vnd.android.package-archive",
					apk(server.data().get("version.latest")));
		});
	}

	/**
	 * Params imei, imsi, sysinfo, ua, phonum, account, v. v below version.min: forced update (1);
	 * below version.latest: optional update (2); else a reply without a VERSION element.
	 */
	String versionCompare(SoapCall call) {
		CampusData data = call.data;
		String v = call.param("v");
		String latest = data.get("version.latest");
		String type;
		if (compare(v, data.get("version.min")) < 0) {
			type = "1";
		} else if (compare(v, latest) < 0) {
			type = "2";
		} else {
			return "<Result><CODE>0</CODE><MESSAGE>已是最新版本</MESSAGE></Result>";
		}
		return "<Result><VERSION>"
				+ "<PROMPT>" + CampusServer.escape("发现新版本 " + latest + "$$" + data.get("version.prompt")) + "</PROMPT>"
				+ "<UPDATETPYE>" + type + "</UPDATETPYE>"
				+ "<URL>" + CampusServer.escape(call.baseUrl() + "/download/" + data.get("version.apk")) + "</URL>"
				+ "<SERVEADDRESS>" + CampusServer.escape(data.get("version.serverAddress")) + "</SERVEADDRESS>"
				+ "</VERSION></Result>";
	}

	/**
	 * No params. AppType (AppName, LoginType) and, for "mh", one ModuleType per
	 * apptype.module.N entry.
	 */
	String getMobileAppType(SoapCall call) {
		CampusData data = call.data;
		String appName = data.get("apptype.name");
		StringBuilder sb = new StringBuilder("<Result><AppType>");
		sb.append("<AppName>").append(CampusServer.escape(appName)).append("</AppName>");
		sb.append("<LoginType>").append(CampusServer.escape(data.get("apptype.loginType"))).append("</LoginType>");
		sb.append("</AppType>");
		if ("mh".equals(appName)) {
			for (int id : data.ids("apptype.module")) {
				String p = "apptype.module." + id + ".";
				sb.append("<ModuleType>");
				sb.append("<BottomTypeID>").append(id).append("</BottomTypeID>");
				sb.append("<BottomTypeName>").append(CampusServer.escape(data.get(p + "name"))).append("</BottomTypeName>");
				sb.append("<BottomTypeAddress>").append(CampusServer.escape(data.get(p + "address"))).append("</BottomTypeAddress>");
				sb.append("<BottomTypeLogo>").append(CampusServer.escape(data.get(p + "logo"))).append("</BottomTypeLogo>");
				sb.append("<BottomTypeUrl>").append(CampusServer.escape(data.get(p + "url"))).append("</BottomTypeUrl>");
				sb.append("</ModuleType>");
			}
		}
		return sb.append("</Result>").toString();
	}

	/** Compares dotted version numbers part by part ("1.10" > "1.9"; missing parts are 0). */
	static int compare(String a, String b) {
		String[] x = a.trim().split("\\D+");
		String[] y = b.trim().split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
			long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	/** A small generated APK stand-in: a zip whose manifest names the version. */
	static byte[] apk(String version) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
			zip.write(("Manifest-Version: 1.0\r\nApp-Version: " + version + "\r\n")
					.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return bytes.toByteArray();
	}
}
