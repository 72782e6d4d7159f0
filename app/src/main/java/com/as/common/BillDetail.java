/*
 * Serializable bill detail: amount, bill number, bill and due dates, ratio, tax amount, apartment,
 * line id and rate. Amount, taxAmount, apartmentId and rate have both getters and setters. Ratio
 * and lineId take values through setters, and billNo, dueDate and date are read-only.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** BillDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class BillDetail implements Serializable
{
	/**
	 * A fixed stream version keeps earlier details readable when fields change.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private Object billNo;
	/**
	 * Both dates are java.sql.Date, so callers holding a java.util.Date must convert it first.
	 */
	private Date dueDate;
	private Date date;
	private BigDecimal ratio;
	private BigDecimal taxAmount;
	private long apartmentId;
	private long lineId;
	/**
	 * Set independently of amount; nothing here multiplies rate by any quantity or ratio to
	 * recompute amount.
	 */
	private BigDecimal rate;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getBillNo()
	{
		return billNo;
	}

	public Date getDueDate()
	{
		return dueDate;
	}

	public Date getDate()
	{
		return date;
	}

	public long getApartmentId()
	{
		return apartmentId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public void setRatio(BigDecimal ratio)
	{
		this.ratio = ratio;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setApartmentId(long apartmentId)
	{
		this.apartmentId = apartmentId;
	}

	public void setLineId(long lineId)
	{
		this.lineId = lineId;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}
}
