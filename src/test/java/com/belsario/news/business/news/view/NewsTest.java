/*
 * Drives the news list and article pages under Robolectric against the test server that
 * ServerTestCase provides. `open` optionally logs a user in, builds `NewslistPage` and waits until
 * its news types have arrived. `pageView` reaches the page's private per-tab views by reflection,
 * and `list` and `rows` build on it to count one tab's data rows. The tests switch tabs by tapping
 * and by swiping the pager, page through a list with its footer, and flip news columns in
 * `server.data()` to force a failed load and then a retry. The last test opens an article through
 * the intent the list fires.
 */
package com.belsario.news.business.news.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.core.model.UserInfoData;
import com.belsario.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

/** News by type: the types as tabs, a paged list per type, and the article. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends ServerTestCase {

	/**
	 * With a non-null account the `UserInfoData` instance is filled and marked logged in before
	 * the activity is built, so the first load already sees the account; null opens the page with
	 * no login. It returns only after `getNewsTypeCount()` is above zero, so callers can index
	 * tabs at once.
	 */
	private NewslistPage open(String account) {
		if (account != null) {
			UserInfoData user = UserInfoData.initInstance(app);
			user.setAccount(account);
			user.setLoggedIn(true);
		}
		NewslistPage page = Robolectric.buildActivity(NewslistPage.class).setup().get();
		waitFor(() -> page.getNewsTypeCount() > 0);
		return page;
	}

	/** The page (tab) i of the pager, as showNewsTypes built it. */
	private static View pageView(NewslistPage page, int i) {
		try {
			// The field is looked up by its name as a string, so renaming `pageViews` in
			// `NewslistPage` makes every test here fail with the reflective error wrapped in an
			// `AssertionError`. An index past the built tabs throws from `get(i)` instead.
			Field f = NewslistPage.class.getDeclaredField("pageViews");
			f.setAccessible(true);
			return (View) ((List<?>) f.get(page)).get(i);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static ListView list(NewslistPage page, int i) {
		// The search starts from the tab's own view and not the activity, because each tab carries
		// a list with this same id.
		return (ListView) pageView(page, i).findViewById(R.id.lv_newslist);
	}

	private static int rows(NewslistPage page, int i) {
		// A null adapter means the tab has not loaded yet and counts as 0, so `waitFor` keeps
		// polling. The footer is subtracted because the adapter counts it. For example, 10 news
		// plus the load-more footer give an adapter count of 11, which returns 10.
		ListAdapter adapter = list(page, i).getAdapter();
		return adapter == null ? 0 : adapter.getCount() - list(page, i).getFooterViewsCount();
	}

	@Test
	public void newsColumnsBecomeTabsAndATabShowsItsList() {
		NewslistPage page = open("20210001");
		// the web-page column 校历 is no news type
		assertEquals("学校新闻 | 通知公告 | 学术讲座 |",
				texts(page.findViewById(R.id.ll_common_horizontal_slide_nav_container)));
		// Child 1 is the second tab. Its click must both load that type's list (2 rows) and move
		// the pager, and both the page's current index and the pager's item are checked
		// afterwards.
		ViewGroup tabs = (ViewGroup) page.findViewById(R.id.ll_common_horizontal_slide_nav_container);
		tabs.getChildAt(1).performClick();
		waitFor(() -> rows(page, 1) == 2);
		assertEquals(1, page.getCurrentPage());
		assertEquals(1, ((ViewPager) page.findViewById(R.id.vp_newsTypeList)).getCurrentItem());
	}

	@Test
	public void listShowsTenRowsAndTheFooterLoadsTheRest() {
		NewslistPage page = open(null);
		waitFor(() -> rows(page, 0) == 10);
		ListView list = list(page, 0);
		// The footer sits at the last adapter position, and `getView` there returns the footer
		// view itself, so `performClick` runs its load-more listener. After 12 rows no footer
		// remains, because nothing is left to load.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		waitFor(() -> rows(page, 0) == 12);
		assertEquals(0, list.getFooterViewsCount());
		// after the footer tap a swipe to the next type still loads that type
		((ViewPager) page.findViewById(R.id.vp_newsTypeList)).setCurrentItem(1);
		waitFor(() -> rows(page, 1) == 2);
	}

	@Test
	public void failedLoadMoreShowsTheErrorAndATapRetries() {
		NewslistPage page = open(null);
		waitFor(() -> rows(page, 0) == 10);
		// news 11 and 12 leave the column: the second page answers "no news"
		server.data().put("news.11.column", "none");
		server.data().put("news.12.column", "none");
		ListView list = list(page, 0);
		// The same footer view is kept and clicked again after the failure, so the retry has to go
		// through the footer's own listener. Its text changes to the error message in place.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		waitFor(() -> texts(footer).contains("获取数据失败"));
		// Putting both news back in the column lets the second page answer, and the list then
		// reaches 12 rows.
		server.data().put("news.11.column", "xw");
		server.data().put("news.12.column", "xw");
		footer.performClick();
		waitFor(() -> rows(page, 0) == 12);
	}

	@Test
	public void typeWithoutNewsShowsTheNoNewsText() {
		NewslistPage page = open("20210001");
		((ViewPager) page.findViewById(R.id.vp_newsTypeList)).setCurrentItem(2);
		TextView text = (TextView) pageView(page, 2).findViewById(R.id.ll_newslist_page_inner_loading)
				.findViewById(R.id.tv_page_inner_loading_text);
		waitFor(() -> "暂无资讯".equals(text.getText().toString()));
	}

	@Test
	public void rowOpensTheArticle() throws Exception {
		NewslistPage page = open(null);
		waitFor(() -> rows(page, 0) == 10);
		// Position 1 is the second row. The started intent carries `newsId` "2", the row's news
		// id, and `getNextStartedActivity` only records the intent, so `start` has to launch
		// `NewsPage` from it.
		list(page, 0).performItemClick(null, 1, 1);
		Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals("2", intent.getStringExtra("newsId"));
		NewsPage article = start(intent);
		WebView body = (WebView) article.findViewById(R.id.webView1);
		// The title, source and time are read only after the `WebView` is visible, i.e. after the
		// article has loaded. The body text is checked in the HTML last passed to
		// `loadDataWithBaseURL`.
		waitFor(() -> body.getVisibility() == View.VISIBLE);
		assertEquals("图书馆延长开放时间", ((TextView) article.findViewById(R.id.tv_newsTitle)).getText().toString());
		assertEquals("来源：图书馆", ((TextView) article.findViewById(R.id.tv_newsFrom)).getText().toString());
		assertEquals("时间：2024-04-18", ((TextView) article.findViewById(R.id.tv_newsTime)).getText().toString());
		assertTrue(Shadows.shadowOf(body).getLastLoadDataWithBaseURL().data.contains("考试周"));
	}
}
