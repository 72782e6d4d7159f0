package com.as.common.messages;

import com.as.common.Message;

/** OwnerMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OwnerMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String folderName;
	private Object remarks;
	private String ownerType;
	private String mode;
	private boolean modifyRequest;
	private Long id;

	/** The owner's folder under each DMS state folder (Active/Updated/Deleted): its folder name. */
	public String getOwnerName()
	{
		return folderName;
	}

	public String getFolderName()
	{
		return folderName;
	}

	public String getName()
	{
		return name;
	}

	public Long getId()
	{
		return id;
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

	public void setOwnerType(String ownerType)
	{
		this.ownerType = ownerType;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	/** True when the owner is sent back changed (renamed owner or folder). */
	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setId(Long id)
	{
		this.id = id;
	}
}
