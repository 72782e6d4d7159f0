/*
 * Carries a style record to the server: name, remarks, sort order, image path, id and sis_id go in
 * through setters only. messageKey can be both set and read, and code can only be read.
 */
package com.as.common.messages;

import com.as.common.Message;

/** StyleMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StyleMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String remarks;
	private long sortId;
	private String imagePath;
	/**
	 * The id is a primitive long, so an id of 0 cannot be told apart from an unset one.
	 */
	private long id;
	private String messageKey;
	/**
	 * code has no setter here, so it reads 0 unless the object was filled elsewhere.
	 */
	private int code;
	private int sis_id;

	public String getMessageKey()
	{
		return messageKey;
	}

	public int getCode()
	{
		return code;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setSortId(long sortId)
	{
		this.sortId = sortId;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setMessageKey(String messageKey)
	{
		this.messageKey = messageKey;
	}

	public void setSis_id(int sis_id)
	{
		this.sis_id = sis_id;
	}
}
