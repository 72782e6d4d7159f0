/*
 * Records one consumption of stock: the item, style, size, type and group ids, the purchase,
 * consumed, return and balance quantities, the invoice or job card it belongs to, and the party
 * and user involved. Getters expose every field, while setters exist only for invoiceNo,
 * jobCardNo, recordRef, itemId and consumedQty. Quantities mix types: purchaseQty and consumedQty
 * are BigDecimal, while returnQty and balance are Object and must be cast by the reader.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** ConsumptionEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ConsumptionEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String invoiceNo;
	private long typeId;
	/**
	 * Both are null until set, and nothing here derives one quantity from another. If 10 are
	 * purchased and 4 consumed, balance still holds only what was stored, not 6.
	 */
	private BigDecimal purchaseQty;
	private BigDecimal consumedQty;
	private Object linkId;
	private Object recordRef;
	private long sizeId;
	/**
	 * returnQty is typed Object, unlike the BigDecimal purchase and consumed quantities, so it
	 * cannot be added to them without a cast or conversion.
	 */
	private Object returnQty;
	private Object secondaryRef;
	private Object designNo;
	private Object groupId;
	/**
	 * userId and partyId are int, while consumerId, itemId, styleId and sizeId are long.
	 */
	private int userId;
	private Object masterRemarks;
	private Object balance;
	private Object jobCardNo;
	private long styleId;
	private Object purchaseRef;
	private int partyId;
	private long consumerId;
	private Object consumptionDate;
	private Object artNo;
	private Object userName;
	private long itemId;
	private Object subGroupId;
	private int sis_id;
	private String voucherType;

	public long getTypeId()
	{
		return typeId;
	}

	public BigDecimal getPurchaseQty()
	{
		return purchaseQty;
	}

	public BigDecimal getConsumedQty()
	{
		return consumedQty;
	}

	public Object getLinkId()
	{
		return linkId;
	}

	public Object getRecordRef()
	{
		return recordRef;
	}

	public long getSizeId()
	{
		return sizeId;
	}

	public Object getReturnQty()
	{
		return returnQty;
	}

	public Object getSecondaryRef()
	{
		return secondaryRef;
	}

	public Object getDesignNo()
	{
		return designNo;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public int getUserId()
	{
		return userId;
	}

	public Object getMasterRemarks()
	{
		return masterRemarks;
	}

	public Object getBalance()
	{
		return balance;
	}

	public Object getJobCardNo()
	{
		return jobCardNo;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getPurchaseRef()
	{
		return purchaseRef;
	}

	public int getPartyId()
	{
		return partyId;
	}

	public long getConsumerId()
	{
		return consumerId;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public Object getConsumptionDate()
	{
		return consumptionDate;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public Object getUserName()
	{
		return userName;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getSubGroupId()
	{
		return subGroupId;
	}

	public int getSis_id()
	{
		return sis_id;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setJobCardNo(Object jobCardNo)
	{
		this.jobCardNo = jobCardNo;
	}

	public void setRecordRef(Object recordRef)
	{
		this.recordRef = recordRef;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	/**
	 * Replaces the consumed quantity outright, and purchaseQty and balance are left unchanged.
	 */
	public void setConsumedQty(BigDecimal consumedQty)
	{
		this.consumedQty = consumedQty;
	}
}
