package com.as.common.messages;

import java.io.Serializable;

/** SmsTemplate: plain data carried to and from the server, with the fields its callers set and read. */
public class SmsTemplate implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The template text; {name}, {closing}, {overdue} and {company} stand for the account, its
	 * closing and overdue balances and the company's name (004 bill-wise due reminder).
	 */
	private String text;

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
