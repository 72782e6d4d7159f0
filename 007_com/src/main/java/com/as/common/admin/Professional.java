package com.as.common.admin;

import com.as.common.Message;

/** Professional: plain data carried to and from the server, with the fields its callers set and read. */
public class Professional extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Long masterId;
	private Object id;

	public String getName()
	{
		return name;
	}

	public Long getMasterId()
	{
		return masterId;
	}

	public Object getId()
	{
		return id;
	}
}
