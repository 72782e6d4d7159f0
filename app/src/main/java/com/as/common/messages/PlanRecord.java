package com.as.common.messages;

import java.io.Serializable;

/** PlanRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class PlanRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long key;

	public Long getKey()
	{
		return key;
	}
}
