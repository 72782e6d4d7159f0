package com.as.common;

import java.io.Serializable;

/** BillAllocation: plain data carried to and from the server, with the fields its callers set and read. */
public class BillAllocation implements Serializable
{
	private static final long serialVersionUID = 1L;

	// the bill this allocation settles (read as fields by 004's PaymentPanel)
	public long billId;
	public String billType;
	public String billNo;
	public java.sql.Date billDate;
	public java.math.BigDecimal amount;

	private Object reference;
	private Adjustment adjustment;
	private int companyId;

	public Object getReference()
	{
		return reference;
	}

	public Adjustment getAdjustment()
	{
		return adjustment;
	}

	public int getCompanyId()
	{
		return companyId;
	}
}
