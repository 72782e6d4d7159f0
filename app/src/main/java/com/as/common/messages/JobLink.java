package com.as.common.messages;

import java.io.Serializable;

/** JobLink: plain data carried to and from the server, with the fields its callers set and read. */
public class JobLink implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long chequeFieldId;

	public long getChequeFieldId()
	{
		return chequeFieldId;
	}
}
