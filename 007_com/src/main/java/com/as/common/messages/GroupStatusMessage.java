package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** GroupStatusMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupStatusMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector groupIds;

	public Vector getGroupIds()
	{
		return groupIds;
	}
}
