package com.as.common.messages;

import com.as.common.Message;

/** ShelfStockRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ShelfStockRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private int rows;
	private String action;
	private long shelfId;

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setShelfId(long shelfId)
	{
		this.shelfId = shelfId;
	}
}
