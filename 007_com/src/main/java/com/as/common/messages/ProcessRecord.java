package com.as.common.messages;

import com.as.common.ProcessLine;
import java.io.Serializable;
import java.util.Vector;

/** ProcessRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ProcessRecord implements Serializable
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
	private Vector<ProcessLine> lines;
	private Object processRate;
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
}
