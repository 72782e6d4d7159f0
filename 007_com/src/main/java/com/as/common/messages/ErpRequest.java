package com.as.common.messages;

import com.as.common.Message;

/** ErpRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ErpRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestKey;
	private Object productId;

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public String getRequestKey()
	{
		return requestKey;
	}

	public void setProductId(Object productId)
	{
		this.productId = productId;
	}
}
