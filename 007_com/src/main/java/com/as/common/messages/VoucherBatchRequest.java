package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** VoucherBatchRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherBatchRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private Vector vouchers;
	private String key;
	private boolean printRequest;
	private long actionCode;
	private boolean deletionRequest;
	private Date voucherDate;
	private Object serialNo;
	private long registerId;
	private Object fy_from_date;
	private String a;

	public Date getVoucherDate()
	{
		return voucherDate;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setVouchers(Vector vouchers)
	{
		this.vouchers = vouchers;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setActionCode(long actionCode)
	{
		this.actionCode = actionCode;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setVoucherDate(Date voucherDate)
	{
		this.voucherDate = voucherDate;
	}

	public void setSerialNo(Object serialNo)
	{
		this.serialNo = serialNo;
	}

	public void setRegisterId(long registerId)
	{
		this.registerId = registerId;
	}

	public void setFy_from_date(Object fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	public void a(String a)
	{
		this.a = a;
	}
}
