package com.as.common.messages;

import java.io.Serializable;

/** AlternatePart: plain data carried to and from the server, with the fields its callers set and read. */
public class AlternatePart extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String partNo;
	private String alternatePartNo;

	public String getPartNo()
	{
		return partNo;
	}

	public void setPartNo(String partNo)
	{
		this.partNo = partNo;
	}

	public String getAlternatePartNo()
	{
		return alternatePartNo;
	}

	public void setAlternatePartNo(String alternatePartNo)
	{
		this.alternatePartNo = alternatePartNo;
	}
	private boolean deletionRequest;
	private boolean duplicateRequest;

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}
}
