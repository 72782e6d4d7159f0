package com.as.common;

import java.io.Serializable;

/** OptionalQuantity: plain data carried to and from the server, with the fields its callers set and read. */
public class OptionalQuantity implements Serializable
{
	private static final long serialVersionUID = 1L;

	private java.math.BigDecimal quantity;
	private Long batchNo;

	public java.math.BigDecimal getQuantity()
	{
		return quantity;
	}

	public Long getBatchNo()
	{
		return batchNo;
	}
}
