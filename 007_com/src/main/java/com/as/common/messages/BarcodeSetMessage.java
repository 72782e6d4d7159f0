package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** BarcodeSetMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class BarcodeSetMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	private String setName;
	private String barcode;
	private Vector items;
	private long id;
	private Object name;
	private Object description;
	private int barcodeConfigId;
	private Vector lines;
	private Object barcodeSetId;

	public long getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}

	public Object getDescription()
	{
		return description;
	}

	public int getBarcodeConfigId()
	{
		return barcodeConfigId;
	}

	public Vector getLines()
	{
		return lines;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setSetName(String setName)
	{
		this.setName = setName;
	}

	public void setBarcode(String barcode)
	{
		this.barcode = barcode;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	/** The id as a report row gives it (PurchaseLine's set or row id, a number). */
	public void setId(Object id)
	{
		this.id = ((Number) id).longValue();
	}

	public void setBarcodeSetId(Object barcodeSetId)
	{
		this.barcodeSetId = barcodeSetId;
	}
	private long referenceId;
	private Vector rows;

	public long getReferenceId()
	{
		return referenceId;
	}

	public void setName(Object name)
	{
		this.name = name;
	}

	public Vector getRows()
	{
		return rows;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}
	private String uploadToken;

	public String getUploadToken()
	{
		return uploadToken;
	}
}
