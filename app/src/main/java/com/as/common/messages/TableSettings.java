package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TableSettings: seating of a restaurant table (capacity, and whether it is strict). */
public class TableSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal capacity;
	private boolean strict;

	public BigDecimal getCapacity()
	{
		return capacity;
	}

	public void setCapacity(BigDecimal capacity)
	{
		this.capacity = capacity;
	}

	public boolean isStrict()
	{
		return strict;
	}

	public boolean getStrict()
	{
		return strict;
	}

	public void setStrict(boolean strict)
	{
		this.strict = strict;
	}
}
