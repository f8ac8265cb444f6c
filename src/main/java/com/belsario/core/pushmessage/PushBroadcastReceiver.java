package com.belsario.core.pushmessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsario.core.model.PushConstants;
import com.belsario.core.util.Logger;

/**
 * Forwards only push count broadcasts to the listener. The context from the latest broadcast is
 * kept in a public field.
 */
public class PushBroadcastReceiver extends BroadcastReceiver
{
	public Context context = null;
	public PushListener listener = null;

	public PushBroadcastReceiver(PushListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onReceive(final Context context, Intent intent)
	{
	    Logger.log("PushBroadcastReceiver", "11111111111");
		this.context = context;
		String action = intent.getAction();
		// Any other action is ignored.
		if(action.equals(PushConstants.pushCountAction)){
		    Logger.log("PushBroadcastReceiver", "2222222222222");
			// Listener exceptions are caught so they do not escape onReceive.
			try{
				listener.onMessageArrived();
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}

}
