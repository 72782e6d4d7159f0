package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** TransportEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class TransportEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private Object taxKey;
	private BigDecimal amount;
	private String providerId;
	private BigDecimal total;
	private Object type;
	private Object className;
	private int id;
	private Object name;

	public Object getTaxKey()
	{
		return taxKey;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getProviderId()
	{
		return providerId;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public Object getType()
	{
		return type;
	}

	public Object getClassName()
	{
		return className;
	}

	public int getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}
}
