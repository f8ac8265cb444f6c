/*
 * Checks that a web module opened by its menu code loads the page address the server returns for
 * that code. It also checks that an unknown code gives the "no such module" toast.
 */
package com.belsario.webmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.business.mh.LogicActivity;
import com.belsario.core.model.UserInfoData;
import com.belsario.webmodule.view.WebModuleOaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A web module opened by its menu code: the server gives the page address, or has no such module. */
@RunWith(RobolectricTestRunner.class)
public class WebModuleTest extends ServerTestCase {

	@Test
	public void menuCodeOpensTheModulesPage() throws Exception {
		// Marks the user as logged in before the main page is built, so the tab tap leads to the
		// module page.
		UserInfoData.initInstance(app).setLoggedIn(true);
		LogicActivity logic = Robolectric.buildActivity(LogicActivity.class).setup().get();
		logic.findViewById(ViewIds.tv_tab_item_comment).performClick();
		WebModuleOaActivity community = start(shadowOf(logic).getNextStartedActivity());
		WebView view = (WebView) community.findViewById(R.id.webViewContent);
		// The address arrives asynchronously, so the test waits for the first loaded URL.
		waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
		// The expected address uses the test server's port and the code M13, which the tab tap
		// supplied.
		assertEquals("http://localhost:" + server.getPort() + "/web/M13", shadowOf(view).getLastLoadedUrl());

		// M99 is a code the server does not know.
		start(new Intent(app, WebModuleOaActivity.class).putExtra("StrName", "M99"));
		waitFor(() -> "暂无此模块".equals(ShadowToast.getTextOfLatestToast()));
	}
}
