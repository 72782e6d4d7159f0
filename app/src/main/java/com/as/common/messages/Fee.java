package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Fee: a saved account/item group tax row (table "AcntItmGrpTax") as ClientDataCache's line-item
 * index holds it (login rows, the 724 modify reply, the assignment replies) and the bill windows
 * read it (BillCalculator.findCachedMessage: Tax-1 / Tax-2 of the party and item). The group tax
 * form (004 GroupTaxRelationDialog) builds and sends these rows as GroupTaxEntry, which extends
 * Fee: account id = the row's ledger id. Tax-1 / Tax-2 and the rate relation are TaxItem's.
 */
public class Fee extends TaxItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal feeAmount;
	private long accountId;
	private long itemId;
	private Object id;
	private long tranId;
	private Object gradeId;
	private String comment;
	private int rows;
	private long branchId;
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

	/** The ledger (party) of the row; 0 = All. */
	public long getAccountId()
	{
		return accountId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	/** The item of the row; 0 = All. */
	public long getItemId()
	{
		return itemId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public Object getId()
	{
		return id;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	public long getTranId()
	{
		return tranId;
	}

	public void setGradeId(Object gradeId)
	{
		this.gradeId = gradeId;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	/** The comment of an "AcntItmGrpTax_Comment" reply (its text). */
	public void setComment(Object comment)
	{
		setComment(comment == null ? null : comment.toString());
	}

	/** The rounding step of the row's rate (the rounding choice's value). */
	public int getRows()
	{
		return rows;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	/** The rounding step of a "MODIFY_ROUND_OFF" reply (a number or its text). */
	public void setRows(Object rows)
	{
		if (rows instanceof Number) {
			setRows(((Number) rows).intValue());
		} else if (rows != null && !rows.toString().trim().isEmpty()) {
			setRows(new BigDecimal(rows.toString().trim()).intValue());
		} else {
			setRows(0);
		}
	}

	/** The branch of the row (0 = none). */
	public long getBranchId()
	{
		return branchId;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public void setRate(Object rate)
	{
		this.rate = rate;
	}

	public Object getValidTill()
	{
		return validTill;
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
