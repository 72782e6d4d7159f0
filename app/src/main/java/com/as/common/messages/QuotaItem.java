package com.as.common.messages;

import java.io.Serializable;

/** QuotaItem: plain data carried to and from the server, with the fields its callers set and read. */
public class QuotaItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object quotaName;

	public Object getQuotaName()
	{
		return quotaName;
	}
}
