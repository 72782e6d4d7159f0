/*
 * Carries a set of print layout options as a Serializable object that also implements
 * ReportSettings. Every field except fontSize is exposed only through a getter, and fontSize only
 * through a setter. A newly built instance therefore reports zero, false or null for all of them.
 * None of the fields is transient, so deserializing a stream written from a filled instance
 * restores all of them.
 */
package com.as.common.messages;

import java.io.Serializable;

/** PrintEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintEntry implements Serializable, ReportSettings
{
	private static final long serialVersionUID = 1L;

	private int detailFontIncrease;
	private int copies;
	private int fontSize;
	private int totalsStyle;
	private Object pageNumber;
	private int addressStyle;
	private boolean printAlias;
	private int format;
	private boolean groupItems;
	private Object separator;
	private Object reportId;
	private Object notes;
	private boolean forStamp;
	private Object type;
	private boolean printPartyCode;
	private Object packs;
	private int descriptionStyle;
	private boolean printRemarks;
	private boolean printLogo;
	/**
	 * largeFontSize is a value of its own; getLargeFontSize never reads fontSize, and setFontSize
	 * never changes largeFontSize.
	 */
	private int largeFontSize;

	public int getDetailFontIncrease()
	{
		return detailFontIncrease;
	}

	public int getCopies()
	{
		return copies;
	}

	public int getTotalsStyle()
	{
		return totalsStyle;
	}

	public Object getPageNumber()
	{
		return pageNumber;
	}

	public int getAddressStyle()
	{
		return addressStyle;
	}

	public boolean isPrintAlias()
	{
		return printAlias;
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

	public Object getReportId()
	{
		return reportId;
	}

	public Object getNotes()
	{
		return notes;
	}

	public boolean isForStamp()
	{
		return forStamp;
	}

	public Object getType()
	{
		return type;
	}

	public boolean isPrintPartyCode()
	{
		return printPartyCode;
	}

	public Object getPacks()
	{
		return packs;
	}

	public int getDescriptionStyle()
	{
		return descriptionStyle;
	}

	public boolean isPrintRemarks()
	{
		return printRemarks;
	}

	public boolean isPrintLogo()
	{
		return printLogo;
	}

	public int getLargeFontSize()
	{
		return largeFontSize;
	}

	/**
	 * fontSize has no getter in this class, so a value set here stays in the object and its
	 * serialized form but is not read back through this class.
	 */
	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
	}
}
