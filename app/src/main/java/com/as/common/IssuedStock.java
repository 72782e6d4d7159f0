/*
 * Carries one issued-stock line (work order, process, worker, reference and lot) as a serializable
 * record with getters and no setters, so its values come from the serialized form.
 */
package com.as.common;

import java.io.Serializable;

/** IssuedStock: plain data carried to and from the server, with the fields its callers set and read. */
public class IssuedStock implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object lotId;
	private int workOrderId;
	private String referenceValue;
	/**
	 * qty and jobRate are typed Object, so a reader checks or casts the runtime type before doing
	 * arithmetic with them.
	 */
	private Object qty;
	private Object jobRate;
	private Object lotName;
	private Object artNo;
	private int processId;
	private int referenceId;
	private Object referenceName;
	private int workerId;

	public Object getLotId()
	{
		return lotId;
	}

	public int getWorkOrderId()
	{
		return workOrderId;
	}

	public String getReferenceValue()
	{
		return referenceValue;
	}

	public Object getQty()
	{
		return qty;
	}

	public Object getJobRate()
	{
		return jobRate;
	}

	public Object getLotName()
	{
		return lotName;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public int getProcessId()
	{
		return processId;
	}

	public int getReferenceId()
	{
		return referenceId;
	}

	public Object getReferenceName()
	{
		return referenceName;
	}

	public int getWorkerId()
	{
		return workerId;
	}
}
