/*
 * Base activity for the library card page. It asks BookCardConn for the borrowed list and turns
 * the callback into page hooks: onNoData, then hideLoading followed by onDataLoaded, or
 * onDataError.
 */
package com.belsario.book.controller;

import com.belsario.AppBaseActivity;
import com.belsario.book.service.BookCardCallback;
import com.belsario.book.service.BookCardConn;

import java.util.List;

/**
 * <p>Title: 图书证控制器</p> 请求借阅列表并把结果交给页面
 */
public abstract class BookCardFun extends AppBaseActivity implements BookCardCallback {

	public BookCardFun() {
		// Registers this instance through the inherited addView as soon as it is constructed.
		addView(this);
	}

	public abstract void onDataError();

	public abstract void showStatus(String msg, boolean loading);

	public abstract void onDataLoaded(List books);

	public abstract void onNoData();

	public abstract void hideLoading();

	public void requestBookCard() {
		BookCardConn.getInstance(this, this);
	}

	@Override
	public void onBookListLoaded(List books) {
		// Null and empty lists are treated alike, as no data.
		if (books == null || books.isEmpty()) {
			onNoData();
		} else {
			hideLoading();
			onDataLoaded(books);
		}
	}

	@Override
	public void onLoadFailed(String error) {
		// The error text is dropped; pages get only onDataError.
		onDataError();
	}
}
