package com.as.common;

import java.io.Serializable;

/** ItemStyle: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemStyle implements Serializable, StyleMaster
{
	private static final long serialVersionUID = 1L;

	private String imagePath;
	private String name;
	private long styleId;
	private String code;
	private String detail;
	private Object status;
	private Object rowType;
	private long id;
	private Object sortId;
	private String remarks;

	public String getImagePath()
	{
		return imagePath;
	}

	public String getName()
	{
		return name;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public String getCode()
	{
		return code;
	}

	public String getDetail()
	{
		return detail;
	}

	public Object getStatus()
	{
		return status;
	}

	public Object getRowType()
	{
		return rowType;
	}

	public long getId()
	{
		return id;
	}

	public Object getSortId()
	{
		return sortId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	/** = getName (ConsolidateSupplyTable's Style column). */
	public String getStyleName()
	{
		return getName();
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setStatus(Object status)
	{
		this.status = status;
	}

	public void setDetail(String detail)
	{
		this.detail = detail;
	}

	/** Lookups list the row by name (as Item's). */
	@Override
	public String toString()
	{
		return name == null ? "" : name;
	}
}
