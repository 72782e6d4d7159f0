package com.as.common.messages.crm;

import java.io.Serializable;

/** FaqDetail: the detail of a FaqEntry; for a collection request its code is the number the OTP goes to, with the entry's message. */
public class FaqDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getMessage()
	{
		return message;
	}

	/** The text of the detail (its message), as the FAQ answer is shown. */
	public String getText()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
