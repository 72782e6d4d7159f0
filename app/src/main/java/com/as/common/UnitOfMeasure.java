package com.as.common;

import java.io.Serializable;

/** A unit of measure as the production tables read it (UnitRecord): its scale is the unit's decimal places. */
public abstract class UnitOfMeasure implements Serializable
{
	private static final long serialVersionUID = 1L;

	public abstract int getScale();
}
