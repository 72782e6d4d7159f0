package com.as.common;

import java.io.Serializable;
import java.util.Date;

/** OutwardSlipInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class OutwardSlipInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Date slipDate;
	private long slipId;
	private Object slipNo;

	public Date getSlipDate()
	{
		return slipDate;
	}

	public long getSlipId()
	{
		return slipId;
	}

	public Object getSlipNo()
	{
		return slipNo;
	}
}
