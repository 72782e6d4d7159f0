package com.as.common.utils;

/**
 * Receives the user's choice from a progress window: 1 retry, 2 cancel.
 */
public interface CallbackListener
{
	void onAction(int action);
}
