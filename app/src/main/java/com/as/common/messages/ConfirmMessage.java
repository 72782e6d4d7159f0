/*
 * Carries a confirmation exchange as a serializable Message. Callers set the reference, key,
 * department and the initial and duplicate flags, and read back the request type, item data, id
 * list, lot vectors and a response code.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ConfirmMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ConfirmMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String requestType;

	private String reference;
	private String key;
	private long departmentId;
	private boolean initialProcess;
	private boolean duplicateRequest;
	private Object itemCode;
	private String quantity;
	/**
	 * ids is a Vector of Long and stays null until filled, so readers check for null before
	 * iterating.
	 */
	private Vector<Long> ids;
	private String itemId;

	public Object getItemCode()
	{
		return itemCode;
	}

	public String getQuantity()
	{
		return quantity;
	}

	public String getKey()
	{
		return key;
	}

	public Vector<Long> getIds()
	{
		return ids;
	}

	public String getItemId()
	{
		return itemId;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setInitialProcess(boolean initialProcess)
	{
		this.initialProcess = initialProcess;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public String getRequestType()
	{
		return requestType;
	}

    /**
     * These are raw Vectors, so their element types are not checked and readers cast each element.
     */
    private java.util.Vector lotsDetail;

    public java.util.Vector getLotsDetail() {
        return lotsDetail;
    }
    private java.util.Vector lotsInfo;

    public java.util.Vector getLotsInfo() {
        return lotsInfo;
    }
    /**
     * responseCode is an int that reads 0 when never filled.
     */
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }
}
