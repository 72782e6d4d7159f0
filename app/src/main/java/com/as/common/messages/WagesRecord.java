package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** WagesRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class WagesRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private Object workerName;
	private BigDecimal deduction;
	private java.util.Date messageInTime;
	private long storeId;
	private long departmentId;
	private BigDecimal amount;

	public Object getWorkerName()
	{
		return workerName;
	}

	public BigDecimal getDeduction()
	{
		return deduction;
	}

	public java.util.Date getMessageInTime()
	{
		return messageInTime;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}
}
