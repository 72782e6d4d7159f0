/*
 * A request message that callers fill only through its setters. Each setter stores its argument as
 * given, with no checks or copying, and this class has no getters. Unset fields keep the Java
 * defaults: null for the object fields, false for printRequest and 0 for ledgerId.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DocumentRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DocumentRequest extends Message
{
	/**
	 * Changing this value stops previously serialized instances of this class from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	private String type;
	private String oldName;
	private Vector ids;
	private String description;
	private boolean printRequest;
	private String documentType;
	private String reference;
	private String requestType;
	/**
	 * The boxed Long can be null to mean no record, unlike ledgerId, whose primitive long cannot
	 * be null and defaults to 0.
	 */
	private Long recordId;
	private Object voucherId;
	private long ledgerId;
	private Object documentId;

	public void setType(String type)
	{
		this.type = type;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setIds(Vector ids)
	{
		// Keeps the caller's Vector itself, so ids the caller adds or removes afterwards also
		// appear in this request.
		this.ids = ids;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setDocumentType(String documentType)
	{
		this.documentType = documentType;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setRecordId(Long recordId)
	{
		this.recordId = recordId;
	}

	public void setVoucherId(Object voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setDocumentId(Object documentId)
	{
		this.documentId = documentId;
	}
}
