package com.as.common.messages;

import java.io.Serializable;

/** BookChangeEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class BookChangeEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long bookId;
	private long dateMillis;
	private int voucherId;

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public void setDateMillis(long dateMillis)
	{
		this.dateMillis = dateMillis;
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = (int) voucherId;
	}
}
