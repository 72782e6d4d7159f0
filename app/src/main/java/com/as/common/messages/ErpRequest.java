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

	private java.util.Date date;

	public java.util.Date getDate()
	{
		return date;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	private java.util.Vector batches;

	/** The reply's batches (com.as.common.BatchRecord) of the product. */
	public java.util.Vector getBatches()
	{
		return batches;
	}

	public void setBatches(java.util.Vector batches)
	{
		this.batches = batches;
	}

	/** 003 store issue's names: setItemId = setProductId, setQueryName = setRequestKey. */
	public void setItemId(long itemId)
	{
		setProductId(Long.valueOf(itemId));
	}

	public void setQueryName(String queryName)
	{
		setRequestKey(queryName);
	}
}
