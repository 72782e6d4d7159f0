package com.as.common.messages;

import com.as.common.Message;

/**
 * A message whose handling may run off the event thread when it is a background task.
 */
public class TaskMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean backgroundTask;

	public boolean isBackgroundTask()
	{
		return backgroundTask;
	}
}
