package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** SaleSummary: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleSummary implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object nodeId;
	private Object saleDate;
	private Object nodeName;
	private Object returnType;
	private BigDecimal amount;

	public Object getNodeId()
	{
		return nodeId;
	}

	public Object getSaleDate()
	{
		return saleDate;
	}

	public Object getNodeName()
	{
		return nodeName;
	}

	public Object getReturnType()
	{
		return returnType;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}
}
