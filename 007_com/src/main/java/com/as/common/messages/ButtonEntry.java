package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** ButtonEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ButtonEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal label;
	private int type;

	public BigDecimal getLabel()
	{
		return label;
	}

	public int getType()
	{
		return type;
	}
}
