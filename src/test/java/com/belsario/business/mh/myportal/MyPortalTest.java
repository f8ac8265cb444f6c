/*
 * Tests the my-portal tab hosted in the shell: picking, cropping and uploading an avatar, and
 * fetching it back once the local file is gone. It also covers the archive entries and the login
 * opened from a logged-out portal. openPortal can save a session for 20210001 plus an app token
 * issued from the test server's user data. It then builds the shell, switches to the portal tab
 * and returns the embedded page.
 */
package com.belsario.business.mh.myportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.archives.business.archives.view.CategoryListPage;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.business.mh.myportal.view.MyPortalPage_new;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** The my-portal tab: avatar upload and download, the archive entry, the login from a logged-out portal. */
@RunWith(RobolectricTestRunner.class)
public class MyPortalTest extends ServerTestCase {
	/**
	 * The shell from the latest openPortal call, kept so that a test can select the portal tab
	 * again.
	 */
	private LogicActivity logic;

	private MyPortalPage_new openPortal(boolean loggedIn) {
		if (loggedIn) {
			SessionManager.getInstance(app).saveSession("20210001", "20210001", "张三", "", "", "", "", "", "", "", "",
					"", "XS", "mh");
			// Users.login issues a token in the server's data for this account, and saving it as
			// the app token gives the portal's server calls a token the server knows.
			AppConfig.saveToken(app, Users.login(server.data(), "20210001"));
		}
		logic = Robolectric.buildActivity(LogicActivity.class).setup().get();
		logic.findViewById(ViewIds.tv_tab_item_my_portal).performClick();
		return (MyPortalPage_new) logic.getLocalActivityManager().getActivity("MyPortalPage_new");
	}

	@Test
	public void avatarIsCroppedUploadedAndServedBack() {
		MyPortalPage_new page = openPortal(true);
		page.findViewById(ViewIds.iv_my_portal_user_avatar).performClick();
		// The negative button of the avatar dialog starts the image pick. Idling the main looper
		// lets that intent be started before it is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Feeding an image URI back as the pick result makes the page start a crop request whose
		// outputX is 172.
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/1")));
		Intent crop = shadowOf(page).getNextStartedActivity();
		assertEquals(172, crop.getIntExtra("outputX", 0));
		// The crop result carries a 172 by 172 bitmap, which the page uploads; afterwards the
		// server holds a non-empty avatar.20210001.
		shadowOf(page).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(172, 172, Bitmap.Config.ARGB_8888)));
		waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(server.data().get("avatar.20210001").isEmpty());

		// without the local copy the portal fetches the stored avatar from the server again
		File local = new File(Environment.getExternalStorageDirectory(), "ydxy_avatars/20210001.jpg");
		// Deleting the cached file and selecting the tab again makes the portal download the
		// avatar back into the same path.
		assertTrue(local.delete());
		logic.findViewById(ViewIds.tv_tab_item_my_portal).performClick();
		waitFor(local::exists);
	}

	@Test
	public void archivesWithoutADepartmentSayNoRight() {
		MyPortalPage_new page = openPortal(true);
		LinearLayout list = (LinearLayout) page.findViewById(ViewIds.ll_myportal_item_list);
		// The list is ready once its last entry is 数字档案. Position 3 of the first group is that
		// entry, refused with 暂无权限 for this user without a department.
		waitFor(() -> texts(list).endsWith("数字档案 |"));
		GridView grid = (GridView) list.getChildAt(0).findViewById(ViewIds.gv_appcenter_app_item_grid);
		grid.performItemClick(null, 3, grid.getItemIdAtPosition(3));
		waitFor(() -> "暂无权限".equals(ShadowToast.getTextOfLatestToast()));

		// the user's own archive stays open to everyone
		ArrayList<View> own = new ArrayList<>();
		// The 我的档案 view is found by its text, and it starts CategoryListPage directly instead of
		// showing the refusal.
		page.getWindow().getDecorView().findViewsWithText(own, "我的档案", View.FIND_VIEWS_WITH_TEXT);
		own.get(0).performClick();
		assertEquals(CategoryListPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loggedOutPortalsNameOpensTheLogin() {
		MyPortalPage_new page = openPortal(false);
		// With no session saved, the nickname opens MhLoginPage and passes MorePage as its type
		// extra.
		page.findViewById(ViewIds.tv_my_portal_user_nickname).performClick();
		Intent login = shadowOf(page).getNextStartedActivity();
		assertEquals(MhLoginPage.class.getName(), login.getComponent().getClassName());
		assertEquals("MorePage", login.getStringExtra("type"));
	}
}
