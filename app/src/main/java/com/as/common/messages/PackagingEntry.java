/*
 * Describes one packaging line: an item id, a quantity in one unit and an alternate quantity in a
 * second unit, plus style and type ids. Each field has a getter and a setter, and nothing converts
 * between the two quantities.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** PackagingEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PackagingEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private long itemId;
	private long unitId;
	/**
	 * altUnitId pairs with altQty in the same way that unitId pairs with qty. The long ids default
	 * to 0 and the BigDecimal quantities to null until they are set.
	 */
	private long altUnitId;
	private BigDecimal qty;
	private long styleId;
	private long typeId;
	private BigDecimal altQty;

	public long getAltUnitId()
	{
		return altUnitId;
	}

	public long getUnitId()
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

	public long getTypeId()
	{
		return typeId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getAltQty()
	{
		return altQty;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setUnitId(long unitId)
	{
		this.unitId = unitId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setAltUnitId(long altUnitId)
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
