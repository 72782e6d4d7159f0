/*
 * Holds one order's detail as a serializable bean; each getter returns its field as stored, and
 * the three setters (storage location, customer code, material) each replace one field. Every
 * other field has no setter here, so it holds what deserialization restored or its default: null
 * for objects, 0 for the ids.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** OrderDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderDetail implements Serializable
{
	/**
	 * Fixed serial version, so a stream from a class with extra or missing fields still reads;
	 * absent fields keep their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String storageLocation;
	private Object notes;
	private Object branchId;
	private Object balanceQty;
	private Object transferNo;
	private Object material;
	private Object customerCode;
	private Object ho_id;
	private String orderType;
	private Object itemName;
	private Object qty;
	/**
	 * A java.sql.Date, while the PO date is an untyped Object whose type depends on what was
	 * stored in it.
	 */
	private Date orderDate;
	private Object orderedQty;
	private Object poNumber;
	private Object poDate;
	/**
	 * Customer and product ids are long but party id is an int; an unset id reads as 0, not null.
	 */
	private long customerId;
	private Object sapTransferRefNo;
	private int partyId;
	private BigDecimal rate;
	private Object deliveryMode;
	private Object orderNo;
	private Object oldName;
	private long productId;

	public Object getNotes()
	{
		return notes;
	}

	public Object getBranchId()
	{
		return branchId;
	}

	public Object getBalanceQty()
	{
		return balanceQty;
	}

	public Object getTransferNo()
	{
		return transferNo;
	}

	public Object getMaterial()
	{
		return material;
	}

	public Object getCustomerCode()
	{
		return customerCode;
	}

	public Object getHo_id()
	{
		return ho_id;
	}

	public String getOrderType()
	{
		return orderType;
	}

	public Object getItemName()
	{
		return itemName;
	}

	public Object getQty()
	{
		return qty;
	}

	public Date getOrderDate()
	{
		return orderDate;
	}

	public Object getOrderedQty()
	{
		return orderedQty;
	}

	public Object getPoNumber()
	{
		return poNumber;
	}

	public Object getPoDate()
	{
		return poDate;
	}

	public long getCustomerId()
	{
		return customerId;
	}

	public String getStorageLocation()
	{
		return storageLocation;
	}

	public Object getSapTransferRefNo()
	{
		return sapTransferRefNo;
	}

	public int getPartyId()
	{
		return partyId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getDeliveryMode()
	{
		return deliveryMode;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public long getProductId()
	{
		return productId;
	}

	public void setStorageLocation(String storageLocation)
	{
		this.storageLocation = storageLocation;
	}

	public void setCustomerCode(Object customerCode)
	{
		this.customerCode = customerCode;
	}

	public void setMaterial(Object material)
	{
		this.material = material;
	}
}
