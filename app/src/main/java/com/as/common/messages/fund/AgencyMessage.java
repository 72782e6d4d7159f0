package com.as.common.messages.fund;

import com.as.common.Message;

/** AgencyMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencyMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object type;
	private long agencyId;
	private String agencyName;

	public Object getType()
	{
		return type;
	}

	public long getAgencyId()
	{
		return agencyId;
	}

	public String getAgencyName()
	{
		return agencyName;
	}
	public void setType(Object type)
	{
		this.type = type;
	}
	public void setAgencyId(long agencyId)
	{
		this.agencyId = agencyId;
	}
	public void setAgencyName(String agencyName)
	{
		this.agencyName = agencyName;
	}
}
