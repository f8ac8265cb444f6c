/*
 * Click handler for one item view: it keeps the item and its index and, on each click, forwards
 * them to whatever listener the parent layout holds at that moment, so a listener set after the
 * views were built still gets clicks, and a click with no listener set does nothing.
 */
package com.belsario.core.view.LLforLV;

import android.view.View;

class ItemClickHandler implements View.OnClickListener
{
	final MyLinearLayoutForListView parent;
	private final Object item;
    private final int position;

    ItemClickHandler(MyLinearLayoutForListView parent, Object item, int position)
    {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (parent.itemClickListener != null)
            parent.itemClickListener.onItemClick(v, item, position);
    }
}
