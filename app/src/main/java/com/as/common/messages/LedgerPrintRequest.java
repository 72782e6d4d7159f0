package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** LedgerPrintRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerPrintRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector accounts;
	private Object printType;

	public Vector getAccounts()
	{
		return accounts;
	}

	public Object getPrintType()
	{
		return printType;
	}

	public void setAccounts(Vector accounts)
	{
		this.accounts = accounts;
	}

	public void setPrintType(Object printType)
	{
		this.printType = printType;
	}
}
