/*
 * Carries one row linking a purchase and a sale of an item. It holds account ids, sale and
 * purchase ids and dates, totals, an attached TransactionMessage and several loosely typed values.
 * Only getters are declared, so none of these values is set through this class's methods.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** AgencyEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencyEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long purchaseAccountId;
	private TransactionMessage details;
	/**
	 * deliveryMode, quantity, saleNumber, grNo and saleSeries are typed Object, so a reader must
	 * cast each to whatever type the sender stored.
	 */
	private Object deliveryMode;
	private Object purchaseInvoice; // the purchase invoice number the agency reports show
	/**
	 * saleId and purchaseId are Long and may be null, unlike the primitive account and item ids,
	 * which read 0 when unset. Unboxing a null one into a long throws NullPointerException.
	 */
	private Long saleId;
	private BigDecimal purchaseTotal;
	private Object quantity;
	private long saleAccountId;
	private java.util.Date fy_from_date;
	private java.util.Date saleDate;
	private Object saleNumber;
	private Object grNo;
	private Object saleSeries;
	private long itemId;
	private Long purchaseId;
	private BigDecimal amount;
	private java.util.Date purchaseDate;

	public long getPurchaseAccountId()
	{
		return purchaseAccountId;
	}

	public TransactionMessage getDetails()
	{
		return details;
	}

	public Object getDeliveryMode()
	{
		return deliveryMode;
	}

	public Object getPurchaseInvoice()
	{
		return purchaseInvoice;
	}

	public Long getSaleId()
	{
		return saleId;
	}

	public BigDecimal getPurchaseTotal()
	{
		return purchaseTotal;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public long getSaleAccountId()
	{
		return saleAccountId;
	}

	public java.util.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public java.util.Date getSaleDate()
	{
		return saleDate;
	}

	public Object getSaleNumber()
	{
		return saleNumber;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public Object getSaleSeries()
	{
		return saleSeries;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Long getPurchaseId()
	{
		return purchaseId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public java.util.Date getPurchaseDate()
	{
		return purchaseDate;
	}
}
