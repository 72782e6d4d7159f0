/*
 * Holds one stock batch of an item: codes and numbers, dates, quantities, rates, MRP, tax and
 * invoice references, and a Vector of Breakdown rows. Fields are read through getters, and
 * packCount is the only one a caller can change. Several quantities and amounts sit in more than
 * one field, in BigDecimal, String or Object form, and the class keeps none of them in step.
 */
package com.as.common;

import com.as.common.messages.Breakdown;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/** ItemBatch: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemBatch implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long batchId;
	/**
	 * getBreakdowns returns this Vector itself, not a copy, so a caller that adds or removes rows
	 * changes the batch; it is null when the serialized form carried none.
	 */
	private Vector<Breakdown> breakdowns;
	private String batchCode;
	private String amountText;
	private long typeId;
	private String costText;
	private Object orderNumber;
	private long taxId;
	/**
	 * expiryDate, mfgDate and date are mutable Date objects returned as stored, so changing one
	 * through its getter changes this batch.
	 */
	private Date expiryDate;
	/**
	 * balanceQty and balanceQuantity, like quantity, amount, amountText and batchAmount, are
	 * separate fields; reading or writing one never touches another.
	 */
	private BigDecimal balanceQty;
	private String reference;
	private int packs;
	/**
	 * setPackCount stores the value as given, without checking it against packs or quantity.
	 */
	private long packCount;
	private Object uidNumber;
	private Date mfgDate;
	private String batchNo;
	private Object invoiceRefId;
	private String batchAmount;
	private Object ho_id;
	private BigDecimal mrp;
	private BigDecimal quantity;
	private Object pieces;
	private Object batchName;
	private long styleId;
	private BigDecimal amount;
	private Date date;
	private Object balanceQuantity;
	private BigDecimal rate;
	private String remarks;
	private Object uidPrefix;
	private String orderReference;
	private String invoiceNo;
	private long sequenceNo;
	/**
	 * itemId is a boxed Long while the other ids are primitive long, so an unset item reads as
	 * null whereas an unset batchId, typeId or styleId reads as 0.
	 */
	private Long itemId;
	private Object remarkCode;
	private long id;
	private String batchType;
	private String batchTax;

	public long getBatchId()
	{
		return batchId;
	}

	public Vector<Breakdown> getBreakdowns()
	{
		return breakdowns;
	}

	public String getBatchCode()
	{
		return batchCode;
	}

	public String getAmountText()
	{
		return amountText;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public String getCostText()
	{
		return costText;
	}

	public Object getOrderNumber()
	{
		return orderNumber;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public Date getExpiryDate()
	{
		return expiryDate;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public String getReference()
	{
		return reference;
	}

	public int getPacks()
	{
		return packs;
	}

	public long getPackCount()
	{
		return packCount;
	}

	public Object getUidNumber()
	{
		return uidNumber;
	}

	public Date getMfgDate()
	{
		return mfgDate;
	}

	public String getBatchNo()
	{
		return batchNo;
	}

	public Object getInvoiceRefId()
	{
		return invoiceRefId;
	}

	public String getBatchAmount()
	{
		return batchAmount;
	}

	public Object getHo_id()
	{
		return ho_id;
	}

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getPieces()
	{
		return pieces;
	}

	public Object getBatchName()
	{
		return batchName;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getBalanceQuantity()
	{
		return balanceQuantity;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getUidPrefix()
	{
		return uidPrefix;
	}

	public String getOrderReference()
	{
		return orderReference;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getSequenceNo()
	{
		return sequenceNo;
	}

	public Long getItemId()
	{
		return itemId;
	}

	public Object getRemarkCode()
	{
		return remarkCode;
	}

	public long getId()
	{
		return id;
	}

	public String getBatchType()
	{
		return batchType;
	}

	public String getBatchTax()
	{
		return batchTax;
	}

	public void setPackCount(long packCount)
	{
		this.packCount = packCount;
	}
}
