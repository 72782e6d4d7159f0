package com.as.common.messages;

import java.io.Serializable;

/** StateRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class StateRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object stateCode;

	public Object getStateCode()
	{
		return stateCode;
	}
}
