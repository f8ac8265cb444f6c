package com.belsario.business.mh.affair.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The page count that no parser sets: derived from the total, 0 meaning no data. */
public class AffairPageTest {

	@Test
	public void pageCountFollowsTheTotal() {
		AffairPage page = new AffairPage();
		assertEquals(0, page.getPageCount());
		page.setSum(10);
		assertEquals(1, page.getPageCount());
		page.setSum(25);
		assertEquals(3, page.getPageCount());
	}
}
