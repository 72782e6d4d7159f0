package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/**
 * VoucherBatchRequest: plain data carried to and from the server, with the fields its callers set and read.
 * It is the StatementData the statement printers read (AccountStatement hands one to FinanceStatementPrinter):
 * its vouchers are the printed rows.
 */
public class VoucherBatchRequest extends StatementData
{
	private static final long serialVersionUID = 1L;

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

	public void setVouchers(Vector vouchers)
	{
		this.vouchers = vouchers;
	}

	/** The vouchers, the rows the statement printers print, as the invoice lines they read (AccountStatement's item rows are ItemRecords). */
	@Override
	public Vector getPrimaryRows()
	{
		return vouchers == null ? null : com.as.client.asui.common.RequestFactory.toInvoiceLines(vouchers);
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

	public void setRequestKey(String a)
	{
		this.a = a;
	}
}
