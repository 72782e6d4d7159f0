/*
 * Holds one wage row (lot, client, item, variant, rates, date and amount) as read-only data. Every
 * field has a getter and none has a setter, so a newly constructed instance holds only nulls and
 * zeros.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** WageRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class WageRecord implements Serializable
{
	/**
	 * Kept at 1L, so a serialized WageRecord whose fields differ from this class still
	 * deserializes: fields missing from the stream are left null or 0 instead of failing.
	 */
	private static final long serialVersionUID = 1L;

	private Object payForQty;
	private Object lotId;
	private Object lotName;
	private Object clientId;
	private long itemLotId;
	private Object clientName;
	private Object rateQty;
	private long itemId;
	private BigDecimal amount;
	private Object userJobRate;
	private java.sql.Date date;
	private long variantId;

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

	public long getItemLotId()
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

	public long getItemId()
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

	public java.sql.Date getDate()
	{
		return date;
	}

	public long getVariantId()
	{
		return variantId;
	}
}
