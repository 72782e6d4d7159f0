package com.as.common.messages;

import java.io.Serializable;

/** DiscountSchemeDetail: one row of a discount scheme (DiscountSchemeModify.getDetails), stamped with the id of the scheme it belongs to. */
public class DiscountSchemeDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long schemeId;

	public long getSchemeId()
	{
		return schemeId;
	}

	public void setSchemeId(long schemeId)
	{
		this.schemeId = schemeId;
	}
}
