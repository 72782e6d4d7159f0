/*
 * Carries the heading and layout settings of a printed document as a Serializable object
 * implementing ReportSettings: office phone, fax, email, station, registered office, tax numbers,
 * stamp, code prefix and suffix, and item and group print formats. The class has getters only. A
 * new instance reads 0, false or null for every field, and real values come from a filled or
 * deserialized instance.
 */
package com.as.common.messages;

import java.io.Serializable;

/** PrintSettings: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintSettings implements Serializable, ReportSettings
{
	private static final long serialVersionUID = 1L;

	private int detailFontIncrease;
	private int copies;
	private boolean showPartyPrefix;
	private boolean showPacking;
	/**
	 * taxRegistration and taxNumbers are two separate TaxDetails references; each getter returns
	 * its own field, and either may be null.
	 */
	private TaxDetails taxRegistration;
	private boolean typeNameShown;
	private Object officePhone;
	private boolean styleNameShown;
	private String stampName;
	private String rateFormat;
	private int fontSize;
	private Object pageNumber;
	/**
	 * exchangeRate is a BigDecimal that reads null, not 1, when unset; arithmetic on it without a
	 * check throws NullPointerException.
	 */
	private java.math.BigDecimal exchangeRate;
	private int itemPrintFormat;
	private Object registeredOffice;
	private Object fax;
	private Object printTimeFormat;
	private TaxDetails taxNumbers;
	private String codePrefix;
	/**
	 * registeredOffice and regOffice are distinct Object fields, read by getRegisteredOffice and
	 * getRegOffice; neither falls back to the other when null.
	 */
	private Object regOffice;
	private boolean printStamp;
	private int groupPrintFormat;
	private Object email;
	private int format;
	private Object separator;
	private Object officeNo;
	private boolean printPack;
	private Object station;
	private int printFormat;
	private int itemDescMode;
	private int footerStyle;
	private boolean groupItems;
	/**
	 * notes is a String here, while descriptive fields such as code, station and email are typed
	 * Object and need a cast or toString by their readers.
	 */
	private String notes;
	/**
	 * codePrefix and codeSuffix are held apart from code; getCode returns only the code value,
	 * with no prefix or suffix joined to it.
	 */
	private String codeSuffix;
	private Object code;
	private boolean printLogo;
	private Object headingType;

	public int getDetailFontIncrease()
	{
		return detailFontIncrease;
	}

	public int getCopies()
	{
		return copies;
	}

	public boolean isShowPartyPrefix()
	{
		return showPartyPrefix;
	}

	public boolean isShowPacking()
	{
		return showPacking;
	}

	public TaxDetails getTaxRegistration()
	{
		return taxRegistration;
	}

	public boolean isTypeNameShown()
	{
		return typeNameShown;
	}

	public Object getOfficePhone()
	{
		return officePhone;
	}

	public boolean isStyleNameShown()
	{
		return styleNameShown;
	}

	public String getStampName()
	{
		return stampName;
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

	public java.math.BigDecimal getExchangeRate()
	{
		return exchangeRate;
	}

	public int getItemPrintFormat()
	{
		return itemPrintFormat;
	}

	public Object getRegisteredOffice()
	{
		return registeredOffice;
	}

	public Object getFax()
	{
		return fax;
	}

	public Object getPrintTimeFormat()
	{
		return printTimeFormat;
	}

	public TaxDetails getTaxNumbers()
	{
		return taxNumbers;
	}

	public String getCodePrefix()
	{
		return codePrefix;
	}

	public Object getRegOffice()
	{
		return regOffice;
	}

	public boolean isPrintStamp()
	{
		return printStamp;
	}

	public int getGroupPrintFormat()
	{
		return groupPrintFormat;
	}

	public Object getEmail()
	{
		return email;
	}

	public int getFormat()
	{
		return format;
	}

	public Object getSeparator()
	{
		return separator;
	}

	public Object getOfficeNo()
	{
		return officeNo;
	}

	public boolean isPrintPack()
	{
		return printPack;
	}

	public Object getStation()
	{
		return station;
	}

	public int getPrintFormat()
	{
		return printFormat;
	}

	public int getItemDescMode()
	{
		return itemDescMode;
	}

	public int getFooterStyle()
	{
		return footerStyle;
	}

	public boolean isGroupItems()
	{
		return groupItems;
	}

	public String getNotes()
	{
		return notes;
	}

	public String getCodeSuffix()
	{
		return codeSuffix;
	}

	public Object getCode()
	{
		return code;
	}

	public boolean isPrintLogo()
	{
		return printLogo;
	}

	public Object getHeadingType()
	{
		return headingType;
	}
}
