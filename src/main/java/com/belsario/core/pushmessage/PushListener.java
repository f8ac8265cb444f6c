package com.belsario.core.pushmessage;

public interface PushListener
{

	/**
	 * Called once for each push count broadcast that PushBroadcastReceiver receives.
	 */
	public void onMessageArrived();

}
