/*
 * Holds lot, job, process, worker, machine and department values. Most request values are written
 * through setters: lot and job details, item and return lists, batches, and from/to worker and
 * department ids. Balance records, lot records, totals, transactions, slip transactions and a
 * response code have only getters. A batch print reads date, the from/to worker and department ids
 * and the batches, which have both setters and getters.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** ListMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ListMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String queryName;
	private long lotId;
	private Object imagePath;
	private String jobReference;
	private long lotNo;
	private long referenceId;
	private long sourceLotId;
	private boolean initialProcess;
	private long processId;
	/**
	 * jobGroupId, workerId and machineId are Object-typed, so any value is stored as given and
	 * stays null until set.
	 */
	private Object jobGroupId;
	private long previousJobId;
	private Object workerId;
	private Object machineId;
	/**
	 * items and returnItems hold the caller's Vectors by reference, and getItems returns that same
	 * object, so edits made through either side are shared.
	 */
	private Vector items;
	private Vector returnItems;
	private long departmentId;
	private long sourceWorkerId;
	private String challanNo;
	private String lotName;
	private String artNo;
	private String note;
	private String jobKind;
	private String slipType;
	private Date issueDate;
	private Vector batches;
	private String listType;
	private long jobLevel;
	private int days;
	private long jobId;
	private Vector rows;
	private Date date;
	private long toWorkerId;
	private long toDepartmentId;
	private long fromWorkerId;
	private long fromDepartmentId;
	/**
	 * Defaults to false, so a message is not flagged as a duplicate unless its setter is called.
	 */
	private boolean duplicateRequest;

	/**
	 * Nothing in this class assigns listType, so on a freshly constructed message it returns null.
	 */
	public String getListType()
	{
		return listType;
	}

	public long getJobLevel()
	{
		return jobLevel;
	}

	public Vector getItems()
	{
		return items;
	}

	/**
	 * Like listType, days has no setter here and reads 0 on a newly built message.
	 */
	public int getDays()
	{
		return days;
	}

	public long getJobId()
	{
		return jobId;
	}

	public long getProcessId()
	{
		return processId;
	}

	/**
	 * rows has no setter here and is null on a new message, so callers must check for null before
	 * iterating.
	 */
	public Vector getRows()
	{
		return rows;
	}

	public void setQueryName(String queryName)
	{
		this.queryName = queryName;
	}

	public void setLotId(long lotId)
	{
		this.lotId = lotId;
	}

	public void setImagePath(Object imagePath)
	{
		this.imagePath = imagePath;
	}

	public void setJobReference(String jobReference)
	{
		this.jobReference = jobReference;
	}

	public void setLotNo(long lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setSourceLotId(long sourceLotId)
	{
		this.sourceLotId = sourceLotId;
	}

	public void setInitialProcess(boolean initialProcess)
	{
		this.initialProcess = initialProcess;
	}

	public void setProcessId(long processId)
	{
		this.processId = processId;
	}

	public void setJobGroupId(Object jobGroupId)
	{
		this.jobGroupId = jobGroupId;
	}

	public void setPreviousJobId(long previousJobId)
	{
		this.previousJobId = previousJobId;
	}

	public void setWorkerId(Object workerId)
	{
		this.workerId = workerId;
	}

	public void setMachineId(Object machineId)
	{
		this.machineId = machineId;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setReturnItems(Vector returnItems)
	{
		this.returnItems = returnItems;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setSourceWorkerId(long sourceWorkerId)
	{
		this.sourceWorkerId = sourceWorkerId;
	}

	public void setChallanNo(String challanNo)
	{
		this.challanNo = challanNo;
	}

	public void setLotName(String lotName)
	{
		this.lotName = lotName;
	}

	public void setArtNo(String artNo)
	{
		this.artNo = artNo;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setJobKind(String jobKind)
	{
		this.jobKind = jobKind;
	}

	public void setSlipType(String slipType)
	{
		this.slipType = slipType;
	}

	public void setIssueDate(Date issueDate)
	{
		this.issueDate = issueDate;
	}

	public void setBatches(Vector batches)
	{
		this.batches = batches;
	}

	public void setJobId(long jobId)
	{
		this.jobId = jobId;
	}

	public void setJobLevel(long jobLevel)
	{
		this.jobLevel = jobLevel;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setToWorkerId(long toWorkerId)
	{
		this.toWorkerId = toWorkerId;
	}

	public void setToDepartmentId(long toDepartmentId)
	{
		this.toDepartmentId = toDepartmentId;
	}

	public void setFromWorkerId(long fromWorkerId)
	{
		this.fromWorkerId = fromWorkerId;
	}

	public void setFromDepartmentId(long fromDepartmentId)
	{
		this.fromDepartmentId = fromDepartmentId;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

    /**
     * balanceRecords through transactions, plus directPrintRequest, have getters only. On a
     * locally built message each reads null, except responseCode, which reads 0, and
     * directPrintRequest, which reads false.
     */
    private java.util.Vector balanceRecords;

    public java.util.Vector getBalanceRecords() {
        return balanceRecords;
    }
    private java.util.Date fy_from_date;

    public java.util.Date getFy_from_date() {
        return fy_from_date;
    }
    private java.util.Vector lotRecords;

    public java.util.Vector getLotRecords() {
        return lotRecords;
    }
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }
    private java.util.Vector slipTransactions;

    public java.util.Vector getSlipTransactions() {
        return slipTransactions;
    }

    /**
     * slipType is the one field in this group with both a setter and a getter, so a value set
     * locally is read back unchanged.
     */
    public String getSlipType() {
        return slipType;
    }
    private java.util.Vector totals;

    public java.util.Vector getTotals() {
        return totals;
    }
    private java.util.Vector transactions;

    public java.util.Vector getTransactions() {
        return transactions;
    }
    private boolean directPrintRequest;

    public boolean isDirectPrintRequest() {
        return directPrintRequest;
    }

    private java.math.BigDecimal grossWeight;

    public void setGrossWeight(java.math.BigDecimal a0) {
        this.grossWeight = a0;
    }

	/** The header of a batch print (BatchSlipPanel: its first row's date, workers and departments; the batches). */
	public Date getDate()
	{
		return date;
	}

	/**
	 * The from/to worker and department ids are primitives, so a batch header whose setters were
	 * not called shows 0 for each.
	 */
	public long getToWorkerId()
	{
		return toWorkerId;
	}

	public long getToDepartmentId()
	{
		return toDepartmentId;
	}

	public long getFromWorkerId()
	{
		return fromWorkerId;
	}

	public long getFromDepartmentId()
	{
		return fromDepartmentId;
	}

	/**
	 * Returns the same Vector passed to setBatches, or null if none was set.
	 */
	public Vector getBatches()
	{
		return batches;
	}
}
