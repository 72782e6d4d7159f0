package com.as.common;

/**
 * AccountRecord: plain data carried to and from the server, with the fields its callers set and read. A ledger account
 * (messages.LedgerAccount, as ClientDataCache.getAccounts holds them) is one: 005/038 read the accounts map as AccountRecord.
 */
public class AccountRecord extends BaseEntry
{
	private static final long serialVersionUID = 1L;

	private Object key;
	private Unit unit;
	private String name;
	private Object unitName;
	private int precision;
	private long id;
	private long groupId;
	private String action;
	private String code;
	private long branchId;

	public Object getKey()
	{
		return key;
	}

	public Unit getUnit()
	{
		return unit;
	}

	public String getName()
	{
		return name;
	}

	public Object getUnitName()
	{
		return unitName;
	}

	public int getPrecision()
	{
		return precision;
	}

	public long getId()
	{
		return id;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public String getCode()
	{
		return code;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}


    public void setName(String a0) {
        this.name = a0;
    }
}
