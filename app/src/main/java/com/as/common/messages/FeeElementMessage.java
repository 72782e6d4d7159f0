/*
 * Holds one fee element as a message: a named charge with an amount, a rate, a charge code, and
 * numeric kind, type, group and frequency codes. Callers can set only the name, id and amount. The
 * other fields are read through their getters, so an instance built here reports false, zero or
 * null for them.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** FeeElementMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FeeElementMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean charge;
	private boolean modifyRequest;
	private int frequency;
	private long kind;
	private String name;
	private boolean editable;
	private String chargeCode;
	/**
	 * Kept as a BigDecimal so money stays exact. It is null until setAmount is called.
	 */
	private BigDecimal amount;
	private long id;
	private int type;
	private BigDecimal rate;
	private long groupType;

	public boolean isCharge()
	{
		return charge;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public int getFrequency()
	{
		return frequency;
	}

	public long getKind()
	{
		return kind;
	}

	public String getName()
	{
		return name;
	}

	public boolean isEditable()
	{
		return editable;
	}

	public String getChargeCode()
	{
		return chargeCode;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getId()
	{
		return id;
	}

	public int getType()
	{
		return type;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public long getGroupType()
	{
		return groupType;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}
}
