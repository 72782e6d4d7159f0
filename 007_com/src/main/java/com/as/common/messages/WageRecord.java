package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** WageRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class WageRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object payForQty;
	private Object lotId;
	private Object lotName;
	private Object clientId;
	private Object itemLotId;
	private Object clientName;
	private Object rateQty;
	private Object itemId;
	private BigDecimal amount;
	private Object userJobRate;
	private Object date;
	private Object variantId;

	public Object getPayForQty()
	{
		return payForQty;
	}

	public Object getLotId()
	{
		return lotId;
	}

	public Object getLotName()
	{
		return lotName;
	}

	public Object getClientId()
	{
		return clientId;
	}

	public Object getItemLotId()
	{
		return itemLotId;
	}

	public Object getClientName()
	{
		return clientName;
	}

	public Object getRateQty()
	{
		return rateQty;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getUserJobRate()
	{
		return userJobRate;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getVariantId()
	{
		return variantId;
	}
}
