/*
 * Describes one challan line as a Message: the item, quantity and batch, and the order, order
 * line, issue, receipt and account ids it links to. Callers fill the line through setters, and
 * getters exist only for itemName, invoiceLabel, label, quantity, accountId and suffix. Id fields
 * are primitive longs, so an id that was never set reads as 0.
 */
package com.as.common;

import java.math.BigDecimal;

/** ChallanEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ChallanEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private String remarks;
	private BigDecimal discount;
	private BigDecimal conversionFactor;
	private String entryType;
	/**
	 * These five ids default to 0 when never set, so an id of 0 cannot be told apart from an unset
	 * one.
	 */
	private long orderId;
	private long orderLineId;
	private BigDecimal taxAmount;
	private long issueId;
	private long receiptId;
	private boolean selected;
	/**
	 * itemName and label are typed Object, so their getters return whatever object was stored, and
	 * readers must cast.
	 */
	private Object itemName;
	private Object label;
	/**
	 * Null until setQuantity is called, and getQuantity returns that null as it is, so arithmetic
	 * on it needs a check first.
	 */
	private BigDecimal quantity;
	private long accountId;
	private Object suffix;
	private Object itemCode;
	/**
	 * productId and batchId are Object here, while ChallanItem keeps batchId as a long, so copying
	 * between the two classes needs a conversion.
	 */
	private Object productId;
	private Object batchId;
	private String batchNo;

	public Object getItemName()
	{
		return itemName;
	}

	/**
	 * An ordinary instance field declared among the methods. It is a String, unlike label, which
	 * is Object.
	 */
	private String invoiceLabel;

	public String getInvoiceLabel()
	{
		return invoiceLabel;
	}

	public void setInvoiceLabel(String invoiceLabel)
	{
		this.invoiceLabel = invoiceLabel;
	}

	public Object getLabel()
	{
		return label;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getSuffix()
	{
		return suffix;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setConversionFactor(BigDecimal conversionFactor)
	{
		this.conversionFactor = conversionFactor;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	public void setOrderLineId(long orderLineId)
	{
		this.orderLineId = orderLineId;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setIssueId(long issueId)
	{
		this.issueId = issueId;
	}

	public void setReceiptId(long receiptId)
	{
		this.receiptId = receiptId;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setItemCode(Object itemCode)
	{
		this.itemCode = itemCode;
	}

	public void setProductId(Object productId)
	{
		this.productId = productId;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setBatchId(Object batchId)
	{
		this.batchId = batchId;
	}

	public void setBatchNo(String batchNo)
	{
		this.batchNo = batchNo;
	}
}
