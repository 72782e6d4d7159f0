package com.as.common.branch;

import com.as.common.Message;

/** BranchConfig: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchConfig extends Message implements BranchDetails
{
	private static final long serialVersionUID = 1L;

	private Object branchId;
	private String ledgerGroupIds;
	private String itemGroupIds;

	public Object getBranchId()
	{
		return branchId;
	}

	public String getLedgerGroupIds()
	{
		return ledgerGroupIds;
	}

	/** = getLedgerGroupIds: the branch's account groups (BranchDetails). */
	public String getAccountGroupIds()
	{
		return ledgerGroupIds;
	}

	public String getItemGroupIds()
	{
		return itemGroupIds;
	}

	public void setBranchId(Object branchId)
	{
		this.branchId = branchId;
	}

	public void setLedgerGroupIds(String ledgerGroupIds)
	{
		this.ledgerGroupIds = ledgerGroupIds;
	}

	public void setItemGroupIds(String itemGroupIds)
	{
		this.itemGroupIds = itemGroupIds;
	}
}
