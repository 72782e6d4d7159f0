package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** ChargeRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ChargeRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal firstCharge;
	private BigDecimal secondCharge;
	private String code;
	private long firstChargeType;
	private Long id;
	private boolean excluded;
	private long secondChargeType;
	private boolean blocked;
	private String name;
	private boolean addition;
	private int order;

	public BigDecimal getFirstCharge()
	{
		return firstCharge;
	}

	public BigDecimal getSecondCharge()
	{
		return secondCharge;
	}

	public String getCode()
	{
		return code;
	}

	public long getFirstChargeType()
	{
		return firstChargeType;
	}

	public Long getId()
	{
		return id;
	}

	public boolean isExcluded()
	{
		return excluded;
	}

	public long getSecondChargeType()
	{
		return secondChargeType;
	}

	public void setBlocked(boolean blocked)
	{
		this.blocked = blocked;
	}

	public String getName()
	{
		return name;
	}

	/** True for an allowance (added to pay), false for a deduction (006 payroll components). */
	public boolean isAddition()
	{
		return addition;
	}

	public int getOrder()
	{
		return order;
	}

	/** An allowance (an addition to pay) rather than a deduction (= isAddition). */
	public boolean isAllowance()
	{
		return addition;
	}
}
