/*
 * Carries charges for a student or class between client and server. The caller sets the type,
 * reference type, ids, charges Vector and monthly and yearly totals, and reads back charges,
 * targets, parameters and totals. There are two pairs of total fields. totalMonthly and
 * totalYearly have setters and getters, while monthlyTotal and yearlyTotal have only getters, so
 * values set through the former are not what the latter return.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** ChargesMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ChargesMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String type;
	private Vector charges;
	/**
	 * Can only be set; the single Long that getId returns is a separate field.
	 */
	private Vector<Long> ids;
	private String refType;
	private long studentId;
	private BigDecimal yearlyTotal;
	private Object classId;
	private long targetId;
	private Vector targetIds;
	private BigDecimal totalMonthly;
	private String requestType;
	private BigDecimal monthlyTotal;
	private Long id;
	private Vector parameters;
	private BigDecimal totalYearly;

	public long getStudentId()
	{
		return studentId;
	}

	public BigDecimal getYearlyTotal()
	{
		return yearlyTotal;
	}

	/**
	 * Takes a Long but stores it in an Object field, so getClassId returns that same Long typed as
	 * Object, or null if null was passed.
	 */
	public void setClassId(Long classId)
	{
		this.classId = classId;
	}

	public Object getClassId()
	{
		return classId;
	}

	public long getTargetId()
	{
		return targetId;
	}

	public Vector getTargetIds()
	{
		return targetIds;
	}

	public BigDecimal getTotalMonthly()
	{
		return totalMonthly;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public BigDecimal getMonthlyTotal()
	{
		return monthlyTotal;
	}

	public Vector getCharges()
	{
		return charges;
	}

	public Long getId()
	{
		return id;
	}

	public String getType()
	{
		return type;
	}

	public Vector getParameters()
	{
		return parameters;
	}

	public BigDecimal getTotalYearly()
	{
		return totalYearly;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setCharges(Vector charges)
	{
		this.charges = charges;
	}

	public void setIds(Vector<Long> ids)
	{
		this.ids = ids;
	}

	public void setRefType(String refType)
	{
		this.refType = refType;
	}

	public void setStudentId(long studentId)
	{
		this.studentId = studentId;
	}

	public void setTotalMonthly(BigDecimal totalMonthly)
	{
		this.totalMonthly = totalMonthly;
	}

	public void setTotalYearly(BigDecimal totalYearly)
	{
		this.totalYearly = totalYearly;
	}
}
