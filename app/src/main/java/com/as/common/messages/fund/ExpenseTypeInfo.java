package com.as.common.messages.fund;

import java.io.Serializable;

/** ExpenseTypeInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class ExpenseTypeInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object type;
	private Object remarks;

	public Object getType()
	{
		return type;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
