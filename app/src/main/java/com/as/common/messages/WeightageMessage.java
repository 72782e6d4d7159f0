package com.as.common.messages;

import com.as.common.Message;

/** WeightageMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WeightageMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Long classId;
	private Long id;

	public Long getClassId()
	{
		return classId;
	}

	public Long getId()
	{
		return id;
	}
}
