package com.as.common.messages;

import com.as.common.Message;

/** IpdConfigMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class IpdConfigMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private String remarks;
	private Integer sortOrder;
	private int flag_id;
	private int rows;
	private long id;

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setSortOrder(Integer sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public void setFlag_id(int flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setId(long id)
	{
		this.id = id;
	}
}
