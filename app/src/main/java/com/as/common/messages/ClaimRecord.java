/*
 * Holds one claim row as a Serializable object rather than a Message, with item, dealer, dates,
 * amounts, status and remarks. setItemId is its only setter, and itemId has no getter. Every other
 * field is read-only here, so it holds the serialized value or null or 0.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** ClaimRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ClaimRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Separate from itemCode, which is the long that getItemCode returns.
	 */
	private long itemId;
	private int claimType;
	private long processedBy;
	/**
	 * The four dates, disburseAmount, sanction, documentNo and claimId are typed Object, so their
	 * getters promise no date or number type.
	 */
	private Object claimDate;
	private Object invoiceRefNo;
	private long itemCode;
	private BigDecimal quantity;
	private Object registeredDate;
	private Object sanction;
	private Object documentNo;
	private Object disburseAmount;
	private Object sanctionDate;
	private String status;
	private int reasonCode;
	/**
	 * total and quantity are BigDecimal; total is not computed from quantity here.
	 */
	private BigDecimal total;
	private Object disburseDate;
	private Object claimId;
	private long dealerId;
	private Object remarks;

	public int getClaimType()
	{
		return claimType;
	}

	public long getProcessedBy()
	{
		return processedBy;
	}

	public Object getClaimDate()
	{
		return claimDate;
	}

	public Object getInvoiceRefNo()
	{
		return invoiceRefNo;
	}

	public long getItemCode()
	{
		return itemCode;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getRegisteredDate()
	{
		return registeredDate;
	}

	public Object getSanction()
	{
		return sanction;
	}

	public Object getDocumentNo()
	{
		return documentNo;
	}

	public Object getDisburseAmount()
	{
		return disburseAmount;
	}

	public Object getSanctionDate()
	{
		return sanctionDate;
	}

	public String getStatus()
	{
		return status;
	}

	public int getReasonCode()
	{
		return reasonCode;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public Object getDisburseDate()
	{
		return disburseDate;
	}

	public Object getClaimId()
	{
		return claimId;
	}

	public long getDealerId()
	{
		return dealerId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}
}
