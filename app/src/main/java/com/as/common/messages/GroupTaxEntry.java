package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * GroupTaxEntry: a group tax relation row as the group tax form (004 GroupTaxRelationDialog) builds,
 * sends ("AcntItmGrpTax", "AcntItmGrpTax_Multiple") and checks it; the saved rows come back and are
 * indexed as Fee (ClientDataCache's line-item index), so it is a Fee: the ledger id is Fee's account
 * id, item, branch, comment, rounding step and id are Fee's, Tax-1 / Tax-2 TaxItem's.
 */
public class GroupTaxEntry extends Fee implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long ledgerGroupId;
	private long itemGroupId;
	private long typeId;
	private long styleId;
	private BigDecimal diffAmount;
	private BigDecimal diffPercent;
	private boolean markup;
	private Date fromDate;
	private boolean fromDateOpen;
	private Date toDate;
	private boolean toDateOpen;
	private int applicationMode;
	private String requestType;
	private boolean modifyRequest;
	private int applicableOn;

	/** The ledger of the row (0 = All) = Fee's account id. */
	public long getLedgerId()
	{
		return getAccountId();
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

	public boolean isToDateOpen()
	{
		return toDateOpen;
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

	public void setLedgerId(long ledgerId)
	{
		setAccountId(ledgerId);
	}

	public void setLedgerGroupId(long ledgerGroupId)
	{
		this.ledgerGroupId = ledgerGroupId;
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

	/** The valid-till date of a saved row ("AcntItmGrpTax_ToDate" reply) is the row's To date. */
	@Override
	public void setValidTill(Object validTill)
	{
		super.setValidTill(validTill);
		if (validTill instanceof java.util.Date) {
			setToDate(validTill instanceof Date ? (Date) validTill : new Date(((java.util.Date) validTill).getTime()));
		}
	}
}
