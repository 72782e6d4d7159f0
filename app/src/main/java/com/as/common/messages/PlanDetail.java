package com.as.common.messages;

import java.io.Serializable;

/** PlanDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class PlanDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long key;

	public Long getKey()
	{
		return key;
	}
}
