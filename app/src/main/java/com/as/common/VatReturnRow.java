/*
 * Holds one customer's row of a VAT return: registration number, name, state, and amounts split as
 * tax free, exempted, taxable, against Form H and other than taxable person, with a tax rate and
 * tax amount. Each setter writes only its own field. Nothing here adds the split amounts or checks
 * taxAmount against taxable and taxRate, so a caller must set them consistently.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** VatReturnRow: plain data carried to and from the server, with the fields its callers set and read. */
public class VatReturnRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String vatRegNo;
	private BigDecimal taxFree;
	private BigDecimal exempted;
	private BigDecimal taxable;
	private BigDecimal againstFormH;
	private BigDecimal taxRate;
	private String customerName;
	/**
	 * Typed Object, so any value can be stored here, and code reading it must check the type
	 * before casting.
	 */
	private Object customerState;
	private BigDecimal taxAmount;
	/**
	 * The BigDecimal columns read null until set, so a report adding them must handle null before
	 * adding.
	 */
	private BigDecimal otherThanTaxablePerson;

	public BigDecimal getTaxRate()
	{
		return taxRate;
	}

	public String getVatRegNo()
	{
		return vatRegNo;
	}

	public String getCustomerName()
	{
		return customerName;
	}

	public BigDecimal getTaxFree()
	{
		return taxFree;
	}

	public BigDecimal getAgainstFormH()
	{
		return againstFormH;
	}

	public Object getCustomerState()
	{
		return customerState;
	}

	public BigDecimal getTaxable()
	{
		return taxable;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getOtherThanTaxablePerson()
	{
		return otherThanTaxablePerson;
	}

	public BigDecimal getExempted()
	{
		return exempted;
	}

	public void setVatRegNo(String vatRegNo)
	{
		this.vatRegNo = vatRegNo;
	}

	public void setTaxFree(BigDecimal taxFree)
	{
		this.taxFree = taxFree;
	}

	public void setExempted(BigDecimal exempted)
	{
		this.exempted = exempted;
	}

	public void setTaxable(BigDecimal taxable)
	{
		this.taxable = taxable;
	}

	public void setAgainstFormH(BigDecimal againstFormH)
	{
		this.againstFormH = againstFormH;
	}

	public void setCustomerName(String customerName)
	{
		this.customerName = customerName;
	}

	public void setOtherThanTaxablePerson(BigDecimal otherThanTaxablePerson)
	{
		this.otherThanTaxablePerson = otherThanTaxablePerson;
	}

	public void setTaxRate(BigDecimal taxRate)
	{
		this.taxRate = taxRate;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setCustomerState(Object customerState)
	{
		this.customerState = customerState;
	}
}
