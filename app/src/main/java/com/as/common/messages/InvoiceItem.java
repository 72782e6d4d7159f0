/*
 * Holds one invoice line as a Serializable bean whose fields are only stored and read back: codes
 * and labels, ledger and group ids, a set of BigDecimal amounts, and two parallel tax slots, each
 * with its own id, ledger id and amount. No method computes anything. Every setter stores its
 * argument as given and every getter returns it, so how the amount, adjustment, line, tax, gross,
 * net and total amounts relate is whatever the sender put in.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** One line of an invoice message (service invoice lines, society bill charges). */
public class InvoiceItem implements Serializable
{
	/**
	 * Fixed at 1, so a peer whose class has gained or lost fields still deserializes the line,
	 * with any field it lacks data for left at its default.
	 */
	private static final long serialVersionUID = 1L;

	private String itemCode;

	public String getItemCode()
	{
		return itemCode;
	}

	public void setItemCode(String itemCode)
	{
		this.itemCode = itemCode;
	}

	private String itemLabel;

	public String getItemLabel()
	{
		return itemLabel;
	}

	public void setItemLabel(String itemLabel)
	{
		this.itemLabel = itemLabel;
	}

	private String description;

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	private String oldName;

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	/**
	 * Id fields are primitive longs, so an unset id reads as 0, not null, and a receiver cannot
	 * tell a missing ledger from a ledger whose id is 0.
	 */
	private long ledgerId;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	private long itemGroupId;

	public long getItemGroupId()
	{
		return itemGroupId;
	}

	public void setItemGroupId(long itemGroupId)
	{
		this.itemGroupId = itemGroupId;
	}

	private long cessLedgerId;

	public long getCessLedgerId()
	{
		return cessLedgerId;
	}

	public void setCessLedgerId(long cessLedgerId)
	{
		this.cessLedgerId = cessLedgerId;
	}

	/**
	 * Every BigDecimal amount starts null and no getter substitutes zero. A caller summing a line
	 * must guard each value: amount 100.00 with a null adjustment throws a NullPointerException on
	 * amount.add(getAdjustment()).
	 */
	private BigDecimal amount;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	private BigDecimal adjustment;

	public BigDecimal getAdjustment()
	{
		return adjustment;
	}

	public void setAdjustment(BigDecimal adjustment)
	{
		this.adjustment = adjustment;
	}

	/**
	 * Stored independently of amount and adjustment: setting amount to 100 and adjustment to -5
	 * leaves lineAmount null until 95 is set explicitly.
	 */
	private BigDecimal lineAmount;

	public BigDecimal getLineAmount()
	{
		return lineAmount;
	}

	public void setLineAmount(BigDecimal lineAmount)
	{
		this.lineAmount = lineAmount;
	}

	private BigDecimal taxAmount;

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	private BigDecimal extraCharge;

	public BigDecimal getExtraCharge()
	{
		return extraCharge;
	}

	public void setExtraCharge(BigDecimal extraCharge)
	{
		this.extraCharge = extraCharge;
	}

	private BigDecimal grossAmount;

	public BigDecimal getGrossAmount()
	{
		return grossAmount;
	}

	public void setGrossAmount(BigDecimal grossAmount)
	{
		this.grossAmount = grossAmount;
	}

	private BigDecimal netAmount;

	public BigDecimal getNetAmount()
	{
		return netAmount;
	}

	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	/**
	 * Quantity travels as a BigDecimal like the amounts, so a fractional quantity keeps its scale
	 * across serialization.
	 */
	private BigDecimal stockQuantity;

	public BigDecimal getStockQuantity()
	{
		return stockQuantity;
	}

	public void setStockQuantity(BigDecimal stockQuantity)
	{
		this.stockQuantity = stockQuantity;
	}

	private BigDecimal cessAmount;

	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	public void setCessAmount(BigDecimal cessAmount)
	{
		this.cessAmount = cessAmount;
	}

	private BigDecimal discountAmount;

	public BigDecimal getDiscountAmount()
	{
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount)
	{
		this.discountAmount = discountAmount;
	}

	private BigDecimal taxableAmount;

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	private BigDecimal totalAmount;
	/**
	 * The tax fields form two matching slots, tax1 and tax2, each with a tax id, a posting ledger
	 * id and an amount; a slot never set keeps ids of 0 and a null amount.
	 */
	private long tax1LedgerId;
	private long tax2LedgerId;
	/**
	 * Written as the fully qualified java.math.BigDecimal, which is the same type as the imported
	 * BigDecimal used by the other amounts.
	 */
	private java.math.BigDecimal tax2Amount;
	private java.math.BigDecimal tax1Amount;
	private long tax1Id;
	private long tax2Id;

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public void setTax1LedgerId(long tax1LedgerId)
	{
		this.tax1LedgerId = tax1LedgerId;
	}

	public void setTax2LedgerId(long tax2LedgerId)
	{
		this.tax2LedgerId = tax2LedgerId;
	}

	public void setTax2Amount(java.math.BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}

	public void setTax1Amount(java.math.BigDecimal tax1Amount)
	{
		this.tax1Amount = tax1Amount;
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	public java.math.BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public long getTax1LedgerId()
	{
		return tax1LedgerId;
	}

	public java.math.BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public long getTax2Id()
	{
		return tax2Id;
	}

	public long getTax2LedgerId()
	{
		return tax2LedgerId;
	}
}
