/*
 * Carries one deduction line between client and server: a component id and link index identify the
 * line, and base, rate, amount and total hold its figures as BigDecimal. The accessors only store
 * and return fields and do no arithmetic, so any link between base, rate and amount is kept by
 * callers.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** DeductionLine: plain data carried to and from the server, with the fields its callers set and read. */
public class DeductionLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long employeeId;
	/**
	 * The BigDecimal fields start null, not zero, so readers must check them before adding them
	 * up.
	 */
	private BigDecimal base;
	private BigDecimal amount;
	private long sourceId;
	private String componentId;
	private int linkIndex;
	private BigDecimal total;
	private BigDecimal rate;

	public String getComponentId()
	{
		return componentId;
	}

	public int getLinkIndex()
	{
		return linkIndex;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public BigDecimal getBase()
	{
		return base;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setBase(BigDecimal base)
	{
		this.base = base;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setSourceId(long sourceId)
	{
		this.sourceId = sourceId;
	}

	public void setComponentId(String componentId)
	{
		this.componentId = componentId;
	}

	public void setLinkIndex(int linkIndex)
	{
		this.linkIndex = linkIndex;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}
}
