package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** GroupTaxUpdateRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupTaxUpdateRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long rateRelationId;
	private String reportType;
	private Vector rows;

	public void setRateRelationId(long rateRelationId)
	{
		this.rateRelationId = rateRelationId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}
	private long taxId;

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}
}
