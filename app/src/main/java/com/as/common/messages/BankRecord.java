package com.as.common.messages;

import java.io.Serializable;

/** BankRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class BankRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object label;

	public Object getLabel()
	{
		return label;
	}
}
