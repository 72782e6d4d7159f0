/*
 * Holds one process approval row: serial number, process name, node, department, user, designation
 * and lead days. Every field has a setter, but only user, lead days, designation, department and
 * process name have getters. srNo and nodeId can be set here but not read back through this class.
 */
package com.as.common.messages.payroll;

import java.io.Serializable;

/** ProcessApproval: plain data carried to and from the server, with the fields its callers set and read. */
public class ProcessApproval implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int srNo;
	private String processName;
	private long nodeId;
	private long departmentId;
	private long userId;
	/**
	 * Lead days are an untyped Object. A caller must check the actual type before using the value
	 * as a number.
	 */
	private Object leadDays;
	private long designationId;

	public long getUserId()
	{
		return userId;
	}

	public Object getLeadDays()
	{
		return leadDays;
	}

	public long getDesignationId()
	{
		return designationId;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public String getProcessName()
	{
		return processName;
	}

	public void setSrNo(int srNo)
	{
		this.srNo = srNo;
	}

	public void setProcessName(String processName)
	{
		this.processName = processName;
	}

	public void setNodeId(long nodeId)
	{
		this.nodeId = nodeId;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setLeadDays(Object leadDays)
	{
		this.leadDays = leadDays;
	}

	public void setDesignationId(long designationId)
	{
		this.designationId = designationId;
	}
}
