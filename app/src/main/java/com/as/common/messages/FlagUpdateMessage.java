package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** FlagUpdateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagUpdateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int mode;
	private Vector ids;
	private boolean deletionRequest;
	private Object flag_id;
	private Object flagValue;

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setFlag_id(Object flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagValue(Object flagValue)
	{
		this.flagValue = flagValue;
	}
}
