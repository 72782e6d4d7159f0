package com.as.common.messages;

import com.as.common.Message;

/** EditableRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class EditableRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private boolean deletionRequest;
	private long ho_id;

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public void setHo_id(long ho_id)
	{
		this.ho_id = ho_id;
	}
}
