package com.as.common.messages;

import java.io.Serializable;

/** TaxPolicyLedger: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxPolicyLedger implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object code;
	private Object id;

	public Object getCode()
	{
		return code;
	}

	public Object getId()
	{
		return id;
	}
}
