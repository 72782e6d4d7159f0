package com.as.common.messages;

import java.io.Serializable;

/** PrintConfig: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintConfig implements Serializable, ReportSettings
{
	private static final long serialVersionUID = 1L;

	private int detailFontIncrease;
	private int copies;
	private Object pageNumber;
	private int addressStyle;
	private Object headingGroupId;
	private int format;
	private boolean groupItems;
	private Object separator;
	private Object notes;
	private boolean printPartyCode;
	private boolean alternateHeading;
	private Object type;
	private Object packs;
	private Object taxFormat;
	private boolean printRemarks;
	private int summaryStyle;
	private boolean printLogo;
	private int fontSize;
	private boolean printStamp;
	private Object taxSeparator;

	public int getDetailFontIncrease()
	{
		return detailFontIncrease;
	}

	public int getCopies()
	{
		return copies;
	}

	/** The copies printed when no other count is given: the configured copies, one when none is set (as the report viewer prints one without a layout). */
	public int getDefaultCopies()
	{
		return copies > 0 ? copies : 1;
	}

	public Object getPageNumber()
	{
		return pageNumber;
	}

	public int getAddressStyle()
	{
		return addressStyle;
	}

	public Object getHeadingGroupId()
	{
		return headingGroupId;
	}

	public int getFormat()
	{
		return format;
	}

	public boolean isGroupItems()
	{
		return groupItems;
	}

	public Object getSeparator()
	{
		return separator;
	}

	public Object getNotes()
	{
		return notes;
	}

	public boolean isPrintPartyCode()
	{
		return printPartyCode;
	}

	public boolean isAlternateHeading()
	{
		return alternateHeading;
	}

	public Object getType()
	{
		return type;
	}

	public Object getPacks()
	{
		return packs;
	}

	public Object getTaxFormat()
	{
		return taxFormat;
	}

	public boolean isPrintRemarks()
	{
		return printRemarks;
	}

	public int getSummaryStyle()
	{
		return summaryStyle;
	}

	public boolean isPrintLogo()
	{
		return printLogo;
	}

	public int getFontSize()
	{
		return fontSize;
	}

	public boolean isPrintStamp()
	{
		return printStamp;
	}

	public Object getTaxSeparator()
	{
		return taxSeparator;
	}
}
