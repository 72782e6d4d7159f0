package com.as.common.branch;

import com.as.common.Message;

/** BranchMasterConfig: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchMasterConfig extends Message
{
	private static final long serialVersionUID = 1L;

	private Object branchId;
	private int transferPrintFormatId;

	public Object getBranchId()
	{
		return branchId;
	}

	public void setTransferPrintFormatId(int transferPrintFormatId)
	{
		this.transferPrintFormatId = transferPrintFormatId;
	}
}
