package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AgencyCommissionRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencyCommissionRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector commissions;
	private boolean deletionRequest;
	private String action;

	public void setCommissions(Vector commissions)
	{
		this.commissions = commissions;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setAction(String action)
	{
		this.action = action;
	}
}
