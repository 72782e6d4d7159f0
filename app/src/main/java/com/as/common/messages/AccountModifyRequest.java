package com.as.common.messages;

import com.as.common.Message;

/** AccountModifyRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountModifyRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean duplicateRequest;
	private long accountId;
	private String oldName;

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
	private long newAccountId;

	public void setNewAccountId(long newAccountId)
	{
		this.newAccountId = newAccountId;
	}
}
