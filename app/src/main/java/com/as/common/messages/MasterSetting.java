package com.as.common.messages;

import com.as.common.Message;

/** MasterSetting: plain data carried to and from the server, with the fields its callers set and read. */
public class MasterSetting extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}
}
