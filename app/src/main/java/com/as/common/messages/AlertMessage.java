/*
 * Carries a request keyed by a key string and job, department, lot, item, type and style ids. Read
 * back from it are a loosely typed data value, a balance quantity, an operation transaction id and
 * two batch vectors.
 */
package com.as.common.messages;

import com.as.common.Message;

/** AlertMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AlertMessage extends Message
{
	private static final long serialVersionUID = 1L;
	/**
	 * requestType has a getter but no setter, while the id fields below have setters only. The
	 * long ids read 0 until set, so 0 cannot be told apart from an id that was never given.
	 */
	private String requestType;

	private long jobId;
	private long departmentId;
	private long lotId;
	private String jobKind;
	private String key;
	/**
	 * data is typed Object, so the reader must cast it to the type the sender put there.
	 */
	private Object data;
	private long itemId;

	public Object getData()
	{
		return data;
	}

	public void setJobId(long jobId)
	{
		this.jobId = jobId;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setLotId(long lotId)
	{
		this.lotId = lotId;
	}

	public void setJobKind(String jobKind)
	{
		this.jobKind = jobKind;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public String getRequestType()
	{
		return requestType;
	}

    private java.math.BigDecimal balQty;

    public java.math.BigDecimal getBalQty() {
        return balQty;
    }
    private java.util.Vector batchDetail;

    public java.util.Vector getBatchDetail() {
        return batchDetail;
    }
    private java.util.Vector batchInfo;

    public java.util.Vector getBatchInfo() {
        return batchInfo;
    }
    private long itemOpTranId;

    public long getItemOpTranId() {
        return itemOpTranId;
    }

	private long typeId;

	/** The item type of the request (005 issue slip). */
	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	private long styleId;

	/** The item style of the request (005 issue slip). */
	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public long getStyleId()
	{
		return styleId;
	}
}
