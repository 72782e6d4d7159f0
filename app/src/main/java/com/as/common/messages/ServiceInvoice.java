package com.as.common.messages;

import java.io.Serializable;

/** ServiceInvoice: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceInvoice implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String userName;

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	/** The service invoice's IRN, as the e-invoice reply dispatcher stores it (setUserName). */
	public String getUserName()
	{
		return userName;
	}
}
