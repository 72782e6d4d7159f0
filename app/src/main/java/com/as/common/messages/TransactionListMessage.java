package com.as.common.messages;

import java.util.Vector;

/** TransactionListMessage: plain data carried to and from the server, with the fields its callers set and read. A banker
 * principal/interest report reply (BankerHandler opens it as a ReportResponse), also the payment/receipt request. */
public class TransactionListMessage extends ReportResponse
{
	private static final long serialVersionUID = 1L;

	private Vector records;
	private String action;

	public Vector getRecords()
	{
		return records;
	}

	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public void setAction(String action)
	{
		this.action = action;
	}
}
