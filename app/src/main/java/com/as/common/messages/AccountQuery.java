/*
 * Describes an account query: the account, a reference range, an id range, a single reference id,
 * a date range, a request type and a detailed flag. It has setters only, each storing its argument
 * unchanged, and no check is made that a from value does not exceed its to value.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** AccountQuery: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountQuery extends Message
{
	private static final long serialVersionUID = 1L;

	private long accountId;
	/**
	 * fromRef/toRef and fromId/toId are two separate long ranges, with refId a single value beside
	 * them; each reads 0 when not set.
	 */
	private long fromRef;
	private long toRef;
	private long fromId;
	private long toId;
	private long refId;
	private String requestType;
	private boolean detailed;
	/**
	 * The imported Date is java.sql.Date, the JDBC type for a calendar day, so the range is held
	 * as days.
	 */
	private Date fromDate;
	private Date toDate;

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setFromRef(long fromRef)
	{
		this.fromRef = fromRef;
	}

	public void setToRef(long toRef)
	{
		this.toRef = toRef;
	}

	public void setFromId(long fromId)
	{
		this.fromId = fromId;
	}

	public void setToId(long toId)
	{
		this.toId = toId;
	}

	public void setRefId(long refId)
	{
		this.refId = refId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}
}
