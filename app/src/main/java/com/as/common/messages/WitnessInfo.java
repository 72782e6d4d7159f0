package com.as.common.messages;

import java.io.Serializable;

/** WitnessInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class WitnessInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private long idTypeId;
	private String idNo;
	private Object date;

	public String getIdNo()
	{
		return idNo;
	}

	public Object getDate()
	{
		return date;
	}

	public String getName()
	{
		return name;
	}

	public long getIdTypeId()
	{
		return idTypeId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setIdTypeId(long idTypeId)
	{
		this.idTypeId = idTypeId;
	}

	public void setIdNo(String idNo)
	{
		this.idNo = idNo;
	}

	public void setDate(Object date)
	{
		this.date = date;
	}
}
