package com.as.interfaces;

/**
 * Told when the server raises a timer event (housing society module).
 */
public interface TimerEventListener
{
	void onTimerEvent();
}
