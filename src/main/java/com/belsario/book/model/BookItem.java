/*
 * Holds one borrowed book with dates as yyyy-MM-dd strings. Because those strings are zero-padded,
 * comparing them as text gives date order, so both checks use String.compareTo.
 */
package com.belsario.book.model;

/**
 * 一本借阅中的图书：书名、借书日期、应还日期（yyyy-MM-dd）
 */
public class BookItem {
	/** 应还日期前这么多天内（含当天）算即将到期 */
	public static final int DUE_SOON_DAYS = 3;

	/**
	 * Fields default to "" so length checks never meet null, as long as no setter is given null.
	 */
	private String name = "";
	private String borrowDate = "";
	private String dueDate = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBorrowDate() {
		return borrowDate;
	}

	public void setBorrowDate(String borrowDate) {
		this.borrowDate = borrowDate;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * 已超期：今天（yyyy-MM-dd）晚于应还日期
	 */
	public boolean isOverdue(String today) {
		// An empty due date is never overdue; a due date equal to today is not overdue either.
		return dueDate.length() > 0 && today.compareTo(dueDate) > 0;
	}

	/**
	 * 即将到期：未超期，且离应还日期不超过 DUE_SOON_DAYS 天（soonDay 为今天加 DUE_SOON_DAYS 天）
	 */
	public boolean isDueSoon(String today, String soonDay) {
		// soonDay is inclusive, and a book already overdue is never due soon, so at most one icon
		// applies.
		return dueDate.length() > 0 && !isOverdue(today) && dueDate.compareTo(soonDay) <= 0;
	}
}
