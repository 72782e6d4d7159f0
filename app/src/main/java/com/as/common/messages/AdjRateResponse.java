/*
 * Carries a rate adjustment for an item. The client sets the level, purchase flag, unit, rows,
 * type and style names, rate, rate type and remarks. Getters return the item, names, rate and
 * remarks, and each accessor touches one field with no checks.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AdjRateResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class AdjRateResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String level;
	private boolean purchase;
	private String oldName;
	private int unitId;
	private Vector rows;
	private String typeName;
	/**
	 * rate is an Object, but setRate takes a BigDecimal, so a value set that way reads back from
	 * getRate as a BigDecimal that callers must cast.
	 */
	private Object rate;
	private long itemId;
	private String styleName;
	private Object remarks;
	private Object rateType;

	public String getTypeName()
	{
		return typeName;
	}

	public Object getRate()
	{
		return rate;
	}

	public long getItemId()
	{
		return itemId;
	}

	public String getStyleName()
	{
		return styleName;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public void setLevel(String level)
	{
		this.level = level;
	}

	public void setPurchase(boolean purchase)
	{
		this.purchase = purchase;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setUnitId(int unitId)
	{
		this.unitId = unitId;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public void setRateType(Object rateType)
	{
		this.rateType = rateType;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public void setStyleName(String styleName)
	{
		this.styleName = styleName;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	/** Set by the 004 finance forms. */
	public void setRate(java.math.BigDecimal rate)
	{
		this.rate = rate;
	}
}
