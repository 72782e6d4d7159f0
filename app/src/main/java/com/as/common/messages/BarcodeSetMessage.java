package com.as.common.messages;

import java.util.Vector;

/** BarcodeSetMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class BarcodeSetMessage extends NamedEntry
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	private String setName;
	private String barcode;
	private Vector items;
	private Object description;
	private int barcodeConfigId;
	private Object barcodeSetId;

	public Object getDescription()
	{
		return description;
	}

	public int getBarcodeConfigId()
	{
		return barcodeConfigId;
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

	/** The id as a report row gives it (PurchaseLine's set or row id, a number). */
	public void setId(Object id)
	{
		setId(((Number) id).longValue());
	}

	public void setBarcodeSetId(Object barcodeSetId)
	{
		this.barcodeSetId = barcodeSetId;
	}
	private long referenceId;

	public long getReferenceId()
	{
		return referenceId;
	}


	/** The set's rows: its lines (PurchaseLine, each a BarcodeSetRow), from which a deleted row is removed. */
	public Vector getRows()
	{
		return getLines();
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
