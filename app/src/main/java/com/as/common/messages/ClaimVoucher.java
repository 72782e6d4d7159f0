/*
 * Holds one claim voucher line as a Serializable object: item detail and code, quantity, rate,
 * amount, reason, account, date, reference, voucher number and remarks. Every field has only a
 * getter, so each holds the serialized value or null or 0.
 */
package com.as.common.messages;

import com.as.common.ItemDetail;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** ClaimVoucher: plain data carried to and from the server, with the fields its callers set and read. */
public class ClaimVoucher implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ItemDetail itemDetail;
	private Object itemCode;
	private BigDecimal quantity;
	private Object reference;
	private BigDecimal rate;
	private Object voucherNo;
	private int accountId;
	private long itemId;
	private BigDecimal amount;
	private int reasonId;
	/**
	 * A java.sql.Date, from the import above.
	 */
	private Date date;
	private Object remarks;

	public ItemDetail getItemDetail()
	{
		return itemDetail;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getReference()
	{
		return reference;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getVoucherNo()
	{
		return voucherNo;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		// Returns the stored amount; it is not derived from quantity and rate here.
		return amount;
	}

	public int getReasonId()
	{
		return reasonId;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
