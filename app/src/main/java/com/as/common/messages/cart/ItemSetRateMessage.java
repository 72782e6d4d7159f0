/*
 * Carries one set-rate entry to and from the server: its id, item and item group ids, and
 * BigDecimal quantity, rate, advance payment and delivery charges, each with a getter and a
 * setter.
 */
package com.as.common.messages.cart;

import com.as.common.Message;

/** ItemSetRateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemSetRateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so a new message reads 0 until setSetRateId runs.
	 */
	private long setRateId;

	public long getSetRateId()
	{
		return setRateId;
	}

	public void setSetRateId(long setRateId)
	{
		this.setRateId = setRateId;
	}

	/**
	 * Long ids here; ItemSetRate keeps the same item and group ids as int.
	 */
	private long itemId;

	public long getItemId()
	{
		return itemId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	private long itemGroupId;

	public long getItemGroupId()
	{
		return itemGroupId;
	}

	public void setItemGroupId(long itemGroupId)
	{
		this.itemGroupId = itemGroupId;
	}

	/**
	 * BigDecimal holds exact decimals; equals also compares scale, so compare amounts with
	 * compareTo, where 2.5 against 2.50 gives 0.
	 */
	private java.math.BigDecimal qty;

	public java.math.BigDecimal getQty()
	{
		return qty;
	}

	public void setQty(java.math.BigDecimal qty)
	{
		this.qty = qty;
	}

	private java.math.BigDecimal rate;

	public java.math.BigDecimal getRate()
	{
		return rate;
	}

	public void setRate(java.math.BigDecimal rate)
	{
		this.rate = rate;
	}

	private java.math.BigDecimal advancePayment;

	public java.math.BigDecimal getAdvancePayment()
	{
		return advancePayment;
	}

	public void setAdvancePayment(java.math.BigDecimal advancePayment)
	{
		this.advancePayment = advancePayment;
	}

	private java.math.BigDecimal deliveryCharges;

	public java.math.BigDecimal getDeliveryCharges()
	{
		return deliveryCharges;
	}

	public void setDeliveryCharges(java.math.BigDecimal deliveryCharges)
	{
		this.deliveryCharges = deliveryCharges;
	}
}
