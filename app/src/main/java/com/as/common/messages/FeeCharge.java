/*
 * Carries one fee charge for a student: the student, class, section and roll number, the ledger
 * and account it posts to, particulars and a remark, and amounts as a single, a monthly and a
 * yearly BigDecimal. Each amount is set on its own, and no method derives one amount from another.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** FeeCharge: plain data carried to and from the server, with the fields its callers set and read. */
public class FeeCharge implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String remark;
	/**
	 * BigDecimal amounts are null until set and are kept exactly as given, with no rounding.
	 */
	private BigDecimal amount;
	private String particulars;
	private long ledgerId;
	/**
	 * The ids are primitive longs, so an unset one reads as 0.
	 */
	private long studentId;
	private BigDecimal yearlyAmount;
	private long sectionId;
	private long accountId;
	/**
	 * The roll number is text, not a number, so any leading zeros or letters in it are kept.
	 */
	private String rollNo;
	private BigDecimal monthlyAmount;
	private Object oldName;
	private long classId;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getStudentId()
	{
		return studentId;
	}

	public String getParticulars()
	{
		return particulars;
	}

	public BigDecimal getYearlyAmount()
	{
		return yearlyAmount;
	}

	public long getSectionId()
	{
		return sectionId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public String getRollNo()
	{
		return rollNo;
	}

	public BigDecimal getMonthlyAmount()
	{
		return monthlyAmount;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getClassId()
	{
		return classId;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setParticulars(String particulars)
	{
		this.particulars = particulars;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setStudentId(long studentId)
	{
		this.studentId = studentId;
	}

	public void setClassId(long classId)
	{
		this.classId = classId;
	}

	public void setMonthlyAmount(BigDecimal monthlyAmount)
	{
		this.monthlyAmount = monthlyAmount;
	}

	public void setYearlyAmount(BigDecimal yearlyAmount)
	{
		this.yearlyAmount = yearlyAmount;
	}
}
