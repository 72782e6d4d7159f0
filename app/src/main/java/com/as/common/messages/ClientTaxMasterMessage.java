package com.as.common.messages;

import com.as.common.Message;

/** ClientTaxMasterMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ClientTaxMasterMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String id;
	private Object branchId;
	private int responseCode;

	public String getId()
	{
		return id;
	}

	public Object getBranchId()
	{
		return branchId;
	}

	public int getResponseCode()
	{
		return responseCode;
	}
}
