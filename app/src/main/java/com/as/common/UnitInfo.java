package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * UnitInfo: the unit a bill line is entered in (BillCalculator.findUnit): the product's own unit or
 * one of its alternate units (028's alternate unit relations), with its name and decimals and the
 * factor to the product's own unit - how many of the product's units one of this unit holds (1 for
 * the product's own unit; for an alternate unit the relation's quantity over its alternate quantity,
 * e.g. 12 Pcs = 1 Box gives 12).
 */
public class UnitInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long unitId;
	private String name;
	private int decimals;
	private boolean alternate;
	private BigDecimal factor = BigDecimal.ONE;

	public UnitInfo()
	{
	}

	public UnitInfo(Unit unit, boolean alternate, BigDecimal factor)
	{
		if (unit != null) {
			this.unitId = unit.getId();
			this.name = unit.getName();
			this.decimals = unit.getDecimals();
		}
		this.alternate = alternate;
		if (factor != null) {
			this.factor = factor;
		}
	}

	public long getUnitId()
	{
		return unitId;
	}

	public String getName()
	{
		return name;
	}

	public int getDecimals()
	{
		return decimals;
	}

	/** True for an alternate unit of the product, false for its own unit. */
	public boolean isAlternate()
	{
		return alternate;
	}

	/** How many of the product's own units one of this unit holds. */
	public BigDecimal getFactor()
	{
		return factor;
	}
}
