package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** GroupTaxEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupTaxEntry extends TaxItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private long ledgerGroupId;
	private long itemId;
	private long itemGroupId;
	private long typeId;
	private long styleId;
	private long branchId;
	private BigDecimal diffAmount;
	private BigDecimal diffPercent;
	private boolean markup;
	private Date fromDate;
	private boolean fromDateOpen;
	private Date toDate;
	private boolean toDateOpen;
	private String comment;
	private int applicationMode;
	private String requestType;
	private boolean modifyRequest;
	private int rows;
	private int applicableOn;
	private Object id;

	public long getLedgerId()
	{
		return ledgerId;
	}


	public boolean isMarkup()
	{
		return markup;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public int getRows()
	{
		return rows;
	}

	public boolean isToDateOpen()
	{
		return toDateOpen;
	}

	public long getBranchId()
	{
		return branchId;
	}

	/** The rate relation of the row (= getRateRelationId: one id for the relation a tax of id -1 stands for). */
	public long getRelationId()
	{
		return getRateRelationId();
	}

	public BigDecimal getDiffAmount()
	{
		return diffAmount;
	}

	public String getComment()
	{
		return comment;
	}

	public long getLedgerGroupId()
	{
		return ledgerGroupId;
	}

	public boolean isFromDateOpen()
	{
		return fromDateOpen;
	}

	public long getItemGroupId()
	{
		return itemGroupId;
	}

	public int getApplicableOn()
	{
		return applicableOn;
	}

	public long getStyleId()
	{
		return styleId;
	}


	public BigDecimal getDiffPercent()
	{
		return diffPercent;
	}

	public int getApplicationMode()
	{
		return applicationMode;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getId()
	{
		return id;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setLedgerGroupId(long ledgerGroupId)
	{
		this.ledgerGroupId = ledgerGroupId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setItemGroupId(long itemGroupId)
	{
		this.itemGroupId = itemGroupId;
	}



	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public void setDiffAmount(BigDecimal diffAmount)
	{
		this.diffAmount = diffAmount;
	}

	public void setDiffPercent(BigDecimal diffPercent)
	{
		this.diffPercent = diffPercent;
	}

	public void setMarkup(boolean markup)
	{
		this.markup = markup;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setFromDateOpen(boolean fromDateOpen)
	{
		this.fromDateOpen = fromDateOpen;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setToDateOpen(boolean toDateOpen)
	{
		this.toDateOpen = toDateOpen;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public void setApplicationMode(int applicationMode)
	{
		this.applicationMode = applicationMode;
	}

	public void setApplicableOn(int applicableOn)
	{
		this.applicableOn = applicableOn;
	}

	public void setRelationId(long relationId)
	{
		setRateRelationId(relationId);
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	/** The rounding step of the relation's rows (the rounding choice's value). */
	public void setRows(int rows)
	{
		this.rows = rows;
	}
}
