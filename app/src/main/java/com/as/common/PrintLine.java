/*
 * Carries one printable line as a Serializable object: a caller fills its part, qualifier, pricing
 * and text fields through setters and reads back name, description, quantity, amount and line
 * total. No figure is computed here, so every value is whatever the caller set.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** PrintLine: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object specification;
	private Object notes;
	/**
	 * Pricing inputs and results are stored side by side: setting rate, multiplier, discount or
	 * tax rate never recomputes amount or net amount, so callers must set them consistently.
	 */
	private BigDecimal multiplier;
	/**
	 * There is no setter for the line total, so getLineTotal returns null unless the field is
	 * filled by deserialization.
	 */
	private BigDecimal lineTotal;
	private long partId;
	/**
	 * Qualifier ids are int while partId is long; an id that was never set reads as 0.
	 */
	private int qualifierId;
	private int subQualifierId;
	private BigDecimal rate;
	private Object firstRemark;
	private Object secondRemark;
	private String location;
	private Object partNumber;
	private BigDecimal amount;
	private BigDecimal discount;
	private BigDecimal taxRate;
	private BigDecimal netAmount;
	private String unitName;
	private Object stockCode;
	private String name;
	private String description;
	/**
	 * Quantity is text, not a number, so it prints exactly as given (for example "2.50"), and
	 * callers must parse it before any arithmetic.
	 */
	private String quantity;

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getQuantity()
	{
		return quantity;
	}

	public void setQuantity(String quantity)
	{
		this.quantity = quantity;
	}

	public String getName()
	{
		return name;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getLineTotal()
	{
		return lineTotal;
	}

	public void setSpecification(Object specification)
	{
		this.specification = specification;
	}

	public void setNotes(Object notes)
	{
		this.notes = notes;
	}

	public void setMultiplier(BigDecimal multiplier)
	{
		this.multiplier = multiplier;
	}

	public void setPartId(long partId)
	{
		this.partId = partId;
	}

	public void setQualifierId(int qualifierId)
	{
		this.qualifierId = qualifierId;
	}

	public void setSubQualifierId(int subQualifierId)
	{
		this.subQualifierId = subQualifierId;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setFirstRemark(Object firstRemark)
	{
		this.firstRemark = firstRemark;
	}

	public void setSecondRemark(Object secondRemark)
	{
		this.secondRemark = secondRemark;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public void setPartNumber(Object partNumber)
	{
		this.partNumber = partNumber;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setTaxRate(BigDecimal taxRate)
	{
		this.taxRate = taxRate;
	}

	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setUnitName(String unitName)
	{
		this.unitName = unitName;
	}

	public void setStockCode(Object stockCode)
	{
		this.stockCode = stockCode;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
