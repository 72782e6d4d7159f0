package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** OrderExportMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderExportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Long branchId;
	private Vector items;
	private String requestType;

	public void setBranchId(Long branchId)
	{
		this.branchId = branchId;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
