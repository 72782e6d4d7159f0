/*
 * Holds one employee's salary figures for a period: gross, overtime amount, total, advance and its
 * deduction, payable, and days. Each value is stored exactly as given, and nothing here derives
 * total or payable from the others, so a caller changing one figure must set the dependent ones
 * itself. Gross salary, advance deduction, period, employee number and overtime can only be read
 * here, while overtime days, employee id, total days and title can only be set.
 */
package com.as.common.messages;

import com.as.common.Period;
import java.io.Serializable;
import java.math.BigDecimal;

/** SalaryRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class SalaryRecord extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	private long overtimeDays;
	private BigDecimal grossSalary;
	private BigDecimal overtimeAmount;
	private BigDecimal totalSalary;
	private Object days;
	/**
	 * The getter returns this array itself, so any change a caller makes to it shows up in the
	 * record.
	 */
	private char[] overtime;
	private BigDecimal advance;
	private BigDecimal advanceDeduction;
	private Period period;
	private BigDecimal payable;
	private Long employeeNumber;
	/**
	 * Boxed, so an unset id stays null rather than 0, unlike the primitive overtimeDays and
	 * totalDays.
	 */
	private Long employeeId;
	private long totalDays;

	public BigDecimal getGrossSalary()
	{
		return grossSalary;
	}

	public BigDecimal getOvertimeAmount()
	{
		return overtimeAmount;
	}

	public BigDecimal getTotalSalary()
	{
		return totalSalary;
	}

	public Object getDays()
	{
		return days;
	}

	public char[] getOvertime()
	{
		return overtime;
	}

	public BigDecimal getAdvance()
	{
		return advance;
	}

	public BigDecimal getAdvanceDeduction()
	{
		return advanceDeduction;
	}

	public Period getPeriod()
	{
		return period;
	}

	public BigDecimal getPayable()
	{
		return payable;
	}

	public Long getEmployeeNumber()
	{
		return employeeNumber;
	}

	public void setOvertimeDays(long overtimeDays)
	{
		this.overtimeDays = overtimeDays;
	}

	public void setEmployeeId(Long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setTotalDays(long totalDays)
	{
		this.totalDays = totalDays;
	}

	public void setTotalSalary(BigDecimal totalSalary)
	{
		this.totalSalary = totalSalary;
	}

	public void setAdvance(BigDecimal advance)
	{
		this.advance = advance;
	}

	public void setPayable(BigDecimal payable)
	{
		this.payable = payable;
	}

	public void setDays(Object days)
	{
		this.days = days;
	}

	public void setOvertimeAmount(BigDecimal overtimeAmount)
	{
		this.overtimeAmount = overtimeAmount;
	}

	private String title;

	/** The salary sheet's heading (006 AttendanceSheetTable: "Salary Sheet of <month> - <year>"). */
	public void setTitle(String title)
	{
		this.title = title;
	}
}
