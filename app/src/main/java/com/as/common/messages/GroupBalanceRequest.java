package com.as.common.messages;

/** GroupBalanceRequest: the group balance request of 004's group balance dialog (group, period, detailed); its reply carries the balances (LedgerBalanceMessage). */
public class GroupBalanceRequest extends LedgerBalanceMessage
{
	private static final long serialVersionUID = 1L;

	private boolean detailed;

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
	}

	public boolean isDetailed()
	{
		return detailed;
	}
}
