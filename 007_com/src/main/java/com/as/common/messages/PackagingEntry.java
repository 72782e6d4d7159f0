package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** PackagingEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PackagingEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private Object itemId;
	private Object unitId;
	private int altUnitId;
	private BigDecimal qty;
	private long styleId;
	private Object typeId;
	private BigDecimal altQty;

	public int getAltUnitId()
	{
		return altUnitId;
	}

	public Object getUnitId()
	{
		return unitId;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getTypeId()
	{
		return typeId;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public BigDecimal getAltQty()
	{
		return altQty;
	}

	public void setItemId(Object itemId)
	{
		this.itemId = itemId;
	}

	public void setUnitId(Object unitId)
	{
		this.unitId = unitId;
	}

	public void setTypeId(Object typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setAltUnitId(int altUnitId)
	{
		this.altUnitId = altUnitId;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public void setAltQty(BigDecimal altQty)
	{
		this.altQty = altQty;
	}
}
