/*
 * Carries the options for a print job as a Serializable object that also implements
 * ReportSettings: copies, page length, format, printer type, form and many layout flags. Callers
 * set the few numeric values that have setters (mode, format, page length, print mode, copies,
 * printer type, form id) and read the rest through getters. mode and printMode can be written but
 * not read back through this class. Fields with no setter keep Java's defaults, so on a new
 * instance they read as 0, false or null.
 */
package com.as.common.messages;

import java.io.Serializable;

/** PrintOptions: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintOptions implements Serializable, ReportSettings
{
	private static final long serialVersionUID = 1L;

	private int detailFontIncrease;
	private int copies;
	private int mode;
	private int format;
	private int pageLength;
	private int printMode;
	private int voucherType;
	private Object formatCode;
	private Object itemNameOptions;
	private Object packs;
	/**
	 * packed (a flag) and packs (an Object) are separate fields; setting or reading one has no
	 * effect on the other.
	 */
	private boolean packed;
	private boolean groupDuplicates;
	private int fontSize;
	private boolean stampShown;
	private Object voucherCategory;
	private Object pageNumber;
	private Object itemNameFormat;
	private int printType;
	private boolean printRemarks;
	private boolean bookToShown;
	private int formId;
	private boolean accountHeading;
	private boolean agentVoucher;
	private Object logoBorder;
	private Object separatorLine;
	private boolean printStamp;
	private Object itemNameStyle;
	private boolean qtyChallan;
	/**
	 * qtyChallan and quantityChallan are two independent flags with their own getters;
	 * isQtyChallan never consults quantityChallan, nor the reverse.
	 */
	private boolean quantityChallan;
	private Object itemNameSeparator;
	private Object separator;
	private Object headingIndex;
	private boolean logoShown;
	/**
	 * bookId is the only long id here; formId and templateId are int and formatId is an Object.
	 */
	private long bookId;
	private Object stampText;
	private Object timeFormat;
	/**
	 * printFormat, format, formatCode and formatId are four separate values; setFormat writes only
	 * format, so getPrintFormat, getFormatCode and getFormatId are unaffected by it.
	 */
	private int printFormat;
	private boolean addressLines;
	private int printerType;
	private boolean quantityAnnexure;
	private int addressStyle;
	private boolean secondaryAttributeShown;
	/**
	 * category is typed Category rather than Object, so callers get it without a cast; on a new
	 * instance it is null.
	 */
	private Category category;
	private int altPrintType;
	private Object formatId;
	private Object notes;
	private boolean primaryAttributeShown;
	private int layout;
	private boolean internalNumbering;
	private boolean printPartyName;
	private int templateId;
	private boolean printLogo;
	private int addressFormat;

	public int getDetailFontIncrease()
	{
		return detailFontIncrease;
	}

	public int getCopies()
	{
		return copies;
	}

	public int getVoucherType()
	{
		return voucherType;
	}

	public Object getFormatCode()
	{
		return formatCode;
	}

	public Object getItemNameOptions()
	{
		return itemNameOptions;
	}

	public int getPageLength()
	{
		return pageLength;
	}

	public Object getPacks()
	{
		return packs;
	}

	public boolean isPacked()
	{
		return packed;
	}

	public boolean isGroupDuplicates()
	{
		return groupDuplicates;
	}

	public int getFontSize()
	{
		return fontSize;
	}

	public boolean isStampShown()
	{
		return stampShown;
	}

	public Object getVoucherCategory()
	{
		return voucherCategory;
	}

	public Object getPageNumber()
	{
		return pageNumber;
	}

	public Object getItemNameFormat()
	{
		return itemNameFormat;
	}

	public int getPrintType()
	{
		return printType;
	}

	public boolean isPrintRemarks()
	{
		return printRemarks;
	}

	public boolean isBookToShown()
	{
		return bookToShown;
	}

	public int getFormId()
	{
		return formId;
	}

	public boolean isAccountHeading()
	{
		return accountHeading;
	}

	public boolean isAgentVoucher()
	{
		return agentVoucher;
	}

	public Object getLogoBorder()
	{
		return logoBorder;
	}

	public Object getSeparatorLine()
	{
		return separatorLine;
	}

	public boolean isPrintStamp()
	{
		return printStamp;
	}

	public Object getItemNameStyle()
	{
		return itemNameStyle;
	}

	public boolean isQtyChallan()
	{
		return qtyChallan;
	}

	public boolean isQuantityChallan()
	{
		return quantityChallan;
	}

	public int getFormat()
	{
		return format;
	}

	public Object getItemNameSeparator()
	{
		return itemNameSeparator;
	}

	public Object getSeparator()
	{
		return separator;
	}

	public Object getHeadingIndex()
	{
		return headingIndex;
	}

	public boolean isLogoShown()
	{
		return logoShown;
	}

	public long getBookId()
	{
		return bookId;
	}

	public Object getStampText()
	{
		return stampText;
	}

	public Object getTimeFormat()
	{
		return timeFormat;
	}

	public int getPrintFormat()
	{
		return printFormat;
	}

	/**
	 * Returns the boolean addressLines; it is the one boolean here read with a get- prefix, so
	 * callers use getAddressLines, not isAddressLines.
	 */
	public boolean getAddressLines()
	{
		return addressLines;
	}

	public int getPrinterType()
	{
		return printerType;
	}

	public boolean isQuantityAnnexure()
	{
		return quantityAnnexure;
	}

	public int getAddressStyle()
	{
		return addressStyle;
	}

	public boolean isSecondaryAttributeShown()
	{
		return secondaryAttributeShown;
	}

	public Category getCategory()
	{
		return category;
	}

	public int getAltPrintType()
	{
		return altPrintType;
	}

	public Object getFormatId()
	{
		return formatId;
	}

	public Object getNotes()
	{
		return notes;
	}

	public boolean isPrimaryAttributeShown()
	{
		return primaryAttributeShown;
	}

	public int getLayout()
	{
		return layout;
	}

	public boolean isInternalNumbering()
	{
		return internalNumbering;
	}

	public boolean isPrintPartyName()
	{
		return printPartyName;
	}

	public int getTemplateId()
	{
		return templateId;
	}

	public boolean isPrintLogo()
	{
		return printLogo;
	}

	public int getAddressFormat()
	{
		return addressFormat;
	}

	/**
	 * mode has no getter in this class; the value set here is not returned by getPrintType,
	 * getLayout or any other accessor.
	 */
	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public void setFormat(int format)
	{
		this.format = format;
	}

	public void setPageLength(int pageLength)
	{
		this.pageLength = pageLength;
	}

	/**
	 * printMode is also write-only here, and it is distinct from printType and altPrintType, which
	 * have getters but no setters.
	 */
	public void setPrintMode(int printMode)
	{
		this.printMode = printMode;
	}

	public void setCopies(int copies)
	{
		this.copies = copies;
	}

	public void setPrinterType(int printerType)
	{
		this.printerType = printerType;
	}

	public void setFormId(int formId)
	{
		this.formId = formId;
	}
}
