package com.as.common;

import java.io.Serializable;
import java.util.Date;

/** TransactionInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class TransactionInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Date date;

	public Date getDate()
	{
		return date;
	}
}
