/*
 * Holds a payment collection: a BigDecimal amount, the collector's name, a mobile number, remarks,
 * a message and an old name. Each field has a plain getter and setter with no checks, so null
 * values pass through unchanged.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** PaymentCollectionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PaymentCollectionMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String remarks;
	private String mobileNo;
	private String oldName;

	/**
	 * amount is BigDecimal, so money keeps its exact decimal scale; it stays null until setAmount
	 * is called.
	 */
	private BigDecimal amount;
	private String message;
	private String collectorName;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getCollectorName()
	{
		return collectorName;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setCollectorName(String collectorName)
	{
		this.collectorName = collectorName;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public void setMobileNo(String mobileNo)
	{
		this.mobileNo = mobileNo;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public String getMessage()
	{
		return message;
	}
}
