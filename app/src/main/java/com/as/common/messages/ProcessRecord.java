/*
 * Holds one production process as a JobCardRecord subclass: its name, code, account, steps, jobs,
 * lines, rates, quantities, work order and status. Nearly all fields are read through getters, and
 * setters cover only the name, description, details, active status and set quantity. Collection
 * getters return the stored Vector itself, so a caller that edits the list edits this record.
 */
package com.as.common.messages;

import com.as.common.ProcessLine;
import java.io.Serializable;
import java.util.Vector;

/**
 * ProcessRecord: plain data carried to and from the server, with the fields its callers set and read. The
 * processes production holds by id (DataService.invokeById kind 56) are the job cards the printers read under that
 * kind (JobCardRecord: 038 ServiceLocator.getJob, WorkOrderDataSource, ProductionReportContext); its name is the
 * process's.
 */
public class ProcessRecord extends JobCardRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long parentId;
	private String account;
	private Flag flag;
	private String name;
	private boolean jobLinked;
	private String artNo;
	private boolean parallel;
	private Vector steps;
	private Object status;
	private String oldName;
	private long id;
	private Vector jobs;
	private long allowedDays;
	/**
	 * lines is the only generic Vector, of ProcessLine; the other Vector fields are raw, so their
	 * readers must cast each element.
	 */
	private Vector<ProcessLine> lines;
	private Object processRate;
	/**
	 * workOrderId is an int, while parentId, processId, recordId-style ids and allowedDays are
	 * long.
	 */
	private int workOrderId;
	private Object processQty;
	private boolean closed;
	private String label;
	private int copies;

	public long getParentId()
	{
		return parentId;
	}

	public String getAccount()
	{
		return account;
	}

	public Flag getFlag()
	{
		return flag;
	}

	public String getName()
	{
		return name;
	}

	public boolean isJobLinked()
	{
		return jobLinked;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public boolean isParallel()
	{
		return parallel;
	}

	public Vector getSteps()
	{
		return steps;
	}

	public Object getStatus()
	{
		return status;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getId()
	{
		return id;
	}

	public Vector getJobs()
	{
		return jobs;
	}

	public long getAllowedDays()
	{
		return allowedDays;
	}

	public Vector<ProcessLine> getLines()
	{
		return lines;
	}

	public Object getProcessRate()
	{
		return processRate;
	}

	public int getWorkOrderId()
	{
		return workOrderId;
	}

	public Object getProcessQty()
	{
		return processQty;
	}

	public boolean isClosed()
	{
		return closed;
	}

	public String getLabel()
	{
		return label;
	}

	public int getCopies()
	{
		return copies;
	}

    private java.util.Vector amountEntries;
    private String description;

    public String getDescription() {
        return description;
    }
    private java.util.Vector details;

    public java.util.Vector getDetails() {
        return details;
    }
    private java.util.Vector itemLines;

    public java.util.Vector getItemLines() {
        return itemLines;
    }
    private java.util.Vector jobRates;

    public java.util.Vector getJobRates() {
        return jobRates;
    }
    private long processId;

    public long getProcessId() {
        return processId;
    }
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }
    private boolean modifyRequest;

    public boolean isModifyRequest() {
        return modifyRequest;
    }
    /**
     * activeStatus can be set through setActiveStatus but has no getter in this class.
     */
    private String activeStatus;

    public void setActiveStatus(String a0) {
        this.activeStatus = a0;
    }

    public void setName(String a0) {
        this.name = a0;
    }


    public java.util.Vector getAmountEntries() {
        return amountEntries;
    }
    private String code;

    public String getCode() {
        return code;
    }


    public void setDescription(String a0) {
        this.description = a0;
    }

    /**
     * Keeps the passed Vector itself, so later changes the caller makes to it show up in
     * getDetails.
     */
    public void setDetails(Vector a0) {
        this.details = a0;
    }

	/** = getName (005 lot information). */
	public String getProcessName()
	{
		// Delegates to getName, so it returns whatever setName last stored, or null on a new
		// record; a subclass overriding getName would change this result too.
		return getName();
	}

	/**
	 * The field is named setQty, so setSetQty below is its setter and getSetQty its getter; the
	 * name is not a verb.
	 */
	private java.math.BigDecimal setQty;

	/** The quantity of one set of the process (005 lot information's last column). */
	public java.math.BigDecimal getSetQty()
	{
		return setQty;
	}

	public void setSetQty(java.math.BigDecimal setQty)
	{
		// Stores the BigDecimal reference as given; null is accepted, and getSetQty then returns
		// null.
		this.setQty = setQty;
	}
}
