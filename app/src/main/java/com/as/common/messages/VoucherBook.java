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

	/** Print setting of the book: "E" for the entry (KOT) print. */
	private String type;
	/** 3 prints at once, 2 previews, any other value asks. */
	private int printOption;

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public int getPrintOption()
	{
		return printOption;
	}

	public void setPrintOption(int printOption)
	{
		this.printOption = printOption;
	}
}
