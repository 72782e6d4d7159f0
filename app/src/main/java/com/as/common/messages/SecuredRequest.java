package com.as.common.messages;

import com.as.common.Message;

/** SecuredRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class SecuredRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String password;

	public void setPassword(String password)
	{
		this.password = password;
	}
}
