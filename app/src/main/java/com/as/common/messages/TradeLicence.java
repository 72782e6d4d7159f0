package com.as.common.messages;

import java.io.Serializable;

/** TradeLicence: the company's dismantler licence printed on forms 2A/2B. */
public class TradeLicence implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String number;

	public String getNumber()
	{
		return number;
	}
}
