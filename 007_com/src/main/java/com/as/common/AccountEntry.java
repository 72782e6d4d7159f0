package com.as.common;

import java.math.BigDecimal;

/** AccountEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private long itemId;
	private boolean negativeStock;
	private BigDecimal newValue;
	private BigDecimal reorderLevel;
	private Object packSize;
	private BigDecimal valueDifference;
	private long styleId;
	private long typeId;
	private long id;
	private Object oldName;
	private Object barcode;
	private Object comment;
	private BigDecimal mrp;
	private BigDecimal rate;
	private long barcodeSetId;
	private Object moq;
	private Object recordId;
	private BigDecimal amount;
	private Object openingBalance;
	private Object openingQuantity;
	private Object inwardQuantity;
	private Object maxQty;
	private Object accountId;
	private BigDecimal purRate;
	private Object barcodeTrack;
	private BigDecimal closingQty;
	private int barcodeId;
	private Object balanceQuantity;
	private Object creditAmount;
	private Object closingBalance;
	private BigDecimal openingQty;
	private Object outwardQuantity;
	private Object debitAmount;

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getNewValue()
	{
		return newValue;
	}

	public Object getOldName()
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

	public Object getRecordId()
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

	public Object getOpeningBalance()
	{
		return openingBalance;
	}

	public boolean isNegativeStock()
	{
		return negativeStock;
	}

	public Object getOpeningQuantity()
	{
		return openingQuantity;
	}

	public Object getInwardQuantity()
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

	public Object getAccountId()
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

	public Object getBalanceQuantity()
	{
		return balanceQuantity;
	}

	public Object getCreditAmount()
	{
		return creditAmount;
	}

	public Object getClosingBalance()
	{
		return closingBalance;
	}

	public Object getComment()
	{
		return comment;
	}

	public BigDecimal getOpeningQty()
	{
		return openingQty;
	}

	public Object getOutwardQuantity()
	{
		return outwardQuantity;
	}

	public Object getDebitAmount()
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

	public void setOldName(Object oldName)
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

	public void setPurRate(BigDecimal purRate)
	{
		this.purRate = purRate;
	}
	private String action;
	private int subAccountId;
	private BigDecimal purchaseRate;
	private BigDecimal discount;
	private int groupId;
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

	public void setDebitAmount(Object debitAmount)
	{
		this.debitAmount = debitAmount;
	}

	public void setCreditAmount(Object creditAmount)
	{
		this.creditAmount = creditAmount;
	}

	public int getGroupId()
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
}
