/*
 * Carries one time-deduction rule tied to a shift by shiftId, with start and end times, a range, a
 * mode, minutes to deduct, a name and an amount. Callers set the times, shift, punch-in value,
 * deduction time and amount, and can read every field back.
 */
package com.as.common.messages;

import java.io.Serializable;

/** TimeDeduction: plain data carried to and from the server, with the fields its callers set and read. */
public class TimeDeduction extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Times and ranges are plain long values, and this class applies no unit or check to them, so
	 * sender and reader must agree on the unit.
	 */
	private long startTime;
	private long shiftId;
	private long onPunchIn;
	private long endTime;
	private long deductionTime;
	private long rangeTo;
	private long mode;
	private long deductMinutes;
	private long rangeFrom;
	private String name;
	/**
	 * Null until setAmount runs, so readers must handle null before doing arithmetic.
	 */
	private java.math.BigDecimal amount;
	/**
	 * Typed as Object, so callers cast it to whatever type the sender put there.
	 */
	private Object shiftName;

	public long getShiftId()
	{
		return shiftId;
	}

	public long getRangeTo()
	{
		return rangeTo;
	}

	public long getDeductionTime()
	{
		return deductionTime;
	}

	public long getMode()
	{
		return mode;
	}

	public long getDeductMinutes()
	{
		return deductMinutes;
	}

	public long getRangeFrom()
	{
		return rangeFrom;
	}

	public String getName()
	{
		return name;
	}

	public long getOnPunchIn()
	{
		return onPunchIn;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	public Object getShiftName()
	{
		return shiftName;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public void setShiftId(long shiftId)
	{
		this.shiftId = shiftId;
	}

	public void setOnPunchIn(long onPunchIn)
	{
		this.onPunchIn = onPunchIn;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public void setDeductionTime(long deductionTime)
	{
		this.deductionTime = deductionTime;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}
}
