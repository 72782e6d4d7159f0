package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ShiftRecord: a shift as the payroll window saves it and the shift list (ShiftMessage rows) shows it. */
public class ShiftRecord extends ShiftMessage
{
	private static final long serialVersionUID = 1L;

	private Vector breaks;
	private String name;
	private double durationMinutes;
	private Long id;

	public String getName()
	{
		return name;
	}

	public double getDurationMinutes()
	{
		return durationMinutes;
	}

	/** The shift list's duration column: the minutes the shift lasts. */
	@Override
	public Object getDuration()
	{
		return durationMinutes;
	}

	/** A number, as PayrollManager compares shifts by their ids with == (handleShift, getShiftById). */
	public long getId()
	{
		return id == null ? 0L : id.longValue();
	}

	public Vector getBreaks()
	{
		return breaks;
	}

	public void setBreaks(Vector breaks)
	{
		this.breaks = breaks;
	}

	/** A shift is its own shift: its id. */
	@Override
	public long getShiftId()
	{
		return id == null ? 0L : id.longValue();
	}

	/** A shift's name is its shift name. */
	@Override
	public Object getShiftName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDurationMinutes(double durationMinutes)
	{
		this.durationMinutes = durationMinutes;
	}
}
