/*
 * Creates one Volley request queue lazily and hands that same queue to every caller. The queue
 * lives in a static field shared by all callers, and the synchronized getter makes sure concurrent
 * first calls build it only once.
 */
package com.belsario.business.mh.schoolscenery.view.queue;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * * 独立的请求队列 *
 **/
public class RequestQueueHolder{
	/** 请求队列 */
	private static RequestQueue requestQueue;

	/** 单例模式不允许实例化 */
	private RequestQueueHolder(Context context){
		requestQueue = Volley.newRequestQueue(context);
	}

	/**
	 * 获取请求队列实例
	 * 
	 * @return 请求队列实例
	 */
	public static synchronized RequestQueue getInstance(
			Context context){
		if (requestQueue == null){
			// The constructor stores the new queue in the static field as a side effect, and the
			// holder object itself is thrown away. Passing the application context keeps the queue
			// from holding on to a short-lived activity.
			new RequestQueueHolder(context.getApplicationContext());
		}
		return requestQueue;
	}
}
