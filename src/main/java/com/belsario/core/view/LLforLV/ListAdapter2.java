/*
 * Abstract adapter over a raw List plus a Context: subclasses build one view per index through
 * getView, while getCount and getItem read the list and treat a null list as empty.
 */
package com.belsario.core.view.LLforLV;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class ListAdapter2
{	
	/** 容器内容数据 **/
	private List items;
	
	/** 上下文 **/
	private Context context;
	private DataObserver observer;
	
	/**构造
	 * @param context 上下文
	 * @param items 容器内容数据
	 */
	public ListAdapter2(Context context, List items)
	{
		this.context = context;
		this.items = items;
	}
	
	/**
	 * 获取布局填充器，无上下文时返回null
	 */
	public LayoutInflater getInflater(){
		LayoutInflater inflater=null;
		if(context!=null){
			inflater=LayoutInflater.from(context);
		}
		return inflater;
	}
	
	public abstract View getView(int i);
	public void setDataObserver(DataObserver o)
	{
		this.observer = o;
	}

	public int getCount()
	{
		return (this.items != null) ? this.items.size() : 0;
	}
	
	public Object getItem(int index)
	{
		// With a non-null list, an index outside 0 to size-1 makes List.get throw
		// IndexOutOfBoundsException.
		return (this.items != null) ? this.items.get(index) : null;
	}
}
