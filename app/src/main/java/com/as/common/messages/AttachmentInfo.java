package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AttachmentInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class AttachmentInfo extends Message
{
	private static final long serialVersionUID = 1L;

	private Object extraData;
	private Vector professionals;
	private Object otherData;
	private Vector companies;

	public Object getExtraData()
	{
		return extraData;
	}

	public Vector getProfessionals()
	{
		return professionals;
	}

	public Object getOtherData()
	{
		return otherData;
	}

	public void setCompanies(Vector companies)
	{
		this.companies = companies;
	}

	public void setProfessionals(Vector professionals)
	{
		this.professionals = professionals;
	}

	public Vector getCompanies()
	{
		return companies;
	}
}
