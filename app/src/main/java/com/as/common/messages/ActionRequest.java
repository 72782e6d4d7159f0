package com.as.common.messages;

import com.as.common.Message;
import com.as.common.messages.payroll.PunchRequest;
import java.util.Vector;

/** ActionRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ActionRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private Vector<BankDetail> bankList;
	private boolean duplicateRequest;
	private long ledgerId;
	private Vector<PunchRequest> records;

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setBankList(Vector<BankDetail> bankList)
	{
		this.bankList = bankList;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setRecords(Vector<PunchRequest> records)
	{
		this.records = records;
	}
}
