package com.as.common.messages;

import java.io.Serializable;

/** Form: plain data carried to and from the server, with the fields its callers set and read. */
public class Form implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String uid;
	private String remarks;
	private String mobile;
	private long id;
	private Object transportName;
	private Object gstNo;
	private Object gstin;
	private Object transporterId;
	private String code;

	public String getName()
	{
		return name;
	}

	public long getId()
	{
		return id;
	}

	public Object getTransportName()
	{
		return transportName;
	}

	public Object getGstNo()
	{
		return gstNo;
	}

	public Object getGstin()
	{
		return gstin;
	}

	public Object getTransporterId()
	{
		return transporterId;
	}

	public String getCode()
	{
		return code;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	/** The name of the record as a delivery mode (the transport masters are the delivery modes; 004 goods received). */
	public String getModeName()
	{
		return getName();
	}

	/** The transport's name, as a lookup lists the record (TransportTableModel's column and findRow: the delivery modes). */
	@Override
	public String toString()
	{
		return String.valueOf(getTransportName());
	}
}
