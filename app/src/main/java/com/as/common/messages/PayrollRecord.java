package com.as.common.messages;

import java.io.Serializable;

/** PayrollRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class PayrollRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;

	public Object getName()
	{
		return name;
	}
}
