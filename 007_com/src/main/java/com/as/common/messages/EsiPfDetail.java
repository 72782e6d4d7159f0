package com.as.common.messages;

import java.io.Serializable;

/** EsiPfDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class EsiPfDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object insuranceNumber;
	private Object pfNumber;

	public Object getInsuranceNumber()
	{
		return insuranceNumber;
	}

	public Object getPfNumber()
	{
		return pfNumber;
	}
}
