package com.as.common;

import java.io.Serializable;

/** CoreDepositRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class CoreDepositRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object reference;

	public Object getReference()
	{
		return reference;
	}
}
