package com.as.common.messages;

import java.io.Serializable;

/** ReturnFilingRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnFilingRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int a;
	private Object d;
	private Object q;
	private Object h;
	private Object returnType;
	private Object returnPeriod;
	private Object status;
	private int matchFlag;

	public Object d()
	{
		return d;
	}

	public Object q()
	{
		return q;
	}

	public int a()
	{
		return a;
	}

	public Object h()
	{
		return h;
	}

	public Object getReturnType()
	{
		return returnType;
	}

	public Object getReturnPeriod()
	{
		return returnPeriod;
	}

	public Object getStatus()
	{
		return status;
	}

	public int getMatchFlag()
	{
		return matchFlag;
	}

	/** 1 once the record is joined to a due return. */
	public void setMatchFlag(int matchFlag)
	{
		this.matchFlag = matchFlag;
	}
}
