package com.as.common.messages;

import com.as.common.Message;

/** ChequeCancelResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ChequeCancelResponse extends Message
{
	private static final long serialVersionUID = 1L;

	/** The cheques to cancel (ChequeEntry rows; 004 cheque book detail "Cancel Cheque"). */
	private java.util.Vector entries;

	public java.util.Vector getEntries()
	{
		return entries;
	}

	public void setEntries(java.util.Vector entries)
	{
		this.entries = entries;
	}
}
