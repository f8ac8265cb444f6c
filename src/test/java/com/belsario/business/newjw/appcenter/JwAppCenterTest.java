/*
 * Tests the teaching-system app center, whose grid depends on the user type saved in the session,
 * and the JSCall web app. appCenter saves a jw session for t1001 with the given role and builds
 * the center. tap clicks one grid position and returns the intent it started.
 */
package com.belsario.business.newjw.appcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.business.newjw.appcenter.view.JSCall;
import com.belsario.business.newjw.appcenter.view.NewJwAppCenterPage;
import com.belsario.core.util.SignUtil;
import com.belsario.data.session.SessionManager;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryListPage;
import com.belsario.webmodule.view.WebModuleOaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The teaching-system app center (grid by user type) and its web app. */
@RunWith(RobolectricTestRunner.class)
public class JwAppCenterTest extends ServerTestCase {

	private NewJwAppCenterPage appCenter(String role) {
		SessionManager.getInstance(app).saveSession("t1001", "t1001", "李老师", "", "", "", "", "", "", "", "", "",
				role, "jw");
		return Robolectric.buildActivity(NewJwAppCenterPage.class).setup().get();
	}

	/** Taps the grid item and returns the page it starts. */
	private static Intent tap(NewJwAppCenterPage page, int position) {
		GridView grid = (GridView) page.findViewById(ViewIds.gv_appcenter);
		grid.performItemClick(null, position, position);
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void gridFollowsTheUserTypeAndOpensModulePages() throws Exception {
		// A student (XS) gets ScoreinquiryListPage at position 1, and an LD user sees nine grid
		// items.
		assertEquals(ScoreinquiryListPage.class.getName(), tap(appCenter("XS"), 1).getComponent().getClassName());
		assertEquals(9, ((GridView) appCenter("LD").findViewById(ViewIds.gv_appcenter)).getCount());

		// a teacher's 我的调停课 is the web module M14
		NewJwAppCenterPage teacher = appCenter("JS");
		// For a teacher, position 3 is labelled 我的调停课 and starts WebModuleOaActivity, which loads
		// the server's /web/M14 path.
		assertEquals("我的调停课 |", texts(((GridView) teacher.findViewById(ViewIds.gv_appcenter)).getChildAt(3)));
		WebModuleOaActivity web = start(tap(teacher, 3));
		WebView view = (WebView) web.findViewById(ViewIds.webViewContent);
		waitFor(() -> ("http://localhost:" + server.getPort() + "/web/M14").equals(shadowOf(view).getLastLoadedUrl()));
	}

	@Test
	public void webAppLogsInAtTheConfiguredAddressOrShowsTheError() {
		// JSCall's login URL is built from the server address, the choice and uid parameters and
		// the signed key. A time parameter follows, and the split at time= drops it before
		// comparing.
		JSCall page = Robolectric.buildActivity(JSCall.class).setup().get();
		WebView view = (WebView) page.findViewById(ViewIds.webViewContent);
		waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
		assertEquals("http://localhost:" + server.getPort() + "/jwglxt/login_sso.aspx?choice=1&uid=&key="
				+ SignUtil.sign("1YOUR_SSO_KEY") + "&", shadowOf(view).getLastLoadedUrl().split("time=")[0]);

		// With an empty jw.webapp.path on the server, a fresh JSCall shows the data-failure text
		// instead of loading a page.
		server.data().put("jw.webapp.path", "");
		JSCall none = Robolectric.buildActivity(JSCall.class).setup().get();
		waitFor(() -> texts(none.findViewById(ViewIds.ll_page_inner_loading_detail)).contains("获取数据失败"));
	}
}
