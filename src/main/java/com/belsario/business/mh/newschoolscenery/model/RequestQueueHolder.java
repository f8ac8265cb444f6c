/*
 * Lazily creates one Volley RequestQueue and returns it to every caller. getRequestQueue is
 * synchronized, so two first calls racing each other still create only one queue.
 */
package com.belsario.business.mh.newschoolscenery.model;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** 
 * 类名称：RequestQueueHolder  请求队列
 */
public class RequestQueueHolder 
{
	private static RequestQueue queue;
	
	private RequestQueueHolder(Context context)
	{
		queue = Volley.newRequestQueue(context);
	}
	
	public synchronized static RequestQueue getRequestQueue(Context context)
	{
		if(queue == null)
			new RequestQueueHolder(context.getApplicationContext());
		return queue;
	}

	/** 同 getRequestQueue */
	public static RequestQueue getInstance(Context context)
	{
		return getRequestQueue(context);
	}
}
