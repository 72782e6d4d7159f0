/*
 * Carries print settings for a report as a Serializable object that also implements
 * ReportSettings: rate prefix, suffix, format and factor, heading set, tax print mode, job and
 * group names, and category. Every field is read through a getter and none has a setter in this
 * class. A new instance reports 0, false or null throughout, while a deserialized instance returns
 * whatever the stream held.
 */
package com.as.common.messages;

import java.io.Serializable;

/** PrintSetting: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintSetting implements Serializable, ReportSettings
{
	private static final long serialVersionUID = 1L;

	private int detailFontIncrease;
	private int copies;
	private int descriptionMode;
	private long headingSetId;
	/**
	 * ratePrefix and rateSuffix are plain Strings kept apart from rateFormat; getRateFormat
	 * returns only the format string, without either of them.
	 */
	private String ratePrefix;
	private String rateFormat;
	private int fontSize;
	private Object pageNumber;
	private boolean printRemarks;
	private Object printTimeFormat;
	/**
	 * rateFactor reads null on a new instance rather than 1, so multiplying by it without a check
	 * throws NullPointerException.
	 */
	private java.math.BigDecimal rateFactor;
	private boolean printStamp;
	private int reportType;
	private String rateSuffix;
	private boolean printPartyHeader;
	private Object separator;
	private int taxPrintMode;
	private boolean showAlias;
	private boolean groupRows;
	private Object notes;
	private boolean printLogo;
	private Object jobId;
	private Object groupName;
	private Object jobName;
	/**
	 * category is typed Category, so it is returned without a cast; it is null until filled.
	 */
	private Category category;

	public int getDetailFontIncrease()
	{
		return detailFontIncrease;
	}

	public int getCopies()
	{
		return copies;
	}

	public int getDescriptionMode()
	{
		return descriptionMode;
	}

	public long getHeadingSetId()
	{
		return headingSetId;
	}

	public String getRatePrefix()
	{
		return ratePrefix;
	}

	public String getRateFormat()
	{
		return rateFormat;
	}

	public int getFontSize()
	{
		return fontSize;
	}

	public Object getPageNumber()
	{
		return pageNumber;
	}

	public boolean isPrintRemarks()
	{
		return printRemarks;
	}

	public Object getPrintTimeFormat()
	{
		return printTimeFormat;
	}

	public java.math.BigDecimal getRateFactor()
	{
		return rateFactor;
	}

	public boolean isPrintStamp()
	{
		return printStamp;
	}

	public int getReportType()
	{
		return reportType;
	}

	public String getRateSuffix()
	{
		return rateSuffix;
	}

	public boolean isPrintPartyHeader()
	{
		return printPartyHeader;
	}

	public Object getSeparator()
	{
		return separator;
	}

	public int getTaxPrintMode()
	{
		return taxPrintMode;
	}

	public boolean isShowAlias()
	{
		return showAlias;
	}

	public boolean isGroupRows()
	{
		return groupRows;
	}

	public Object getNotes()
	{
		return notes;
	}

	public boolean isPrintLogo()
	{
		return printLogo;
	}

	public Object getJobId()
	{
		return jobId;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public Object getJobName()
	{
		return jobName;
	}

	public Category getCategory()
	{
		return category;
	}
}
