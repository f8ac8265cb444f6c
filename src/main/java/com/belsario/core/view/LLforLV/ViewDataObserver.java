/*
 * Observer implementation that only keeps a reference to its layout.
 */
package com.belsario.core.view.LLforLV;

class ViewDataObserver implements DataObserver
{
	final MyLinearLayoutForListView view;

	ViewDataObserver(MyLinearLayoutForListView view)
	{
		this.view = view;
	}
}
