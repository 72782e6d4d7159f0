/*
 * A Message used both as a monthly attendance-sheet row and, inside its dailyRecords Vector, as
 * the day records of that row. Two pairs of names share a field: getRecords and setRecords work on
 * dailyRecords along with getDailyRecords and setDailyRecords. getLeaveType and setLeaveType work
 * on dayType along with getDayType and setDayType. The counts of days and overtime are separate
 * plain fields that no method totals or checks against each other.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** AttendanceRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class AttendanceRecord extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	private String sheetName;
	/**
	 * days, paidDays, otherDays, attended, dayCount and presentDays are each set on their own, so
	 * a sum such as paidDays + otherDays is not kept equal to days.
	 */
	private int days;
	private int paidDays;
	private int otherDays;
	private int attended;
	private int dayCount;
	/**
	 * overtimeMinutes, overTimeHours and overtime are three unrelated ints: setOvertimeMinutes(90)
	 * leaves getOverTimeHours at its former value, for example 0.
	 */
	private int overtimeMinutes;
	private Vector dailyRecords;
	private int year;
	/**
	 * month and year are stored exactly as given, with no range check, so a value such as 13 is
	 * kept.
	 */
	private int month;
	/**
	 * Shared by setDayType and setLeaveType: setLeaveType(3) makes getDayType return 3.
	 */
	private int dayType;
	private int rows;
	private int userId;
	private int type;
	private int overTimeHours;
	private int payDay;
	private String remarks;
	private String reportType;
	private java.util.Date date;
	private int overtime;
	private Vector details;
	private int ho_id;
	private Object companyId;
	/**
	 * A boxed Long, so it is null until setEmployeeId is called, unlike the int ids that default
	 * to 0.
	 */
	private Long employeeId;
	private int presentDays;

	public Vector getDetails()
	{
		return details;
	}

	public int getPayDay()
	{
		return payDay;
	}

	public int getAttended()
	{
		return attended;
	}

	public int getOvertime()
	{
		return overtime;
	}

	public int getRows()
	{
		return rows;
	}

	/** The day type: 006 AttendanceDialog groups a sheet row's days by it as their leave type. */
	public int getLeaveType()
	{
		return dayType;
	}

	public int getOverTimeHours()
	{
		return overTimeHours;
	}

	public int getPaidDays()
	{
		return paidDays;
	}

	public int getOvertimeMinutes()
	{
		return overtimeMinutes;
	}

	public Vector getDailyRecords()
	{
		return dailyRecords;
	}

	/** The day records: 006 AttendanceDialog reads and writes a sheet row's daily records under this name. */
	public Vector<com.as.common.messages.AttendanceRecord> getRecords()
	{
		// The raw Vector is returned under the typed signature without any element check; an
		// element that is not an AttendanceRecord fails with a ClassCastException only when a
		// caller reads it as one.
		return dailyRecords;
	}

	public int getUserId()
	{
		return userId;
	}

	public int getHo_id()
	{
		return ho_id;
	}

	public int getDays()
	{
		return days;
	}

	public int getDayType()
	{
		return dayType;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public int getDayCount()
	{
		return dayCount;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public int getYear()
	{
		return year;
	}

	public int getMonth()
	{
		return month;
	}

	public int getOtherDays()
	{
		return otherDays;
	}

	public int getType()
	{
		return type;
	}

	public Long getEmployeeId()
	{
		return employeeId;
	}

	public void setSheetName(String sheetName)
	{
		this.sheetName = sheetName;
	}

	/**
	 * Writes the same field as setDailyRecords, so the later of the two calls decides what both
	 * getters return.
	 */
	public void setRecords(Vector<com.as.common.messages.AttendanceRecord> records)
	{
		this.dailyRecords = records;
	}

	public void setLeaveType(int leaveType)
	{
		this.dayType = leaveType;
	}

	public void setDays(int days)
	{
		this.days = days;
	}

	public void setPaidDays(int paidDays)
	{
		this.paidDays = paidDays;
	}

	public void setOtherDays(int otherDays)
	{
		this.otherDays = otherDays;
	}

	public void setAttended(int attended)
	{
		this.attended = attended;
	}

	public void setDayCount(int dayCount)
	{
		this.dayCount = dayCount;
	}

	public void setOvertimeMinutes(int overtimeMinutes)
	{
		this.overtimeMinutes = overtimeMinutes;
	}

	public void setDailyRecords(Vector dailyRecords)
	{
		this.dailyRecords = dailyRecords;
	}

	public void setYear(int year)
	{
		this.year = year;
	}

	public void setMonth(int month)
	{
		this.month = month;
	}

	public void setDayType(int dayType)
	{
		this.dayType = dayType;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setOverTimeHours(int overTimeHours)
	{
		this.overTimeHours = overTimeHours;
	}

	public void setPayDay(int payDay)
	{
		this.payDay = payDay;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	public void setOvertime(int overtime)
	{
		this.overtime = overtime;
	}

	public void setEmployeeId(Long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setHo_id(int ho_id)
	{
		this.ho_id = ho_id;
	}

	public void setPresentDays(int presentDays)
	{
		this.presentDays = presentDays;
	}

	public void setCompanyId(Object companyId)
	{
		this.companyId = companyId;
	}
}
