package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** GroupTaxRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupTaxRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private Vector ids;
	private Vector entries;
	private String requestType;
	private long branchId;
	private String comment;
	/** The rounding step of MODIFY_ROUND_OFF (004 EntryDialog; as GroupTaxRelationDialog keeps it in a relation's rows). */
	private int rows;

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}
	public int getRows()
	{
		return rows;
	}
	public void setRows(int rows)
	{
		this.rows = rows;
	}
}
