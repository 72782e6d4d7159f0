/*
 * Carries a named entry for serialization with description, step number, rows, order, lead time,
 * sort index, user and ids; most fields have setters, while order, target name and cycle id are
 * exposed only by getters.
 */
package com.as.common.messages.crm;

import com.as.common.Message;

/** CircleMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CircleMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int stepNo;
	private int rows;
	private String description;
	private String name;
	/**
	 * An int, while id and cycleId are long; an id above 2,147,483,647 fits id but not userId.
	 */
	private int userId;
	private long id;
	/**
	 * sortIndex and order are separate ints; setSortIndex leaves order untouched.
	 */
	private int sortIndex;
	private int order;
	private int leadTime;
	private Object targetName;
	private long cycleId;

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public int getRows()
	{
		return rows;
	}

	public int getStepNo()
	{
		return stepNo;
	}

	public int getOrder()
	{
		return order;
	}

	public void setLeadTime(int leadTime)
	{
		this.leadTime = leadTime;
	}
	public int getLeadTime()
	{
		return leadTime;
	}

	public Object getTargetName()
	{
		return targetName;
	}

	public long getCycleId()
	{
		return cycleId;
	}

	public int getUserId()
	{
		return userId;
	}

	public long getId()
	{
		return id;
	}

	public void setStepNo(int stepNo)
	{
		this.stepNo = stepNo;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public int getSortIndex()
	{
		return sortIndex;
	}
	public void setSortIndex(int sortIndex)
	{
		this.sortIndex = sortIndex;
	}
}
