package com.as.common.messages;

import java.io.Serializable;

/** GroupTax: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupTax implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String comment;

	public String getComment()
	{
		return comment;
	}

	/** The relation's id (004 EntryDialog sends the selected rows' ids with MODIFY_ROUND_OFF and the other bulk changes). */
	private long id;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	/** The group tax row (Fee, the line-item index's row) this relation stands for (BillCalculator.findGroupTax). */
	private Fee fee;

	public Fee getFee()
	{
		return fee;
	}

	public void setFee(Fee fee)
	{
		this.fee = fee;
	}
}
