/*
 * Describes an action on one voucher: its type, date, number, record id, account id and
 * fy_from_date, plus modify, duplicate, deletion and active flags. Only the voucher type and date
 * can be read back here; every other field has a setter only.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** VoucherActionRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherActionRequest extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * The modify, duplicate and deletion flags are independent booleans, each false until its
	 * setter is called with true.
	 */
	private boolean modifyRequest;
	/**
	 * java.sql.Date, as imported, for both this date and fy_from_date.
	 */
	private Date date;
	private boolean duplicateRequest;
	private String voucherType;
	private boolean active;
	private boolean deletionRequest;
	/**
	 * voucherNumber and recordId are typed Object, so their setters accept a value of any type.
	 */
	private Object voucherNumber;
	private Object recordId;
	private long accountId;
	private Date fy_from_date;

	public String getVoucherType()
	{
		return voucherType;
	}

	public Date getDate()
	{
		return date;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setVoucherNumber(Object voucherNumber)
	{
		this.voucherNumber = voucherNumber;
	}

	public void setRecordId(Object recordId)
	{
		this.recordId = recordId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setFy_from_date(Date fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}
}
