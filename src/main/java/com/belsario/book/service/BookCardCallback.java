package com.belsario.book.service;

import java.util.List;

/**
 * Result of the book-list request: the books (BookItem), or an error message.
 */
public interface BookCardCallback {
	/**
	 * Each element of the raw list is a BookItem.
	 */
	void onBookListLoaded(List books);

	/**
	 * Called instead of onBookListLoaded when the request fails.
	 */
	void onLoadFailed(String error);
}
