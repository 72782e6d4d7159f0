package com.as.common;

import java.io.Serializable;

/** EntryLine: plain data carried to and from the server, with the fields its callers set and read. */
public class EntryLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long jobId;
	private long outputId;
	private java.math.BigDecimal quantity;
	private long typeId;
	private long styleId;
	private Object itemId;

	public long getTypeId()
	{
		return typeId;
	}

	public java.math.BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public void setJobId(long jobId)
	{
		this.jobId = jobId;
	}

	public void setOutputId(long outputId)
	{
		this.outputId = outputId;
	}

	public void setQuantity(java.math.BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	/** Whole-number quantity (005 AttachDialogController resets it to 0). */
	public void setQuantity(long quantity)
	{
		this.quantity = java.math.BigDecimal.valueOf(quantity);
	}
}
