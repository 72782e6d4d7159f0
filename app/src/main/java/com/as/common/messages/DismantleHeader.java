package com.as.common.messages;

import java.io.Serializable;

/** DismantleHeader: plain data carried to and from the server, with the fields its callers set and read. */
public class DismantleHeader implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object stockNo;
	private Object engineInfo;
	private Object vin;
	private Object modelInfo;
	private Object purchaseInfo;

	public Object getStockNo()
	{
		return stockNo;
	}

	public Object getEngineInfo()
	{
		return engineInfo;
	}

	public Object getVin()
	{
		return vin;
	}

	public Object getModelInfo()
	{
		return modelInfo;
	}

	public Object getPurchaseInfo()
	{
		return purchaseInfo;
	}
}
