package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** InspectionDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class InspectionDetail extends Message
{
	private static final long serialVersionUID = 1L;

	private String inspectorName;
	private String remarks;
	private Date fromDate;
	private Date toDate;

	public Date getFromDate()
	{
		return fromDate;
	}

	public String getInspectorName()
	{
		return inspectorName;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setInspectorName(String inspectorName)
	{
		this.inspectorName = inspectorName;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
}
