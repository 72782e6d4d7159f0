package com.as.common.messages.crm;

import java.io.Serializable;

/** ServiceCall: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceCall implements Serializable
{
	private static final long serialVersionUID = 1L;

	private CallDetail detail;
	private Object companyId;
	private String problem;
	private Object recordingId;
	private int callType;
	private Object fy_from_date;
	private Object duration;
	private Object id;
	private Object formNo;

	public String getProblem()
	{
		return problem;
	}

	public Object getRecordingId()
	{
		return recordingId;
	}

	public int getCallType()
	{
		return callType;
	}

	public CallDetail getDetail()
	{
		return detail;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public Object getDuration()
	{
		return duration;
	}

	public Object getId()
	{
		return id;
	}

	public Object getFormNo()
	{
		return formNo;
	}

	public void setDetail(CallDetail detail)
	{
		this.detail = detail;
	}

	public void setCompanyId(Object companyId)
	{
		this.companyId = companyId;
	}
}
