package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** AttachmentInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class AttachmentInfo implements Serializable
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

	public Vector getCompanies()
	{
		return companies;
	}
}
