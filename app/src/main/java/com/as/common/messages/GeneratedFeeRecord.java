/*
 * Carries one student's generated fee data for an academic year, class and section: monthly and
 * yearly amounts at class and personal level, a variable amount, a month range and whether a
 * voucher was generated, all read through getters.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** GeneratedFeeRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class GeneratedFeeRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String studentId;
	/**
	 * The amounts are BigDecimal and null until assigned, so any sum over them must test for null
	 * first.
	 */
	private BigDecimal personalMonthly;
	private BigDecimal classYearly;
	private String sectionId;
	/**
	 * fromMonth and toMonth are longs that default to 0, and nothing here checks that fromMonth is
	 * not after toMonth.
	 */
	private long fromMonth;
	private Object rollNo;
	private Object feeDate;
	private String academicYearId;
	private boolean voucherGenerated;
	private BigDecimal classMonthly;
	private String classId;
	private BigDecimal personalYearly;
	private long toMonth;
	private BigDecimal variableAmount;

	public String getStudentId()
	{
		return studentId;
	}

	public BigDecimal getPersonalMonthly()
	{
		return personalMonthly;
	}

	public BigDecimal getClassYearly()
	{
		return classYearly;
	}

	public String getSectionId()
	{
		return sectionId;
	}

	public long getFromMonth()
	{
		return fromMonth;
	}

	public Object getRollNo()
	{
		return rollNo;
	}

	public Object getFeeDate()
	{
		return feeDate;
	}

	public String getAcademicYearId()
	{
		return academicYearId;
	}

	public boolean isVoucherGenerated()
	{
		return voucherGenerated;
	}

	public BigDecimal getClassMonthly()
	{
		return classMonthly;
	}

	public String getClassId()
	{
		return classId;
	}

	public BigDecimal getPersonalYearly()
	{
		return personalYearly;
	}

	public long getToMonth()
	{
		return toMonth;
	}

	public BigDecimal getVariableAmount()
	{
		return variableAmount;
	}
}
