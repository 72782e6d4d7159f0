package com.as.common.messages;

/**
 * LedgerGroup: a party group (type) of the ledgers, as the session holds the groups by id
 * (ClientDataCache.getItemBalancesById; the finance context's getTypeById). Its fields are the
 * group's (ItemGroup); ItemBalance is the group with its balances.
 */
public class LedgerGroup extends ItemGroup
{
	private static final long serialVersionUID = 1L;

	private java.math.BigDecimal openingBalance;
	private java.math.BigDecimal closingBalance;

	/** The opening balance of the group (its ledgers' opening balances summed). */
	public java.math.BigDecimal getOpeningBalance()
	{
		return openingBalance;
	}

	public void setOpeningBalance(java.math.BigDecimal openingBalance)
	{
		this.openingBalance = openingBalance;
	}

	/** The closing balance of the group. */
	public java.math.BigDecimal getClosingBalance()
	{
		return closingBalance;
	}

	public void setClosingBalance(java.math.BigDecimal closingBalance)
	{
		this.closingBalance = closingBalance;
	}

	/** = getOpeningBalance (the finance context adds a new worker's opening balance to its group's total). */
	public java.math.BigDecimal getOpeningTotal()
	{
		return getOpeningBalance();
	}

	public void setOpeningTotal(java.math.BigDecimal openingTotal)
	{
		setOpeningBalance(openingTotal);
	}

	/** = getClosingBalance. */
	public java.math.BigDecimal getClosingTotal()
	{
		return getClosingBalance();
	}

	public void setClosingTotal(java.math.BigDecimal closingTotal)
	{
		setClosingBalance(closingTotal);
	}
}
