/*
 * Shows a list of book-card items fetched through the inherited requestBookCard, switching the
 * screen between a status view and the list. onCreate builds the views, shows a loading message
 * and starts a request, and the overridden callbacks then fill the list or show an error or empty
 * message. showStatus and hideLoading toggle visibility between the list and bookLoadingView, and
 * a tap on bookLoadingView retries when no load is running. onDestroy nulls the view fields, so a
 * callback that arrives afterwards meets the null checks and does nothing.
 */
package com.belsario.book.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.e.a.b;
import com.belsario.book.R;
import com.belsario.book.adapter.BookCardAdapter;
import com.belsario.book.controller.BookCardFun;
import com.belsario.book.model.BookItem;
import com.belsario.core.view.PageInnerLoadingView;

import java.util.List;

/**
 * <p>Title: 图书证信息视图</p>
 */
public class BookCardActivity extends BookCardFun implements
        View.OnClickListener {
	private final String tag = "BookCardActivity";
	private ListView listView = null;
	private BookCardAdapter adapter = null;

	private Button backButton = null;

	private PageInnerLoadingView fallbackLoadingView = null;
	private PageInnerLoadingView bookLoadingView = null;

	private void reload(){
		requestBookCard();
	}

	@Override
	public void onDataError() {
		this.showStatus(this.getResources().getString(R.string.str_tv_get_data_err_text), false);
	}

	@Override
	public void showStatus(String msg, boolean b) {
		if (listView != null && bookLoadingView != null) {
			listView.setVisibility(ListView.INVISIBLE);
			bookLoadingView.setVisibility(View.VISIBLE);
			bookLoadingView.showMessage(msg, false, b);
		}
	}

	@Override
	public void onDataLoaded(List bookCardList){
		if (adapter == null) {
			return;
		}
		// 添加图书证信息
		for(int i = 0;i < bookCardList.size();i ++){
			adapter.addItem((BookItem) bookCardList.get(i));
		}
		this.adapter.notifyDataSetChanged();
		if (listView != null) {
			listView.setDividerHeight(0);
			listView.setCacheColorHint(0);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onNoData() {
		this.showStatus(this.getResources().getString(R.string.str_tv_no_data_text), false);
	}

	@Override
	public void hideLoading() {
		if (listView != null && bookLoadingView != null) {
			bookLoadingView.stopLoading();
			bookLoadingView.setVisibility(View.INVISIBLE);
			listView.setVisibility(ListView.VISIBLE);
		}
	}

	public void initViews(){
		TextView title = (TextView) findViewById(R.id.tv_title);
		// When the intent exists but lacks a "title" extra, getStringExtra returns null and the
		// title shows empty instead of falling back to the string resource.
		if(this.getIntent() != null){
			title.setText(this.getIntent().getStringExtra("title"));
		}
		else{
			title.setText(R.string.str_tv_book_title);
		}

		this.backButton = (Button) findViewById(R.id.b_back);
		this.backButton.setOnClickListener(this);

		View headerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.book_listview_text_header, null);
		TextView header = (TextView) headerView.findViewById(R.id.tv_header_title);
		header.setText(R.string.str_tv_book_booklistheader);

		listView = (ListView) findViewById(R.id.lv_bookcard_list);
		listView.setDividerHeight(0);
		// The header is added before the adapter is set, which older Android versions require of
		// addHeaderView.
		listView.addHeaderView(headerView);
		adapter = new BookCardAdapter(this);
		listView.setAdapter(adapter);
		bookLoadingView = (PageInnerLoadingView) findViewById(R.id.booksloading);
		bookLoadingView.setOnClickListener(this);
		fallbackLoadingView = new PageInnerLoadingView(this);
		// The id is the current Unix time in seconds cast to int, so it changes from run to run
		// instead of matching a layout id.
		fallbackLoadingView.setId((int) (System.currentTimeMillis() / 1000L));
		fallbackLoadingView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The back button is matched by id, while the two loading views are matched by reference.
		if(v.getId() == R.id.b_back){
			this.finish();
		}
		else if(v == bookLoadingView){
			// A tap retries only while no load is running, so repeated taps cannot start
			// overlapping requests.
			if (!bookLoadingView.isLoading()) {
				this.showStatus(this.getResources().getString(R.string.msg_loadWord), true);
				this.reload();
			}
		}
		else if(v == fallbackLoadingView){
			if (!fallbackLoadingView.isLoading()) {
				this.requestBookCard();
				fallbackLoadingView.showMessage(this.getResources().getString(
						R.string.msg_loadWord), false, true);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.book_page);

		// initViews must run first, because showStatus does nothing until listView and
		// bookLoadingView are set.
		initViews();
		this.showStatus(this.getResources().getString(R.string.msg_loadWord), true);
		this.reload();
	}

	@Override
	protected void onDestroy() {
		// Loading is stopped before the references are dropped, as nothing could reach the views
		// afterwards.
		bookLoadingView.stopLoading();
		fallbackLoadingView.stopLoading();
		bookLoadingView = null;
		fallbackLoadingView = null;

		listView = null;
		backButton = null;
		adapter = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		b.b(tag);
		b.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		b.a(tag);
		b.b(this);
	}
}
