/*
 * Bundles several data sets that arrive together in one sync: charges, allowance allocations,
 * navigation, employee ledgers and records, groups, shifts, break times, shift breaks and
 * settings. Every field has only a getter, so the sets are read from a message filled elsewhere. A
 * set that was not sent reads as null, not as an empty Vector, so each getter's result needs a
 * null check.
 */
package com.as.common.messages;

import com.as.common.BreakTime;
import com.as.common.Message;
import java.util.Vector;

/** SyncMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SyncMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * The charge, navigation, ledger, group, employee record and setting sets are raw Vectors with
	 * no declared element type, so a reader must cast their elements. Allowance allocations,
	 * shifts, break times and shift breaks are typed.
	 */
	private Vector chargeData;
	private Vector<AllowanceAllocationMessage> allowanceAllocations;
	private Vector navigationData;
	private Vector employeeLedgers;
	private Vector groupData;
	private Vector employeeRecords;
	private Vector<ShiftRecord> shifts;
	private Vector<BreakTime> breakTimes;
	private Vector<ShiftBreakRecord> shiftBreaks;
	private Vector settingData;

	public Vector getChargeData()
	{
		return chargeData;
	}

	public Vector<AllowanceAllocationMessage> getAllowanceAllocations()
	{
		return allowanceAllocations;
	}

	public Vector getNavigationData()
	{
		return navigationData;
	}

	public Vector getEmployeeLedgers()
	{
		return employeeLedgers;
	}

	public Vector getGroupData()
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

	public Vector getSettingData()
	{
		return settingData;
	}
}
