package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** SaleResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector ledgerUpdates;
	private Invoice sale;
	private boolean printRequest;

	public Vector getLedgerUpdates()
	{
		return ledgerUpdates;
	}

	public Invoice getSale()
	{
		return sale;
	}

	public boolean isPrintRequest()
	{
		return printRequest;
	}
	private Vector sales;
	private long userId;

	public Vector getSales()
	{
		return sales;
	}

	public long getUserId()
	{
		return userId;
	}

	private String user_machine;

	public String getUser_machine() {
		return user_machine;
	}

	public void setUser_machine(String user_machine) {
		this.user_machine = user_machine;
	}
}
