package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** GstRegisterRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class GstRegisterRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String title;
	private Vector lines;
	private String reportTitle;
	private Vector rows;
	private String requestType;

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public void setReportTitle(String reportTitle)
	{
		this.reportTitle = reportTitle;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
