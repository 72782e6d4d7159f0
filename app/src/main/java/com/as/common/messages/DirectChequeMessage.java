package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DirectChequeMessage: a request to print cheques at once; its entries are ChequeEntry rows. */
public class DirectChequeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector entries;

	public Vector getEntries()
	{
		return entries;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}
}
