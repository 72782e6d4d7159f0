package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** PriceScheme: plain data carried to and from the server, with the fields its callers set and read. */
public class PriceScheme implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal percentValue;
	private BigDecimal fixedValue;
	private String targetGroupId;

	public BigDecimal getPercentValue()
	{
		return percentValue;
	}

	public BigDecimal getFixedValue()
	{
		return fixedValue;
	}

	public String getTargetGroupId()
	{
		return targetGroupId;
	}
}
