package com.as.common.messages;

import com.as.common.Message;

import java.util.Vector;

/**
 * A report reply: the report type the module's handler switches on, the period and filter of the
 * request it answers, and its rows. Replies of some types carry more (ConsumptionChart). A summary
 * reply is the statement data its printer prints (com.lanriza.FinanceStatementPrinter; account id from there).
 */
public class ReportResponse extends StatementData
{
	private static final long serialVersionUID = 1L;

	private String reportType;
	private java.sql.Date fromDate;
	private java.util.Date toDate;
	private long filterId;
	private Vector rows;
	private Vector data;
	private String type;
	private String counterpartyName;
	private boolean apiValidation;
	private boolean modifyRequest;
	private Object records;
	private Object requestType;
	private Object stockBalance;

	public String getReportType()
	{
		return reportType;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}

	public long getFilterId()
	{
		return filterId;
	}

	public void setFilterId(long filterId)
	{
		this.filterId = filterId;
	}

	public Vector getRows()
	{
		return rows;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public Vector getData()
	{
		return data;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setCounterpartyName(String counterpartyName)
	{
		this.counterpartyName = counterpartyName;
	}

	public void setApiValidation(boolean apiValidation)
	{
		this.apiValidation = apiValidation;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public Object getRecords()
	{
		return records;
	}

	public Object getRequestType()
	{
		return requestType;
	}

	public Object getStockBalance()
	{
		return stockBalance;
	}
	private Vector masterData;
	private Vector detailData;

	public Vector getMasterData()
	{
		return masterData;
	}

	public Vector getDetailData()
	{
		return detailData;
	}
	private Vector rates;

	public Vector getRates()
	{
		return rates;
	}

	private java.util.Map parameters;

	/** Report parameters the reply carries for the print (SaleStatementPrinter.setParameters). */

	public java.util.Map getParameters() {
		return parameters;
	}

	public void setParameters(java.util.Map parameters) {
		this.parameters = parameters;
	}

	/**
	 * The reply's rows made ready for its statement print (004 AppContext's "CBDetails"
	 * reply, just before the statement is shown): the master rows, then the detail rows, as one
	 * list, the order the statement print (039 SaleStatementPrinter) takes them in; kept as the
	 * reply's data (getData) and returned.
	 */
	public Vector prepareData()
	{
		Vector all = new Vector();
		if (masterData != null)
		{
			all.addAll(masterData);
		}
		if (detailData != null)
		{
			all.addAll(detailData);
		}
		data = all;
		return all;
	}
}
