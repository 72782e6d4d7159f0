/*
 * Describes a type for the server: its name, folder name, remarks, three yes-or-no options, a
 * message type and an id, set through setters and read through getters. getDocTypeName and
 * getFolderName give the same folderName value.
 */
package com.as.common.messages;

import com.as.common.Message;

/** TypeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class TypeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String folderName;
	private Object remarks;
	/**
	 * expiryDate is a boolean flag, not a date; like productWise and periodApplicable, it is false
	 * until set.
	 */
	private boolean expiryDate;
	private boolean productWise;
	private boolean periodApplicable;
	private String messageType;
	/**
	 * A boxed Long, so a type whose id was never set reads null here rather than 0.
	 */
	private Long id;

	public boolean isProductWise()
	{
		return productWise;
	}

	public String getFolderName()
	{
		return folderName;
	}

	public String getName()
	{
		return name;
	}

	/** The type's folder under each owner folder: its folder name. */
	public String getDocTypeName()
	{
		return folderName;
	}

	public boolean isExpiryDate()
	{
		return expiryDate;
	}

	public Long getId()
	{
		return id;
	}

	public boolean isPeriodApplicable()
	{
		return periodApplicable;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setFolderName(String folderName)
	{
		this.folderName = folderName;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	public void setExpiryDate(boolean expiryDate)
	{
		this.expiryDate = expiryDate;
	}

	public void setProductWise(boolean productWise)
	{
		this.productWise = productWise;
	}

	public void setPeriodApplicable(boolean periodApplicable)
	{
		this.periodApplicable = periodApplicable;
	}

	public void setMessageType(String messageType)
	{
		this.messageType = messageType;
	}

	public void setId(Long id)
	{
		this.id = id;
	}
}
