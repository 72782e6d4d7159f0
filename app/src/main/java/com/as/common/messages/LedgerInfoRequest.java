/*
 * Carries, as a Message, an account id and a linked account id, a ledger id, a user id and user
 * name, a billing address, a request mode and a company code. Each value is filled through its own
 * setter.
 */
package com.as.common.messages;

import com.as.common.Message;

/** LedgerInfoRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerInfoRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long accountId;
	private long linkedAccountId;
	private String billingAddress;
	private String requestMode;
	/**
	 * Typed as Object, so whatever a caller passes is stored as given, and it stays null until
	 * set.
	 */
	private Object companyCode;
	private long ledgerId;
	private long userId;
	private String userName;

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setLinkedAccountId(long linkedAccountId)
	{
		this.linkedAccountId = linkedAccountId;
	}

	public void setBillingAddress(String billingAddress)
	{
		this.billingAddress = billingAddress;
	}

	public void setRequestMode(String requestMode)
	{
		this.requestMode = requestMode;
	}

	public void setCompanyCode(Object companyCode)
	{
		this.companyCode = companyCode;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
}
