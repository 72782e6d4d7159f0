/*
 * Serves as a general-purpose lot message, in which one object carries whichever of its many
 * fields a given exchange needs. These range from lot ids, item vectors and print requests to
 * report dates and a quantity. The sender marks the kind of exchange through requestType, which is
 * read back by getMessageType, or through the action, command or operation strings. It then fills
 * only the matching fields, and the rest stay null, false or 0. No field depends on another and no
 * call order is enforced.
 */
package com.as.common.messages;

import com.as.common.JobCardRow;
import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** LotMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LotMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector entries;
	private String type;
	private Vector items;
	private boolean printRequest;
	private String command;
	private Vector printRequests;
	private String reportName;
	private String oldName;
	private Vector lotIds;
	private String action;
	private Vector ids;
	private String requestType;
	private Vector payload;
	private String operation;
	private boolean modifyRequest;
	private Vector details;
	private Object tag;
	/**
	 * startDate and endDate are java.sql.Date from the import, a java.util.Date subclass whose
	 * toString prints yyyy-mm-dd.
	 */
	private Date startDate;
	private long jobId;
	private Object lotNo;
	private Object lotName;
	private Object artNo;
	private Date endDate;
	private String reportType;
	private String itemId;

	public Vector getDetails()
	{
		return details;
	}

	public Vector getPayload()
	{
		return payload;
	}

	public Object getTag()
	{
		return tag;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public long getJobId()
	{
		return jobId;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public Object getLotName()
	{
		return lotName;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public String getOperation()
	{
		return operation;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public String getOldName()
	{
		return oldName;
	}

	public String getReportType()
	{
		return reportType;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setPrintRequests(Vector printRequests)
	{
		this.printRequests = printRequests;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setLotIds(Vector lotIds)
	{
		this.lotIds = lotIds;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setPayload(Vector payload)
	{
		this.payload = payload;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setItemId(String itemId)
	{
		this.itemId = itemId;
	}

	/** The request type the reply answers (ProductionLotReport sends "LOT_PICTURE", the handler matches it). */
	public String getMessageType()
	{
		// Reads the same field that setRequestType writes, and returns null until that setter
		// runs. A handler matching it is safer writing "LOT_PICTURE".equals(getMessageType()) than
		// calling equals on the result.
		return requestType;
	}


    /**
     * Returns the Vector passed to setItems itself, so changes made through either reference show
     * in the other.
     */
    public java.util.Vector getItems() {
        return items;
    }
    private long lotId;

    public long getLotId() {
        return lotId;
    }
    private String newValue;

    public String getNewValue() {
        return newValue;
    }
    private String outItem;

    public String getOutItem() {
        return outItem;
    }
    private String status;

    public String getStatus() {
        return status;
    }

    /**
     * Reads false until setModifyRequest(true) is called, so a message built without that call
     * reads as a non-modify request.
     */
    public boolean isModifyRequest() {
        return modifyRequest;
    }
    private String printKey;

    public void setPrintKey(String a0) {
        this.printKey = a0;
    }

    /**
     * The quantity is null until setQuantity runs, and BigDecimal keeps it exact, for example 2.5
     * units.
     */
    private java.math.BigDecimal quantity;

    /** The quantity of the request (005 AttachDialogController, RequirementSheetGenerator). */
    public void setQuantity(java.math.BigDecimal quantity) {
        this.quantity = quantity;
    }

    public java.math.BigDecimal getQuantity() {
        return quantity;
    }
}
