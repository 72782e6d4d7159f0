package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** StockCheckMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StockCheckMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private BigDecimal quantity;
	private long batchNo;
	private long jobId;
	private Vector rows;
	private long itemId;

	public Vector getRows()
	{
		return rows;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setBatchNo(long batchNo)
	{
		this.batchNo = batchNo;
	}

	public void setJobId(long jobId)
	{
		this.jobId = jobId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	private long typeId;

	/** The item type of the request (005 issue slip). */
	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	private long styleId;

	/** The item style of the request (005 issue slip). */
	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public long getStyleId()
	{
		return styleId;
	}
}
