/*
 * Carries one record keyed by supplier, customer and item ids. It holds four BigDecimal amounts
 * (in1, in2, out1, out2), each with its own int type code, plus a long id. Values go in through
 * the setters and come back through the getters unchanged; no method computes or checks anything.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** AgencyCommission: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencyCommission implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Each amount and the int type field of the same name are set independently. setOut2 leaves
	 * out2Type as it was, so on a new object out2Type reads 0 until setOut2Type is called.
	 */
	private BigDecimal out2;
	private BigDecimal in2;
	private BigDecimal out1;
	private int out2Type;
	private int in2Type;
	private int itemId;
	private int out1Type;
	private int customerId;
	private int in1Type;
	/**
	 * id has a getter but no setter, so an object filled only through these setters reads 0 here.
	 */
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

	public void setSupplierId(int supplierId)
	{
		this.supplierId = supplierId;
	}

	public void setCustomerId(int customerId)
	{
		this.customerId = customerId;
	}

	public void setItemId(int itemId)
	{
		this.itemId = itemId;
	}

	public void setIn1(BigDecimal in1)
	{
		this.in1 = in1;
	}

	public void setIn1Type(int in1Type)
	{
		this.in1Type = in1Type;
	}

	public void setIn2(BigDecimal in2)
	{
		this.in2 = in2;
	}

	public void setIn2Type(int in2Type)
	{
		this.in2Type = in2Type;
	}

	public void setOut1(BigDecimal out1)
	{
		this.out1 = out1;
	}

	public void setOut1Type(int out1Type)
	{
		this.out1Type = out1Type;
	}

	public void setOut2(BigDecimal out2)
	{
		this.out2 = out2;
	}

	public void setOut2Type(int out2Type)
	{
		this.out2Type = out2Type;
	}
}
