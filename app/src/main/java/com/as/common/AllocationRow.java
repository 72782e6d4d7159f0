/*
 * Holds one allocated row: an item, the allocated item it maps to, barcode and serial values, MRP,
 * quantity, amount and remarks. Only quantity has a setter, and setQuantity does not recompute
 * amount, so setting quantity 3 at an MRP of 10 leaves amount at whatever it already held.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** AllocationRow: plain data carried to and from the server, with the fields its callers set and read. */
public class AllocationRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal mrp;
	private BigDecimal quantity;
	private long barcodeValue;
	private long serialNumber;
	private Object serialPrefix;
	private long allocatedItemId;
	private long itemId;
	private BigDecimal amount;
	private String remarks;

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getBarcodeValue()
	{
		return barcodeValue;
	}

	public long getSerialNumber()
	{
		return serialNumber;
	}

	public Object getSerialPrefix()
	{
		return serialPrefix;
	}

	public long getAllocatedItemId()
	{
		return allocatedItemId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}
}
