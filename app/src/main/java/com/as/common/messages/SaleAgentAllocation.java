package com.as.common.messages;

import java.io.Serializable;

/** SaleAgentAllocation: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleAgentAllocation extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String requestType;
	private long referenceId;

	public String getRequestType() {
		return requestType;
	}

	public long getReferenceId() {
		return referenceId;
	}
}
