package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** StockLevel: plain data carried to and from the server, with the fields its callers set and read. */
public class StockLevel extends Message
{
	private static final long serialVersionUID = 1L;

	private BigDecimal level;

	public BigDecimal getLevel()
	{
		return level;
	}

	public void setLevel(BigDecimal level)
	{
		this.level = level;
	}
}
