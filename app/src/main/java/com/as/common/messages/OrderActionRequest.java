package com.as.common.messages;

import com.as.common.Message;

/** OrderActionRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderActionRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private boolean printRequest;
	private boolean duplicateRequest;
	private long ledgerId;
	private Long orderId;

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setOrderId(Long orderId)
	{
		this.orderId = orderId;
	}
}
