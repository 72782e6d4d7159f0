package com.as.common.messages.crm;

import com.as.common.Message;

/** CrmRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long partyId;
	private String action;
	private Object oldName;
	private int paymentMode;
	private String otp;

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setPaymentMode(int paymentMode)
	{
		this.paymentMode = paymentMode;
	}

	public void setOtp(String otp)
	{
		this.otp = otp;
	}

	// the collected amount of an ALLOCATE_COLLECTION request
	private java.math.BigDecimal amount;

	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}
}
