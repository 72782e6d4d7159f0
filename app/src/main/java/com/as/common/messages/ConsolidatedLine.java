package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A consolidated line of 005's worker production report (ProductionConsolidateTable): the rows of
 * one worker, lot, rate and process added up. It is printed by 038's WorkerWiseDetailReport as a
 * WagesRelation (date = issue date, amount = total amount, item type/style = type/style ids).
 */
public class ConsolidatedLine extends WagesRelation
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String workerName;
	private long processId;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getWorkerName()
	{
		return workerName;
	}

	public long getProcessId()
	{
		return processId;
	}

	public void setProcessId(long processId)
	{
		this.processId = processId;
	}

	/** = getIssueDate. */
	public Date getDate()
	{
		return getIssueDate();
	}

	/** = setIssueDate. */
	public void setDate(Date date)
	{
		setIssueDate(date == null ? null : new java.sql.Date(date.getTime()));
	}

	/** = setTotalAmount. */
	public void setAmount(BigDecimal amount)
	{
		setTotalAmount(amount);
	}

	/** = setTypeId. */
	public void setItemTypeId(long itemTypeId)
	{
		setTypeId(itemTypeId);
	}

	/** = setStyleId. */
	public void setItemStyleId(long itemStyleId)
	{
		setStyleId(itemStyleId);
	}

	/** The lot number as a number (ProductionConsolidateTable's lot-wise order). */
	@Override
	public Integer getLotNo()
	{
		Object lotNo = super.getLotNo();
		return lotNo instanceof Number ? ((Number) lotNo).intValue() : 0;
	}
}
