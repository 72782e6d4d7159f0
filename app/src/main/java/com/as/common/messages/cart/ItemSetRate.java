/*
 * Holds an item's set rate, quantity, advance payment and delivery charges for serialization; ids,
 * quantity and rate have setters, while advance payment and delivery charges are exposed only by
 * getters.
 */
package com.as.common.messages.cart;

import com.as.common.Message;
import java.math.BigDecimal;

/** ItemSetRate: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemSetRate extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Int ids here, unlike the long ids of ItemSetRateMessage, so an id above 2,147,483,647 cannot
	 * be stored.
	 */
	private int itemId;
	private int itemGroupId;
	private BigDecimal qty;
	private BigDecimal rate;
	private BigDecimal advancePayment;
	private BigDecimal deliveryCharges;

	public int getItemId()
	{
		return itemId;
	}

	public int getItemGroupId()
	{
		return itemGroupId;
	}

	public BigDecimal getAdvancePayment()
	{
		return advancePayment;
	}

	public BigDecimal getDeliveryCharges()
	{
		return deliveryCharges;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public void setItemId(int itemId)
	{
		this.itemId = itemId;
	}

	public void setItemGroupId(int itemGroupId)
	{
		this.itemGroupId = itemGroupId;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}
}
