package com.as.common.messages;

import com.as.common.Matter;
import java.io.Serializable;

/** LetterTemplate: a letter's text parts (the letters the server sends, LetterResponse, are LetterTemplates; 039 LetterPrinter prints them). */
public class LetterTemplate extends com.as.common.Message implements Serializable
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
