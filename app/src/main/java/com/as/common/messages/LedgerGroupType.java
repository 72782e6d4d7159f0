package com.as.common.messages;

import java.io.Serializable;

/**
 * LedgerGroupType: one ledger group type of the login reply (ClientUpdateResponse.getLedgerGroupTypes).
 * Its id is the type an AccountGroup carries (getType); finalAccount names the final account its
 * groups are posted to: "M" manufacturing, "T" trading, "P" profit and loss, "B" balance sheet.
 */
public class LedgerGroupType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private String finalAccount;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getFinalAccount()
	{
		return finalAccount;
	}

	public void setFinalAccount(String finalAccount)
	{
		this.finalAccount = finalAccount;
	}
}
