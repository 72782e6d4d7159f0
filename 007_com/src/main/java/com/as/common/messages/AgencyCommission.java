package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** AgencyCommission: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencyCommission implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal out2;
	private BigDecimal in2;
	private BigDecimal out1;
	private int out2Type;
	private int in2Type;
	private int itemId;
	private int out1Type;
	private int customerId;
	private int in1Type;
	private long id;
	private int supplierId;
	private BigDecimal in1;

	public BigDecimal getOut2()
	{
		return out2;
	}

	public BigDecimal getIn2()
	{
		return in2;
	}

	public BigDecimal getOut1()
	{
		return out1;
	}

	public int getOut2Type()
	{
		return out2Type;
	}

	public int getIn2Type()
	{
		return in2Type;
	}

	public int getItemId()
	{
		return itemId;
	}

	public int getOut1Type()
	{
		return out1Type;
	}

	public int getCustomerId()
	{
		return customerId;
	}

	public int getIn1Type()
	{
		return in1Type;
	}

	public long getId()
	{
		return id;
	}

	public int getSupplierId()
	{
		return supplierId;
	}

	public BigDecimal getIn1()
	{
		return in1;
	}
}
