/*
 * Describes one production slip for a worker or job, extending JobRecord. It holds ids for the
 * slip, reference, account, party, department, group, batch and job, plus a name, a worker type
 * and an update flag. It also carries the issued material and Vectors of rates, details and lines.
 * Three alias getters all route through getName, so the name set with setName is what every one of
 * them shows.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** OrderSlipMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderSlipMessage extends JobRecord
{
	private static final long serialVersionUID = 1L;

	/**
	 * Null until filled, so arithmetic on it needs a null check first.
	 */
	private BigDecimal issuedMaterial;
	/**
	 * rates, details and lines are handed out as the stored Vectors, so a caller that edits one
	 * changes this message too.
	 */
	private Vector rates;
	private Object profileId;
	private String name;
	/**
	 * refId and referenceId are two separate fields; setting or reading one never touches the
	 * other.
	 */
	private long refId;
	private Object code;
	private long departmentId;
	private Object storeName;
	private long id;

	public BigDecimal getIssuedMaterial()
	{
		return issuedMaterial;
	}

	public Vector getRates()
	{
		return rates;
	}

	public Object getProfileId()
	{
		return profileId;
	}

	public String getName()
	{
		return name;
	}

	public long getRefId()
	{
		return refId;
	}

	public Object getCode()
	{
		return code;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Object getStoreName()
	{
		return storeName;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setProfileId(Object profileId)
	{
		this.profileId = profileId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

    private long accountId;

    public long getAccountId() {
        return accountId;
    }
    private String description;

    public String getDescription() {
        return description;
    }
    private java.util.Vector details;

    public java.util.Vector getDetails() {
        return details;
    }
    private long groupId;

    public long getGroupId() {
        return groupId;
    }
    private java.util.Vector lines;

    public java.util.Vector getLines() {
        return lines;
    }
    private long partyId;

    public long getPartyId() {
        return partyId;
    }
    private long referenceId;

    public long getReferenceId() {
        return referenceId;
    }
    private String workerType;

    public String getWorkerType() {
        return workerType;
    }
    private boolean update;

    public boolean isUpdate() {
        return update;
    }
    private Object quantity;

    public void setQuantity(Object a0) {
        this.quantity = a0;
    }

    private long batchId;

    public long getBatchId() {
        return batchId;
    }

    private long jobId;

    public long getJobId() {
        return jobId;
    }

	/** = getName (the worker's name as the production tables show it). */
	public String getDisplayName()
	{
		// Calls getName rather than reading the field, so a subclass that overrides getName
		// changes this getter and its two twins below as well.
		return getName();
	}

	/** = getName (the job worker's name; 005 lot information). */
	public String getWorkerName()
	{
		return getName();
	}

	/** = getName (005 worker production report's title). */
	public String getFullName()
	{
		return getName();
	}

}
