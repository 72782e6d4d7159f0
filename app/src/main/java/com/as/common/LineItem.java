/*
 * Holds one line of a bill or entry as a serializable bag of values exchanged with the server: ids
 * are primitive longs, amounts, weights and rates are BigDecimal, and the item type is a plain
 * Object. It has no logic of its own: each getter returns its field as stored and each setter
 * overwrites one field. Totals such as netAmount or finalTotal are therefore whatever the caller
 * put there and are never computed here.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** LineItem: plain data carried to and from the server, with the fields its callers set and read. */
public class LineItem implements Serializable
{
	/**
	 * Java serialization compares this value between writer and reader. Changing it makes items
	 * written under the old value fail to read with InvalidClassException. Adding or removing
	 * fields under the same value instead leaves those fields at their defaults on read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The BigDecimal fields start as null, not zero, so code that adds or compares them must check
	 * for null first; for example, getTaxAmount() on a fresh item returns null.
	 */
	private BigDecimal creditQty;
	/**
	 * The long ids read as 0 when never set, so an id of 0 cannot be told apart from an unset one.
	 */
	private long creditItemId;
	private long entryId;
	private BigDecimal debitAmount;
	private BigDecimal debitQty;
	private long accountId;
	private BigDecimal taxAmount;
	private String itemId;
	private BigDecimal amount;
	private long debitItemId;
	private BigDecimal totalAmount;
	private BigDecimal creditAmount;
	private BigDecimal grossWeight;
	private BigDecimal makingRate;
	private BigDecimal price;
	private BigDecimal weightAmount;
	private BigDecimal discount;
	private BigDecimal balance;
	private BigDecimal tax;
	private BigDecimal stoneCharge;
	private BigDecimal wastage;
	private BigDecimal stoneWeight;
	private BigDecimal labourTotal;
	private BigDecimal netAmount;
	private BigDecimal miscCharge;
	private BigDecimal finalTotal;
	private BigDecimal purity;
	private BigDecimal allowance;
	/**
	 * Typed Object, so any value fits here, but it must itself be Serializable or writing the item
	 * fails with NotSerializableException.
	 */
	private Object itemType;
	private BigDecimal rate;
	private BigDecimal labourCharge;
	private BigDecimal netWeight;
	private BigDecimal total;
	private BigDecimal discountAmount;

	public BigDecimal getCreditQty()
	{
		return creditQty;
	}

	public long getCreditItemId()
	{
		return creditItemId;
	}

	public long getEntryId()
	{
		return entryId;
	}

	public BigDecimal getDebitAmount()
	{
		return debitAmount;
	}

	public BigDecimal getDebitQty()
	{
		return debitQty;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public String getItemId()
	{
		return itemId;
	}

	/**
	 * Returns the stored BigDecimal itself. Since BigDecimal is immutable, a caller cannot change
	 * this item through the result and must call a setter instead.
	 */
	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getDebitItemId()
	{
		return debitItemId;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public BigDecimal getCreditAmount()
	{
		return creditAmount;
	}

	public BigDecimal getMakingRate()
	{
		return makingRate;
	}

	public BigDecimal getStoneCharge()
	{
		return stoneCharge;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public BigDecimal getStoneWeight()
	{
		return stoneWeight;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public BigDecimal getMiscCharge()
	{
		return miscCharge;
	}

	public BigDecimal getFinalTotal()
	{
		return finalTotal;
	}

	public BigDecimal getPurity()
	{
		return purity;
	}

	public BigDecimal getAllowance()
	{
		return allowance;
	}

	public BigDecimal getWastage()
	{
		return wastage;
	}

	public Object getItemType()
	{
		return itemType;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public BigDecimal getLabourCharge()
	{
		return labourCharge;
	}

	public BigDecimal getNetWeight()
	{
		return netWeight;
	}

	public void setGrossWeight(BigDecimal grossWeight)
	{
		this.grossWeight = grossWeight;
	}

	public void setMakingRate(BigDecimal makingRate)
	{
		this.makingRate = makingRate;
	}

	public void setPrice(BigDecimal price)
	{
		this.price = price;
	}

	public void setWeightAmount(BigDecimal weightAmount)
	{
		this.weightAmount = weightAmount;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	/**
	 * Replaces balance outright; nothing here derives it from debit, credit or the other amounts.
	 */
	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setTax(BigDecimal tax)
	{
		this.tax = tax;
	}

	public void setStoneCharge(BigDecimal stoneCharge)
	{
		this.stoneCharge = stoneCharge;
	}

	public void setWastage(BigDecimal wastage)
	{
		this.wastage = wastage;
	}

	public void setStoneWeight(BigDecimal stoneWeight)
	{
		this.stoneWeight = stoneWeight;
	}

	public void setLabourTotal(BigDecimal labourTotal)
	{
		this.labourTotal = labourTotal;
	}

	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setItemType(Object itemType)
	{
		this.itemType = itemType;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setDiscountAmount(BigDecimal discountAmount)
	{
		this.discountAmount = discountAmount;
	}
}
