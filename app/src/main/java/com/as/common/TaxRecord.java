/*
 * Extends a tax register row with per-voucher detail: voucher type and number, series, ledger,
 * item and quantity, rate and rate code, taxable value, amount, other tax and cess. It redeclares
 * several TaxInvoiceRecord fields (date, user name, name, party id, total, tax amount, cess) and
 * overrides their getters. Callers therefore always get this class's copies, and the parent's
 * same-named fields are not read through those getters.
 */
package com.as.common;

import java.math.BigDecimal;
import java.util.Date;

/** TaxRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxRecord extends TaxInvoiceRecord
{
	private static final long serialVersionUID = 1L;

	private String rateCode;
	private String userName;
	private Date date;
	private String voucherType;
	private long ledgerId;
	private String oldName;
	private BigDecimal quantity;
	private int itemId;
	private BigDecimal totalAmount;
	/**
	 * getTaxableAmount and getTaxableValue both return this field, and setTaxableValue feeds both;
	 * for example, after setTaxableValue with 1000, each returns 1000.
	 */
	private BigDecimal taxableValue;
	private Object reference;
	private BigDecimal amount;
	private String name;
	private long seriesId;
	private String voucherNumber;
	private BigDecimal taxAmount;
	private BigDecimal cess;
	private long id;
	/**
	 * rate is an untyped Object with no setter here, so it keeps the value it arrived with.
	 */
	private Object rate;
	private BigDecimal otherTax;
	private long partyId;

	public Date getDate()
	{
		return date;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public String getUserName()
	{
		return userName;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public int getItemId()
	{
		return itemId;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	/** The taxable value is the row's taxable amount. */
	public BigDecimal getTaxableAmount()
	{
		return taxableValue;
	}

	public BigDecimal getTaxableValue()
	{
		return taxableValue;
	}

	public Object getReference()
	{
		return reference;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getName()
	{
		return name;
	}

	public long getSeriesId()
	{
		return seriesId;
	}

	public String getVoucherNumber()
	{
		return voucherNumber;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getCess()
	{
		return cess;
	}

	public long getId()
	{
		return id;
	}

	public Object getRate()
	{
		return rate;
	}

	public BigDecimal getOtherTax()
	{
		return otherTax;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public void setRateCode(String rateCode)
	{
		this.rateCode = rateCode;
	}

	/**
	 * Writes this class's userName, which the overriding getUserName returns; the parent's
	 * userName field is left untouched.
	 */
	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setTaxableValue(BigDecimal taxableValue)
	{
		this.taxableValue = taxableValue;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setOtherTax(BigDecimal otherTax)
	{
		this.otherTax = otherTax;
	}

	public void setCess(BigDecimal cess)
	{
		this.cess = cess;
	}
}
