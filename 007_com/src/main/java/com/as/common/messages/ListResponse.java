package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ListResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ListResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector dataList;
	private Object memberData;
	private Object requestType;
	private boolean showReport;

	public Vector getDataList()
	{
		return dataList;
	}

	public Object getMemberData()
	{
		return memberData;
	}

	public Object getRequestType()
	{
		return requestType;
	}

	public boolean isShowReport()
	{
		return showReport;
	}
}
