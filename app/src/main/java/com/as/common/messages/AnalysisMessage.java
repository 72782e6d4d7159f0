/*
 * Carries an analysis request and its results. The caller sets the analysis and report kind,
 * moving limits, period, group, item, dealer, distributor, branch and date filters. Results are
 * read back as details, data, rows, records, lines, summary values, norms, factors and PrintData.
 * No method derives or checks a value. Each getter returns its field as stored, so an unset field
 * reads null, 0 or false.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Collection;
import java.util.Vector;

/** AnalysisMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AnalysisMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * date, fromDate and toDate are Strings, while asOnDate and reportDate are java.sql.Date. The
	 * strings are neither parsed nor checked here, so their format is whatever sender and reader
	 * agree on.
	 */
	private String date;
	private String analysisType;
	/**
	 * The three moving limits and reorderLevel are ints with no order enforced between them; a
	 * limit left unset reads 0.
	 */
	private int fastMovingLimit;
	private int mediumMovingLimit;
	private int slowMovingLimit;
	private int reorderLevel;
	private int period;
	private String reportName;
	private String reportType;
	private long groupId;
	private long itemId;
	private long reason;
	private String orderType;
	private String toDate;
	private String fromDate;
	private long periodType;
	private Vector details;
	/**
	 * The category factors, norms, months, valueFactor, rolFactor, summary and summaryData are
	 * typed Object. A reader must cast each to the type the sender stored.
	 */
	private Object categoryBFactor;
	private String dealerIds;
	private PrintData printData;
	private Vector data;
	private Date asOnDate;
	private Object summary;
	private Object summaryData;
	private Vector rows;
	private Object slowNorm;
	/**
	 * dealerId, a long with no setter, and dealerIds, a String, are separate fields; setDealerIds
	 * leaves dealerId unchanged.
	 */
	private long dealerId;
	/**
	 * records and lines are Collection, while details, data and rows are Vector. Code that reads
	 * items by index can use get(int) only on the Vector ones; the others must be iterated or
	 * copied first.
	 */
	private Collection records;
	private Object valueFactor;
	/**
	 * branchIds and the branches field near the end are two separate Strings, and each setter
	 * writes only its own field.
	 */
	private String branchIds;
	private Object mediumNorm;
	private Object fastNorm;
	private Date reportDate;
	private Object months;
	private Object categoryCFactor;
	private Object rolFactor;
	private Object categoryAFactor;
	private String reportKey;
	private Collection lines;
	private long accountId;

	public Vector getDetails()
	{
		return details;
	}

	public Object getCategoryBFactor()
	{
		return categoryBFactor;
	}

	public String getDealerIds()
	{
		return dealerIds;
	}

	public PrintData getPrintData()
	{
		return printData;
	}

	public Vector getData()
	{
		return data;
	}

	public String getFromDate()
	{
		return fromDate;
	}

	public Date getAsOnDate()
	{
		return asOnDate;
	}

	public Object getSummary()
	{
		return summary;
	}

	public Object getSummaryData()
	{
		return summaryData;
	}

	public Vector getRows()
	{
		return rows;
	}

	public Object getSlowNorm()
	{
		return slowNorm;
	}

	public long getDealerId()
	{
		return dealerId;
	}

	public Collection getRecords()
	{
		return records;
	}

	public Object getValueFactor()
	{
		return valueFactor;
	}

	public String getBranchIds()
	{
		return branchIds;
	}

	public Object getMediumNorm()
	{
		return mediumNorm;
	}

	public Object getFastNorm()
	{
		return fastNorm;
	}

	public Date getReportDate()
	{
		return reportDate;
	}

	public String getReportType()
	{
		return reportType;
	}

	public Object getMonths()
	{
		return months;
	}

	public Object getCategoryCFactor()
	{
		return categoryCFactor;
	}

	public Object getRolFactor()
	{
		return rolFactor;
	}

	public Object getCategoryAFactor()
	{
		return categoryAFactor;
	}

	public String getToDate()
	{
		return toDate;
	}

	public String getReportKey()
	{
		return reportKey;
	}

	public Collection getLines()
	{
		return lines;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setAnalysisType(String analysisType)
	{
		this.analysisType = analysisType;
	}

	public void setFastMovingLimit(int fastMovingLimit)
	{
		this.fastMovingLimit = fastMovingLimit;
	}

	public void setMediumMovingLimit(int mediumMovingLimit)
	{
		this.mediumMovingLimit = mediumMovingLimit;
	}

	public void setSlowMovingLimit(int slowMovingLimit)
	{
		this.slowMovingLimit = slowMovingLimit;
	}

	public void setReorderLevel(int reorderLevel)
	{
		this.reorderLevel = reorderLevel;
	}

	public void setPeriod(int period)
	{
		this.period = period;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setReason(long reason)
	{
		this.reason = reason;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}

	public void setToDate(String toDate)
	{
		this.toDate = toDate;
	}

	public void setFromDate(String fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setPeriodType(long periodType)
	{
		this.periodType = periodType;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setBranchIds(String branchIds)
	{
		this.branchIds = branchIds;
	}

	public void setDealerIds(String dealerIds)
	{
		this.dealerIds = dealerIds;
	}

	/**
	 * days, distributorId, itemCodes, optionSelected and branches each pair a setter with a
	 * getter. days and distributorId read 0, and optionSelected reads false, until set.
	 */
	private int days;

	public void setDays(int days)
	{
		this.days = days;
	}

	public int getDays()
	{
		return days;
	}

	private long distributorId;

	public void setDistributorId(long distributorId)
	{
		this.distributorId = distributorId;
	}

	public long getDistributorId()
	{
		return distributorId;
	}

	private String itemCodes;

	public void setItemCodes(String itemCodes)
	{
		this.itemCodes = itemCodes;
	}

	public String getItemCodes()
	{
		return itemCodes;
	}

	private boolean optionSelected;

	public void setOptionSelected(boolean optionSelected)
	{
		this.optionSelected = optionSelected;
	}

	public boolean isOptionSelected()
	{
		return optionSelected;
	}

	private String branches;

	public void setBranches(String branches)
	{
		this.branches = branches;
	}

	public String getBranches()
	{
		return branches;
	}
}
