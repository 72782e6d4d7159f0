package com.as.common.messages;

import com.as.common.Matter;
import java.io.Serializable;

/** LetterTemplate: plain data carried to and from the server, with the fields its callers set and read. */
public class LetterTemplate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object subject;
	private Object regards;
	private Object forStamp;
	private Matter matter;
	private Object sign;

	public Object getSubject()
	{
		return subject;
	}

	public Object getRegards()
	{
		return regards;
	}

	public Object getForStamp()
	{
		return forStamp;
	}

	public Matter getMatter()
	{
		return matter;
	}

	public Object getSign()
	{
		return sign;
	}
}
