/*
 * Covers the home pages against the in-process server: a news column's paging, an empty column, an
 * article and a removed one, the subscription grid, phone binding by code, and the QR code page.
 * loginAs only marks UserInfoData as logged in with an account, and the tests that need a user
 * call it first. Server data is read afterwards to confirm what the app submitted, or changed
 * between page builds to steer the next answer.
 */
package com.belsario.business.mh.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.business.mh.homepage.view.HomeNewsPage;
import com.belsario.business.mh.homepage.view.HomePage;
import com.belsario.business.mh.homepage.view.SubFrameWork.NewSubscribePage;
import com.belsario.business.mh.more.view.n_setting.N_Relation_Activity;
import com.belsario.business.qrcodepage.QRCodePage;
import com.belsario.core.model.UserInfoData;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home news list and article, subscriptions, phone binding and the app QR code. */
@RunWith(RobolectricTestRunner.class)
public class HomeAppCenterTest extends ServerTestCase {

	/**
	 * No session or token is stored here; only the account and the logged-in flag are set on the
	 * user data.
	 */
	private void loginAs(String account) {
		UserInfoData user = UserInfoData.initInstance(app);
		user.setAccount(account);
		user.setLoggedIn(true);
	}

	@Test
	public void newsColumnLoadsTenRowsThenTheNextPage() {
		HomePage page = Robolectric.buildActivity(HomePage.class, new Intent()
				.putExtra("columnid", "xw").putExtra("homepagetype", "TELETEXT_SHOW")).setup().get();
		// homePage is set once the first answer has been handled, so waiting on it waits for the
		// request.
		waitFor(() -> page.homePage != null);
		assertEquals(10, page.getAdapter().getCount());
		assertTrue(page.homePage.hasNextPage());
		// Column xw gives 10 rows with a next page, then 2 more, making 12, after which there is
		// no next page.
		page.loadNextPage();
		waitFor(() -> page.getAdapter().getCount() == 12);
		assertFalse(page.homePage.hasNextPage());
		// the author line shows the author, not the news id
		ListView list = (ListView) page.findViewById(ViewIds.lv_news);
		TextView author = (TextView) page.getAdapter().getView(0, null, list).findViewById(ViewIds.tv_auth);
		assertEquals("宣传部", author.getText().toString());
	}

	@Test
	public void emptyColumnShowsTheNoNewsText() {
		HomePage page = Robolectric.buildActivity(HomePage.class, new Intent()
				.putExtra("columnid", "jz").putExtra("homepagetype", "TELETEXT_SHOW")).setup().get();
		// For column jz the server has no news, so the inner loading text changes to 暂无资讯.
		TextView text = (TextView) page.findViewById(ViewIds.tv_page_inner_loading_text);
		waitFor(() -> "暂无资讯".equals(text.getText().toString()));
	}

	@Test
	public void articleShowsTitleSourceAndTime() {
		// The title, source and time extras are empty, so the values shown must come from the
		// server's answer for news 21.
		HomeNewsPage page = Robolectric.buildActivity(HomeNewsPage.class, new Intent()
				.putExtra("newsId", "21").putExtra("newsTitle", "").putExtra("newsFrom", "")
				.putExtra("newsTime", "")).setup().get();
		TextView from = (TextView) page.findViewById(ViewIds.tv_home_news_newsFrom);
		// Only the end of the source text is checked.
		waitFor(() -> from.getText().toString().endsWith("校办"));
		assertEquals("关于清明节放假的通知",
				((TextView) page.findViewById(ViewIds.tv_home_news_newsTitle)).getText().toString());
	}

	@Test
	public void removedArticleShowsTheServersError() {
		// The server has no article 999, and its error message reaches the user as a toast.
		Robolectric.buildActivity(HomeNewsPage.class, new Intent().putExtra("newsId", "999").putExtra("newsTitle", "")
				.putExtra("newsFrom", "").putExtra("newsTime", "")).setup();
		waitFor(() -> "服务器执行错误!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void subscribingAnAppIsKeptByTheServer() {
		loginAs("20210001");
		NewSubscribePage page = Robolectric.buildActivity(NewSubscribePage.class).setup().get();
		// Waits until both grids exist: all apps non-empty and mine holding 3.
		waitFor(() -> page.findViewById(ViewIds.mGridView_all) != null
				&& ((android.widget.GridView) page.findViewById(ViewIds.mGridView_all)).getCount() > 0
				&& ((android.widget.GridView) page.findViewById(ViewIds.mDragGridView_mine)).getCount() == 3);
		android.widget.GridView all = (android.widget.GridView) page.findViewById(ViewIds.mGridView_all);
		// Clicking the first app adds it, and the back key submits the set; the store then holds
		// four ids under subs.20210001.
		all.performItemClick(null, 0, all.getItemIdAtPosition(0));
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("202,401,403,504", server.data().get("subs.20210001"));
	}

	@Test
	public void wrongCodeIsRefusedAndTheRightOneBindsThePhone() {
		loginAs("20210001");
		N_Relation_Activity page = Robolectric.buildActivity(N_Relation_Activity.class,
				new Intent().putExtra("type", 0)).setup().get();
		waitFor(() -> page.findViewById(ViewIds.btn_goto_relate) != null);
		// With type 0 the page starts the binding flow; submitting the phone number brings up the
		// code field.
		page.onPhoneSubmit(null, "13700000009");
		waitFor(() -> page.findViewById(ViewIds.fmg_et_yzm) != null);
		// A wrong code only toasts, and the page stays open.
		page.onCodeSubmit("000000x");
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(page.isFinishing());
		((EditText) page.findViewById(ViewIds.fmg_et_yzm))
				.setText(server.data().get("bind.20210001.13700000009"));
		page.findViewById(ViewIds.btn_post_yzm).performClick();
		waitFor(page::isFinishing);
		// Users.findByPhone is expected to give 1 for the newly bound number.
		assertEquals(1, Users.findByPhone(server.data(), "13700000009"));
	}

	@Test
	public void qrCodePageShowsTheDownloadAddressOrTheError() {
		QRCodePage page = Robolectric.buildActivity(QRCodePage.class).setup().get();
		waitFor(() -> page.findViewById(ViewIds.rl_qrcode).isShown());
		// Emptying version.apk makes the next page show the empty-address error instead of the
		// code.
		server.data().put("version.apk", "");
		QRCodePage empty = Robolectric.buildActivity(QRCodePage.class).setup().get();
		waitFor(() -> texts(empty.findViewById(ViewIds.download_url_loading)).contains("二维码地址为空"));
	}
}
