package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** GradeRate: plain data carried to and from the server, with the fields its callers set and read. */
public class GradeRate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long gradeId;
	private BigDecimal rate;
	private long itemId;

	public long getGradeId()
	{
		return gradeId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public long getItemId()
	{
		return itemId;
	}
}
