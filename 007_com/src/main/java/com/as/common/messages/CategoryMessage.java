package com.as.common.messages;

import com.as.common.Message;

/** CategoryMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CategoryMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String folderName;

	public String getName()
	{
		return name;
	}

	public String getFolderName()
	{
		return folderName;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setFolderName(String folderName)
	{
		this.folderName = folderName;
	}
}
