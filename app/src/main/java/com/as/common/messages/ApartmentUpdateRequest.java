package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * Asks the server to update a set of apartments (request type names the change).
 */
public class ApartmentUpdateRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector items;
	private String requestType;

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
