package com.as.common.messages;

import com.as.common.BreakTime;
import com.as.common.Message;
import java.util.Vector;

/** SyncMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SyncMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object chargeData;
	private Vector<AllowanceAllocationMessage> allowanceAllocations;
	private Object navigationData;
	private Object employeeLedgers;
	private Object groupData;
	private Vector employeeRecords;
	private Vector<ShiftRecord> shifts;
	private Vector<BreakTime> breakTimes;
	private Vector<ShiftBreakRecord> shiftBreaks;
	private Object settingData;

	public Object getChargeData()
	{
		return chargeData;
	}

	public Vector<AllowanceAllocationMessage> getAllowanceAllocations()
	{
		return allowanceAllocations;
	}

	public Object getNavigationData()
	{
		return navigationData;
	}

	public Object getEmployeeLedgers()
	{
		return employeeLedgers;
	}

	public Object getGroupData()
	{
		return groupData;
	}

	public Vector getEmployeeRecords()
	{
		return employeeRecords;
	}

	public Vector<ShiftRecord> getShifts()
	{
		return shifts;
	}

	public Vector<BreakTime> getBreakTimes()
	{
		return breakTimes;
	}

	public Vector<ShiftBreakRecord> getShiftBreaks()
	{
		return shiftBreaks;
	}

	public Object getSettingData()
	{
		return settingData;
	}
}
