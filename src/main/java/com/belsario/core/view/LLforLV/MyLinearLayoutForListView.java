/*
 * LinearLayout used in place of a list view: setAdapter stores the adapter, gives it this layout's
 * observer, then appends one child per adapter index, each wired to an ItemClickHandler that
 * relays clicks to the listener stored here.
 */
package com.belsario.core.view.LLforLV;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyLinearLayoutForListView extends LinearLayout
{
	public DataObserver dataObserver = new ViewDataObserver(this);
	/** 适配器 **/
	private ListAdapter2 adapter;
	ItemClickListener itemClickListener;

	public MyLinearLayoutForListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

	}

	public MyLinearLayoutForListView(Context context)
	{
		super(context);
	}

	private void addItemViews()
	{
		if (adapter == null)
			return;
		int count = adapter.getCount();
		// 将所有子视图添加到线性布局中
		for (int i = 0; i < count; i++)
		{
			View v = adapter.getView(i);
			Object obj = adapter.getItem(i);
			v.setOnClickListener(new ItemClickHandler(this, obj, i));
			addView(v);
		}
	}

	/**
	 * 绑定布局适配器
	 */
	public void setAdapter(ListAdapter2 adapter)
	{
		this.adapter = adapter;
		// The adapter must be non-null, since setDataObserver is called on it before addItemViews
		// does its null check; new views are appended after any children already present.
		this.adapter.setDataObserver(dataObserver);
		addItemViews();
	}
	
	public void setOnItemClickListener(ItemClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

}
