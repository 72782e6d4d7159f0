package com.as.common.messages;

import java.io.Serializable;

/** One item of a designation mapping update (DesignationUpdateMessage.getItems): the designation it refers to. */
public class DesignationUpdateItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long refId;

	/** The id of the designation referred to. */
	public long getRefId()
	{
		return refId;
	}

	public void setRefId(long refId)
	{
		this.refId = refId;
	}
}
