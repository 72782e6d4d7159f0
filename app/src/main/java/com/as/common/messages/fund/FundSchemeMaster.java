package com.as.common.messages.fund;

import java.io.Serializable;

/** FundSchemeMaster: plain data carried to and from the server, with the fields its callers set and read. */
public class FundSchemeMaster implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName()
	{
		return name;
	}
}
