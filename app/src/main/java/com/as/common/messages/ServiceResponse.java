package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * Answer of the SERVICE module to a named service request (RELATION_INFO, GET_EWAY_LEFT ...).
 */
public class ServiceResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String serviceName;
	private Vector data;
	private int rows;

	public ServiceResponse(String serviceName, Vector data, int rows)
	{
		this.serviceName = serviceName;
		this.data = data;
		this.rows = rows;
	}

	public String getServiceName()
	{
		return serviceName;
	}

	public Vector getData()
	{
		return data;
	}

	public int getRows()
	{
		return rows;
	}
}
