package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** EmployeePayrollHead: plain data carried to and from the server, with the fields its callers set and read. */
public class EmployeePayrollHead implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector<PayslipLine> details;
	private long recordId;
	private BigDecimal basicPay;

	public Vector<PayslipLine> getDetails()
	{
		return details;
	}

	public long getRecordId()
	{
		return recordId;
	}

	public BigDecimal getBasicPay()
	{
		return basicPay;
	}
}
