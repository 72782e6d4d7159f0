package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ShiftMessage: a shift of the shift list (its start and end windows, duration and breaks); a TimeDeduction of its shift. */
public class ShiftMessage extends TimeDeduction
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	private boolean printRequest;
	private Object duration;
	private Object endTo;
	private Object startTo;
	private Object shiftName;
	private Object endFrom;
	private Object startFrom;
	private Object remarks;
	private Vector breaks;

	public Object getDuration()
	{
		return duration;
	}

	public Object getEndTo()
	{
		return endTo;
	}

	public Object getStartTo()
	{
		return startTo;
	}

	public boolean isPrintRequest()
	{
		return printRequest;
	}

	public Object getShiftName()
	{
		return shiftName;
	}

	public Object getEndFrom()
	{
		return endFrom;
	}

	public Object getStartFrom()
	{
		return startFrom;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public Vector getBreaks()
	{
		return breaks;
	}

	/** Set by the shift list's Delete Shift, read by the payroll handler of the reply (ShiftRecord). */
	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}
}
