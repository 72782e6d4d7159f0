package com.as.common.messages;

import java.io.Serializable;

/** Medicine: plain data carried to and from the server, with the fields its callers set and read. */
public class Medicine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String msgType;
	private String action;
	private Object alias;
	private Object patent;
	private Object number;
	private Object medicineType;
	private Object name;
	private Object description;
	private boolean fixed;
	private long sis_id;
	private long id;
	private String type;
	private Object supplierId;
	private String replaceWith;

	public Object getAlias()
	{
		return alias;
	}

	public Object getPatent()
	{
		return patent;
	}

	public Object getNumber()
	{
		return number;
	}

	public Object getMedicineType()
	{
		return medicineType;
	}

	public Object getName()
	{
		return name;
	}

	public Object getDescription()
	{
		return description;
	}

	public boolean isFixed()
	{
		return fixed;
	}

	public long getSis_id()
	{
		return sis_id;
	}

	public long getId()
	{
		return id;
	}

	public String getType()
	{
		return type;
	}

	public Object getSupplierId()
	{
		return supplierId;
	}

	public void setMsgType(String msgType)
	{
		this.msgType = msgType;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setReplaceWith(String replaceWith)
	{
		this.replaceWith = replaceWith;
	}

	public void setId(long id)
	{
		this.id = id;
	}
}
