/*
 * Holds one discount record as two matching sets of in and out values (each a rate, a type, a
 * start date and an end date), plus an id and an action string. Every in and out field is typed
 * Object, so callers decide what goes in and must cast what comes out. Action and id have getters
 * but no setter in this class.
 */
package com.as.common.messages;

import com.as.common.Message;

/** DiscountMaster: plain data carried to and from the server, with the fields its callers set and read. */
public class DiscountMaster extends Message
{
	private static final long serialVersionUID = 1L;

	private Object outType;
	private Object inType;
	private Object outEndDate;
	private Object inStartDate;
	private Object inEndDate;
	private String action;
	private Object inRate;
	private Object outRate;
	private Object outStartDate;
	/**
	 * Because id is Object-typed rather than a primitive, an unset id reads as null, not 0.
	 */
	private Object id;

	public Object getOutType()
	{
		return outType;
	}

	public Object getInType()
	{
		return inType;
	}

	public Object getOutEndDate()
	{
		return outEndDate;
	}

	public Object getInStartDate()
	{
		return inStartDate;
	}

	public Object getInEndDate()
	{
		return inEndDate;
	}

	public String getAction()
	{
		return action;
	}

	public Object getInRate()
	{
		return inRate;
	}

	public Object getOutRate()
	{
		return outRate;
	}

	public Object getOutStartDate()
	{
		return outStartDate;
	}

	public Object getId()
	{
		return id;
	}

	public void setInRate(Object inRate)
	{
		this.inRate = inRate;
	}

	public void setInType(Object inType)
	{
		this.inType = inType;
	}

	public void setInStartDate(Object inStartDate)
	{
		this.inStartDate = inStartDate;
	}

	public void setInEndDate(Object inEndDate)
	{
		this.inEndDate = inEndDate;
	}

	public void setOutRate(Object outRate)
	{
		this.outRate = outRate;
	}

	public void setOutType(Object outType)
	{
		this.outType = outType;
	}

	public void setOutStartDate(Object outStartDate)
	{
		this.outStartDate = outStartDate;
	}

	public void setOutEndDate(Object outEndDate)
	{
		this.outEndDate = outEndDate;
	}
}
