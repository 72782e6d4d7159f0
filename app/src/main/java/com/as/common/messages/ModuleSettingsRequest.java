package com.as.common.messages;

import com.as.common.Message;

/** ModuleSettingsRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ModuleSettingsRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestKey;

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}
}
