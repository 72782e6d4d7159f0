package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** StatementRow: plain data carried to and from the server, with the fields its callers set and read. */
public class StatementRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private Object docDate;
	private Object docType;
	private Object docNo;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getDocDate()
	{
		return docDate;
	}

	public Object getDocType()
	{
		return docType;
	}

	public Object getDocNo()
	{
		return docNo;
	}
}
