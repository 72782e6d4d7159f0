package com.as.common.messages;

import java.io.Serializable;

/** WorkerProfile: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkerProfile implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BalanceRecord materialLimit;
	private Object name;

	public BalanceRecord getMaterialLimit()
	{
		return materialLimit;
	}

	public Object getName()
	{
		return name;
	}
}
