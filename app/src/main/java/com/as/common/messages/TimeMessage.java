/*
 * Carries one long time value that is set only through the constructor, since the class has no
 * setter.
 */
package com.as.common.messages;

import com.as.common.Message;

/**
 * Server clock in milliseconds.
 */
public class TimeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long time;

	public TimeMessage(long time)
	{
		this.time = time;
	}

	public long getTime()
	{
		return time;
	}
}
