package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** GstApiRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class GstApiRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private int rows;
	private String action;
	private String requestType;
	private Date fromDate;

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	/** Period start the request covers. */
	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	/** The GST return period the request is for, MMyyyy (004 Gstr2ReportController: one GSTR-2 summary per month). */
	private String returnPeriod;

	public void setReturnPeriod(String returnPeriod)
	{
		this.returnPeriod = returnPeriod;
	}

	public String getReturnPeriod()
	{
		return returnPeriod;
	}
}
