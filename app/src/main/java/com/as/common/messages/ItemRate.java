package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

/**
 * ItemRate: plain data carried to and from the server, with the fields its callers set and read. An item's rate
 * row is an AccountEntry too (see there): its item, id, account, group, type, style and rates are AccountEntry's.
 */
public class ItemRate extends com.as.common.AccountEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int type;
	private Object date;
	private Object rateListId;
	private long ledgerId;
	private long categoryId;
	private long parentId;
	private String rateLabel;
	private String code;
	private String name;
	private java.util.Vector expenseItems;
	private ExpenseEntry expenseEntry;
	private long order;
	private Object displayName;
	private String mobileNumbers;
	private Long rateId;
	private long partyId;

	public int getType()
	{
		return type;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getRateListId()
	{
		return rateListId;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public long getParentId()
	{
		return parentId;
	}

	public String getRateLabel()
	{
		return rateLabel;
	}

	public String getCode()
	{
		return code;
	}

	public String getName()
	{
		return name;
	}

	public java.util.Vector getExpenseItems()
	{
		return expenseItems;
	}

	public ExpenseEntry getExpenseEntry()
	{
		return expenseEntry;
	}

	public long getOrder()
	{
		return order;
	}

	public Object getDisplayName()
	{
		return displayName;
	}

	public String getMobileNumbers()
	{
		return mobileNumbers;
	}

	/** The rate id as a number (AppContext.handlePartyItemRate compares two with ==); 0 when unset. */
	public long getRateId()
	{
		return rateId == null ? 0 : rateId;
	}

	public long getPartyId()
	{
		return partyId;
	}

	/** The amount as text, "" for none (invoice print "cash"; the second argument, 12 there, is not used). */
	public static String formatAmount(Object amount, long width)
	{
		return amount == null ? "" : amount.toString();
	}
	private BigDecimal tranRate;
	private boolean modifyRequest;
	private long unitId;

	public BigDecimal getTranRate()
	{
		return tranRate;
	}

	public void setRateId(Long rateId)
	{
		this.rateId = rateId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public long getUnitId()
	{
		return unitId;
	}

	public void setTranRate(BigDecimal tranRate)
	{
		this.tranRate = tranRate;
	}
	private java.math.BigDecimal baseRate;

	public java.math.BigDecimal getBaseRate()
	{
		return baseRate;
	}

	public void setBaseRate(java.math.BigDecimal baseRate)
	{
		this.baseRate = baseRate;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	private int priceLevel;

	public int getPriceLevel() {
		return priceLevel;
	}

	public void setPriceLevel(int priceLevel) {
		this.priceLevel = priceLevel;
	}
}
