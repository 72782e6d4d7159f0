package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** FileUploadMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FileUploadMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long category;
	private String oldName;
	private Vector ids;
	private String command;
	private long patientId;

	public void setCategory(long category)
	{
		this.category = category;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setPatientId(long patientId)
	{
		this.patientId = patientId;
	}

	private java.util.Date date;

	public java.util.Date getDate()
	{
		return date;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}
}
