package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** TransferSlipRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class TransferSlipRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean printRequest;
	private Vector slips;

	public boolean isPrintRequest()
	{
		return printRequest;
	}

	public Vector getSlips()
	{
		return slips;
	}

	public void setSlips(Vector slips)
	{
		this.slips = slips;
	}
}
