/*
 * Logs in with a server token and waits for IntroduceTypeListPage to list three types. It then
 * clicks the second type and builds the started IntroducePage, which must show that type's name
 * both as the content title and as the back-bar title.
 */
package com.belsario.introduce.business.introduce.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.belsario.R;
import com.belsario.ServerTestCase;
import com.belsario.core.util.AppConfig;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** School introduction: the type list, then one type's text. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceTest extends ServerTestCase {

	@Test
	public void typeListOpensTheText() throws Exception {
		AppConfig.saveToken(app, Users.login(server.data(), "20210001"));
		IntroduceTypeListPage page = Robolectric.buildActivity(IntroduceTypeListPage.class).setup().get();
		ListView list = (ListView) page.findViewById(R.id.lv_introduce_list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// performItemClick with a null view at position 1 is enough to start the detail page for
		// the second type.
		list.performItemClick(null, 1, 1);
		IntroducePage detail = start(shadowOf(page).getNextStartedActivity());
		TextView title = (TextView) detail.findViewById(R.id.tv_introduce_content_title);
		waitFor(() -> "历史沿革".equals(title.getText().toString()));
		// The back-bar title is set from the same type name as the content title.
		assertEquals("历史沿革", ((TextView) detail.findViewById(R.id.tv_common_back_title)).getText().toString());
	}
}
