package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** FlagsMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagsMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int type;
	private Vector ids;
	private boolean deletionRequest;
	private long flag_id;
	private Object flagName;

	public void setType(int type)
	{
		this.type = type;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setFlag_id(long flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagName(Object flagName)
	{
		this.flagName = flagName;
	}
}
