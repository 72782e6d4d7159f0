package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** WorkerBalance: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkerBalance implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal wagesAmount;
	private String closingBalance;
	private BigDecimal disallowedAmount;
	private BigDecimal paidAmount;
	private Long workerId;
	private Object oldName;

	public BigDecimal getWagesAmount()
	{
		return wagesAmount;
	}

	public String getClosingBalance()
	{
		return closingBalance;
	}

	public BigDecimal getDisallowedAmount()
	{
		return disallowedAmount;
	}

	public BigDecimal getPaidAmount()
	{
		return paidAmount;
	}

	public Long getWorkerId()
	{
		return workerId;
	}

	public Object getOldName()
	{
		return oldName;
	}
}
