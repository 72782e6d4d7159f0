/*
 * Carries the inputs and totals of a fee generation request: class, student, academic year, month
 * range, period, charges and the cheque receipt. The same stored value can be reached by two
 * names: getPeriod and getPeriodMonths both read periodMonths, and getFeeDate and getDate both
 * read date. Many fields have setters but no getters here. Among them are the command, start
 * month, frequency, the class, person, user-defined and grand totals, the cheque and the reference
 * type.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** FeeGenerationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FeeGenerationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int fromMonth;
	private long periodMonths;
	private String command;
	private Vector charges;
	/**
	 * Boxed, so unlike the int fromMonth it can hold null when no start month is chosen.
	 */
	private Integer startMonth;
	private boolean deletionRequest;
	private long frequency;
	private BigDecimal classTotal;
	private BigDecimal classAmount;
	private BigDecimal personTotal;
	private BigDecimal personAmount;
	private BigDecimal userDefinedTotal;
	private BigDecimal grandTotal;
	private ChequeReceiptMessage cheque;
	private String refType;
	/**
	 * A Long, so getFeeId returns null until it is set. Unboxing that null into a long throws
	 * NullPointerException.
	 */
	private Long feeId;
	private long monthBase;
	/**
	 * Stored as text whichever setAcademicYearId overload is used. For example, a Long of 12
	 * becomes "12".
	 */
	private String academicYearId;
	private String operation;
	private boolean voucherGenerated;
	private long classId;
	private long toMonth;

	public Long getFeeId()
	{
		return feeId;
	}

	public int getFromMonth()
	{
		return fromMonth;
	}

	public long getMonthBase()
	{
		return monthBase;
	}

	public String getAcademicYearId()
	{
		return academicYearId;
	}

	public String getOperation()
	{
		return operation;
	}

	public boolean isVoucherGenerated()
	{
		return voucherGenerated;
	}

	/** The months a fee covers: the period the fee generation form sets (setPeriodMonths). */
	public long getPeriod()
	{
		return periodMonths;
	}

	public long getClassId()
	{
		return classId;
	}

	/** The fee date: the date the fee generation form sets (setDate). */
	public Object getFeeDate()
	{
		// Returns the same date field as getDate, but typed as Object, so readers must cast it to
		// java.util.Date.
		return date;
	}

	public long getToMonth()
	{
		return toMonth;
	}

	public void setFromMonth(int fromMonth)
	{
		this.fromMonth = fromMonth;
	}

	public void setPeriodMonths(long periodMonths)
	{
		this.periodMonths = periodMonths;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setCharges(Vector charges)
	{
		this.charges = charges;
	}

	public void setStartMonth(Integer startMonth)
	{
		this.startMonth = startMonth;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setFrequency(long frequency)
	{
		this.frequency = frequency;
	}

	public void setClassTotal(BigDecimal classTotal)
	{
		this.classTotal = classTotal;
	}

	public void setClassAmount(BigDecimal classAmount)
	{
		this.classAmount = classAmount;
	}

	public void setPersonTotal(BigDecimal personTotal)
	{
		this.personTotal = personTotal;
	}

	public void setPersonAmount(BigDecimal personAmount)
	{
		this.personAmount = personAmount;
	}

	public void setUserDefinedTotal(BigDecimal userDefinedTotal)
	{
		this.userDefinedTotal = userDefinedTotal;
	}

	public void setGrandTotal(BigDecimal grandTotal)
	{
		this.grandTotal = grandTotal;
	}

	public void setCheque(ChequeReceiptMessage cheque)
	{
		this.cheque = cheque;
	}

	public void setRefType(String refType)
	{
		this.refType = refType;
	}

	public void setToMonth(long toMonth)
	{
		this.toMonth = toMonth;
	}

	public Vector getCharges()
	{
		return charges;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	private long studentId;

	public long getStudentId()
	{
		return studentId;
	}

	public void setStudentId(long studentId)
	{
		this.studentId = studentId;
	}

	/** The date as the dialogs format it (AppHelper.formatDate). */
	public void setDate(String date)
	{
		// Whatever AppHelper.parseDate returns for the text replaces any earlier date. A bare
		// setDate(null) does not compile, because null fits both the String and the Date
		// overloads.
		this.date = com.as.common.utils.AppHelper.parseDate(date);
	}

	public void setAcademicYearId(Long academicYearId)
	{
		// A null Long leaves the field null rather than the text "null". As with setDate, a bare
		// null argument is ambiguous between the two overloads.
		this.academicYearId = academicYearId == null ? null : String.valueOf(academicYearId);
	}

	public void setAcademicYearId(String academicYearId)
	{
		this.academicYearId = academicYearId;
	}

	public void setClassId(long classId)
	{
		this.classId = classId;
	}

	private java.util.Date date;

	public java.util.Date getDate()
	{
		return date;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	/**
	 * Reads the same periodMonths as getPeriod, so the two can never disagree.
	 */
	public long getPeriodMonths()
	{
		return periodMonths;
	}
}
