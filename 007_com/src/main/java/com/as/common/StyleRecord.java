package com.as.common;

import java.io.Serializable;

/** StyleRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class StyleRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;
	private Object status;

	public Object getName()
	{
		return name;
	}

	public Object getStatus()
	{
		return status;
	}
	private long id;

	public long getId()
	{
		return id;
	}

	public void setStatus(Object status)
	{
		this.status = status;
	}
	private String detail;
	private String optionalDetail;

	public void setId(long id)
	{
		this.id = id;
	}

	public void setName(Object name)
	{
		this.name = name;
	}

	public void setDetail(String detail)
	{
		this.detail = detail;
	}

	public void setOptionalDetail(String optionalDetail)
	{
		this.optionalDetail = optionalDetail;
	}
}
