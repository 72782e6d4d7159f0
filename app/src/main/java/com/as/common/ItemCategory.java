package com.as.common;

import java.io.Serializable;

/** ItemCategory: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemCategory extends ItemType implements Serializable, TypeRecord, TypeMaster
{
	private static final long serialVersionUID = 1L;

	private String flag;
	private Object taxRate;
	private Object sortId;
	private String imagePath;
	private String categoryName;
	private String name;
	private Object imageName;
	private long categoryId;
	private String code;
	private String detail;
	private Object status;
	private long id;
	private Object type;
	private String remarks;

	public Object getTaxRate()
	{
		return taxRate;
	}

	public Object getSortId()
	{
		return sortId;
	}

	public String getImagePath()
	{
		return imagePath;
	}

	public String getCategoryName()
	{
		return categoryName;
	}

	public String getName()
	{
		return name;
	}

	public Object getImageName()
	{
		return imageName;
	}

	public long getCategoryId()
	{
		return categoryId;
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

	public long getId()
	{
		return id;
	}

	public Object getType()
	{
		return type;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setFlag(String flag)
	{
		this.flag = flag;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	/** A numeric code (e.g. a reason record's code) kept as its text. */
	public void setCode(int code)
	{
		this.code = String.valueOf(code);
	}
	public void setId(long id)
	{
		this.id = id;
	}

	/** Lookups list the row by name (as Item's). */
	@Override
	public String toString()
	{
		return name == null ? "" : name;
	}
}
