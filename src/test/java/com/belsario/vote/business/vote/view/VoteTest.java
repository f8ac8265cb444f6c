/*
 * Checks voting against the test server for one student account: a vote and its withdrawal in the
 * grid, the ranking that reflects them, and a tap after the deadline. `login` runs before each
 * test and stores the session and a server token. `ranking` opens the ranking page afresh each
 * time and reads its three rows. Every state change is awaited through `voteList` or the server
 * data, because the calls finish asynchronously.
 */
package com.belsario.vote.business.vote.view;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.belsario.ServerTestCase;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.server.Users;
import com.belsario.vote.business.R;
import com.belsario.vote.business.vote.entity.VoteItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Votes of 20210001: a vote cast on the grid counts in the ranking; none after the deadline. */
@RunWith(RobolectricTestRunner.class)
public class VoteTest extends ServerTestCase {

	@Before
	public void login() {
		// The session is saved before `initInstance`, and the token comes from the server's own
		// login for the same account. Without this, the vote calls would not belong to this user.
		SessionManager.getInstance(app).saveSession("20210001", "20210001", "张三", "", "", "", "", "", "", "", "",
				"", "XS", "mh");
		UserInfoData.initInstance(app);
		AppConfig.saveToken(app, Users.login(server.data(), "20210001"));
	}

	private String ranking() {
		RankListPage rank = Robolectric.buildActivity(RankListPage.class).setup().get();
		RecyclerView list = (RecyclerView) rank.findViewById(R.id.rank_recyclerview);
		// All three entries must arrive before reading, or `texts` would see a partial list.
		waitFor(() -> list.getAdapter().getItemCount() == 3);
		// A RecyclerView creates child views only during layout, so without measure and layout
		// `texts` would find no rows.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 2000);
		return texts(list);
	}

	@Test
	public void voteChangesTheRanking() {
		assertEquals("星空舞 | 2票 | 青春之歌 | 1票 | 相声《校园》 | 0票 |", ranking());

		VoteListPage page = Robolectric.buildActivity(VoteListPage.class).setup().get();
		GridView grid = (GridView) page.findViewById(R.id.vote_mgv);
		waitFor(() -> page.voteList.size() == 3);
		// getView(2) builds the third entry's view, and the click goes to its vote control.
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.item_votelist_crl).performClick();
		waitFor(() -> "1".equals(((VoteItem) page.voteList.get(2)).getStatus()));
		// Only the third entry changes, from 0 to 1 vote, and the order stays the same.
		assertEquals("星空舞 | 2票 | 青春之歌 | 1票 | 相声《校园》 | 1票 |", ranking());

		// a second tap withdraws it
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.item_votelist_crl).performClick();
		waitFor(() -> "0".equals(((VoteItem) page.voteList.get(2)).getStatus()));
		// Grid position 2 is server item 3, whose voter list is empty again after the withdrawal.
		assertEquals("", server.data().get("vote.item.3.voters"));
	}

	@Test
	public void noVoteAfterTheDeadline() {
		// The deadline is moved into the past before the page opens, so the page sees it from the
		// start.
		server.data().put("vote.deadline", "2000-01-01 00:00");
		VoteListPage page = Robolectric.buildActivity(VoteListPage.class).setup().get();
		GridView grid = (GridView) page.findViewById(R.id.vote_mgv);
		waitFor(() -> page.voteList.size() == 3);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_votelist_crl).performClick();
		assertEquals("已经过了投票时间了", ShadowToast.getTextOfLatestToast());
		// Item 1 keeps its existing voter, which shows the refused tap changed nothing on the
		// server.
		assertEquals("t1001", server.data().get("vote.item.1.voters"));
	}
}
