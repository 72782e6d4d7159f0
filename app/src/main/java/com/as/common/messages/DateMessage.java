package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long referenceId;
	private Vector lots;
	private String lotNo;
	private long processId;
	private Object artNo;

	public Vector getLots()
	{
		return lots;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setRequestType(String requestType)
	{
		// the request's type is the reply's info type DataService.handleMessage(DateMessage) reads
		this.infoType = requestType;
	}

	public void setLotNo(String lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setProcessId(long processId)
	{
		this.processId = processId;
	}

	public void setArtNo(Object artNo)
	{
		this.artNo = artNo;
	}

    private String infoType;

    public String getInfoType() {
        return infoType;
    }
}
