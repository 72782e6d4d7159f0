package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** SaleReportMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleReportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector branchIds;
	private int userBranchId;
	private String reportType;

	public void setBranchIds(Vector branchIds)
	{
		this.branchIds = branchIds;
	}

	public void setUserBranchId(int userBranchId)
	{
		this.userBranchId = userBranchId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}
}
