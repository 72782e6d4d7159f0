package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** StockRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class StockRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private long stockId;
	private long batchId;
	private String action;
	private Vector results;
	private long itemId;

	public Vector getResults()
	{
		return results;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setStockId(long stockId)
	{
		this.stockId = stockId;
	}

	public void setBatchId(long batchId)
	{
		this.batchId = batchId;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}
}
