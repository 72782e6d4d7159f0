/*
 * Holds the filter for one item-tracking request: an item's id, name, unit and variant code, a
 * code, a from/to date pair, and type and style ids. Each field is written through its own setter,
 * and the class itself reads none of them back.
 */
package com.as.common.messages;

import com.as.common.Message;

/** ItemTrackRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemTrackRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long itemId;
	private String itemName;
	private String unit;
	private Object code;
	/**
	 * code, fromDate and toDate are typed Object, so any value is stored as given, and no date
	 * type, format or order is checked here; unset ids stay 0 and unset references stay null.
	 */
	private Object fromDate;
	private Object toDate;
	private long typeId;
	private long styleId;
	private String variantCode;

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setUnit(String unit)
	{
		this.unit = unit;
	}

	public void setVariantCode(String variantCode)
	{
		this.variantCode = variantCode;
	}

	public void setCode(Object code)
	{
		this.code = code;
	}

	public void setFromDate(Object fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Object toDate)
	{
		this.toDate = toDate;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}
}
