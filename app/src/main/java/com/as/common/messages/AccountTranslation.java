package com.as.common.messages;

import com.as.common.Message;

/** AccountTranslation: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountTranslation extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
