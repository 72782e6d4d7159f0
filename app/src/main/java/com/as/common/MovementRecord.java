/*
 * Carries a movement's figures as a serializable bean in which each accessor reads or writes one
 * field, with no checks. Category and unit name can only be set here, while account, party, return
 * id, key and unit symbol can only be read. Those read-only values arrive with the serialized
 * object or keep their defaults: 0 for the numbers, null otherwise.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** MovementRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class MovementRecord implements Serializable
{
	/**
	 * Kept at 1, so a stream from a class with fields added or dropped still reads; fields the
	 * stream lacks take their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String category;
	private String type;
	private BigDecimal amount;
	private BigDecimal quantity;
	private Object key;
	private long accountId;
	private int returnId;
	private Object unitSymbol;
	private long partyId;
	private Object unitName;

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getKey()
	{
		return key;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public int getReturnId()
	{
		return returnId;
	}

	public Object getUnitSymbol()
	{
		return unitSymbol;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getType()
	{
		return type;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setUnitName(Object unitName)
	{
		this.unitName = unitName;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}
}
