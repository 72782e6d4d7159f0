package com.as.common.messages;

import com.as.common.Message;

/** FeeRenameMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FeeRenameMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int resultCode;
	private long feeElementId;
	private String newName;

	public int getResultCode()
	{
		return resultCode;
	}

	public long getFeeElementId()
	{
		return feeElementId;
	}

	public String getNewName()
	{
		return newName;
	}
}
