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
	private long itemId;
	private long entryId;
	private java.math.BigDecimal amount;
	private boolean optional;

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

	public long getItemId()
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

	public void setEntryId(long entryId)
	{
		this.entryId = entryId;
	}

	public long getEntryId()
	{
		return entryId;
	}

	/** The input quantity per output (005 AttachDialogController sets it, JobItemRelationPanel shows it). */
	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}

	public boolean isOptional()
	{
		return optional;
	}

	public void setOptional(boolean optional)
	{
		this.optional = optional;
	}

	/** The input item's type, as 005 JobItemRelationPanel names it (= getTypeId). */
	public long getUnit()
	{
		return typeId;
	}

	/** The input item's style, as 005 JobItemRelationPanel names it (= getStyleId). */
	public long getLineId()
	{
		return styleId;
	}
}
