/*
 * Adapter for the borrowed-books list, filled one item at a time through addItem. getView sets the
 * title and picks a state icon. It builds today's date, and the date DUE_SOON_DAYS later, as
 * yyyy-MM-dd strings. These go to BookItem's overdue and due-soon checks, so the icon follows the
 * device clock each time a row is drawn. Since rows are reused, each branch sets the icon's
 * visibility.
 */
package com.belsario.book.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.book.R;
import com.belsario.book.model.BookItem;
import com.belsario.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 借阅列表：书名，超期的书标 book_prompt_cqwh，即将到期的标 book_prompt_jjdq
 */
public class BookCardAdapter extends BaseAdapter {
	private Context context;
	private List books = new ArrayList();

	public BookCardAdapter(Context context) {
		this.context = context;
	}

	public void addItem(BookItem item) {
		books.add(item);
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.book_adapter_booklist, parent, false);
		}
		BookItem item = (BookItem) books.get(position);
		((TextView) convertView.findViewById(R.id.tv_bookcard_list_item_bookname)).setText(item.getName());
		ImageView state = (ImageView) convertView.findViewById(R.id.iv_bookcard_list_item_state_ico);
		// Built per call, so a list left open past midnight updates as rows are redrawn.
		Calendar calendar = Calendar.getInstance();
		String today = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");
		// soonDay is today plus DUE_SOON_DAYS days; with 3, a book due three days from now is
		// still marked due soon.
		calendar.add(Calendar.DAY_OF_MONTH, BookItem.DUE_SOON_DAYS);
		String soonDay = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");
		if (item.isOverdue(today)) {
			state.setImageResource(R.drawable.book_prompt_cqwh);
			state.setVisibility(View.VISIBLE);
		} else if (item.isDueSoon(today, soonDay)) {
			state.setImageResource(R.drawable.book_prompt_jjdq);
			state.setVisibility(View.VISIBLE);
		} else {
			state.setVisibility(View.GONE);
		}
		return convertView;
	}
}
