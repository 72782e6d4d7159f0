package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** Fee: plain data carried to and from the server, with the fields its callers set and read. */
public class Fee implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal feeAmount;
	private Object accountId;
	private Object itemId;
	private Object id;
	private long tranId;
	private long tax1Id;
	private long tax2Id;
	private Object gradeId;
	private Object comment;
	private Object rows;
	private Object branchId;
	private Object rate;
	private Object validTill;
	private Object extraRate;
	/** The parent item id (0 = none); AppCache.applySelection keeps rows whose parent is selected. */
	private long parentId;

	public long getParentId()
	{
		return parentId;
	}

	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}

	public BigDecimal getFeeAmount()
	{
		return feeAmount;
	}

	public Object getAccountId()
	{
		return accountId;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public Object getId()
	{
		return id;
	}

	public long getTranId()
	{
		return tranId;
	}

	public long getTax2Id()
	{
		return tax2Id;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	public void setGradeId(Object gradeId)
	{
		this.gradeId = gradeId;
	}

	public void setComment(Object comment)
	{
		this.comment = comment;
	}

	public void setRows(Object rows)
	{
		this.rows = rows;
	}

	public void setBranchId(Object branchId)
	{
		this.branchId = branchId;
	}

	public void setRate(Object rate)
	{
		this.rate = rate;
	}

	public void setValidTill(Object validTill)
	{
		this.validTill = validTill;
	}

	public void setExtraRate(Object extraRate)
	{
		this.extraRate = extraRate;
	}
}
