/*
 * Carries one issue slip request between client and server. Callers fill it in through setters:
 * request type, entry number, reference, lot and batch numbers, article number, job reference and
 * lot name. The only value read back is status, which has no setter and keeps whatever the object
 * was built or deserialized with.
 */
package com.as.common.messages;

import com.as.common.Message;

/** IssueSlipMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class IssueSlipMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private Object status;
	private String entryNo;
	private Object reference;
	/**
	 * lotNo and batchNo are primitive longs, so a value never set reads as 0 rather than null.
	 */
	private long lotNo;
	private long batchNo;
	private Object artNo;
	private String jobReference;
	private Object lotName;

	public Object getStatus()
	{
		return status;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setEntryNo(String entryNo)
	{
		this.entryNo = entryNo;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setLotNo(long lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setBatchNo(long batchNo)
	{
		this.batchNo = batchNo;
	}

	public void setArtNo(Object artNo)
	{
		this.artNo = artNo;
	}

	public void setJobReference(String jobReference)
	{
		this.jobReference = jobReference;
	}

	public void setLotName(Object lotName)
	{
		this.lotName = lotName;
	}
}
