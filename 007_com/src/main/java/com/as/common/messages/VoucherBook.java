package com.as.common.messages;

import java.io.Serializable;

/** VoucherBook: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherBook implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int bookType;

	public int getBookType()
	{
		return bookType;
	}
}
