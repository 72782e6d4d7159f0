/*
 * Carries one sale row's item and group ids, quantity, rate, tax and excise amounts and ledger ids
 * as a Serializable bean. Accessors store and return fields as given, so amount, taxAmount and
 * netAmount are never worked out from rate and quantity here.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SaleRow: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleRow implements Serializable
{
	/**
	 * Fixed so serialized rows stay readable; changing it makes older serialized data fail to
	 * load.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal rate;
	private BigDecimal amount;
	private BigDecimal exciseAmount;
	private BigDecimal taxAmount;
	private BigDecimal netAmount;
	private String remarks;
	/**
	 * ledgerNames, netAmount, rateRemarks, itemAmount and unitName can be set but have no getter
	 * here, so callers of this class cannot read them back.
	 */
	private Object ledgerNames;
	private BigDecimal basicValue;
	private BigDecimal quantity;
	private String rateRemarks;
	/**
	 * taxLedgerId and exciseLedgerId are int while the other ids are long, so they hold at most
	 * Integer.MAX_VALUE (2147483647), and storing a long id in them needs a narrowing cast.
	 */
	private int taxLedgerId;
	private long unitId;
	/**
	 * The Object-typed fields (ledgerNames, extraInfo, unitName, itemCode) must hold Serializable
	 * values when the row is serialized, or writeObject throws NotSerializableException.
	 */
	private Object extraInfo;
	private int exciseLedgerId;
	/**
	 * quantityText is set separately from quantity and is not derived from it, so the two can
	 * disagree if only one is updated.
	 */
	private String quantityText;
	private long itemId;
	private long subGroupId;
	private long groupId;
	private BigDecimal itemAmount;
	private Object unitName;
	private Object itemCode;

	public int getTaxLedgerId()
	{
		return taxLedgerId;
	}

	public long getUnitId()
	{
		return unitId;
	}

	public Object getExtraInfo()
	{
		return extraInfo;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getExciseAmount()
	{
		return exciseAmount;
	}

	public int getExciseLedgerId()
	{
		return exciseLedgerId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public BigDecimal getBasicValue()
	{
		return basicValue;
	}

	public String getQuantityText()
	{
		return quantityText;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getSubGroupId()
	{
		return subGroupId;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setExciseAmount(BigDecimal exciseAmount)
	{
		this.exciseAmount = exciseAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setLedgerNames(Object ledgerNames)
	{
		this.ledgerNames = ledgerNames;
	}

	public void setBasicValue(BigDecimal basicValue)
	{
		this.basicValue = basicValue;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setRateRemarks(String rateRemarks)
	{
		this.rateRemarks = rateRemarks;
	}

	public void setItemAmount(BigDecimal itemAmount)
	{
		this.itemAmount = itemAmount;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setSubGroupId(long subGroupId)
	{
		this.subGroupId = subGroupId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setUnitName(Object unitName)
	{
		this.unitName = unitName;
	}

	public void setUnitId(long unitId)
	{
		this.unitId = unitId;
	}

	public void setExciseLedgerId(int exciseLedgerId)
	{
		this.exciseLedgerId = exciseLedgerId;
	}

	public void setTaxLedgerId(int taxLedgerId)
	{
		this.taxLedgerId = taxLedgerId;
	}

	public void setExtraInfo(Object extraInfo)
	{
		this.extraInfo = extraInfo;
	}

	public void setItemCode(Object itemCode)
	{
		this.itemCode = itemCode;
	}

	/** The row's item code as text (KeyComparator sorts by it); null when not set. */
	public String getItemCode()
	{
		// Any stored type is turned into text by toString; for example, a Long 105 becomes "105".
		return itemCode == null ? null : itemCode.toString();
	}

	private String description;

	/** The printed description of the row's item (group, sub group and item names as the setting asks). */
	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setQuantityText(String quantityText)
	{
		this.quantityText = quantityText;
	}
}
