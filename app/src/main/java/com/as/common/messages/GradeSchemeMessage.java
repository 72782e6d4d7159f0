package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** GradeSchemeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GradeSchemeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object schemeType;
	private Object schemeId;
	private Vector targetIds;

	public Object getSchemeType()
	{
		return schemeType;
	}

	public Object getSchemeId()
	{
		return schemeId;
	}

	public Vector getTargetIds()
	{
		return targetIds;
	}

	public void setSchemeType(Object schemeType)
	{
		this.schemeType = schemeType;
	}

	public void setSchemeId(Object schemeId)
	{
		this.schemeId = schemeId;
	}

	public void setTargetIds(Vector targetIds)
	{
		this.targetIds = targetIds;
	}
}
