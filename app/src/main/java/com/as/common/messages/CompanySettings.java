/*
 * Holds a company's print settings as serializable, read-only data. It also serves as the
 * ReportSettings a report reads for its detail font increase and copy count.
 */
package com.as.common.messages;

import java.io.Serializable;

/** CompanySettings: a company's print settings (description style, logo, separator, time format, notes), also the report options. */
public class CompanySettings implements Serializable, ReportSettings
{
	private static final long serialVersionUID = 1L;

	private int descriptionStyle;
	private int descriptionOptions;
	private boolean logoPrinted;
	private String separator;
	private int timeFormat;
	private String notes;
	private int detailFontIncrease;
	private int copies;

	public int getDescriptionStyle()
	{
		return descriptionStyle;
	}

	public int getDescriptionOptions()
	{
		return descriptionOptions;
	}

	public boolean isLogoPrinted()
	{
		return logoPrinted;
	}

	public String getSeparator()
	{
		return separator;
	}

	public int getTimeFormat()
	{
		return timeFormat;
	}

	public String getNotes()
	{
		return notes;
	}

	@Override
	public int getDetailFontIncrease()
	{
		return detailFontIncrease;
	}

	@Override
	public int getCopies()
	{
		return copies;
	}
}
