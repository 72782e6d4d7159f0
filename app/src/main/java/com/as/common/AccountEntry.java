/*
 * Keeps one rate or stock row's values as private fields behind plain getters and setters, and no
 * method derives one value from another. Each getter returns exactly what its setter last stored,
 * or the field's default when it was never set: null for every BigDecimal, Object and String
 * field, 0 for the ids, and false for negativeStock. Similar-looking pairs such as purRate and
 * purchaseRate, openingQuantity and openingQty, or amount and debitAmount are separate fields, so
 * a caller must read the same field it wrote.
 */
package com.as.common;

import java.math.BigDecimal;

/**
 * AccountEntry: plain data carried to and from the server, with the fields its callers set and read. An item's
 * rate rows (Item.getRates) are read as AccountEntry (AppContext.handleAccountEntry, MasterFormController), ItemRate
 * (ItemListReport.changePurchaseRate, AppContext 769) and RateEntry (AppCache2.getNonZeroAmounts, 039): one class line,
 * ItemRate extends AccountEntry extends RateEntry.
 */
public class AccountEntry extends com.as.common.messages.RateEntry
{
	/**
	 * A fixed serialVersionUID lets Java serialization read a stream whose field set differs from
	 * this class's, giving any field missing from the stream its default instead of rejecting the
	 * stream.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive ids like this one read as 0 when never set, so callers cannot tell an unset id
	 * from a real id of 0.
	 */
	private long itemId;
	private boolean negativeStock;
	private BigDecimal newValue;
	private BigDecimal reorderLevel;
	private Object packSize;
	private BigDecimal valueDifference;
	private long styleId;
	private long typeId;
	private long id;
	private String oldName;
	private Object barcode;
	private Object comment;
	private BigDecimal mrp;
	private BigDecimal rate;
	private long barcodeSetId;
	private Object moq;
	private long recordId;
	private BigDecimal amount;
	private BigDecimal openingBalance;
	private BigDecimal openingQuantity;
	private BigDecimal inwardQuantity;
	private Object maxQty;
	private long accountId;
	private BigDecimal purRate;
	private Object barcodeTrack;
	private BigDecimal closingQty;
	/**
	 * barcodeId is an int while barcodeSetId and the other ids are long, so it cannot hold a value
	 * above Integer.MAX_VALUE.
	 */
	private int barcodeId;
	private BigDecimal balanceQuantity;
	private BigDecimal creditAmount;
	private BigDecimal closingBalance;
	private BigDecimal openingQty;
	private BigDecimal outwardQuantity;
	private BigDecimal debitAmount;

	/**
	 * Returns null until setRate is called, so a caller computing rate times quantity must check
	 * for null first, because calling multiply on the null result throws NullPointerException.
	 */
	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getNewValue()
	{
		return newValue;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getBarcodeSetId()
	{
		return barcodeSetId;
	}

	public Object getMoq()
	{
		return moq;
	}

	public Object getBarcode()
	{
		return barcode;
	}

	public long getRecordId()
	{
		return recordId;
	}

	public long getId()
	{
		return id;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	/** RateEntry's, on the amount getAmount reads (039 SalePrintReport.findSlab sets a slab's). */
	@Override
	public void setAmount(BigDecimal amount)
	{
		// The value goes only into this class's own amount field, which getAmount here returns;
		// the parent's setAmount is not called.
		this.amount = amount;
	}

	public BigDecimal getOpeningBalance()
	{
		return openingBalance;
	}

	/**
	 * Reads false unless setNegativeStock(true) was called.
	 */
	public boolean isNegativeStock()
	{
		return negativeStock;
	}

	public BigDecimal getOpeningQuantity()
	{
		return openingQuantity;
	}

	public BigDecimal getInwardQuantity()
	{
		return inwardQuantity;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public Object getMaxQty()
	{
		return maxQty;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public BigDecimal getPurRate()
	{
		return purRate;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getBarcodeTrack()
	{
		return barcodeTrack;
	}

	public BigDecimal getClosingQty()
	{
		return closingQty;
	}

	public int getBarcodeId()
	{
		return barcodeId;
	}

	public BigDecimal getBalanceQuantity()
	{
		return balanceQuantity;
	}

	public BigDecimal getCreditAmount()
	{
		return creditAmount;
	}

	public BigDecimal getClosingBalance()
	{
		return closingBalance;
	}

	public Object getComment()
	{
		return comment;
	}

	/**
	 * openingQty is its own field, apart from openingQuantity, so after setOpeningQuantity(10)
	 * this still returns null unless openingQty was assigned some other way.
	 */
	public BigDecimal getOpeningQty()
	{
		return openingQty;
	}

	public BigDecimal getOutwardQuantity()
	{
		return outwardQuantity;
	}

	public BigDecimal getDebitAmount()
	{
		return debitAmount;
	}

	public BigDecimal getReorderLevel()
	{
		return reorderLevel;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setNegativeStock(boolean negativeStock)
	{
		this.negativeStock = negativeStock;
	}

	public void setNewValue(BigDecimal newValue)
	{
		this.newValue = newValue;
	}

	public void setReorderLevel(BigDecimal reorderLevel)
	{
		this.reorderLevel = reorderLevel;
	}

	public void setPackSize(Object packSize)
	{
		this.packSize = packSize;
	}

	public void setValueDifference(BigDecimal valueDifference)
	{
		this.valueDifference = valueDifference;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setBarcode(Object barcode)
	{
		this.barcode = barcode;
	}

	public void setComment(Object comment)
	{
		this.comment = comment;
	}

	public void setMrp(BigDecimal mrp)
	{
		this.mrp = mrp;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	/**
	 * setPurRate leaves purchaseRate alone, so after setPurRate(50) getPurchaseRate still returns
	 * null unless setPurchaseRate was called as well.
	 */
	public void setPurRate(BigDecimal purRate)
	{
		this.purRate = purRate;
	}
	private String action;
	private int subAccountId;
	private BigDecimal purchaseRate;
	private BigDecimal discount;
	private long groupId;
	private BigDecimal openingDebit;
	private BigDecimal openingCredit;
	private BigDecimal baseQuantity;
	private BigDecimal quantity;

	public String getAction()
	{
		return action;
	}

	public int getSubAccountId()
	{
		return subAccountId;
	}

	public BigDecimal getPurchaseRate()
	{
		return purchaseRate;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	/**
	 * debitAmount, creditAmount and closingBalance are independent, so closingBalance is only what
	 * setClosingBalance stored and is never worked out from the opening balance, debits and
	 * credits.
	 */
	public void setDebitAmount(BigDecimal debitAmount)
	{
		this.debitAmount = debitAmount;
	}

	public void setCreditAmount(BigDecimal creditAmount)
	{
		this.creditAmount = creditAmount;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public void setOpeningDebit(BigDecimal openingDebit)
	{
		this.openingDebit = openingDebit;
	}

	public void setOpeningCredit(BigDecimal openingCredit)
	{
		this.openingCredit = openingCredit;
	}

	public BigDecimal getBaseQuantity()
	{
		return baseQuantity;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public void setPurchaseRate(BigDecimal purchaseRate)
	{
		this.purchaseRate = purchaseRate;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setOpeningBalance(BigDecimal openingBalance)
	{
		this.openingBalance = openingBalance;
	}

	public void setOpeningQuantity(BigDecimal openingQuantity)
	{
		this.openingQuantity = openingQuantity;
	}

	public void setInwardQuantity(BigDecimal inwardQuantity)
	{
		this.inwardQuantity = inwardQuantity;
	}

	public void setBalanceQuantity(BigDecimal balanceQuantity)
	{
		this.balanceQuantity = balanceQuantity;
	}

	public void setClosingBalance(BigDecimal closingBalance)
	{
		this.closingBalance = closingBalance;
	}

	public void setOutwardQuantity(BigDecimal outwardQuantity)
	{
		this.outwardQuantity = outwardQuantity;
	}

	private String unit;

	/** The unit of the item's rate for the account (CHANGE_RATE). */
	public String getUnit()
	{
		return unit;
	}

	public void setUnit(String unit)
	{
		this.unit = unit;
	}
}
