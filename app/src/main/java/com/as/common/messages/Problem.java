package com.as.common.messages;

import java.io.Serializable;

/** Problem: plain data carried to and from the server, with the fields its callers set and read. */
public class Problem extends com.as.common.Message
{
	private java.util.Date fy_from_date;

	private String itemName;

	private static final long serialVersionUID = 1L;

	private String msgType;
	private boolean duplicateRequest;
	private long itemId;
	private long id;
	private Object problemName;
	private String name;
	private String replaceWith;
	private Object recordId;
	private Object composition;
	private String description;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public Object getProblemName()
	{
		return problemName;
	}

	public String getName()
	{
		return name;
	}

	public void setMsgType(String msgType)
	{
		this.msgType = msgType;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setReplaceWith(String replaceWith)
	{
		this.replaceWith = replaceWith;
	}

	public void setRecordId(Object recordId)
	{
		this.recordId = recordId;
	}

	public void setComposition(Object composition)
	{
		this.composition = composition;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setFy_from_date(java.util.Date fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	public String getMsgType()
	{
		return msgType;
	}

	/** Lookups list the disease by name (DiseaseTableModel's rows: Replace Disease, Modify Problem; ClinicDialog looks the chosen name up in getProblemsByName). */
	@Override
	public String toString()
	{
		return getName() == null ? "" : getName();
	}
}
