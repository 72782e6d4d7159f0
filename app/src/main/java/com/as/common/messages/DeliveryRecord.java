package com.as.common.messages;

import com.as.common.Message;

/** DeliveryRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class DeliveryRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String mobile;
	private String name;
	private String remarks;
	private String uid;

	public void setId(long id)
	{
		this.id = id;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String getName()
	{
		return name;
	}

	public long getId()
	{
		return id;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getRemarks()
	{
		return remarks;
	}
}
