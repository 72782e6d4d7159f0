package com.as.common.messages;

import java.io.Serializable;

/** ManagedProduct: plain data carried to and from the server, with the fields its callers set and read. */
public class ManagedProduct implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Integer code;
	private Integer productId;

	public Integer getCode()
	{
		return code;
	}

	public Integer getProductId()
	{
		return productId;
	}
}
