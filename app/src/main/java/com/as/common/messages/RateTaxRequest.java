package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** RateTaxRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class RateTaxRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long groupId;
	private String action;
	private Vector ids;
	/** The rate relation the rows' tax of id -1 stands for (004 ActionDialog "MultiRelation"). */
	private long rateRelationId;

	public void setRelation(RateRelation relation)
	{
		this.rateRelationId = relation == null ? 0L : relation.getId();
	}

	public long getRateRelationId()
	{
		return rateRelationId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}
}
