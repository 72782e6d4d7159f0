/*
 * A ServiceMessage subclass that gathers the many options a report request may carry, from class,
 * year and section to ticket, call, product, party and ledger filters. Its data list is not stored
 * here: getDataList and setDataList go to the inherited getData and setData, so both pairs of
 * names reach one Vector. Most fields can only be written. Getters exist only for the report name
 * and type, selection, rows, amount, reference, lines, gross-weight flag, transactions and the two
 * fee ledgers.
 */
package com.as.common.messages;

import com.as.common.InvoiceLine;
import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** ReportRequest: the ServiceMessage under its report name (one request/reply; data list = data, action, dates, old name and ledger shared). */
public class ReportRequest extends ServiceMessage
{
	private static final long serialVersionUID = 1L;

	private String reportName;
	private long classId;
	private long academicYearId;
	private long sectionId;
	private String option;
	private long userId;
	private long bookId;
	private String reportType;
	private int status;
	/**
	 * An int count, not a list like lines or transactions; it is 0 until setRows runs.
	 */
	private int rows;
	private String requestKey;
	private long partyId;
	private String reportCode;
	private String reportKey;
	private int ticketMode;
	private long statusId;
	private boolean missedCallEnabled;
	private boolean includeMissedCalls;
	/**
	 * Defaults to false until setOnActionDate is called.
	 */
	private boolean onActionDate;
	private long productId;
	private boolean detailed;
	private long filterId;
	private Object selection;
	/**
	 * Has no setter in this class, so getAmount returns null unless something outside these
	 * methods fills it.
	 */
	private BigDecimal amount;
	private Object referenceId;
	private Vector lines;
	private boolean showGrossWeight;
	private Vector transactions;
	/**
	 * id, companyName, filter, accountId and itemId are untyped Objects, so a boxed number, a
	 * string or null may be passed. This accountId is separate from the long fineAccountId and
	 * cashBankAccountId.
	 */
	private Object id;
	private Object companyName;
	private Object filter;
	private Object accountId;
	private Object itemId;
	private String type;


	/**
	 * Reads the inherited data Vector, so a Vector passed to setDataList or to setData comes back
	 * here; the two pairs of names do not keep separate lists.
	 */
	public Vector getDataList()
	{
		return getData();
	}

	public String getReportName()
	{
		return reportName;
	}

	public Object getSelection()
	{
		return selection;
	}

	public int getRows()
	{
		return rows;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getReferenceId()
	{
		return referenceId;
	}

	public Vector getLines()
	{
		return lines;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public String getReportType()
	{
		return reportType;
	}

	public boolean isShowGrossWeight()
	{
		return showGrossWeight;
	}

	public Vector getTransactions()
	{
		return transactions;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public void setClassId(long classId)
	{
		this.classId = classId;
	}

	public void setAcademicYearId(long academicYearId)
	{
		this.academicYearId = academicYearId;
	}

	public void setSectionId(long sectionId)
	{
		this.sectionId = sectionId;
	}

	public void setOption(String option)
	{
		this.option = option;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	/**
	 * Writes the inherited data field, replacing whatever was set earlier through setData.
	 */
	public void setDataList(Vector dataList)
	{
		setData(dataList);
	}

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setReportCode(String reportCode)
	{
		this.reportCode = reportCode;
	}

	public void setReportKey(String reportKey)
	{
		this.reportKey = reportKey;
	}

	public void setTicketMode(int ticketMode)
	{
		this.ticketMode = ticketMode;
	}

	public void setStatusId(long statusId)
	{
		this.statusId = statusId;
	}

	public void setMissedCallEnabled(boolean missedCallEnabled)
	{
		this.missedCallEnabled = missedCallEnabled;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
	}

	public void setFilterId(long filterId)
	{
		this.filterId = filterId;
	}

	public void setReferenceId(Object referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setSelection(Object selection)
	{
		this.selection = selection;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	public void setCompanyName(Object companyName)
	{
		this.companyName = companyName;
	}

	public void setFilter(Object filter)
	{
		this.filter = filter;
	}

	public void setAccountId(Object accountId)
	{
		this.accountId = accountId;
	}

	public void setItemId(Object itemId)
	{
		this.itemId = itemId;
	}

	public void setType(String type)
	{
		this.type = type;
	}
	/**
	 * includeMissedCalls and missedCallEnabled are separate flags; both are false by default, and
	 * each is set only by its own setter.
	 */
	public void setIncludeMissedCalls(boolean includeMissedCalls)
	{
		this.includeMissedCalls = includeMissedCalls;
	}
	public void setOnActionDate(boolean onActionDate)
	{
		this.onActionDate = onActionDate;
	}

	/** Fine and cash/bank ledgers of the institute's fee receipt report. */
	private long fineAccountId;
	/**
	 * Both ledger ids are primitive longs, so they read back as 0 when never set.
	 */
	private long cashBankAccountId;

	public long getFineAccountId()
	{
		return fineAccountId;
	}
	public void setFineAccountId(long fineAccountId)
	{
		this.fineAccountId = fineAccountId;
	}
	public long getCashBankAccountId()
	{
		return cashBankAccountId;
	}
	public void setCashBankAccountId(long cashBankAccountId)
	{
		this.cashBankAccountId = cashBankAccountId;
	}
}
