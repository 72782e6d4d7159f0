/*
 * Holds ledger ids, a group id, a report key and a collection of entries. Each has a getter and a
 * setter that store and return the same object without copying.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Collection;
import java.util.Vector;

/** BalanceReportMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class BalanceReportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector ledgerIds;
	/**
	 * Typed as a raw Collection rather than a Vector, so getEntries returns whatever Collection
	 * the setter received, null included.
	 */
	private Collection entries;
	private long groupId;
	private String reportKey;

	public Collection getEntries()
	{
		return entries;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public void setLedgerIds(Vector ledgerIds)
	{
		this.ledgerIds = ledgerIds;
	}

	public Vector getLedgerIds()
	{
		return ledgerIds;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setEntries(Collection entries)
	{
		this.entries = entries;
	}

	public String getReportKey()
	{
		return reportKey;
	}

	public void setReportKey(String reportKey)
	{
		this.reportKey = reportKey;
	}
}
