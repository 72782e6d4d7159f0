package com.as.common.messages;

import com.as.common.Message;

/** UploadTokenRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class UploadTokenRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean backgroundTask;

	public void setBackgroundTask(boolean backgroundTask)
	{
		this.backgroundTask = backgroundTask;
	}
}
