/*
 * A request message for e-invoice operations that callers fill through setters alone. It holds the
 * payload, JSON, GSTIN values and call details, each stored exactly as passed.
 */
package com.as.common.messages;

import com.as.common.Message;

/** EInvoiceRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class EInvoiceRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String payload;
	private String operation;
	private boolean directPrintRequest;
	/**
	 * A boxed Long, so it can be null; refId is a primitive long and defaults to 0 when never set.
	 */
	private Long requestId;
	private String gstin;
	private String json;
	private long refId;
	private String method;
	private String companyGstin;

	public void setPayload(String payload)
	{
		this.payload = payload;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	/**
	 * Defaults to false until a caller sets it.
	 */
	public void setDirectPrintRequest(boolean directPrintRequest)
	{
		this.directPrintRequest = directPrintRequest;
	}

	public void setRequestId(Long requestId)
	{
		this.requestId = requestId;
	}

	public void setGstin(String gstin)
	{
		this.gstin = gstin;
	}

	public void setJson(String json)
	{
		this.json = json;
	}

	public void setRefId(long refId)
	{
		this.refId = refId;
	}

	public void setMethod(String method)
	{
		this.method = method;
	}

	public void setCompanyGstin(String companyGstin)
	{
		this.companyGstin = companyGstin;
	}
}
