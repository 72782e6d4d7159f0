/*
 * Breakdown is a serializable value holder for one line of a breakdown: amounts, tax and cess
 * figures, dimension data, a billing type and a flag message. Values arrive through the setters or
 * the three-argument constructor and are read back through the getters, with no checks or
 * calculations in between.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** Breakdown: plain data carried to and from the server, with the fields its callers set and read. */
public class Breakdown implements Serializable
{
	/**
	 * Held fixed so serialized copies stay readable after compatible field changes; a differing
	 * value makes deserialization fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The long and int fields default to 0 when never set, so 0 cannot be told apart from an id
	 * that was never set.
	 */
	private long tax2Id;
	/**
	 * Unset BigDecimal fields stay null, so callers must null-check before doing arithmetic.
	 */
	private BigDecimal divisor;
	private BigDecimal value;
	/**
	 * The Object-typed fields have no setter in this class, so after plain construction they stay
	 * null.
	 */
	private Object taxId;
	private BigDecimal tax1Amount;
	private String name;
	private Object taxAmount;
	private Object altTaxId;
	private int chequeFieldId;
	private long tax1Id;
	private BigDecimal cessAmount;
	private String dimensionId;
	private BigDecimal amount;
	private BigDecimal dimensionValue;
	private BigDecimal tax2Amount;
	private String flagMessage;
	private Object taxPercent;
	private Object oldName;
	private Object attributeId;
	private long id;
	private long billingType;

	public Breakdown()
	{
	}

	/** A flagged bill ledger's entry: ledger id, its billing type and name. */
	public Breakdown(long id, long billingType, String name)
	{
		// Only these three fields are filled; amounts, tax ids and the flag message keep their
		// defaults.
		this.id = id;
		this.billingType = billingType;
		this.name = name;
	}

	public long getBillingType()
	{
		return billingType;
	}

	public long getTax2Id()
	{
		return tax2Id;
	}

	public BigDecimal getDivisor()
	{
		return divisor;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public Object getTaxId()
	{
		return taxId;
	}

	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public String getName()
	{
		return name;
	}

	public Object getTaxAmount()
	{
		return taxAmount;
	}

	public Object getAltTaxId()
	{
		return altTaxId;
	}

	public int getChequeFieldId()
	{
		return chequeFieldId;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	public String getDimensionId()
	{
		return dimensionId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getDimensionValue()
	{
		return dimensionValue;
	}

	public BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public Object getTaxPercent()
	{
		return taxPercent;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public Object getAttributeId()
	{
		return attributeId;
	}

	public long getId()
	{
		return id;
	}

	/**
	 * BigDecimal is immutable, so storing the caller's reference cannot let later changes leak in.
	 */
	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDimensionValue(BigDecimal dimensionValue)
	{
		this.dimensionValue = dimensionValue;
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	public void setCessAmount(BigDecimal cessAmount)
	{
		this.cessAmount = cessAmount;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setTax1Amount(BigDecimal tax1Amount)
	{
		this.tax1Amount = tax1Amount;
	}

	public void setTax2Amount(BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}
}
