/*
 * Carries the parameters of a fee month request or report, with a section, academic year, term,
 * subject, class ids and month range. It builds on the fields it inherits from Institute. Several
 * values are typed Object and are returned exactly as set, so the reader must know the type the
 * writer used. Some fields have only setters and others only getters in this class.
 */
package com.as.common.messages;

import java.util.Vector;

/** FeeMonthMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FeeMonthMessage extends Institute
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private long sectionId;
	/**
	 * A long here, while FeeGenerationMessage keeps its academic year as text.
	 */
	private long academicYearId;
	private String command;
	private long studentId;
	private long termId;
	/**
	 * All class ids travel in one String; no splitting or parsing happens in this class.
	 */
	private String classIds;
	private long subjectId;
	private String refType;
	private Vector data;
	/**
	 * printRequest, deletionRequest, monthIndex, month and entries have getters but no setters
	 * here. On an instance filled only through this class they read false, 0 or null.
	 */
	private boolean printRequest;
	/**
	 * fromMonth, period, feeDate and toMonth are Object, so their getters do no conversion. A
	 * caller that stored an Integer gets the same Integer back.
	 */
	private Object fromMonth;
	private boolean deletionRequest;
	private Vector promotions;
	private int monthIndex;
	private int month;
	private Vector entries;
	private Object period;
	private String reportKey;
	private Object feeDate;
	private Object toMonth;

	public Vector getData()
	{
		return data;
	}

	public long getSectionId()
	{
		return sectionId;
	}

	public boolean isPrintRequest()
	{
		return printRequest;
	}

	public Object getFromMonth()
	{
		return fromMonth;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}


	public void setPromotions(Vector promotions)
	{
		this.promotions = promotions;
	}

	public Vector getPromotions()
	{
		return promotions;
	}

	public String getCommand()
	{
		return command;
	}

	public long getAcademicYearId()
	{
		return academicYearId;
	}

	public int getMonthIndex()
	{
		return monthIndex;
	}

	public int getMonth()
	{
		return month;
	}


	public Vector getEntries()
	{
		return entries;
	}

	public Object getPeriod()
	{
		return period;
	}

	public String getReportKey()
	{
		return reportKey;
	}


	public Object getFeeDate()
	{
		return feeDate;
	}

	public Object getToMonth()
	{
		return toMonth;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}



	public void setSectionId(long sectionId)
	{
		this.sectionId = sectionId;
	}

	public void setAcademicYearId(long academicYearId)
	{
		this.academicYearId = academicYearId;
	}


	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setStudentId(long studentId)
	{
		this.studentId = studentId;
	}

	public void setTermId(long termId)
	{
		this.termId = termId;
	}

	public void setClassIds(String classIds)
	{
		this.classIds = classIds;
	}

	public void setSubjectId(long subjectId)
	{
		this.subjectId = subjectId;
	}


	public void setRefType(String refType)
	{
		this.refType = refType;
	}

	public void setFeeDate(Object feeDate)
	{
		this.feeDate = feeDate;
	}

	public void setFromMonth(Object fromMonth)
	{
		this.fromMonth = fromMonth;
	}

	public void setPeriod(Object period)
	{
		this.period = period;
	}

	public void setToMonth(Object toMonth)
	{
		this.toMonth = toMonth;
	}

	/**
	 * Stores the caller's Vector reference, not a copy, so later changes to that Vector show
	 * through getData. The same holds for setPromotions.
	 */
	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setReportKey(String reportKey)
	{
		this.reportKey = reportKey;
	}
}
