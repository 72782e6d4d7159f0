/*
 * Holds a print-slip configuration on top of the PrintSettings base and the ReportSettings
 * contract. It is mostly flags, formats and ids that slip printing reads through getters. Only
 * active, printMarka and layout can be changed through this class. getCode is overridden to return
 * the slip type, so code that picks a setting by its code matches on slipType rather than on
 * anything the base class holds.
 */
package com.as.common.messages;

import java.io.Serializable;

/** SlipConfig: plain data carried to and from the server, with the fields its callers set and read. */
public class SlipConfig extends PrintSettings implements Serializable, ReportSettings
{
	private static final long serialVersionUID = 1L;

	private boolean active;
	private boolean printMarka;
	/**
	 * An int that a plain getter and setter pass through unchanged; it defaults to 0 when never
	 * set.
	 */
	private int layout;
	private boolean showDeliveryDate;
	private boolean showSupplierDetails;
	/**
	 * The formats, options, packs, label and custom-field values are typed Object, so readers must
	 * cast them to whatever type the sender stored.
	 */
	private Object timeFormat;
	private Object nameFormat;
	private Object nameOptions;
	private Object packs;
	private Object labelStyle;
	private long reportId;
	private boolean showSecondAttribute;
	private Object slipType;
	private Object labelOptions;
	private Object customFields;
	private boolean hideProcess;
	private boolean showStamp;
	private boolean showRemarks;
	/**
	 * A field of its own, distinct from hideProcess; each has its own getter, and setting one
	 * never changes the other.
	 */
	private boolean processHidden;
	/**
	 * An int, unlike reportId and id, which are longs, so the two kinds of id are not
	 * interchangeable without a cast.
	 */
	private int headingId;
	private boolean showFirstAttribute;
	private long id;

	public boolean isShowDeliveryDate()
	{
		return showDeliveryDate;
	}


	public boolean isShowSupplierDetails()
	{
		return showSupplierDetails;
	}

	public Object getTimeFormat()
	{
		return timeFormat;
	}

	public Object getNameFormat()
	{
		return nameFormat;
	}

	public Object getNameOptions()
	{
		return nameOptions;
	}

	public Object getPacks()
	{
		return packs;
	}


	public Object getLabelStyle()
	{
		return labelStyle;
	}

	public long getReportId()
	{
		return reportId;
	}

	public int getLayout()
	{
		return layout;
	}

	public boolean isShowSecondAttribute()
	{
		return showSecondAttribute;
	}

	public Object getSlipType()
	{
		return slipType;
	}

	public Object getLabelOptions()
	{
		return labelOptions;
	}

	public Object getCustomFields()
	{
		return customFields;
	}

	public boolean isHideProcess()
	{
		return hideProcess;
	}

	public boolean isShowStamp()
	{
		return showStamp;
	}


	public boolean isShowRemarks()
	{
		return showRemarks;
	}


	public boolean isProcessHidden()
	{
		return processHidden;
	}

	public int getHeadingId()
	{
		return headingId;
	}

	public boolean isPrintMarka()
	{
		return printMarka;
	}

	public boolean isShowFirstAttribute()
	{
		return showFirstAttribute;
	}

	public long getId()
	{
		return id;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void setPrintMarka(boolean printMarka)
	{
		this.printMarka = printMarka;
	}

	public void setLayout(int layout)
	{
		this.layout = layout;
	}


	/** The slip type is the code a print setting is picked by (005 BatchSlipPanel's "PR"). */
	@Override
	public Object getCode()
	{
		// Returns null when no slip type was set, so a lookup by code then gets null back.
		return slipType;
	}
}
