/*
 * Extends ServiceTicket with call detail, company, problem text, recording, call type, duration
 * and form number for serialization.
 */
package com.as.common.messages.crm;

import java.io.Serializable;

/** ServiceCall: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceCall extends ServiceTicket implements Serializable
{
	private static final long serialVersionUID = 1L;

	private CallDetail detail;
	private long companyId;
	private String problem;
	private Object recordingId;
	private int callType;
	private Object fy_from_date;
	/**
	 * A primitive long, so it reads 0 on a new instance.
	 */
	private long duration;
	/**
	 * Declares its own id, so getId here returns this field and not ServiceTicket's id.
	 */
	private Object id;
	private Object formNo;

	/**
	 * Writes this class's own problem field, which getProblem reads; ServiceTicket's private
	 * problem field is left as it was.
	 */
	@Override
	public void setProblem(String problem)
	{
		this.problem = problem;
	}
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

	public long getCompanyId()
	{
		return companyId;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public long getDuration()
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

	public void setCompanyId(long companyId)
	{
		this.companyId = companyId;
	}
}
