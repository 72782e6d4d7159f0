package com.as.common.messages;

import java.io.Serializable;

/** StockAuditTran: plain data carried to and from the server, with the fields its callers set and read. */
public class StockAuditTran implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object id;

	public Object getId()
	{
		return id;
	}
}
