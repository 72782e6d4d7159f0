/*
 * Bundles a SaleMessage with its purchases and vouchers, a request type string and modify and
 * print flags for one exchange.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AgencySaleMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencySaleMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector purchases;
	private SaleMessage sale;
	/**
	 * Both flags default to false. printRequest and vouchers have getters but no setters here, so
	 * on a caller-built object they read false and null.
	 */
	private boolean modifyRequest;
	private String requestType;
	private Vector vouchers;
	private boolean printRequest;

	public Vector getPurchases()
	{
		return purchases;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public SaleMessage getSale()
	{
		return sale;
	}

	public void setPurchases(Vector purchases)
	{
		this.purchases = purchases;
	}

	public void setSale(SaleMessage sale)
	{
		this.sale = sale;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public Vector getVouchers()
	{
		return vouchers;
	}

	public boolean isPrintRequest()
	{
		return printRequest;
	}
}
