package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** ChargeRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ChargeRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal firstCharge;
	private BigDecimal secondCharge;
	private Object code;
	private long firstChargeType;
	private Object id;
	private boolean excluded;
	private long secondChargeType;
	private boolean blocked;

	public BigDecimal getFirstCharge()
	{
		return firstCharge;
	}

	public BigDecimal getSecondCharge()
	{
		return secondCharge;
	}

	public Object getCode()
	{
		return code;
	}

	public long getFirstChargeType()
	{
		return firstChargeType;
	}

	public Object getId()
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
}
