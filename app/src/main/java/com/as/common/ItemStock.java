package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** ItemStock: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemStock implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal openingQty;
	private BigDecimal openingRate;
	private long styleId;
	private long typeId;
	private long id;
	private BigDecimal closingQty;

	public BigDecimal getOpeningQty()
	{
		return openingQty;
	}

	public BigDecimal getOpeningRate()
	{
		return openingRate;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getId()
	{
		return id;
	}

	public BigDecimal getClosingQty()
	{
		return closingQty;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}
}
