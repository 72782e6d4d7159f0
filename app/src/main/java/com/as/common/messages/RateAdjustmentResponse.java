package com.as.common.messages;

import com.as.common.Message;

/** RateAdjustmentResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class RateAdjustmentResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private boolean modifyRequest;
	private long adjustmentId;

	public boolean isModifyRequest() {
		return modifyRequest;
	}

	public long getAdjustmentId() {
		return adjustmentId;
	}
}
