/*
 * Carries a coordinator action between client and server, built on AbstractMessage rather than
 * Message. A caller sets the action, a group id and a data Vector, and may flag the request as a
 * duplicate. The receiver reads the same fields back through the getters.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** CoordinatorMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CoordinatorMessage extends com.as.common.AbstractMessage
{
	private static final long serialVersionUID = 1L;

	private String action;
	/**
	 * Defaults to false, so a message is treated as a first request unless
	 * setDuplicateRequest(true) is called.
	 */
	private boolean duplicateRequest;
	private Object groupId;
	private Vector data;

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public String getAction()
	{
		return action;
	}

	public Vector getData()
	{
		// Returns the same Vector passed to setData, not a copy, so later changes the caller makes
		// to it show through the message.
		return data;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setGroupId(Object groupId)
	{
		this.groupId = groupId;
	}

	public void setData(java.util.Vector data)
	{
		this.data = data;
	}
}
