package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** LedgerRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector<BankDetail> bankDetails;
	private long id;
	private String name;

	public Vector<BankDetail> getBankDetails()
	{
		return bankDetails;
	}

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
