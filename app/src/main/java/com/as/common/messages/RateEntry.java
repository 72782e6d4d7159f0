package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** RateEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class RateEntry extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long tax2Id;
	private BigDecimal percentage;
	private Object quantityRate;
	private BigDecimal percentRate;
	private BigDecimal fixedAmount;
	private long primaryItemId;
	private long linkId;
	private java.util.Date receiptDate;
	private long accountId;
	private BigDecimal amountPerUnit;
	private long itemId;
	private BigDecimal perUnitAmount;
	private BigDecimal amount;
	private long gradeId;
	private Object oldName;
	private long groupId;
	private long partyId;
	private BigDecimal rate;
	private boolean fixed;
	private long slabId;
	private BigDecimal a;
	private Object c;
	private Object j;
	private BigDecimal m;
	private BigDecimal discount;
	private boolean single;

	public long getTax2Id()
	{
		return tax2Id;
	}

	public BigDecimal getPercentage()
	{
		return percentage;
	}

	public Object getQuantityRate()
	{
		return quantityRate;
	}

	public BigDecimal getPercentRate()
	{
		return percentRate;
	}

	public BigDecimal getFixedAmount()
	{
		return fixedAmount;
	}

	public long getPrimaryItemId()
	{
		return primaryItemId;
	}

	public long getLinkId()
	{
		return linkId;
	}

	public java.util.Date getReceiptDate()
	{
		return receiptDate;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getAmountPerUnit()
	{
		return amountPerUnit;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getPerUnitAmount()
	{
		return perUnitAmount;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getGradeId()
	{
		return gradeId;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public boolean isFixed()
	{
		return fixed;
	}

	public long getSlabId()
	{
		return slabId;
	}

	/** The party's discount on the entry's item group. */
	public BigDecimal getDiscount()
	{
		return discount;
	}

	/** The ledger the entry belongs to (the party: entries are held by party ledger id). */
	public long getLedgerId()
	{
		return partyId;
	}

	/** The party ledger, as the tax group printers read it. */
	public long getTaxGroupId()
	{
		return partyId;
	}

	/** The item group of the entry. */
	public long getCategoryId()
	{
		return groupId;
	}

	/** Marks the entry as the only one of its ledger. */
	public void setSingle(boolean single)
	{
		this.single = single;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}
}
