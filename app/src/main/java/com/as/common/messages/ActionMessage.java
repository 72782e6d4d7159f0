/*
 * Carries an action command and its batch data between client and server, with no logic. Setters
 * fill the command, request code, batch references and child messages. Getters expose the results
 * carried back, such as result codes, batch items, transactions, groups and updated accounts. Each
 * accessor touches one field, so calls may come in any order, and unset fields read as null, zero
 * or false.
 */
package com.as.common.messages;

import java.util.Date;
import com.as.common.Message;
import java.util.Collection;
import java.util.Vector;

/** ActionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ActionMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean storeBatch;
	private String command;
	private Vector children;
	private int requestCode;
	private Vector supplyRecords;
	private Object batchNo;
	private Object batchRef;
	private long batchId;
	private Object assignmentId;
	private Object slipType;

	public Vector getSupplyRecords()
	{
		return supplyRecords;
	}

	public Object getBatchNo()
	{
		return batchNo;
	}

	public Vector getChildren()
	{
		return children;
	}

	public void setStoreBatch(boolean storeBatch)
	{
		this.storeBatch = storeBatch;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	/**
	 * Accepts only a vector of ActionMessage children but stores it in a raw field, and
	 * getChildren hands it back as a raw Vector whose elements callers cast back.
	 */
	public void setChildren(Vector<com.as.common.messages.ActionMessage> children)
	{
		this.children = children;
	}

	public void setRequestCode(int requestCode)
	{
		this.requestCode = requestCode;
	}

	public void setBatchRef(Object batchRef)
	{
		this.batchRef = batchRef;
	}

	public void setBatchId(long batchId)
	{
		this.batchId = batchId;
	}

	public void setAssignmentId(Object assignmentId)
	{
		this.assignmentId = assignmentId;
	}

	public void setSlipType(Object slipType)
	{
		this.slipType = slipType;
	}

    private String action;

    public String getAction() {
        return action;
    }
    private java.util.Vector batchItems;

    public java.util.Vector getBatchItems() {
        return batchItems;
    }
    /**
     * Held as java.util.Date, and setFy_from_date takes the same type, so a java.sql.Date also
     * fits because it is a subclass.
     */
    private java.util.Date fy_from_date;

    public java.util.Date getFy_from_date() {
        return fy_from_date;
    }
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }
    private int subCode;

    public int getSubCode() {
        return subCode;
    }
    private java.util.Vector transactions;

    public java.util.Vector getTransactions() {
        return transactions;
    }
    private boolean finalClearance;

    public boolean isFinalClearance() {
        return finalClearance;
    }
    private String label;

    public void setLabel(String a0) {
        this.label = a0;
    }

    private java.util.Vector groups;

    public java.util.Vector getGroups() {
        return groups;
    }
    private java.util.Vector updatedAccounts;

    public java.util.Vector getUpdatedAccounts() {
        return updatedAccounts;
    }

    public void setFy_from_date(Date a0) {
        this.fy_from_date = a0;
    }
}
