/*
 * Tests the library card page for student 20210001, and BookItem's date rules. The list test waits
 * for three adapter rows, then measures and lays out the decor view at 480×800 so that the
 * ListView creates its row views. Children 1 and 2 are then checked: the state icon is shown for
 * one and gone for the other. A second test only creates one page, so its request is still
 * pending, then opens another page, which must still receive the books.
 */
package com.belsario.book.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.belsario.ServerTestCase;
import com.belsario.book.R;
import com.belsario.book.model.BookItem;
import com.belsario.core.model.UserInfoData;
import com.belsario.data.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Library card: the borrowed books with the overdue mark. */
@RunWith(RobolectricTestRunner.class)
public class BookCardTest extends ServerTestCase {

	@Test
	public void borrowedBooksWithState() {
		SessionManager.getInstance(app).saveSession("20210001", "20210001", "", "", "", "", "", "", "", "", "", "", "XS", "mh");
		UserInfoData.initInstance(app);
		BookCardActivity page = Robolectric.buildActivity(BookCardActivity.class,
				new Intent().putExtra("title", "图书证")).setup().get();
		ListView list = (ListView) page.findViewById(R.id.lv_bookcard_list);
		waitFor(() -> list.getAdapter().getCount() == 3);
		View decor = page.getWindow().getDecorView();
		// An explicit measure and layout pass gives the ListView a size, so it creates the child
		// views that getChildCount and getChildAt read.
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		// The book rows checked below sit at child positions 1 and 2.
		assertEquals(3, list.getChildCount());
		View first = list.getChildAt(1);
		assertTrue(texts(first).contains("算法导论"));
		assertEquals(View.VISIBLE, first.findViewById(R.id.iv_bookcard_list_item_state_ico).getVisibility());
		View second = list.getChildAt(2);
		assertTrue(texts(second).contains("深入理解计算机系统"));
		assertEquals(View.GONE, second.findViewById(R.id.iv_bookcard_list_item_state_ico).getVisibility());
	}

	@Test
	public void pageOpenedAgainDuringTheLoadGetsTheBooks() {
		SessionManager.getInstance(app).saveSession("20210001", "20210001", "", "", "", "", "", "", "", "", "", "", "XS", "mh");
		UserInfoData.initInstance(app);
		// the first page's request is still on its way when the page is opened again
		Robolectric.buildActivity(BookCardActivity.class, new Intent()).create();
		BookCardActivity again = Robolectric.buildActivity(BookCardActivity.class, new Intent()).setup().get();
		ListView list = (ListView) again.findViewById(R.id.lv_bookcard_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
	}

	@Test
	public void dueSoonIsThreeDaysAhead() {
		BookItem item = new BookItem();
		item.setDueDate("2024-05-13");
		// With the due date 2024-05-13, a first date of 2024-05-10 (three days before) counts as
		// due soon, and 2024-05-09 (four days before) does not; 2024-05-14, one day past, is
		// overdue.
		assertTrue(item.isDueSoon("2024-05-10", "2024-05-13"));
		assertTrue(!item.isDueSoon("2024-05-09", "2024-05-12"));
		assertTrue(item.isOverdue("2024-05-14"));
	}
}
