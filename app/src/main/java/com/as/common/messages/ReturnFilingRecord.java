package com.as.common.messages;

import java.io.Serializable;

/** ReturnFilingRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnFilingRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int a;
	private Object d;
	private java.util.Date q;
	private Object h;
	private Object returnType;
	private Object returnPeriod;
	private Object status;
	private int matchFlag;

	public int getFormNumber()
	{
		return a;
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

	/** = h(): the ARN of the filed return (004 ReturnStatusReport's ARN column). */
	public Object getArn()
	{
		return h;
	}

	/** = d(): how the return was filed (004 ReturnStatusReport's Fill Mode column). */
	public Object getFilingMode()
	{
		return d;
	}

	/** = q(): the date the return was filed (004 ReturnStatusReport's Fill Date column, a Date). */
	public java.util.Date getFilingDate()
	{
		return q;
	}
}
