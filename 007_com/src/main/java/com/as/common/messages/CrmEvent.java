package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** CrmEvent: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmEvent extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private boolean backgroundTask;
	private Vector<CrmAccount> dataList;
	private String url;
	private long categoryId;
	private boolean modifyRequest;

	public Vector<CrmAccount> getDataList()
	{
		return dataList;
	}

	public String getUrl()
	{
		return url;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setBackgroundTask(boolean backgroundTask)
	{
		this.backgroundTask = backgroundTask;
	}
}
