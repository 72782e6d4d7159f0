package com.as.common.messages;

import com.as.common.Message;

/** LectureRoomMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LectureRoomMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
