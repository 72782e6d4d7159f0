package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** AgencyEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencyEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object purchaseAccountId;
	private Object details;
	private Object deliveryMode;
	private PurchaseInvoice purchaseInvoice;
	private Long saleId;
	private BigDecimal purchaseTotal;
	private Object quantity;
	private Object saleAccountId;
	private Object fy_from_date;
	private Object saleDate;
	private Object saleNumber;
	private Object grNo;
	private Object saleSeries;
	private Object itemId;
	private Long purchaseId;
	private BigDecimal amount;
	private Object purchaseDate;

	public Object getPurchaseAccountId()
	{
		return purchaseAccountId;
	}

	public Object getDetails()
	{
		return details;
	}

	public Object getDeliveryMode()
	{
		return deliveryMode;
	}

	public PurchaseInvoice getPurchaseInvoice()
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

	public Object getSaleAccountId()
	{
		return saleAccountId;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public Object getSaleDate()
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

	public Object getItemId()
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

	public Object getPurchaseDate()
	{
		return purchaseDate;
	}
}
