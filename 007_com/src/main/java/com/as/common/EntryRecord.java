package com.as.common;

import java.io.Serializable;
import java.util.Vector;

/** EntryRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class EntryRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object profitPercent;
	private Object lotId;
	private Object batchId;
	private Object entryId;
	private Vector allocations;
	private Object outQty;
	private Object profit;
	private Object batchNo;
	private Object itemId;
	private Object remainingQty;
	private Vector lines;

	public Object getProfitPercent()
	{
		return profitPercent;
	}

	public Object getLotId()
	{
		return lotId;
	}

	public Object getBatchId()
	{
		return batchId;
	}

	public Object getEntryId()
	{
		return entryId;
	}

	public Vector getAllocations()
	{
		return allocations;
	}

	public Object getOutQty()
	{
		return outQty;
	}

	public Object getProfit()
	{
		return profit;
	}

	public Object getBatchNo()
	{
		return batchNo;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public Object getRemainingQty()
	{
		return remainingQty;
	}

	public Vector getLines()
	{
		return lines;
	}
}
