package com.as.common.messages;

import com.as.common.Message;

/** GstTrackRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class GstTrackRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String fileNo;
	private String action;

	public void setFileNo(String fileNo)
	{
		this.fileNo = fileNo;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	private String gstin;

	public String getGstin()
	{
		return gstin;
	}

	public void setGstin(String gstin)
	{
		this.gstin = gstin;
	}
}
