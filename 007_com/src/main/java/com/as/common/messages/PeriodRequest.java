package com.as.common.messages;

import com.as.common.Message;

/** PeriodRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class PeriodRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private boolean printRequest;
	private String reportCode;
	private String c;
	private boolean a;
	private String d;
	private boolean b;
	private boolean e;
	private Object g;
	private String et_;
	private String cx_;

	public String d()
	{
		return d;
	}

	public boolean e()
	{
		return e;
	}

	public Object g()
	{
		return g;
	}

	public String et_()
	{
		return et_;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setReportCode(String reportCode)
	{
		this.reportCode = reportCode;
	}

	public void c(String c)
	{
		this.c = c;
	}

	public void a(boolean a)
	{
		this.a = a;
	}

	public void d(String d)
	{
		this.d = d;
	}

	public void b(boolean b)
	{
		this.b = b;
	}

	public void cx_(String cx_)
	{
		this.cx_ = cx_;
	}
	private java.util.Date toDate;

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}

	// the period's start (004 DepreciationChartReport asks over the session period)
	private java.util.Date fromDate;

	public java.util.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate;
	}
}
