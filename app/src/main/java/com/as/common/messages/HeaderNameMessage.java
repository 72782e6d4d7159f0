package com.as.common.messages;

import com.as.common.Message;

/** HeaderNameMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class HeaderNameMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	private long headerId;
	private long moduleId;
	private boolean modifyRequest;
	private int position;

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public long getHeaderId()
	{
		return headerId;
	}

	public long getModuleId()
	{
		return moduleId;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public int getPosition()
	{
		return position;
	}
}
